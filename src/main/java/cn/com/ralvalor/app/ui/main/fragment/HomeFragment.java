/*
 * Builds the home screen: a title bar whose left icon toggles the host's side menu, a status-bar
 * spacer, and a five-row list whose rows each open a screen. setContentLayout caches the host as
 * MainActivity, initView binds views, sizes or hides the spacer by SDK level, fills the list in
 * initData, and routes item clicks by position. The row order in initData and the position checks
 * in the click listener must stay in step.
 */
package cn.com.ralvalor.app.ui.main.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseFragment;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.ui.home.bean.HomeFragBean;
import cn.com.ralvalor.app.ui.main.activity.MainActivity;
import cn.com.ralvalor.app.ui.main.activity.remoteguidance.RemoteGuidanceAct;
import cn.com.ralvalor.app.ui.main.activity.sportsnutrition.SportsPabulumActivity;
import cn.com.ralvalor.app.ui.main.activity.sportstraining.SportsTrainingActivity;
import cn.com.ralvalor.app.ui.main.activity.video.SkillVideoActivity;
import cn.com.ralvalor.app.ui.main.adapter.HomeAdapter;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.widget.TitleBar;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements View.OnClickListener{
    TitleBar m_titleBar;
    View topView;
    /**
     * Host cached in setContentLayout through a cast to MainActivity.
     */
    MainActivity activity;
    private ListView listView;
    private HomeAdapter mAdapter;
    @Override
    public void onNetChanged(boolean blnIsNetConnected, boolean blnAutoLogin) {
    }
    @Override
    public void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.m_home);
        // Requires the host to be a MainActivity; any other host makes this cast throw
        // ClassCastException.
        activity = (MainActivity)getActivity();
    }
    @Override
    public void initView(View mContentView) {
        findviewById(mContentView);
        // On KitKat and later the spacer is sized to the status bar height; on older versions it
        // is set GONE so it takes no space.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            DynamicCalc();
        }else {
            topView.setVisibility(View.GONE);
        }
        m_titleBar.setTitle("首页");
        // leftClick is a field initializer, so it already exists when this line runs.
        m_titleBar.setLeftImg(R.mipmap.nav_menu, leftClick);
        initData();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions follow the row order in initData: 0 training, 1 nutrition, 2 video
                // analysis, 3 a web page, 4 one-to-one booking; any other position does nothing.
                if (i==0){
                    UIManager.turnToAct(getActivity(), SportsTrainingActivity.class);
                }else if (i==1){
                    UIManager.turnToAct(getActivity(), SportsPabulumActivity.class);
                }else if (i==2){
                    UIManager.turnToAct(getActivity(), SkillVideoActivity.class);
                }else if (i==3){
                    // Opens the address in whichever app handles ACTION_VIEW for it.
                    Uri uri = Uri.parse("http://www.company.example");
                    Intent it = new Intent(Intent.ACTION_VIEW,uri);
                    HomeFragment.this.startActivity(it);
                }else if (i==4){
                    UIManager.turnToAct(getActivity(), RemoteGuidanceAct.class);
                }
            }
        });
    }

    // 初始化listView数据
    private void initData() {
        // Each row gets a title, a subtitle and a last argument equal to its position, 0 to 4;
        // rows 3 and 4 use a single space where text is blank.
        ArrayList<HomeFragBean> list = new ArrayList<>();
        list.add(new HomeFragBean("运动训练","专门为高考体育生准备的训练",0));
        list.add(new HomeFragBean("运动营养","吃对了才能更好的训练",1));
        list.add(new HomeFragBean("技术视频分析","精确提高到每一帧",2));
        list.add(new HomeFragBean(" "," ",3));
        list.add(new HomeFragBean("一对一预约"," ",4));
        mAdapter = new HomeAdapter(getActivity());
        mAdapter.setItemList(list);
        listView.setAdapter(mAdapter);
    }
    @Override
    public void onClick(View v) {
    }

    /**
     * Binds the title bar, spacer and list; all three ids must exist in m_home.
     */
    public void findviewById(View view){
        m_titleBar = (TitleBar) view.findViewById(R.id.m_titleBar);
        topView = view.findViewById(R.id.topView);
        listView = (ListView) view.findViewById(R.id.listView);
    }
    /**
     * Reads getActivity only at click time and needs the host's s_menu to be set by then.
     */
    View.OnClickListener leftClick = new View.OnClickListener() {
        // 切换侧滑菜单
        @Override
        public void onClick(View v) {
            ((MainActivity) getActivity()).s_menu.toggle();
        }
    };
    /**
     * Writes the status bar height in pixels into topView's existing params, e.g. a 72 px status
     * bar makes the spacer 72 px tall; the cast requires topView's params to be
     * LinearLayout.LayoutParams.
     */
    public void DynamicCalc(){
        // 动态设置顶部高度
        int topHeight = ScreenUtils.getStatusHeight(getActivity());
        LogUtil.log("状态栏高度-===="+topHeight);
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams)topView.getLayoutParams();
        p.height = topHeight;
    }
}
