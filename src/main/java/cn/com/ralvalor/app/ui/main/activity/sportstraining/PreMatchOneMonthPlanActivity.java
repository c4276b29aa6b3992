/*
 * Shows a four-week training plan as four tabs over one fragment container. initView creates all
 * four week fragments, adds them to frag_fl in one transaction and leaves only the first visible.
 * Tapping a tab row hides all four fragments, shows that week's fragment and restyles the four
 * tabs so the selected one stands out. The fragment instances live for the whole activity and are
 * only shown or hidden, never replaced. The explain, see_video and update_plan views are looked up
 * but have no listeners set.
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
import cn.com.ralvalor.app.ui.main.fragment.FirstWeekFragment;
import cn.com.ralvalor.app.ui.main.fragment.FourWeekFragment;
import cn.com.ralvalor.app.ui.main.fragment.SecondWeekFragment;
import cn.com.ralvalor.app.ui.main.fragment.ThirdWeekFragment;
import cn.com.ralvalor.app.widget.TitleBar;

public class PreMatchOneMonthPlanActivity extends BaseActivity {

    private TitleBar mTitleBar;
    private View topView;
    /**
     * The clickable tab rows; onClick switches on their ids.
     */
    private LinearLayout fast_week_ll,second_week_ll,third_week_ll,four_week_ll;
    private TextView fast_week,second_week,third_week,four_week;
    /**
     * Underline indicators for the tabs. Unselected ones are set INVISIBLE, not GONE, so they keep
     * their space and the tab heights stay constant.
     */
    private Button first_week_line,second_week_line,third_week_line,four_week_line;
    private FrameLayout frag_fl;
    /**
     * Created once in initView; hideHistroyFragment and onClick rely on these same instances
     * staying attached to frag_fl.
     */
    private FirstWeekFragment firstWeekFragment;
    private SecondWeekFragment secondWeekFragment;
    private ThirdWeekFragment thirdWeekFragment;
    private FourWeekFragment fourWeekFragment;
    private TextView explain;
    private Button see_video;
    private Button update_plan;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_prematchonemonthplan);
    }

    @Override
    public void initView() {
        findviewById();
        setOnClick();
        DynamicCalc();
        mTitleBar.setTitle("赛前一个月计划训练");
        mTitleBar.setBack(true);
        firstWeekFragment = new FirstWeekFragment();
        secondWeekFragment = new SecondWeekFragment();
        thirdWeekFragment = new ThirdWeekFragment();
        fourWeekFragment = new FourWeekFragment();
        FragmentTransaction transaction  = getSupportFragmentManager().beginTransaction();
        // Removes any fragments the manager restored after the activity was recreated, so frag_fl
        // does not end up with old copies underneath the four new ones.
        for (Fragment restored : getSupportFragmentManager().getFragments()) transaction.remove(restored);
        // All four are added to the same container in one transaction. After the chained hides,
        // every fragment has been hidden by a later step, and show(firstWeekFragment) then leaves
        // week one as the only visible page.
        transaction.add(R.id.frag_fl,firstWeekFragment).hide(secondWeekFragment).
                hide(thirdWeekFragment).hide(fourWeekFragment);
        transaction.add(R.id.frag_fl,secondWeekFragment).hide(firstWeekFragment).
                hide(thirdWeekFragment).hide(fourWeekFragment);
        transaction.add(R.id.frag_fl,thirdWeekFragment).hide(firstWeekFragment).
                hide(secondWeekFragment).hide(fourWeekFragment);
        transaction.add(R.id.frag_fl,fourWeekFragment).hide(firstWeekFragment).
                hide(secondWeekFragment).hide(thirdWeekFragment);
        transaction.show(firstWeekFragment);
        // commit is asynchronous: the fragments appear once the main thread runs the transaction,
        // not when this line returns.
        transaction.commit();

    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The four cases share one pattern. Each hides all fragments, shows its own week, then
            // marks its tab as selected (underline visible, white background, red text) and the
            // other three as unselected (underline invisible, bg_color, black text).
            case R.id.fast_week_ll:
                FragmentTransaction transaction  = getSupportFragmentManager().beginTransaction();
                hideHistroyFragment(transaction);
                // show is queued after the hides in the same transaction, so the chosen week ends
                // up visible even though hideHistroyFragment also hid it.
                transaction.show(firstWeekFragment);
                transaction.commit();
                first_week_line.setVisibility(View.VISIBLE);
                second_week_line.setVisibility(View.INVISIBLE);
                third_week_line.setVisibility(View.INVISIBLE);
                four_week_line.setVisibility(View.INVISIBLE);
                fast_week_ll.setBackgroundColor(getResources().getColor(R.color.white));
                second_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                third_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                four_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                fast_week.setTextColor(getResources().getColor(R.color.red));
                second_week.setTextColor(getResources().getColor(R.color.black));
                third_week.setTextColor(getResources().getColor(R.color.black));
                four_week.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.second_week_ll:
                // A separate variable name is needed because each case's local shares the switch's
                // scope.
                FragmentTransaction transaction1  = getSupportFragmentManager().beginTransaction();
                hideHistroyFragment(transaction1);
                transaction1.show(secondWeekFragment);
                transaction1.commit();
                first_week_line.setVisibility(View.INVISIBLE);
                second_week_line.setVisibility(View.VISIBLE);
                third_week_line.setVisibility(View.INVISIBLE);
                four_week_line.setVisibility(View.INVISIBLE);
                fast_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                second_week_ll.setBackgroundColor(getResources().getColor(R.color.white));
                third_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                four_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                fast_week.setTextColor(getResources().getColor(R.color.black));
                second_week.setTextColor(getResources().getColor(R.color.red));
                third_week.setTextColor(getResources().getColor(R.color.black));
                four_week.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.third_week_ll:
                FragmentTransaction transaction2  = getSupportFragmentManager().beginTransaction();
                hideHistroyFragment(transaction2);
                transaction2.show(thirdWeekFragment);
                transaction2.commit();
                first_week_line.setVisibility(View.INVISIBLE);
                second_week_line.setVisibility(View.INVISIBLE);
                third_week_line.setVisibility(View.VISIBLE);
                four_week_line.setVisibility(View.INVISIBLE);
                fast_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                second_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                third_week_ll.setBackgroundColor(getResources().getColor(R.color.white));
                four_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                fast_week.setTextColor(getResources().getColor(R.color.black));
                second_week.setTextColor(getResources().getColor(R.color.black));
                third_week.setTextColor(getResources().getColor(R.color.red));
                four_week.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.four_week_ll:
                FragmentTransaction transaction3  = getSupportFragmentManager().beginTransaction();
                hideHistroyFragment(transaction3);
                transaction3.show(fourWeekFragment);
                transaction3.commit();
                first_week_line.setVisibility(View.INVISIBLE);
                second_week_line.setVisibility(View.INVISIBLE);
                third_week_line.setVisibility(View.INVISIBLE);
                four_week_line.setVisibility(View.VISIBLE);
                fast_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                second_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                third_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                four_week_ll.setBackgroundColor(getResources().getColor(R.color.white));
                fast_week.setTextColor(getResources().getColor(R.color.black));
                second_week.setTextColor(getResources().getColor(R.color.black));
                third_week.setTextColor(getResources().getColor(R.color.black));
                four_week.setTextColor(getResources().getColor(R.color.red));

                break;
        }

    }

    public void findviewById() {
        topView = findViewById(R.id.topView);
        mTitleBar = (TitleBar) findViewById(R.id.mTitleBar);
        fast_week_ll = (LinearLayout) findViewById(R.id.fast_week_ll);
        second_week_ll = (LinearLayout) findViewById(R.id.second_week_ll);
        third_week_ll = (LinearLayout) findViewById(R.id.third_week_ll);
        four_week_ll = (LinearLayout) findViewById(R.id.four_week_ll);
        fast_week = (TextView) findViewById(R.id.fast_week);
        second_week = (TextView) findViewById(R.id.second_week);
        third_week = (TextView) findViewById(R.id.third_week);
        four_week = (TextView) findViewById(R.id.four_week);
        first_week_line = (Button) findViewById(R.id.first_week_line);
        second_week_line = (Button) findViewById(R.id.second_week_line);
        third_week_line = (Button) findViewById(R.id.third_week_line);
        four_week_line = (Button) findViewById(R.id.four_week_line);
        frag_fl = (FrameLayout) findViewById(R.id.frag_fl);
        explain = (TextView) findViewById(R.id.explain);
        see_video = (Button) findViewById(R.id.see_video);
        update_plan = (Button) findViewById(R.id.update_plan);
    }

    /**
     * Only the four tab rows get listeners, so onClick never receives the other buttons.
     */
    public void setOnClick(){
        fast_week_ll.setOnClickListener(this);
        second_week_ll.setOnClickListener(this);
        third_week_ll.setOnClickListener(this);
        four_week_ll.setOnClickListener(this);
    }

    /**
     * Same status-bar spacer sizing as the sibling screens; it needs topView from findviewById.
     */
    public void DynamicCalc(){
        int topHeight = ScreenUtils.getStatusHeight(PreMatchOneMonthPlanActivity.this);
        LogUtil.log("状态栏高度-===="+topHeight);
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) topView.getLayoutParams();
        p.height = topHeight;
    }

    /**
     * Once initView has run, all four fields are non-null, so every branch runs and the net effect
     * is that all four fragments are hidden. Clicks reach onClick only after initView returns on
     * the main thread, so the fields are set by the time this is called.
     */
    public void  hideHistroyFragment(FragmentTransaction transaction){
        if (firstWeekFragment!=null){
            transaction.hide(secondWeekFragment).
                    hide(thirdWeekFragment).hide(fourWeekFragment);
        }
        if (secondWeekFragment!=null){
            transaction.hide(firstWeekFragment).
                    hide(thirdWeekFragment).hide(fourWeekFragment);
        }
        if (thirdWeekFragment!=null){
            transaction.hide(firstWeekFragment).
                    hide(secondWeekFragment).hide(fourWeekFragment);
        }
        if (fourWeekFragment!=null){
            transaction.hide(firstWeekFragment).
                    hide(secondWeekFragment).hide(thirdWeekFragment);
        }
    }
}
