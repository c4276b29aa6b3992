/*
 * Shows the type-two plan screen, whose two tabs swap between a first-two-months fragment and an
 * after-month fragment held in type_fl. initView looks up the views, wires both tab rows to
 * onClick and sizes the top spacer. It then adds both fragments in one transaction, with the
 * first-two-months one showing. A tab click runs a new transaction that hides both through
 * hideHistroyFragment, shows the chosen one and restyles the two rows. The fragment fields are set
 * only in initView, which onClick and hideHistroyFragment rely on.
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
import cn.com.ralvalor.app.ui.main.fragment.AfterMonthFragment;
import cn.com.ralvalor.app.ui.main.fragment.FirstTwoMonthFragment;
import cn.com.ralvalor.app.widget.TitleBar;

public class PreMatchThirdMonthTypeTwoActivity extends BaseActivity {

    private View topView;
    private TitleBar mTitleBar;
    private LinearLayout two_month_ll, after_month_ll;
    private TextView two_month_tv, after_month;
    /**
     * Underline markers; only the selected tab's one is VISIBLE.
     */
    private Button two_month_line, after_month_line;
    private FrameLayout type_fl;

    /**
     * Created once in initView; every tab switch shows and hides these same instances.
     */
    AfterMonthFragment afterMonthFragment;
    FirstTwoMonthFragment firstTwoMonthFragment;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_prematchthirdmonthtypetwo);
    }

    @Override
    public void initView() {
        findviewById();
        setOnClick();
        DynamicCalc();
        mTitleBar.setTitle("类型二");
        mTitleBar.setBack(true);
        firstTwoMonthFragment = new FirstTwoMonthFragment();
        afterMonthFragment = new AfterMonthFragment();
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        // Removes fragments the manager already holds, such as ones restored after recreation, so
        // type_fl gets only the two new instances.
        for (Fragment restored : getSupportFragmentManager().getFragments()) t.remove(restored);
        t.add(R.id.type_fl, firstTwoMonthFragment).hide(afterMonthFragment);
        t.add(R.id.type_fl, afterMonthFragment).hide(firstTwoMonthFragment);
        // The final show leaves firstTwoMonthFragment visible when the screen opens.
        t.show(firstTwoMonthFragment);
        t.commit();
    }

    @Override
    public void onNetChanged(boolean available, boolean hasConnect) {

    }

    @Override
    public void onClick(View v) {
        // Both cases hide both fragments, show the chosen one and commit before restyling. The
        // selected row turns white with red text and a VISIBLE line, and the other turns bg_color
        // with black text and an INVISIBLE line that keeps its space.
        switch (v.getId()) {
            case R.id.two_month_ll:
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                hideHistroyFragment(transaction);
                transaction.show(firstTwoMonthFragment);
                transaction.commit();
                two_month_ll.setBackgroundColor(getResources().getColor(R.color.white));
                after_month_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                two_month_tv.setTextColor(getResources().getColor(R.color.red));
                after_month.setTextColor(getResources().getColor(R.color.black));
                two_month_line.setVisibility(View.VISIBLE);
                after_month_line.setVisibility(View.INVISIBLE);
                break;
            case R.id.after_month_ll:
                FragmentTransaction afterMonthTransaction = getSupportFragmentManager().beginTransaction();
                hideHistroyFragment(afterMonthTransaction);
                afterMonthTransaction.show(afterMonthFragment);
                afterMonthTransaction.commit();
                two_month_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                after_month_ll.setBackgroundColor(getResources().getColor(R.color.white));
                two_month_tv.setTextColor(getResources().getColor(R.color.black));
                after_month.setTextColor(getResources().getColor(R.color.red));
                two_month_line.setVisibility(View.INVISIBLE);
                after_month_line.setVisibility(View.VISIBLE);
                break;
        }
    }

    //    初始化控件
    public void findviewById() {
        // Must run after setContentLayout, since these IDs come from the
        // activity_prematchthirdmonthtypetwo layout.
        topView = findViewById(R.id.topView);
        mTitleBar = (TitleBar) findViewById(R.id.mTitleBar);
        two_month_ll = (LinearLayout) findViewById(R.id.two_month_ll);
        after_month_ll = (LinearLayout) findViewById(R.id.after_month_ll);
        two_month_tv = (TextView) findViewById(R.id.two_month_tv);
        after_month = (TextView) findViewById(R.id.after_month);
        two_month_line = (Button) findViewById(R.id.two_month_line);
        after_month_line = (Button) findViewById(R.id.after_month_line);
        type_fl = (FrameLayout) findViewById(R.id.type_fl);
    }

    /**
     * ********************动态设置item大小*********************
     */
    public void DynamicCalc() {

        //计算状态栏高度
        int statusHeight = ScreenUtils.getStatusHeight(this);
        LogUtil.log("状态栏高度-====" + statusHeight);
        // topView's parent must be a LinearLayout for this cast, or it throws ClassCastException.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) topView.getLayoutParams();
        p.height = statusHeight;
    }

    public void setOnClick() {
        two_month_ll.setOnClickListener(this);
        after_month_ll.setOnClickListener(this);
    }

    /**
     * Each check hides the other fragment, so once both exist both end up hidden and the caller
     * shows the one it wants.
     */
    public void hideHistroyFragment(FragmentTransaction transaction) {
        if (firstTwoMonthFragment != null) {
            transaction.hide(afterMonthFragment);
        }
        if (afterMonthFragment != null) {
            transaction.hide(firstTwoMonthFragment);
        }
    }
}
