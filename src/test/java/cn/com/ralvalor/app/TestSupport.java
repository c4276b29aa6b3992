package cn.com.ralvalor.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;

import stubserver.StubServer;

/** Shared steps of the tests: the backend stand-in, waiting for replies, typing and tapping. */
public final class TestSupport {

    private TestSupport() {
    }

    public static void startServer() throws Exception {
        StubServer.start();
    }

    /** Runs the main looper until the condition gives a non-null, non-false value (replies arrive from other threads). */
    public static <T> T await(Supplier<T> condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The data rows a list holds: its adapter's count less the header and footer rows (PullToRefreshListView adds one of each). */
    public static int rows(AdapterView<?> list) {
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getCount();
        return list instanceof ListView ? count - ((ListView) list).getHeaderViewsCount() - ((ListView) list).getFooterViewsCount() : count;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next activity the given one starts. */
    public static Intent nextActivity(Activity activity) {
        return await(() -> shadowOf(activity).getNextStartedActivity());
    }

    /** Waits until the latest toast shows the given text. */
    public static String awaitToast(String text) {
        return await(() -> text.equals(ShadowToast.getTextOfLatestToast()) ? text : null);
    }
}
