/*
 * Shows a fixed screen titled 快速力量 with a back button and a spacer sized to the status bar; it has
 * no click or network handling.
 */
package cn.com.ralvalor.app.ui.main.activity.sportstraining;

import android.view.View;
import android.widget.LinearLayout;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.widget.TitleBar;

public class FastPowerActivity extends BaseActivity {

    private TitleBar mTitleBar;
    private View topView;


    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_fastpower);
    }

    @Override
    public void initView() {
        // The views must be looked up before DynamicCalc and the title calls use them.
        findviewById();
        DynamicCalc();
        mTitleBar.setTitle("快速力量");
        mTitleBar.setBack(true);
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onClick(View v) {

    }

    public void findviewById() {
        topView = findViewById(R.id.topView);
        mTitleBar = (TitleBar) findViewById(R.id.mTitleBar);
    }

    /**
     * Edits the spacer's layout params in place to the status-bar height. The cast requires
     * topView's parent to be a LinearLayout.
     */
    public void DynamicCalc(){
        int topHeight = ScreenUtils.getStatusHeight(FastPowerActivity.this);
        LogUtil.log("状态栏高度-===="+topHeight);
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) topView.getLayoutParams();
        p.height = topHeight;
    }
}
