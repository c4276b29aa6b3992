/*
 * Launches the app's launcher activity under Robolectric with StubServer running. It prints every
 * visible text view's text or hint and saves a PNG of the whole window. Screen size comes from the
 * Config qualifiers. Native graphics mode makes drawing produce real pixels.
 */
package cn.com.ralvalor.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The app's start (README): the launcher activity of the manifest under Robolectric, with the backend
 * stand-in running. Prints the texts on the screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // Takes the first matching activity; with no launcher activity, get(0) throws
        // IndexOutOfBoundsException.
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        // setup() creates, starts, resumes and shows the activity. Idling the main looper
        // afterwards runs the work it posted before anything is read.
        Activity activity = Robolectric.buildActivity(launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + launcher.getName());
        print(activity.getWindow().getDecorView());
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size; the configured screen is 360 x 640 dp at xhdpi
        // (2x), 720 x 1280 px. A zero width or height from an unlaid view makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist or FileOutputStream throws. try-with-resources
        // closes the stream even if compress fails.
        try (OutputStream os = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    private static void print(View view) {
        // Invisible and gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // Prints the text when there is any, else the hint in parentheses, else nothing: an
            // empty field with hint "name" prints "(name)".
            String text = tv.getText().length() > 0 ? tv.getText().toString()
                    : tv.getHint() == null ? "" : "(" + tv.getHint() + ")";
            if (!text.isEmpty()) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
