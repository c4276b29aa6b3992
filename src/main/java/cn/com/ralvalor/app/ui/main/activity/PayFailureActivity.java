/*
 * Shows the failed-payment result screen: a title bar, a status bar spacer and two buttons. See
 * order opens PayActivity and return home opens MainActivity, both through UIManager.turnToAct.
 * initView fills the view fields first, because the click wiring, the spacer sizing and the title
 * bar setup all depend on them.
 */
package cn.com.ralvalor.app.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.widget.TitleBar;

public class PayFailureActivity extends BaseActivity {
    private TitleBar mTitleBar;
    private Button return_home, see_order;
    private View topView;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_payfailure);
        setTranslucentStatus(R.color.title_color);
        setStatusBarTextColor(this, 1);
    }

    @Override
    public void initView() {
        // Must run first; setOnClick and DynamicCalc dereference the fields it assigns.
        findviewById();
        setOnClick();
        DynamicCalc();
        mTitleBar.setTitle("支付结果");
        mTitleBar.setBack(true);
        mTitleBar.setNav(true);
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onClick(View v) {
        // Only the two buttons are registered in setOnClick, so no other id reaches this switch.
        switch (v.getId()) {
            case R.id.see_order:
                UIManager.turnToAct(this, PayActivity.class);
                break;
            case R.id.return_home:
                UIManager.turnToAct(this, MainActivity.class);
                break;
        }
    }

    public void findviewById() {
        topView = findViewById(R.id.topView);
        mTitleBar = (TitleBar) findViewById(R.id.mTitleBar);
        return_home = (Button) findViewById(R.id.return_home);
        see_order = (Button) findViewById(R.id.see_order);
    }

    public void setOnClick() {
        return_home.setOnClickListener(this);
        see_order.setOnClickListener(this);
    }

    public void DynamicCalc() {
        // Sets topView's height to the status bar height so content is not drawn under the
        // translucent bar.
        int topHeight = ScreenUtils.getStatusHeight(this);
        LogUtil.log("状态栏高度-===="+topHeight);
        // Requires topView's parent to be a LinearLayout, otherwise the cast throws
        // ClassCastException.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) topView.getLayoutParams();
        p.height = topHeight;
    }
}
