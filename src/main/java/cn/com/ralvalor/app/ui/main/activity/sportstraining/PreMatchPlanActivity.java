/*
 * Shows a two-tab screen whose tabs swap between two plan fragments held in one container.
 * initView looks up the views, wires both tab rows to onClick and sizes the top spacer. It then
 * adds both fragments to frag_fl in a single transaction, with the one-month fragment showing.
 * Each tab click runs a new transaction that hides both fragments through hideHistroyFragment,
 * shows the chosen one, and then restyles the tab colours and underline. The fragment fields are
 * set only in initView, so onClick and hideHistroyFragment rely on it having run first.
 */
package cn.com.ralvalor.app.ui.main.activity.sportstraining;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.ui.main.fragment.OneMonthPlanFragment;
import cn.com.ralvalor.app.ui.main.fragment.ThirdMonthPlanFragment;
import cn.com.ralvalor.app.widget.TitleBar;

/**
 * 赛前训练计划
 */
public class PreMatchPlanActivity extends BaseActivity {

    /**
     * Spacer at the top whose height DynamicCalc sets to the status bar height.
     */
    private View topView;
    private TitleBar mTitleBar;
    private LinearLayout one_month_plan_ll, two_month_plan_ll;
    private TextView one_month_plan, two_month_plan_tv;
    /**
     * Underline markers under each tab; only the selected tab's one is VISIBLE.
     */
    private Button one_month_plan_line, two_month_plan_line;
    private FrameLayout frag_fl;

    /**
     * Created in initView and kept for the life of the activity; onClick shows and hides these
     * same instances rather than replacing them.
     */
    OneMonthPlanFragment oneMonthPlanFragment;
    ThirdMonthPlanFragment thirdMonthPlanFragment;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_prematchplan);
    }

    @Override
    public void initView() {
        findviewById();
        setOnClick();
        DynamicCalc();
        mTitleBar.setTitle("赛前训练计划");
        mTitleBar.setBack(true);
        oneMonthPlanFragment = new OneMonthPlanFragment();
        thirdMonthPlanFragment = new ThirdMonthPlanFragment();
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        // Drops any fragments the manager already holds, such as ones restored after the activity
        // is recreated, so the container ends up with only the two new instances instead of old
        // and new ones stacked.
        for (Fragment restored : getSupportFragmentManager().getFragments()) t.remove(restored);
        t.add(R.id.frag_fl, oneMonthPlanFragment).hide(thirdMonthPlanFragment);
        t.add(R.id.frag_fl, thirdMonthPlanFragment).hide(oneMonthPlanFragment);
        // The final show leaves the one-month fragment visible when the screen opens.
        t.show(oneMonthPlanFragment);
        t.commit();
    }

    @Override
    public void onNetChanged(boolean available, boolean hasConnect) {

    }

    @Override
    public void onClick(View v) {
        // Both cases follow the same order: hide both fragments, show the chosen one and commit.
        // Then the selected tab gets a visible line, red text and a white background, and the
        // other gets an invisible line, black text and bg_color. INVISIBLE rather than GONE keeps
        // the line's space, so the tab row does not shift.
        switch (v.getId()) {
            case R.id.one_month_plan_ll:
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                hideHistroyFragment(transaction);
                transaction.show(oneMonthPlanFragment);
                transaction.commit();
                one_month_plan_line.setVisibility(View.VISIBLE);
                two_month_plan_line.setVisibility(View.INVISIBLE);
                one_month_plan.setTextColor(getResources().getColor(R.color.red));
                two_month_plan_tv.setTextColor(getResources().getColor(R.color.black));
                one_month_plan_ll.setBackgroundColor(getResources().getColor(R.color.white));
                two_month_plan_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                break;
            case R.id.two_month_plan_ll:
                FragmentTransaction twoMonthTransaction = getSupportFragmentManager().beginTransaction();
                hideHistroyFragment(twoMonthTransaction);
                twoMonthTransaction.show(thirdMonthPlanFragment);
                twoMonthTransaction.commit();
                one_month_plan_line.setVisibility(View.INVISIBLE);
                two_month_plan_line.setVisibility(View.VISIBLE);
                one_month_plan.setTextColor(getResources().getColor(R.color.black));
                two_month_plan_tv.setTextColor(getResources().getColor(R.color.red));
                one_month_plan_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                two_month_plan_ll.setBackgroundColor(getResources().getColor(R.color.white));
                break;
        }
    }

    //    初始化控件
    public void findviewById() {
        // Must run after setContentLayout, since these IDs come from the activity_prematchplan
        // layout; every later method reads the fields set here.
        topView = findViewById(R.id.topView);
        mTitleBar = (TitleBar) findViewById(R.id.mTitleBar);
        one_month_plan_ll = (LinearLayout) findViewById(R.id.one_month_plan_ll);
        two_month_plan_ll = (LinearLayout) findViewById(R.id.two_month_plan_ll);
        one_month_plan = (TextView) findViewById(R.id.one_month_plan);
        two_month_plan_tv = (TextView) findViewById(R.id.two_month_plan_tv);
        one_month_plan_line = (Button) findViewById(R.id.one_month_plan_line);
        two_month_plan_line = (Button) findViewById(R.id.two_month_plan_line);
        frag_fl = (FrameLayout) findViewById(R.id.frag_fl);
    }

    public void setOnClick() {
        one_month_plan_ll.setOnClickListener(this);
        two_month_plan_ll.setOnClickListener(this);
    }

    /**
     * ********************动态设置item大小*********************
     */
    public void DynamicCalc() {

        //计算状态栏高度
        int statusHeight = ScreenUtils.getStatusHeight(this);
        LogUtil.log("状态栏高度-====" + statusHeight);
        // The cast requires topView's parent to be a LinearLayout; with another parent it throws
        // ClassCastException.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) topView.getLayoutParams();
        p.height = statusHeight;
    }

    /**
     * Each check tests one field but hides the other fragment, so once initView has created both,
     * both end up hidden and the caller then shows the one it wants.
     */
    public void hideHistroyFragment(FragmentTransaction transaction) {
        if (oneMonthPlanFragment != null) {
            transaction.hide(thirdMonthPlanFragment);
        }
        if (thirdMonthPlanFragment != null) {
            transaction.hide(oneMonthPlanFragment);
        }
    }
}
