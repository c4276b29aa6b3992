/*
 * Shows a list of sports nutrition supplements loaded from the network, and opens a detail screen
 * for the row that is tapped. initView looks up the views, sizes the status bar spacer, then calls
 * initData. initData attaches an adapter with an empty list and starts the request. The success
 * callback later swaps in the fetched items. A row tap puts that adapter item into a Bundle under
 * the key "bean" and hands it to SportsTonicDetailsActivity.
 */
package cn.com.ralvalor.app.ui.main.activity.sportsnutrition;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.network.OnCompleteListener;
import cn.com.ralvalor.app.framework.network.Request;
import cn.com.ralvalor.app.framework.network.RequestMaker;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.ui.home.bean.NutritionTonicBean;
import cn.com.ralvalor.app.ui.home.bean.NutritionTonicItemBean;
import cn.com.ralvalor.app.ui.home.parser.SportsNutritionTonicParser;
import cn.com.ralvalor.app.ui.main.adapter.SportsTonicAdapter;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.widget.TitleBar;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 运动营养补剂
 */
public class SportsTonicActivity extends BaseActivity {

    private View topView;
    private TitleBar m_titleBar;
    private PullToRefreshListView listview;
    /**
     * Shared by initData, the row click listener and the network callback, which all read or
     * replace its items.
     */
    SportsTonicAdapter adapter;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_sportstonic);
        setTranslucentStatus(R.color.sports_nutrition_tonic);
        setStatusBarTextColor(SportsTonicActivity.this, 1);
    }

    @Override
    public void initView() {
        // Must run first, because DynamicCalc and initData dereference the view fields it fills.
        findviewById();
        DynamicCalc();
        initData();
        m_titleBar.setTitle("运动营养补剂");
        m_titleBar.setTitleColor(R.color.white);
        m_titleBar.setBack(true);
        m_titleBar.setNav(true);
        m_titleBar.setBackgroundColor(getResources().getColor(R.color.sports_nutrition_tonic));
    }

    private void initData() {
        ArrayList<NutritionTonicItemBean> lists = new ArrayList<>();
        // Starts with an empty list so the list view has an adapter before the response arrives;
        // getData replaces the items on success.
        adapter = new SportsTonicAdapter(SportsTonicActivity.this);
        adapter.setItemList(lists);
        listview.setAdapter(adapter);
        getData();
        listview.setPullToRefreshOverScrollEnabled(true);
        listview.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView,
                                    PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {

            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The click position is shifted down by one before the lookup, so row 1 maps to
                // adapter item 0; this assumes exactly one row sits above the items.
                bundle.putSerializable("bean", adapter.getItem(position - 1));
                UIManager.turnToAct(SportsTonicActivity.this, SportsTonicDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 1.findviewById
     */
    public void findviewById() {
        topView = findViewById(R.id.topView);
        m_titleBar = (TitleBar) findViewById(R.id.m_titleBar);
        listview = (PullToRefreshListView) findViewById(R.id.listview);

    }

    /**
     * 2.动态代码计算
     */
    public void DynamicCalc() {
        int topHeight = ScreenUtils.getStatusHeight(this);
        LogUtil.log("状态栏高度-====" + topHeight);
        // The cast requires topView's parent to be a LinearLayout, otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) topView.getLayoutParams();
        // Makes the spacer exactly as tall as the status bar, so content starts below the
        // translucent bar set in setContentLayout.
        p.height = topHeight;
    }

    private void getData() {
        Request request = RequestMaker.getInstance().getSportsNutritionTonicRequest();
        getNetWorkDate(request, new SportsNutritionTonicParser(), new OnCompleteListener<NutritionTonicBean>(this) {
            @Override
            public void onSuccessed(NutritionTonicBean result, String resultString) {
                // A null result leaves the empty list in place rather than clearing the adapter.
                if (result != null) {
                    adapter.setItemList(result.getData());
                }
            }
        });
    }
}
