/*
 * Drives the login screen under Robolectric against the server started once per class. Every test
 * goes through login(), which fills the name and password fields and taps the login button. A
 * successful login is judged by three things: the intent it starts, the login screen finishing,
 * and the session and user name that SharedPrefHelper then holds. The home list and side menu are
 * then checked on a MainActivity built from that same intent. Failures are checked through the
 * latest toast, which carries either the server's message or the local field checks.
 */
package cn.com.ralvalor.app.ui.login;

import static cn.com.ralvalor.app.TestSupport.awaitToast;
import static cn.com.ralvalor.app.TestSupport.nextActivity;
import static cn.com.ralvalor.app.TestSupport.tap;
import static cn.com.ralvalor.app.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.TestSupport;
import cn.com.ralvalor.app.framework.spfs.SharedPrefHelper;
import cn.com.ralvalor.app.ui.login.activity.UpdateLoginActivity;
import cn.com.ralvalor.app.ui.main.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log in with user name and password from the start screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Runs once before any test in this class, so every login reaches a live server that knows the
     * seeded account student01/123456.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Builds a fresh, fully set up activity on each call, so one attempt leaves no typed text or
     * state behind for the next attempt in the same test.
     */
    private UpdateLoginActivity login(String name, String password) {
        UpdateLoginActivity activity = Robolectric.buildActivity(UpdateLoginActivity.class).setup().get();
        type(activity, R.id.login_name, name);
        type(activity, R.id.login_pwd, password);
        tap(activity, R.id.login_btn);
        return activity;
    }

    @Test
    public void seededStudentReachesHomeAndMenu() {
        UpdateLoginActivity activity = login("student01", "123456");
        Intent next = nextActivity(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // A successful login must have stored a non-empty session id and the typed user name.
        assertFalse(SharedPrefHelper.getInstance().getSessionId().isEmpty());
        assertEquals("student01", SharedPrefHelper.getInstance().getUserName());

        // Builds the home screen from the exact intent the login started, so it sees whatever
        // extras the login passed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ListView home = main.findViewById(R.id.listView);
        assertEquals(5, home.getAdapter().getCount());
        // Gives the list a frame size before asking its adapter for a row view.
        home.layout(0, 0, 1080, 1920);
        assertEquals("运动训练", ((TextView) home.getAdapter().getView(0, null, home).findViewById(R.id.item_name)).getText());
        assertEquals("student01", ((TextView) main.findViewById(R.id.menu_tv_name)).getText());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        UpdateLoginActivity activity = login("student01", "654321");
        // Awaited rather than read at once, because this message only appears after the server has
        // answered.
        awaitToast("用户名或密码错误");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void fieldChecksComeBeforeAnyRequest() {
        // Each toast is read straight after the tap, which only works because these checks fail
        // synchronously. The cases are: an empty name, a 2-character name (below the 5 minimum), a
        // 5-character password, and a 21-character password.
        login("", "123456");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        login("ab", "123456");
        assertEquals("只支持数字 字母 下划线 小数点,字符5-50之间哦", ShadowToast.getTextOfLatestToast());
        login("student01", "12345");
        assertEquals("密码长度不能小于6位", ShadowToast.getTextOfLatestToast());
        login("student01", "123456789012345678901");
        assertEquals("密码长度不能大于20位", ShadowToast.getTextOfLatestToast());
    }
}
