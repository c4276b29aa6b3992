/*
 * Robolectric tests for three screens: the personal page, the energy chart and the collection. The
 * first test logs in "student01" through MineSupport, so the page has a name to show. It then
 * clicks each grid cell and list row and checks the class of the activity started, reading each
 * Intent once through `opened`. The chart test lays out the chart view with a fixed size and draws
 * it into a bitmap. The collection test finds its two fragments and checks which one is hidden
 * before and after the tab tap.
 */
package cn.com.ralvalor.app.ui.mine;

import static cn.com.ralvalor.app.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.ui.main.activity.PayActivity;
import cn.com.ralvalor.app.ui.mine.activity.CollectionActivity;
import cn.com.ralvalor.app.ui.mine.activity.EnergyMeterActivity;
import cn.com.ralvalor.app.ui.mine.activity.FinishTrainingActivity;
import cn.com.ralvalor.app.ui.mine.activity.HaveSeeVideoActivity;
import cn.com.ralvalor.app.ui.mine.activity.MineActivity;
import cn.com.ralvalor.app.ui.mine.activity.PersonDataActivity;
import cn.com.ralvalor.app.ui.mine.fragment.ArticleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The personal page, the energy chart and the collection. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * `getNextStartedActivity` removes the Intent it returns. Each call therefore checks only the
     * activity started by the latest click.
     */
    private static String opened(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void personalPageOpensItsScreens() throws Exception {
        MineSupport.login("student01");
        // The page is built after login, so it shows the logged-in name.
        MineActivity a = Robolectric.buildActivity(MineActivity.class).setup().get();
        assertEquals("student01", ((TextView) a.findViewById(R.id.tv_name)).getText());
        GridView grid = a.findViewById(R.id.gridview);
        Class<?>[] screens = {FinishTrainingActivity.class, EnergyMeterActivity.class, HaveSeeVideoActivity.class,
                PayActivity.class, CollectionActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Position and id are both i, so cell 0 opens FinishTraining, cell 1 EnergyMeter, and
            // so on, in the order of `screens`.
            grid.performItemClick(null, i, i);
            assertEquals(screens[i].getName(), opened(a));
        }
        tap(a, R.id.my_appointment);
        // The appointment row starts nothing, so the queue of started intents stays empty.
        assertNull(shadowOf(a).getNextStartedActivity());
        int[] rows = {R.id.my_training, R.id.my_video_watched, R.id.my_order};
        for (int i = 0; i < rows.length; i++) {
            tap(a, rows[i]);
            // The rows skip the energy screen. Row 0 maps to screens[0], and rows 1 and 2 map to
            // screens[2] and screens[3], which are HaveSeeVideo and Pay.
            assertEquals(screens[i == 0 ? 0 : i + 1].getName(), opened(a));
        }
        tap(a, R.id.title_right_text);
        assertEquals(PersonDataActivity.class.getName(), opened(a));
    }

    @Test
    public void energyChartIsDrawn() {
        EnergyMeterActivity a = Robolectric.buildActivity(EnergyMeterActivity.class).setup().get();
        assertEquals("能量表", ((TextView) a.findViewById(R.id.common_title_text)).getText());
        // The chart is the first child of the container R.id.chart.
        View chart = ((android.view.ViewGroup) a.findViewById(R.id.chart)).getChildAt(0);
        assertTrue(chart.getClass().getName().startsWith("com.ab.view.chart."));
        // The view is given a 720 by 1000 size before drawing. `onDraw` computes its plot area
        // from `getWidth()` and `getHeight()`.
        chart.layout(0, 0, 720, 1000);
        chart.draw(new Canvas(Bitmap.createBitmap(720, 1000, Bitmap.Config.ARGB_8888)));
        tap(a, R.id.common_title_left);
        // The left title button closes the screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void collectionSwitchesBetweenItsTwoTabs() {
        CollectionActivity a = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        assertEquals("我的收藏", ((TextView) a.findViewById(R.id.common_title_text)).getText());
        Fragment article = null, video = null;
        // The test assumes exactly two fragments. Any fragment that is not an ArticleFragment is
        // taken as the video one.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ArticleFragment) article = f; else video = f;
        }
        assertFalse(article.isHidden());
        assertTrue(video.isHidden());
        tap(a, R.id.video_ll);
        assertTrue(article.isHidden());
        assertFalse(video.isHidden());
        // The underline moves with the tab: the video line becomes visible, and the article line
        // becomes invisible but keeps its space.
        assertEquals(View.VISIBLE, a.findViewById(R.id.video_line).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.article_line).getVisibility());
    }
}
