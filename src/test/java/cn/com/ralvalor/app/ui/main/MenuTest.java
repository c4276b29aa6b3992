/*
 * Opens MainActivity as an already logged-in user, using the intent from MineSupport.login, and
 * walks the side menu. The title's left icon shows the menu, and one menu entry hides it again.
 * Each remaining menu row, plus the title's right icon, must start its own screen. The settings
 * screen that is started last is then built and closed with its back button. A home list entry
 * must open a web address. Finally, two back presses in a row must finish the activity, with the
 * first press only showing a toast.
 */
package cn.com.ralvalor.app.ui.main;

import static cn.com.ralvalor.app.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.ui.main.activity.MainActivity;
import cn.com.ralvalor.app.ui.main.activity.sportsnutrition.SportsPabulumActivity;
import cn.com.ralvalor.app.ui.main.activity.sportstraining.SportsTrainingActivity;
import cn.com.ralvalor.app.ui.main.activity.video.SkillVideoActivity;
import cn.com.ralvalor.app.ui.mine.MineSupport;
import cn.com.ralvalor.app.ui.mine.activity.MineActivity;
import cn.com.ralvalor.app.ui.mine.activity.PersonDataActivity;
import cn.com.ralvalor.app.ui.setting.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The side menu, the settings screen, the company site and the double back to exit. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void menuOpensItsScreensAndBackTwiceExits() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MineSupport.login("student01")).setup().get();
        View menu = main.findViewById(R.id.ll_menu);
        assertEquals("student01", ((TextView) menu.findViewById(R.id.menu_tv_name)).getText());
        tap(main, R.id.title_left_img);
        assertEquals(View.VISIBLE, menu.getVisibility());
        // Clicking this entry must hide the menu before the rows are clicked.
        menu.findViewById(R.id.menu_myhero).performClick();
        assertEquals(View.GONE, menu.getVisibility());

        // The rows and screens arrays pair up by index, so both must keep the same length and
        // order.
        int[] rows = {R.id.menu_tv_school, R.id.menu_about, R.id.menu_mygalary, R.id.menu_myfavorite, R.id.menu_setting,
                R.id.title_right_img};
        Class<?>[] screens = {PersonDataActivity.class, SportsTrainingActivity.class, SportsPabulumActivity.class,
                SkillVideoActivity.class, MineActivity.class, SettingActivity.class};
        // Holds the intent from the last click after the loop ends; that is the settings screen,
        // which is built next.
        Intent next = null;
        for (int i = 0; i < rows.length; i++) {
            menu.findViewById(rows[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each assertion sees only
            // the screen started by the click just made.
            next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        assertEquals("设置", ((TextView) setting.findViewById(R.id.title_text)).getText());
        tap(setting, R.id.title_back);
        assertTrue(setting.isFinishing());

        ListView home = main.findViewById(R.id.listView);
        // Clicks the fourth home entry (position and id 3) without a row view.
        home.performItemClick(null, 3, 3);
        assertEquals("http://www.company.example", shadowOf(main).getNextStartedActivity().getDataString());

        // The first back press must only toast and leave the activity running. The second press,
        // sent straight after it, must finish the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
