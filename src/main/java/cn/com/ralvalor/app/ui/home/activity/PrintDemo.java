/*
 * Screen that shows a saved training-plan screenshot from external storage and sends it to the
 * system print service from the title bar's right button. It relies on BaseActivity running
 * setContentLayout before initView and on the resources it caches.
 */
package cn.com.ralvalor.app.ui.home.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v4.print.PrintHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.widget.TitleBar;

import java.io.File;

/**
 * 打印: 显示训练计划截图 SD卡/ralvalor/screenshot.jpg, 并交给系统打印
 */
public class PrintDemo extends BaseActivity {

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_print);
        // Works here because BaseActivity sets resources before calling setContentLayout.
        setTranslucentStatus(R.color.title_color);
        // Type 1 clears the light status bar flag, giving white text.
        setStatusBarTextColor(this, 1);
    }

    @Override
    public void initView() {
        // topView is given the status bar height, so the title sits below the translucent bar.
        View topView = findViewById(R.id.topView);
        ((LinearLayout.LayoutParams) topView.getLayoutParams()).height = ScreenUtils.getStatusHeight(this);
        TitleBar mTitleBar = (TitleBar) findViewById(R.id.mTitleBar);
        mTitleBar.setTitle("打印");
        mTitleBar.setTitleColor(R.color.white);
        mTitleBar.setBackgroundColor(resources.getColor(R.color.title_color));
        mTitleBar.setBack(true);
        File file = new File(Environment.getExternalStorageDirectory(), "ralvalor/screenshot.jpg");
        // decodeFile returns null if the file is missing, which leaves the image empty.
        final Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        ((ImageView) findViewById(R.id.iv_screenshot)).setImageBitmap(bitmap);
        // 交给系统打印服务
        mTitleBar.setTitleRightClick("开始打印", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrintHelper printHelper = new PrintHelper(PrintDemo.this);
                // Fits the whole image on the page without cropping.
                printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                printHelper.printBitmap("训练计划", bitmap);
            }
        });
        mTitleBar.setTitleRightColor(R.color.white);
    }

    /**
     * Required by the base interfaces; this screen ignores network changes and clicks.
     */
    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {
    }

    @Override
    public void onClick(View v) {
    }
}
