package cn.com.ralvalor.app.ui.home.activity;

import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.widget.TitleBar;

import java.io.File;

/**
 * 打印: 显示训练计划截图 SD卡/ralvalor/screenshot.jpg
 */
public class PrintDemo extends BaseActivity {

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_print);
        setTranslucentStatus(R.color.title_color);
        setStatusBarTextColor(this, 1);
    }

    @Override
    public void initView() {
        View topView = findViewById(R.id.topView);
        ((LinearLayout.LayoutParams) topView.getLayoutParams()).height = ScreenUtils.getStatusHeight(this);
        TitleBar mTitleBar = (TitleBar) findViewById(R.id.mTitleBar);
        mTitleBar.setTitle("打印");
        mTitleBar.setTitleColor(R.color.white);
        mTitleBar.setBackgroundColor(resources.getColor(R.color.title_color));
        mTitleBar.setBack(true);
        File file = new File(Environment.getExternalStorageDirectory(), "ralvalor/screenshot.jpg");
        ((ImageView) findViewById(R.id.iv_screenshot)).setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {
    }

    @Override
    public void onClick(View v) {
    }
}
