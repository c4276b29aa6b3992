/*
 * Shows the order screen with two tabs, paid and not paid, that switch between PaidFragment and
 * NoPaidFragment stacked in the same frag_fl container. initView must run findviewById first,
 * since setOnClick, DynamicCalc and the title bar all use the fields it fills. Both fragments are
 * added once and afterwards only shown or hidden, so each keeps its state while the user switches
 * tabs. A click on a tab hides both fragments, shows the chosen one and restyles both tab headers
 * so the selected one has a white background, red text and a visible underline.
 */
package cn.com.ralvalor.app.ui.main.activity;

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
import cn.com.ralvalor.app.ui.main.fragment.NoPaidFragment;
import cn.com.ralvalor.app.ui.main.fragment.PaidFragment;
import cn.com.ralvalor.app.widget.TitleBar;

public class PayActivity extends BaseActivity {

    private TitleBar mTitleBar;
    private LinearLayout paid, no_paid;
    private Button paid_line, no_paid_line;
    private FrameLayout frag_fl;
    private TextView no_paid_tv, paid_tv;
    /**
     * Created in initView and kept for the activity's life; onClick relies on these exact
     * instances already being added to frag_fl.
     */
    NoPaidFragment noPaidFragment;
    PaidFragment paidFragment;
    private LinearLayout choose_btn_ll;
    private View topView;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_pay);
        setTranslucentStatus(R.color.title_color);
        setStatusBarTextColor(this, 1);
    }

    @Override
    public void initView() {
        findviewById();
        setOnClick();
        DynamicCalc();
        mTitleBar.setTitle("订单");
        mTitleBar.setBack(true);
        // Both fragments are created before the transaction because it refers to each of them.
        paidFragment = new PaidFragment();
        noPaidFragment = new NoPaidFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Both fragments go into the same container in one transaction, and the final show below
        // leaves paidFragment visible, matching the paid tab's initial look.
        transaction.add(R.id.frag_fl, paidFragment).hide(noPaidFragment);
        transaction.add(R.id.frag_fl, noPaidFragment).hide(paidFragment);
        transaction.show(paidFragment);
        transaction.commit();
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.paid:
                // Each click needs a fresh transaction, because a FragmentTransaction can be
                // committed only once.
                FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                hideHistroyFragment(transaction1);
                transaction1.show(paidFragment);
                transaction1.commit();
                // INVISIBLE rather than GONE keeps the underline's space, so the tab row does not
                // shift when the selection changes.
                paid_line.setVisibility(View.VISIBLE);
                no_paid_line.setVisibility(View.INVISIBLE);
                // Selected tab: white background and red text; the other tab gets bg_color and
                // black text.
                paid.setBackgroundColor(getResources().getColor(R.color.white));
                no_paid.setBackgroundColor(getResources().getColor(R.color.bg_color));
                paid_tv.setTextColor(getResources().getColor(R.color.red));
                no_paid_tv.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.no_paid:
                // Mirror of the paid case with the two tabs' roles swapped.
                FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                hideHistroyFragment(transaction2);
                transaction2.show(noPaidFragment);
                transaction2.commit();
                paid_line.setVisibility(View.INVISIBLE);
                no_paid_line.setVisibility(View.VISIBLE);
                paid.setBackgroundColor(getResources().getColor(R.color.bg_color));
                no_paid.setBackgroundColor(getResources().getColor(R.color.white));
                paid_tv.setTextColor(getResources().getColor(R.color.black));
                no_paid_tv.setTextColor(getResources().getColor(R.color.red));
                break;
        }
    }

    public void findviewById() {
        topView = findViewById(R.id.topView);
        mTitleBar = (TitleBar) findViewById(R.id.mTitleBar);
        choose_btn_ll = (LinearLayout) findViewById(R.id.choose_btn_ll);
        paid = (LinearLayout) findViewById(R.id.paid);
        no_paid = (LinearLayout) findViewById(R.id.no_paid);
        paid_line = (Button) findViewById(R.id.paid_line);
        no_paid_line = (Button) findViewById(R.id.no_paid_line);
        frag_fl = (FrameLayout) findViewById(R.id.frag_fl);
        paid_tv = (TextView) findViewById(R.id.paid_tv);
        no_paid_tv = (TextView) findViewById(R.id.no_paid_tv);
    }

    public void setOnClick() {
        paid.setOnClickListener(this);
        no_paid.setOnClickListener(this);
    }

    public void DynamicCalc() {
        // Sizes the spacer view topView to the status bar height so the title bar sits below the
        // translucent status bar.
        int topHeight = ScreenUtils.getStatusHeight(this);
        LogUtil.log("状态栏高度-===="+topHeight);
        // The cast requires topView's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) topView.getLayoutParams();
        p.height = topHeight;
    }

    /**
     * Adds hide operations for the fragments to the given transaction; the caller then shows one
     * fragment and commits.
     */
    public void hideHistroyFragment(FragmentTransaction transaction) {
        if (paidFragment != null) {
            transaction.hide(noPaidFragment);
        }
        if (noPaidFragment != null) {
            transaction.hide(paidFragment);
        }
    }
}
