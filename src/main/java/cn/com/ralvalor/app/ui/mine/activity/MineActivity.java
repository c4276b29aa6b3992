/*
 * Builds the user's profile page: a title bar with an edit-profile action, the user's name and
 * avatar, four setting rows and a five-cell grid of shortcuts, each opening another screen.
 * setContentLayout sets the layout and registers with EventBus. initView binds the views,
 * configures the title bar, fills the grid and header, and installs the grid listener. A String
 * event equal to "icon" reloads the avatar, and onDestroy unbinds the views and unregisters from
 * EventBus. Grid cells are known only by position, so the arrays and the position branches must
 * stay in the same order.
 */
package cn.com.ralvalor.app.ui.mine.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.application.SoftApplication;
import cn.com.ralvalor.app.framework.network.InvokerInfo;
import cn.com.ralvalor.app.framework.spfs.SharedPrefHelper;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.ui.main.activity.PayActivity;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.widget.CircleImageView;
import cn.com.ralvalor.app.widget.MySettingView;
import cn.com.ralvalor.app.widget.NoSlidingGridView;
import cn.com.ralvalor.app.widget.TitleBar;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;

//我
public class MineActivity extends BaseActivity {

    @Bind(R.id.my_training)
    MySettingView myTraining;
    @Bind(R.id.my_video_watched)
    MySettingView myVideoWatched;
    @Bind(R.id.my_order)
    MySettingView myOrder;
    @Bind(R.id.my_appointment)
    MySettingView myAppointment;
    @Bind(R.id.iv_icon)
    CircleImageView ivIcon;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.m_titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.topView)
    View topView;
    @Bind(R.id.head_photo_ll)
    LinearLayout headPhotoLl;

    @Bind(R.id.gridview)
    NoSlidingGridView gridview;
    /**
     * Parallel to names: index i gives the image of grid cell i. initData reads indexes 0 to 4, so
     * both arrays need at least five entries.
     */
    private int[] images = new int[]{R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher};
    private String[] names = new String[]{"完成训练","能量表", "已看视频", "订单", "收藏"};

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_mine);
        setTranslucentStatus(R.color.blue);
        setStatusBarTextColor(this, 1);
        // Registration here is paired with the unregister in onDestroy; onMessageEvent is the
        // subscriber method it enables.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        // Views must be bound before TitleBar and initData touch the fields.
        findviewById();
        TitleBar();
        initData();
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are indexes into the names array; reordering that array without
                // reordering these branches would open the wrong screen.
                if (position == 0) {//完成训练
                    UIManager.turnToAct(MineActivity.this, FinishTrainingActivity.class);
                } else if (position == 1) {//能量表
                    UIManager.turnToAct(MineActivity.this, EnergyMeterActivity.class);
                } else if (position == 2) {//已看视频
                    UIManager.turnToAct(MineActivity.this, HaveSeeVideoActivity.class);
                } else if (position == 3) {//订单
                    UIManager.turnToAct(MineActivity.this, PayActivity.class);
                } else if (position == 4) {//收藏
                    UIManager.turnToAct(MineActivity.this, CollectionActivity.class);
                }
            }
        });
    }

    @Override
    public void onNetChanged(boolean isLastStatus, boolean isNewStatus) {

    }

    @Override
    public void onClick(View v) {
        // The setting rows share this listener and are told apart by view id; the order row opens
        // the same payment screen as grid cell 3.
        switch (v.getId()) {
            case R.id.my_training://完成训练
                UIManager.turnToAct(MineActivity.this, FinishTrainingActivity.class);
                break;
            case R.id.my_video_watched://已看视频
                UIManager.turnToAct(MineActivity.this, HaveSeeVideoActivity.class);
                break;
            case R.id.my_order://订单
                UIManager.turnToAct(MineActivity.this, PayActivity.class);
                break;
            default:
                break;
        }
    }

    private void initData(){
        ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>();//存放数据
        // Builds one map per grid cell; the fixed count of 5 matches the length of both arrays.
        for (int i = 0; i < 5; i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("ItemImage", images[i]);//添加图像资源的ID
            map.put("Itemtext", names[i]);//按序号做ItemText
            lstImageItem.add(map);
        }
        // SimpleAdapter copies each map's "ItemImage" value into R.id.img and its "Itemtext" value
        // into R.id.tv of adapter_mine. These keys must match the ones put into the maps above
        // exactly.
        SimpleAdapter saImageItems = new SimpleAdapter(this,
                lstImageItem,//数据来源
                R.layout.adapter_mine,

                //数据键与子视图的映射
                new String[]{"ItemImage", "Itemtext"},
                new int[]{R.id.img, R.id.tv});
        gridview.setAdapter(saImageItems);

        // The name comes from the user info held by the application object.
        String name = SoftApplication.softApplication.getUserInfo().getUserName();
        tvName.setText(name);
        getIcon();
    }
    public void findviewById() {
        // Fills every @Bind field through MineActivity$$ViewBinder; it throws if any bound id is
        // missing from activity_mine.
        ButterKnife.bind(this);
        myTraining.setResInit(R.string.myTraining, R.mipmap.my_training, -1, -1,
                R.mipmap.arrow_right, R.color.tv_black);
        myVideoWatched.setResInit(R.string.videoWatched, R.mipmap.my_video_watched, -1, -1,
                R.mipmap.arrow_right, R.color.tv_black);
        myOrder.setResInit(R.string.Order, R.mipmap.my_order, -1, -1,
                R.mipmap.arrow_right, R.color.tv_black);
        myAppointment.setResInit(R.string.my_appointment, R.mipmap.my_appointment, -1, -1,
                R.mipmap.arrow_right, R.color.tv_black);

        myTraining.setOnClickListener(this);
        myVideoWatched.setOnClickListener(this);
        myOrder.setOnClickListener(this);
        myAppointment.setOnClickListener(this);
    }

    private void TitleBar() {

        mTitleBar.setTitle("我");
        mTitleBar.setTitleColor(R.color.white);
        mTitleBar.setBack(true);
        mTitleBar.setBackgroundColor(resources.getColor(R.color.blue));
        mTitleBar.setTitleRight("修改资料");
        mTitleBar.setTitleRightColor(R.color.white);
        // The edit-profile label on the right of the title bar opens PersonDataActivity.
        mTitleBar.setTitleRightClick("修改资料", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIManager.turnToAct(MineActivity.this, PersonDataActivity.class);

            }
        });
    }


    public void DynamicCalc() {
        int topHeight = ScreenUtils.getStatusHeight(this);
        LogUtil.log("状态栏高度-====" + topHeight);
        // Sizes topView to the status bar height; its parent must be a LinearLayout for the cast
        // to succeed.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) topView.getLayoutParams();
        p.height = topHeight;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, and unregistering stops EventBus from delivering
        // further events to this finished activity.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    private void getIcon(){
        String sessionId = SharedPrefHelper.getInstance().getSessionId();
        // The avatar URL is the upload-icon address followed by "/" and the session id, so it
        // differs per session. The application's head-image loader loads it into ivIcon.
        SoftApplication.softApplication.loadImgUrlNyImgLoaderForHead(InvokerInfo.OPT_upload_icon+"/"+sessionId, ivIcon);
    }

    @Subscribe
    public void onMessageEvent(String event) {

        // Receives every String posted on the default EventBus; only "icon" triggers an avatar
        // reload, and other strings are ignored.
        if (event.equals("icon")) {
            getIcon();
        }
    }
}
