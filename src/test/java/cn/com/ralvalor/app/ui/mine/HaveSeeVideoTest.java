/*
 * Streams one training-means video and one technique video through their list screens, then checks
 * that the watched-videos screen lists each in its own tab. The stub server starts once per class
 * and the test logs in through VideoTest.logIn before streaming. Tabs are taken as fragments by
 * position, the training tab first, and rows through the wrapped adapter of each tab's
 * pull-to-refresh list. A tap on the technology header swaps which tab is hidden, and a recreate
 * must keep exactly one pair of tab fragments.
 */
package cn.com.ralvalor.app.ui.mine;

import static cn.com.ralvalor.app.TestSupport.await;
import static cn.com.ralvalor.app.TestSupport.nextActivity;
import static cn.com.ralvalor.app.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.TestSupport;
import cn.com.ralvalor.app.ui.main.activity.sportstraining.TrainingMeansExplainActivity;
import cn.com.ralvalor.app.ui.main.activity.video.SkillVideoActivity;
import cn.com.ralvalor.app.ui.main.video.VideoTest;
import cn.com.ralvalor.app.ui.mine.activity.HaveSeeVideoActivity;
import cn.com.ralvalor.app.ui.mine.fragment.TechnologyVideoFragment;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Watched videos, both tabs, after a training-means and a technique video were streamed. */
@RunWith(RobolectricTestRunner.class)
public class HaveSeeVideoTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /** Taps a row of that screen's list; the stream request is done once the player is started. */
    private static void stream(Activity screen, AdapterView<?> list, int row) {
        // Rows load from the server, so the row count is awaited before clicking; no player screen
        // is built, only the next activity is taken from the list screen.
        await(() -> TestSupport.rows(list) > row);
        list.performItemClick(null, row, row);
        nextActivity(screen);
    }

    private static ListAdapter rows(Fragment tab) {
        // Each tab's list is a pull-to-refresh wrapper whose ListView adapter is a
        // HeaderViewListAdapter, so rows are counted and built from the wrapped adapter without
        // the header.
        ListView list = ((PullToRefreshAdapterViewBase<ListView>) tab.getView().findViewById(R.id.listview)).getRefreshableView();
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static String text(Fragment tab, int id) {
        // Builds row 0 with null convertView and parent, so only the first watched video of a tab
        // is checked.
        return ((TextView) rows(tab).getView(0, null, null).findViewById(id)).getText().toString();
    }

    @Test
    public void watchedVideosFillBothTabs() {
        VideoTest.logIn();
        TrainingMeansExplainActivity means = Robolectric.buildActivity(TrainingMeansExplainActivity.class).setup().get();
        stream(means, ((PullToRefreshAdapterViewBase<?>) means.findViewById(R.id.gridview)).getRefreshableView(), 1);
        SkillVideoActivity skill = Robolectric.buildActivity(SkillVideoActivity.class).setup().get();
        stream(skill, skill.findViewById(R.id.nearly_listview), 2);

        ActivityController<HaveSeeVideoActivity> screen = Robolectric.buildActivity(HaveSeeVideoActivity.class).setup();
        HaveSeeVideoActivity a = screen.get();
        // the training tab is added first, the technology tab second
        Fragment t = a.getSupportFragmentManager().getFragments().get(0), s = a.getSupportFragmentManager().getFragments().get(1);
        // Both tabs load asynchronously, so both row counts are awaited before checking which tab
        // is hidden.
        await(() -> rows(t).getCount() > 0 && rows(s).getCount() > 0);
        assertFalse(t.isHidden());
        assertTrue(s.isHidden());
        assertEquals("跳箱训练讲解", text(t, R.id.item_video_name));
        assertEquals("0.0", text(t, R.id.item_video_price));

        tap(a, R.id.technology_video_ll);
        assertTrue(t.isHidden());
        assertFalse(s.isHidden());
        assertEquals(View.VISIBLE, a.findViewById(R.id.technology_video_line).getVisibility());
        assertEquals("推铅球技术分析", text(s, R.id.item_video_name));
        assertEquals("15.0", text(s, R.id.item_video_price));

        // re-created (rotation, process restore): one set of tabs, and a tap shows only its own
        screen.recreate();
        HaveSeeVideoActivity b = screen.get();
        // Exactly two fragments after recreate: the restored tabs, with no second pair added on
        // top.
        assertEquals(2, b.getSupportFragmentManager().getFragments().size());
        tap(b, R.id.technology_video_ll);
        for (Fragment tab : b.getSupportFragmentManager().getFragments()) {
            // After the tap the technology tab is the only fragment shown; every other fragment is
            // hidden.
            assertEquals(tab instanceof TechnologyVideoFragment, !tab.isHidden());
        }
    }
}
