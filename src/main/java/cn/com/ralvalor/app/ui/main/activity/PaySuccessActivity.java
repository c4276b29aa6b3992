/*
 * Shows the successful-payment screen for either a training plan or a video, with everything it
 * needs read from the launching Intent. findviewById reads the extras and binds views, then
 * initData picks the payment icon from way and fills the item card from whichever bean arrived,
 * trainingPlan taking priority. The type extra, separately, decides what the enter button does:
 * for a plan it posts "buy" on EventBus and opens DiagnoseResultActivity; for a video it requests
 * play info and opens VideoPlayActivity with the first file's URL.
 */
package cn.com.ralvalor.app.ui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.application.SoftApplication;
import cn.com.ralvalor.app.framework.network.OnCompleteListener;
import cn.com.ralvalor.app.framework.network.Request;
import cn.com.ralvalor.app.framework.network.RequestMaker;
import cn.com.ralvalor.app.framework.spfs.SharedPrefHelper;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.ui.home.bean.PurchaseListItemBean;
import cn.com.ralvalor.app.ui.home.bean.VideoPlayBean;
import cn.com.ralvalor.app.ui.home.bean.VideosBean;
import cn.com.ralvalor.app.ui.home.parser.VideoPlayParser;
import cn.com.ralvalor.app.ui.main.activity.sportstraining.DiagnoseResultActivity;
import cn.com.ralvalor.app.ui.main.activity.video.VideoPlayActivity;
import cn.com.ralvalor.app.ui.main.adapter.PaySuccessAdapter;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.widget.TitleBar;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaySuccessActivity extends BaseActivity {
    private TextView tv_item_name, item_name, item_time, enter_train_btn;
    private ImageView pay_img, item_image;
    private TitleBar mTitleBar;
    private PullToRefreshListView listView;
    PaySuccessAdapter adapter;
    private RelativeLayout sports_train_ll;
    private View topView;
    /**
     * Payment channel from the "way" extra; only "alipay" and "wechat" change pay_img, and any
     * other value or null keeps the layout's default image.
     */
    String way;
    /**
     * 0 means a training plan, which uses trainingPlan. Any other value means a video, which uses
     * video.
     */
    int type;
    /**
     * From the "trainingList" extra; null when the screen was opened for a video.
     */
    PurchaseListItemBean trainingPlan;
    /**
     * From the "videosList" extra; used both for the card and as the source of the id in
     * getVideosToPlay.
     */
    VideosBean.DataEntity video;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_paysuccess);
        setTranslucentStatus(R.color.title_color);
        setStatusBarTextColor(this, 1);
    }

    @Override
    public void initView() {
        // Runs first because it reads the Intent extras that initData and onClick depend on, as
        // well as binding every view.
        findviewById();
        setOnClick();
        DynamicCalc();
        initData();
        mTitleBar.setTitle("支付结果");
        mTitleBar.setBack(true);
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.enter_train_btn:
                if (type == 0) { //点击进入训练
                    // The plain string "buy" goes to the default EventBus, so any subscriber
                    // registered for String events receives it before the next screen opens.
                    EventBus.getDefault().post("buy");
                    UIManager.turnToAct(this, DiagnoseResultActivity.class);
                } else {
                    // This path uses the video bean from the Intent, so it depends on the
                    // "videosList" extra having been sent.
                    getVideosToPlay(video);
                }
                break;
        }
    }

    private void initData() {
        // Calling equals on the literal means a missing "way" extra (null) just matches neither
        // branch.
        if ("alipay".equals(way)) {
            pay_img.setImageResource(R.mipmap.pic_alipay);
        }
        if ("wechat".equals(way)) {
            pay_img.setImageResource(R.mipmap.pic_wechat_pay);
        }

        // The item that came with the result is shown; a repaid order (NoPaidFragment) sends none.
        if (trainingPlan != null) {
            // Both beans expose image URL, name and description, so the card is filled the same
            // way; only the label differs.
            tv_item_name.setText("训练计划");
            SoftApplication.softApplication.loadImgUrlNyImgLoader(trainingPlan.getImageUrl(), item_image);
            item_name.setText(trainingPlan.getName());
            item_time.setText(trainingPlan.getDescription());
        } else if (video != null) {
            tv_item_name.setText("技术视频分析");
            SoftApplication.softApplication.loadImgUrlNyImgLoader(video.getImageUrl(), item_image);
            item_name.setText(video.getName());
            item_time.setText(video.getDescription());
        }


        // Four identical entries make the adapter show four rows.
        ArrayList<String> list = new ArrayList<>();
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        adapter = new PaySuccessAdapter(this);
        adapter.setItemList(list);
        listView.setAdapter(adapter);
        listView.setPullToRefreshOverScrollEnabled(true);
        listView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {

            }
        });
    }

    public void findviewById() {
        // Reads the extras before any view lookups; type defaults to 0 when absent, which selects
        // the training-plan action in onClick.
        way = getIntent().getStringExtra("way");
        type = getIntent().getIntExtra("type", 0);
        // Each cast assumes the sender put that exact class under the key; a missing key gives
        // null.
        trainingPlan = (PurchaseListItemBean) getIntent().getSerializableExtra("trainingList");
        video = (VideosBean.DataEntity) getIntent().getSerializableExtra("videosList");
        pay_img = (ImageView) findViewById(R.id.pay_img);
        sports_train_ll = (RelativeLayout) findViewById(R.id.sports_train_ll);
        topView = findViewById(R.id.topView);
        mTitleBar = (TitleBar) findViewById(R.id.mTitleBar);
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        item_image = (ImageView) findViewById(R.id.item_image);
        tv_item_name = (TextView) findViewById(R.id.tv_item_name);
        item_name = (TextView) findViewById(R.id.item_name);
        item_time = (TextView) findViewById(R.id.item_time);
        enter_train_btn = (TextView) findViewById(R.id.enter_train_btn);
    }

    public void setOnClick() {
        enter_train_btn.setOnClickListener(this);
    }

    public void DynamicCalc() {
        int topHeight = ScreenUtils.getStatusHeight(this);
        LogUtil.log("状态栏高度-====" + topHeight);
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) topView.getLayoutParams();
        p.height = topHeight;
        ViewGroup.LayoutParams img_lp = sports_train_ll.getLayoutParams();
        // The card is a third of the screen width tall, truncated by integer division; for
        // example, a 1080 px wide screen gives 360 px.
        int h = ScreenUtils.getScreenWidth(this) / 3;
        img_lp.height = h;
        // Setting the params back requests a new layout pass so the new height takes effect.
        sports_train_ll.setLayoutParams(img_lp);
    }

    private void getVideosToPlay(VideosBean.DataEntity bean) {
        // Appending an empty string turns the id into the text form the request builder takes.
        String videoId = bean.getId() + "";
        // The stored session id ties the play request to the logged-in user.
        String sessionId = SharedPrefHelper.getInstance().getSessionId();
        Request request = RequestMaker.getInstance().getVideosPlayRequest(sessionId, videoId);
        getNetWorkDate(request, new VideoPlayParser(), new OnCompleteListener<VideoPlayBean>(this) {
            @Override
            public void onSuccessed(VideoPlayBean result, String resultString) {
                // With an empty URL list nothing happens and the user stays on this screen.
                if (result.getData().getVideoUrl().size() != 0) {
                    // Only the first URL entry's first file is played.
                    String url = result.getData().getVideoUrl().get(0).getFiles().get(0).getSrc();
                    String name = result.getData().getName();
                    // Price comes from the purchased bean's discount price, not from the play
                    // response.
                    double price = bean.getDiscountPrice();
                    Bundle bundle = new Bundle();
                    // The bean is wrapped in a one-element ArrayList, which is Serializable, and
                    // passed under "bean" next to the url, name and price.
                    List<VideosBean.DataEntity> list = new ArrayList<>();
                    list.add(bean);
                    bundle.putSerializable("bean", (Serializable) list);
                    bundle.putString("url", url);
                    bundle.putString("name", name);
                    bundle.putDouble("price", price);
                    UIManager.turnToAct(PaySuccessActivity.this, VideoPlayActivity.class, bundle);
                }
            }
        });
    }

}
