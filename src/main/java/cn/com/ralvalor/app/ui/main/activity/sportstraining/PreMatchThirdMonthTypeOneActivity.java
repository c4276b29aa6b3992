/*
 * Shows the type-one plan screen, where three week tabs swap between three separate
 * FirstWeekFragment instances held in frag_fl. initView looks up the views, sizes the top spacer
 * and the two button rows, and wires the week rows to onClick. It then adds all three fragments in
 * one transaction with the first week showing. A tab click runs a new transaction that hides all
 * three through hideHistroyFragment, shows the chosen week and restyles the tab row. The fragment
 * fields are filled only in initView, so onClick and hideHistroyFragment depend on it having run
 * first.
 */
package cn.com.ralvalor.app.ui.main.activity.sportstraining;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.ui.main.fragment.FirstWeekFragment;
import cn.com.ralvalor.app.widget.TitleBar;

/**
 * 赛前训练计划类型一
 */
public class PreMatchThirdMonthTypeOneActivity extends BaseActivity {

    private View topView;
    private TitleBar mTitleBar;
    private TextView explain;//说明
    /**
     * The three tab rows; clicking one selects its week.
     */
    private LinearLayout fast_week_ll, second_week_ll, third_week_ll;
    private TextView fast_week, second_week, third_week;
    /**
     * first_week_line, second_week_line and third_week_line are underline markers, with one
     * VISIBLE at a time.
     */
    private Button first_week_line, second_week_line, third_week_line, see_video, update_plan;
    private FrameLayout frag_fl;
    /**
     * Two rows whose width DynamicCalc sets to three quarters of the screen width.
     */
    private LinearLayout choose_btn_ll, btn_line;
    /**
     * Three separate instances of the same fragment class, one per week, so each can be hidden or
     * shown on its own in the shared container.
     */
    private FirstWeekFragment firstWeekFragment;
    private FirstWeekFragment secondWeekFragment;
    private FirstWeekFragment thirdWeekFragment;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_prematchthirdmonthtypeone);
    }

    @Override
    public void initView() {
        findviewById();
        DynamicCalc();
        setOnClick();
        mTitleBar.setTitle("类型一");
        mTitleBar.setBack(true);
        firstWeekFragment = new FirstWeekFragment();
        secondWeekFragment = new FirstWeekFragment();
        thirdWeekFragment = new FirstWeekFragment();
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        // Removes fragments the manager already holds, for example ones restored after recreation,
        // so the three new instances are not stacked on top of old ones in frag_fl.
        for (Fragment restored : getSupportFragmentManager().getFragments()) t.remove(restored);
        t.add(R.id.frag_fl, firstWeekFragment).hide(secondWeekFragment).hide(thirdWeekFragment);
        t.add(R.id.frag_fl, secondWeekFragment).hide(firstWeekFragment).hide(thirdWeekFragment);
        t.add(R.id.frag_fl, thirdWeekFragment).hide(firstWeekFragment).hide(secondWeekFragment);
        // Only firstWeekFragment is shown explicitly, so the first week is what the screen opens
        // on.
        t.show(firstWeekFragment);
        t.commit();
    }

    @Override
    public void onNetChanged(boolean available, boolean hasConnect) {
    }

    @Override
    public void onClick(View v) {
        // Each case hides all weeks, shows its own and commits. The selected row then gets a white
        // background, red text and a VISIBLE line, while the other two get bg_color, black text
        // and an INVISIBLE line that keeps its space so the row does not shift. Adding a fourth
        // week means updating every case and hideHistroyFragment.
        switch (v.getId()) {
            case R.id.fast_week_ll:
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                hideHistroyFragment(transaction);
                transaction.show(firstWeekFragment);
                transaction.commit();
                first_week_line.setVisibility(View.VISIBLE);
                second_week_line.setVisibility(View.INVISIBLE);
                third_week_line.setVisibility(View.INVISIBLE);
                fast_week_ll.setBackgroundColor(getResources().getColor(R.color.white));
                second_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                third_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                fast_week.setTextColor(getResources().getColor(R.color.red));
                second_week.setTextColor(getResources().getColor(R.color.black));
                third_week.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.second_week_ll:
                FragmentTransaction secondTransaction = getSupportFragmentManager().beginTransaction();
                hideHistroyFragment(secondTransaction);
                secondTransaction.show(secondWeekFragment);
                secondTransaction.commit();
                first_week_line.setVisibility(View.INVISIBLE);
                second_week_line.setVisibility(View.VISIBLE);
                third_week_line.setVisibility(View.INVISIBLE);
                fast_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                second_week_ll.setBackgroundColor(getResources().getColor(R.color.white));
                third_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                fast_week.setTextColor(getResources().getColor(R.color.black));
                second_week.setTextColor(getResources().getColor(R.color.red));
                third_week.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.third_week_ll:
                FragmentTransaction thirdTransaction = getSupportFragmentManager().beginTransaction();
                hideHistroyFragment(thirdTransaction);
                thirdTransaction.show(thirdWeekFragment);
                thirdTransaction.commit();
                first_week_line.setVisibility(View.INVISIBLE);
                second_week_line.setVisibility(View.INVISIBLE);
                third_week_line.setVisibility(View.VISIBLE);
                fast_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                second_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                third_week_ll.setBackgroundColor(getResources().getColor(R.color.white));
                fast_week.setTextColor(getResources().getColor(R.color.black));
                second_week.setTextColor(getResources().getColor(R.color.black));
                third_week.setTextColor(getResources().getColor(R.color.red));
                break;
        }
    }

    //    初始化控件
    public void findviewById() {
        // Must run after setContentLayout, since these IDs come from the
        // activity_prematchthirdmonthtypeone layout; DynamicCalc and setOnClick read the fields
        // set here.
        topView = findViewById(R.id.topView);
        mTitleBar = (TitleBar) findViewById(R.id.mTitleBar);
        fast_week_ll = (LinearLayout) findViewById(R.id.fast_week_ll);
        second_week_ll = (LinearLayout) findViewById(R.id.second_week_ll);
        third_week_ll = (LinearLayout) findViewById(R.id.third_week_ll);
        fast_week = (TextView) findViewById(R.id.fast_week);
        second_week = (TextView) findViewById(R.id.second_week);
        third_week = (TextView) findViewById(R.id.third_week);
        first_week_line = (Button) findViewById(R.id.first_week_line);
        second_week_line = (Button) findViewById(R.id.second_week_line);
        third_week_line = (Button) findViewById(R.id.third_week_line);
        frag_fl = (FrameLayout) findViewById(R.id.frag_fl);
        choose_btn_ll = (LinearLayout) findViewById(R.id.choose_btn_ll);
        btn_line = (LinearLayout) findViewById(R.id.btn_line);
    }

    public void setOnClick() {
        fast_week_ll.setOnClickListener(this);
        second_week_ll.setOnClickListener(this);
        third_week_ll.setOnClickListener(this);
    }

    /**
     * ********************动态设置item大小*********************
     */
    public void DynamicCalc() {

        //计算状态栏高度
        int statusHeight = ScreenUtils.getStatusHeight(this);
        LogUtil.log("状态栏高度-====" + statusHeight);
        // The cast requires topView's parent to be a LinearLayout, or it throws
        // ClassCastException; the status bar height is written into the existing params object.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) topView.getLayoutParams();
        p.height = statusHeight;

        ViewGroup.LayoutParams choose_btn_lp = choose_btn_ll.getLayoutParams();
        // Integer division happens before the multiply, so the result is rounded down to a
        // multiple of 3. A 1080-pixel screen gives 1080 / 4 = 270, times 3 = 810, and a 1083-pixel
        // screen also gives 270 * 3 = 810.
        choose_btn_lp.width = ScreenUtils.getScreenWidth(this) / 4 * 3;
        // Setting the params back asks the view to lay out again with the new width.
        choose_btn_ll.setLayoutParams(choose_btn_lp);

        ViewGroup.LayoutParams btn_line_lp = btn_line.getLayoutParams();
        // Same three-quarter width as the button row above, so the two rows line up.
        btn_line_lp.width = ScreenUtils.getScreenWidth(this) / 4 * 3;
        btn_line.setLayoutParams(btn_line_lp);
    }

    /**
     * Any one non-null field leads to hiding the other two. With all three created, every week
     * ends hidden and the caller's show makes exactly one visible.
     */
    public void hideHistroyFragment(FragmentTransaction transaction) {
        if (firstWeekFragment != null) {
            transaction.hide(secondWeekFragment).hide(thirdWeekFragment);
        }
        if (secondWeekFragment != null) {
            transaction.hide(firstWeekFragment).hide(thirdWeekFragment);
        }
        if (thirdWeekFragment != null) {
            transaction.hide(firstWeekFragment).hide(secondWeekFragment);
        }
    }
}
