/*
 * Displays a daily energy figure received from the launching screen and can forward it to the
 * intake calculator. setContentLayout sets the layout and tints the status bar. initView binds the
 * views, reads the double extra "result" into a field, styles the title bar and shows the value to
 * two decimals. The button click passes that same value on under the same key.
 */
package cn.com.ralvalor.app.ui.main.activity.sportsnutrition;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.widget.TitleBar;

import java.text.DecimalFormat;

public class CalculateResultAct extends BaseActivity {
    @Bind(R.id.topView)
    View topView;
    @Bind(R.id.mTitleBar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.btn_calculate)
    Button btnCalculate;
    /**
     * Read from the intent extras in initView and reused unchanged in onClick.
     */
    double result;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_calculate_result);
        setTranslucentStatus(R.color.food_green);
        setStatusBarTextColor(this,1);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        dynamicCac();
        // getExtras returns null when the launching intent carries no extras, and the call then
        // throws. A bundle without the key yields 0.0.
        result = getIntent().getExtras().getDouble("result");
        mTitleBar.setTitle("每日所需能量计算");
        mTitleBar.setTitleColor(R.color.white);
        mTitleBar.setBack(true);
        mTitleBar.setNav(true);
        btnCalculate.setOnClickListener(this);
        // Uses the same colour resource as the status-bar tint in setContentLayout, so the bar and
        // the title match.
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.food_green));
        // The pattern always keeps two decimals and at least one integer digit: 1834.5 shows as
        // 1834.50 and 0.5 as 0.50.
        tvResult.setText(new DecimalFormat("#0.00").format(result));
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_calculate:
                Bundle bundle = new Bundle();
                // Sends on the unrounded double under the key "result", not the formatted text.
                bundle.putDouble("result",result);
                UIManager.turnToAct(this,CountIntakeFoodEnergyActivity.class,bundle);
                break;
        }
    }
    private void dynamicCac()
    {//动态计算状态栏高度
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)topView.getLayoutParams();
        int statusHeight = ScreenUtils.getStatusHeight(this);
        LogUtil.log("状态栏高度-===="+statusHeight);
        lp.height =statusHeight;
    }
}
