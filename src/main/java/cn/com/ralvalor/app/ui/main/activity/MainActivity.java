/*
 * Hosts the main screen: a SlidingMenu whose content pane shows HomeFragment and whose menu pane
 * shows MenuFragment, both placed in initView. The back key never closes the screen on the first
 * press; it shows a toast and opens a two-second window in which a second press calls finish. That
 * window lives in a static flag that a Timer clears, so it is shared by every instance of this
 * activity.
 */
package cn.com.ralvalor.app.ui.main.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.ui.main.fragment.HomeFragment;
import cn.com.ralvalor.app.ui.main.fragment.MenuFragment;
import cn.com.ralvalor.app.widget.SlidingMenu;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity {

    /**
     * Static, so a pending "press again" state survives across instances; it is set by the first
     * back press and cleared two seconds later from the Timer thread.
     */
    private static Boolean isExit = false;
    public SlidingMenu s_menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so any read of it during the base class's onCreate
        // already sees false.
        isAllowOneScreen = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_main);
        setImgTranslucentStatus();
        setStatusBarTextColor(this, 1);
    }

    @Override
    public void initView() {
        // s_menu is public so fragments hosted here can reach the sliding menu through this
        // activity.
        s_menu = (SlidingMenu) findViewById(R.id.s_menu);
        // Each call runs its own transaction; the two panes are independent containers, so their
        // order does not matter.
        replaceFragment(R.id.ll_content, new HomeFragment());
        replaceFragment(R.id.ll_menu, new MenuFragment());
    }

    /**
     * fragment替换
     *
     * @param layout
     * @param f
     */
    public void replaceFragment(int layout, Fragment f) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(layout, f);
        // commit is asynchronous: the fragment is attached on a later main-thread pass, not before
        // this method returns.
        ft.commit();
    }

    public void getData() {

    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onClick(View view) {
    }

    /**
     * @param keyCode
     * @param event
     * @return 重写点击事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled; every key, back included, returns false, so this method
        // never reports the event as consumed.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                exitBy2Click();
                break;
        }
        return false;
    }

    /**
     * 双击退出函数
     */
    private void exitBy2Click() {
        // First press: arm the flag and start the two-second window; a second press before the
        // Timer resets the flag takes the else branch.
        if (!isExit) {
            isExit = true;
            showToast("再按一次退出程序");
            // A new Timer per first press; it is cancelled inside its own task, so no timer
            // threads pile up.
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread, not the UI thread, and re-arms the
                    // first-press path. The Timer's thread ends with it.
                    isExit = false;
                    tExit.cancel();
                }
            }, 2000);
        } else {
            finish();
        }
    }
}
