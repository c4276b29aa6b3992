/*
 * Lists the foods passed in under "bean" and compares their total calories with the target passed
 * as "result". With an empty list, initData only shows the empty label and creates no adapter.
 * Otherwise it sums count times calorie over the list and shows the target with either the
 * remaining or the excess amount. The title bar's right button flips isfinish and the adapter's
 * delete icons between edit and done. The food list, result and two text views are public fields,
 * so other classes can reach them.
 */
package cn.com.ralvalor.app.ui.main.activity.sportsnutrition;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.ui.home.bean.StapleFoodItemBean;
import cn.com.ralvalor.app.ui.main.adapter.TotalEnergyCountAdapter;
import cn.com.ralvalor.app.widget.TitleBar;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class TotalEnergyCountActivity extends BaseActivity {
    private View topView;
    private TitleBar m_titleBar;
    private PullToRefreshListView listview;
    TotalEnergyCountAdapter adapter;
    public List<StapleFoodItemBean> selectedFoodList;
    /**
     * Each opening starts out of edit mode, like its "编辑" label. 1 means not editing, 0 means
     * delete icons are shown.
     */
    public int isfinish = 1;
    private TextView tv_empty;
    /**
     * Target calories from the "result" extra; it is read only for a non-empty list, so it stays 0
     * otherwise.
     */
    public double result = 0;
    private TextView tv_calculate_amount;//热量需求
    public TextView tv_describe;
    /**
     * Holds the remaining calories, or the excess once the total passes the target.
     */
    public TextView tv_demand;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_totalenergycount);
        setTranslucentStatus(R.color.food_green);
        setStatusBarTextColor(TotalEnergyCountActivity.this, 1);
    }

    @Override
    public void initView() {
        findviewById();
        DynamicCalc();
        initData();
        m_titleBar.setTitle("总能量计算");
        m_titleBar.setTitleColor(R.color.white);
        m_titleBar.setTitleRightColor(R.color.white);
        m_titleBar.setBack(true);
        m_titleBar.setNav(true);

        // When the list was empty no adapter exists, so the button does nothing and keeps showing
        // "编辑".
        m_titleBar.setTitleRightClick("编辑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(adapter!=null){
                    if(isfinish==1){
                        m_titleBar.setTitleRight("完成");
                        adapter.setDeleteImageVisible(true);
                        isfinish=0;
                    }else{
                        m_titleBar.setTitleRight("编辑");
                        adapter.setDeleteImageVisible(false);
                        isfinish=1;
                    }
                }
            }
        });
        m_titleBar.setBackgroundColor(resources.getColor(R.color.food_green));
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onClick(View v) {

    }

    private void initData() {
        selectedFoodList = (List<StapleFoodItemBean>) getIntent().getExtras().getSerializable("bean");

        // An empty list shows only tv_empty; the adapter, totals and pull listener are all
        // skipped.
        if(selectedFoodList.size()==0){
            tv_empty.setVisibility(View.VISIBLE);
        }else{
            result = getIntent().getDoubleExtra("result", 0);
            adapter = new TotalEnergyCountAdapter(TotalEnergyCountActivity.this,false);
            adapter.setItemList(selectedFoodList);
            listview.setAdapter(adapter);
            listview.setPullToRefreshOverScrollEnabled(true);
            listview.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
                @Override
                public void onPullEvent(PullToRefreshBase<ListView> refreshView,
                                        PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {

                }
            });
            // Integer total of each item's count times calorie; for example, 2 × 150 plus 1 × 300
            // gives 600.
            int count = 0;
            for (int i = 0; i < selectedFoodList.size(); i++) {
                int s = selectedFoodList.get(i).count;
                int currentCount = s * selectedFoodList.get(i).getCalorie();
                count = count + currentCount;
            }
            LogUtil.log("选择的总count=" + count);
            LogUtil.log("result=" + result);
            // The cast drops the fraction, so 1850.7 is shown as 1850.
            tv_calculate_amount.setText((int) result + "");
            // With result 2000 and count 600 the demand shows 1400 and tv_describe keeps its
            // layout text. With result 500 it switches to "已经过多摄入" and shows 100.
            if (result - count >= 0) {
                tv_demand.setText((int) (result - count) + "");
            } else {
                tv_describe.setText("已经过多摄入");
                tv_demand.setText((int) (count - result) + "");
            }
        }

    }

    /**
     * 1.findviewById
     */
    public void findviewById() {
        // Every lookup here must run before initData, which writes to these views.
        topView = findViewById(R.id.topView);
        m_titleBar = (TitleBar) findViewById(R.id.m_titleBar);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        tv_calculate_amount = (TextView) findViewById(R.id.tv_calculate_amount);
        tv_describe = (TextView) findViewById(R.id.tv_describe);
        tv_demand = (TextView) findViewById(R.id.tv_demand);
        m_titleBar = (TitleBar) findViewById(R.id.m_titleBar);
        listview = (PullToRefreshListView) findViewById(R.id.listview);
    }

    /**
     * 2.动态代码计算
     */
    public void DynamicCalc() {
        int topHeight = ScreenUtils.getStatusHeight(this);
        LogUtil.log("状态栏高度-====" + topHeight);
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) topView.getLayoutParams();
        // Same status bar spacing as the other screens; it needs topView inside a LinearLayout.
        p.height = topHeight;
    }
}
