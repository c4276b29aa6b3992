/*
 * Checks the finished-training screen, its history list and one history entry against plans seeded
 * through the fixture. With no plan only the tip shows; after two plans are saved the finished
 * screen shows each day's groups under their headings, the history list leaves out the plan
 * without items, and opening an entry shows that plan's days. The day helper reads a text view
 * from week n's fragment, which sits at position n - 1 in the fragment manager.
 */
package cn.com.ralvalor.app.ui.mine;

import static cn.com.ralvalor.app.TestSupport.tap;
import static cn.com.ralvalor.app.ui.main.sportstraining.PlanFixture.savedPlan;
import static cn.com.ralvalor.app.ui.main.sportstraining.PlanFixture.student;
import static cn.com.ralvalor.app.ui.main.sportstraining.PlanFixture.start;
import static cn.com.ralvalor.app.ui.main.sportstraining.PlanFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.ui.mine.activity.FinishTrainingActivity;
import cn.com.ralvalor.app.ui.mine.activity.HistoryRecordActivity;
import cn.com.ralvalor.app.ui.mine.activity.TrainingHistoryAct;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The finished training, its history list and one history entry. */
@RunWith(RobolectricTestRunner.class)
public class FinishedTrainingTest {

    private static String day(FragmentActivity activity, int week, int id) {
        return text(activity.getSupportFragmentManager().getFragments().get(week - 1).getView().findViewById(id));
    }

    @Test
    public void showsTheFinishedPlanAndItsHistory() throws Exception {
        student(1);
        // no plan yet: only the tip shows
        assertEquals(View.VISIBLE, start(FinishTrainingActivity.class, null).findViewById(R.id.tv_tips).getVisibility());
        savedPlan();
        savedPlan("1,1,1,1", "1,1,3,10", "2,3,6,22");
        FinishTrainingActivity finished = start(FinishTrainingActivity.class, null);
        assertEquals(View.GONE, finished.findViewById(R.id.tv_tips).getVisibility());
        // each group of a day under its own heading
        String max = "最大力量\n杠铃深蹲 4组×5次, 组间休息3分钟", endurance = "力量耐力\n俯卧撑 4组×20次";
        String monday = day(finished, 1, R.id.tv_monday);
        // A day's two groups may come back in either order, so both joins are accepted.
        assertTrue(monday, monday.equals(max + "\n" + endurance) || monday.equals(endurance + "\n" + max));
        tap(finished, R.id.history_btn);
        HistoryRecordActivity history = start(HistoryRecordActivity.class, shadowOf(finished).getNextStartedActivity());
        // the plan without items is left out
        ListView list = ((PullToRefreshListView) history.findViewById(R.id.listview)).getRefreshableView();
        // The wrapped adapter counts plan rows only, so 1 means the plan without items was left
        // out.
        assertEquals(1, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
        // Position 1 on the outer adapter is the first plan row, since position 0 is the
        // pull-to-refresh header.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("共3项训练手段", text(row.findViewById(R.id.tv_count)));
        list.performItemClick(row, 1, 1);
        TrainingHistoryAct entry = start(TrainingHistoryAct.class, shadowOf(history).getNextStartedActivity());
        // The entry opens on the saved plan, whose week 2 Wednesday holds the endurance group.
        assertEquals("耐力素质\n800米间歇跑 4次, 间歇3分钟", day(entry, 2, R.id.tv_wednesday));
    }
}
