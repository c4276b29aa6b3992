/*
 * Every override here is empty: it sets no layout, builds no views, and ignores network changes
 * and clicks.
 */
package cn.com.ralvalor.app.ui.main.activity.video;

import android.view.View;

import cn.com.ralvalor.app.framework.activity.BaseActivity;

/**
 * 训练手段视频
 */
public class TrainingMeansVideoActivity extends BaseActivity {
    @Override
    public void setContentLayout() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onClick(View v) {

    }
}
