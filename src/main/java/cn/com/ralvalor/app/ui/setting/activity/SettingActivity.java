package cn.com.ralvalor.app.ui.setting.activity;

import android.view.View;
import android.widget.LinearLayout;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.widget.TitleBar;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_setting);
        setTranslucentStatus(R.color.title_color);
        setStatusBarTextColor(this, 1);
    }

    @Override
    public void initView() {
        View topView = findViewById(R.id.topView);
        ((LinearLayout.LayoutParams) topView.getLayoutParams()).height = ScreenUtils.getStatusHeight(this);
        TitleBar mTitleBar = (TitleBar) findViewById(R.id.mTitleBar);
        mTitleBar.setTitle("设置");
        mTitleBar.setTitleColor(R.color.white);
        mTitleBar.setBackgroundColor(resources.getColor(R.color.title_color));
        mTitleBar.setBack(true);
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {
    }

    @Override
    public void onClick(View v) {
    }
}
