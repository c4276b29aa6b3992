/*
 * Builds the side menu shown inside MainActivity: a header with the user's name and round head
 * image, five menu rows, and a title bar whose right icon opens settings. setContentLayout
 * inflates the layout and registers with EventBus. initView then looks up the views, sizes the
 * status-bar spacer, wires the clicks and fills the rows. A posted "icon" string reloads the head
 * image, and onDestroyView unregisters from EventBus to pair the setup registration. The first row
 * toggles the host's sliding menu, while the other rows open separate activities.
 */
package cn.com.ralvalor.app.ui.main.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseFragment;
import cn.com.ralvalor.app.framework.application.SoftApplication;
import cn.com.ralvalor.app.framework.network.InvokerInfo;
import cn.com.ralvalor.app.framework.spfs.SharedPrefHelper;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.ui.main.activity.MainActivity;
import cn.com.ralvalor.app.ui.main.activity.sportsnutrition.SportsPabulumActivity;
import cn.com.ralvalor.app.ui.main.activity.sportstraining.SportsTrainingActivity;
import cn.com.ralvalor.app.ui.main.activity.video.SkillVideoActivity;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.ui.mine.activity.MineActivity;
import cn.com.ralvalor.app.ui.mine.activity.PersonDataActivity;
import cn.com.ralvalor.app.ui.setting.activity.SettingActivity;
import cn.com.ralvalor.app.widget.CircleImageView;
import cn.com.ralvalor.app.widget.MySettingView;
import cn.com.ralvalor.app.widget.TitleBar;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class MenuFragment extends BaseFragment implements View.OnClickListener{

    /*左侧menu*/
    private MySettingView menu_myhero;
    private MySettingView menu_about;
    private MySettingView menu_mygalary;
    private MySettingView menu_myfavorite;
    private MySettingView menu_setting;
    private TextView menu_tv_school;
    private CircleImageView menu_iv_head;
    private TextView menu_tv_name;
    private RelativeLayout menu_rl_head;
    private TitleBar m_titleBar;
    private LinearLayout mv;
    View topView;
    /**
     * Host activity, cast once at setup; the fragment must live in a MainActivity, or the cast in
     * setContentLayout throws ClassCastException.
     */
    MainActivity activity;
    /**
     * Attached to the title bar's right image in initView, and opens SettingActivity.
     */
    View.OnClickListener rightClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UIManager.turnToAct(getActivity(),SettingActivity.class);
        }
    };
    @Override
    public void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.m_menu);
        activity = (MainActivity) getActivity();
        // Registered here and unregistered in onDestroyView; onMessageEvent only receives posts
        // between these two points.
        EventBus.getDefault().register(this);
    }


    @Override
    public void initView(View v) {
        // Must run first, because every later step in this method uses the view fields it assigns.
        findviewById(v);
        // From API 19 (KITKAT) the spacer view is given the status bar's height; on older versions
        // it is set to GONE, so it takes no space.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            DynamicCalc();
        }else {
            topView.setVisibility(View.GONE);
        }
        setOnClick();
        //白色菜单主页侧滑
        menu_myhero.setResInit( R.string.home,R.mipmap.menu_home_img ,R.string.home_content, -1, -1,R.color.white);
        menu_about.setResInit(R.string.train,R.mipmap.menu_training_img, R.string.train_content, -1, -1,R.color.white);
        menu_mygalary.setResInit(R.string.nutrition,R.mipmap.menu_food_img, R.string.nutrition_content, -1, -1,R.color.white);
        menu_myfavorite.setResInit(R.string.vedio,R.mipmap.menu_vadio_img, R.string.vedio_content, -1, -1,R.color.white);
        menu_setting.setResInit(R.string.mine,R.mipmap.menu_my_img, R.string.mine_content, -1, -1,R.color.white);
        //黑色菜单主页侧滑
        menu_myhero.setResInit( R.string.home,R.mipmap.menu_home_img, R.string.home_content, -1, -1,R.color.black);
        // Together with the myhero call just above, these repeat the white calls with the same
        // text and icons but R.color.black as the last argument, so black is the value each row
        // receives last.
        menu_about.setResInit(R.string.train,R.mipmap.menu_training_img, R.string.train_content, -1, -1,R.color.black);
        menu_mygalary.setResInit(R.string.nutrition,R.mipmap.menu_food_img, R.string.nutrition_content, -1, -1,R.color.black);
        menu_myfavorite.setResInit(R.string.vedio,R.mipmap.menu_vadio_img, R.string.vedio_content, -1, -1,R.color.black);
        menu_setting.setResInit(R.string.mine,R.mipmap.menu_my_img, R.string.mine_content, -1, -1,R.color.black);

        //上部设置
        m_titleBar.setTitle("我");
        m_titleBar.setTitleColor(R.color.white);
        m_titleBar.setBackgroundResource(R.color.menu_blue_background);
        m_titleBar.setRightImg(R.drawable.menu_setting_selector,rightClick);
    }


    public void findviewById(View v){
        mv=(LinearLayout) v.findViewById(R.id.mv);
        menu_rl_head=(RelativeLayout) v.findViewById(R.id.menu_rl_head);
        menu_iv_head=(CircleImageView) v.findViewById(R.id.menu_iv_head);
        menu_tv_name=(TextView)v.findViewById(R.id.menu_tv_name);
        menu_tv_school=(TextView) v.findViewById(R.id.menu_tv_school);
        menu_myhero=(MySettingView)v.findViewById(R.id.menu_myhero);
        menu_about=(MySettingView) v.findViewById(R.id.menu_about);
        menu_mygalary=(MySettingView)v.findViewById(R.id.menu_mygalary);
        menu_myfavorite=(MySettingView)v.findViewById(R.id.menu_myfavorite);
        menu_setting=(MySettingView) v.findViewById(R.id.menu_setting);
        m_titleBar=(TitleBar) v.findViewById(R.id.m_titleBar);
        topView=  v.findViewById(R.id.topView);
        // Fills in the name from the application's user info as soon as the views are found, then
        // loads the head image for the current session.
        menu_tv_name.setText(SoftApplication.softApplication.getUserInfo().getUserName());
        getIcon();
    }
    public void setOnClick(){
        // menu_tv_school is wired here too, while the header layout and the head image get no
        // listener.
        menu_myhero.setOnClickListener(this);
        menu_about.setOnClickListener(this);
        menu_mygalary.setOnClickListener(this);
        menu_myfavorite.setOnClickListener(this);
        menu_setting.setOnClickListener(this);
        menu_tv_school.setOnClickListener(this);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.menu_tv_school:
                UIManager.turnToAct(getActivity(),PersonDataActivity.class);

                break;
            // This row does not open an activity: it toggles the host MainActivity's s_menu,
            // re-casting getActivity rather than using the stored field.
            case R.id.menu_myhero://我的主页
               ((MainActivity) getActivity()).s_menu.toggle();;
                break;
            case R.id.menu_about:
               UIManager.turnToAct(getActivity(), SportsTrainingActivity.class);
                break;
            case R.id.menu_mygalary:
                UIManager.turnToAct(getActivity(), SportsPabulumActivity.class);
                break;
            case R.id.menu_myfavorite:
                UIManager.turnToAct(getActivity(),SkillVideoActivity.class);
                break;
            case R.id.menu_setting:
                UIManager.turnToAct(getActivity(),MineActivity.class);

                break;
            default:
                break;
        }
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    /**
     * 获取头像
     */
    private void getIcon(){
        // The image URL is InvokerInfo.OPT_upload_icon, a slash and the session id (for session
        // abc it ends in "/abc"), so it stays the same for a whole session; clearCache is called
        // before every load.
        String sessionId = SharedPrefHelper.getInstance().getSessionId();
        SoftApplication. softApplication.clearCache();
        SoftApplication. softApplication.loadImgUrlNyImgLoaderForHead(InvokerInfo.OPT_upload_icon+"/"+sessionId,menu_iv_head);
    }

    /**
     * EventBus delivers any posted String here; each one is logged, but only the exact value
     * "icon" reloads the head image.
     */
    @Subscribe
    public void onMessageEvent(String event){
        LogUtil.log("ahahhahahaha");
        if (event.equals("icon"))
            getIcon();
    }




    public void DynamicCalc(){
        // Reads the status bar height in pixels and writes it into topView's existing params; the
        // cast needs topView's parent to be a LinearLayout.
        int topHeight= ScreenUtils.getStatusHeight(getActivity());
        LogUtil.log("状态栏高度-===="+topHeight);
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) topView.getLayoutParams(); // 取控件当前的布局参数
        p.height = topHeight;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops EventBus from holding this fragment once its view is gone.
        EventBus.getDefault().unregister(this);
    }
}
