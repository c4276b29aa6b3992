/*
 * Walks the pre-match plan screens by tapping views, following each recorded launch with next, and
 * checking titles and the number of week frames. next asserts the class of the launched screen
 * before starting it, so a wrong navigation fails at that step. A second test recreates a
 * three-week plan screen and checks that its week fragments are not added twice.
 */
package cn.com.ralvalor.app.ui.main.sportstraining;

import static cn.com.ralvalor.app.TestSupport.tap;
import static cn.com.ralvalor.app.ui.main.sportstraining.PlanFixture.start;
import static cn.com.ralvalor.app.ui.main.sportstraining.PlanFixture.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.ui.main.activity.sportstraining.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The sports planning screen and the static pre-match plans under it. */
@RunWith(RobolectricTestRunner.class)
public class PreMatchPlanTest {

    /**
     * Takes the next Intent recorded as started from `from`, checks its target class, and starts
     * it through PlanFixture.start so pending requests are settled.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** How many week frames the visible tab of the container holds. */
    private static int weeks(FragmentActivity activity, int container) {
        // Finds the fragment that is visible and whose view hangs directly in the container, then
        // counts the frames in its frag_fl. It returns -1 when no visible fragment sits in that
        // container.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView().getParent() == activity.findViewById(container)) {
                return ((ViewGroup) f.getView().findViewById(R.id.frag_fl)).getChildCount();
            }
        }
        return -1;
    }

    @Test
    public void browsesThePreMatchPlans() {
        // A null Intent is passed, so the screen starts with no extras.
        SportsPlanningActivity planning = start(SportsPlanningActivity.class, null);
        tap(planning, R.id.state_plan);
        // This pops the state-plan launch off the queue so that the next call sees the pre-match
        // launch; the started screen itself is not used.
        next(planning, StatePlanActivity.class);
        tap(planning, R.id.pre_match_plan_btn);
        PreMatchPlanActivity preMatch = next(planning, PreMatchPlanActivity.class);
        assertEquals("赛前训练计划", text(preMatch.findViewById(R.id.title_text)));
        tap(preMatch, R.id.rl);
        PreMatchOneMonthPlanActivity oneMonth = next(preMatch, PreMatchOneMonthPlanActivity.class);
        tap(oneMonth, R.id.four_week_ll);
        assertEquals(View.VISIBLE, oneMonth.findViewById(R.id.four_week_line).getVisibility());
        // Earlier activities stay alive, so taps here go back to the pre-match screen after the
        // one-month screen was opened from it.
        tap(preMatch, R.id.two_month_plan_ll);
        tap(preMatch, R.id.type_one);
        // Both type buttons open PreMathPlanTypeOneActivity; only the deeper screens differ.
        PreMathPlanTypeOneActivity typeOne = next(preMatch, PreMathPlanTypeOneActivity.class);
        assertEquals("类型一", text(typeOne.findViewById(R.id.title_text)));
        tap(typeOne, R.id.rl);
        next(typeOne, PreMatchThirdMonthTypeOneActivity.class);
        tap(preMatch, R.id.type_two);
        PreMathPlanTypeOneActivity typeTwo = next(preMatch, PreMathPlanTypeOneActivity.class);
        tap(typeTwo, R.id.rl);
        PreMatchThirdMonthTypeTwoActivity months = next(typeTwo, PreMatchThirdMonthTypeTwoActivity.class);
        // The first tab holds 2 week frames, and tapping after_month_ll shows a tab with 4.
        assertEquals(2, weeks(months, R.id.type_fl));
        tap(months, R.id.after_month_ll);
        assertEquals(4, weeks(months, R.id.type_fl));
    }

    @Test
    public void recreatedPlanShowsOneSetOfWeeks() {
        // recreate destroys the activity and builds a new one from its saved state, so the
        // fragment manager gets back the fragments it had saved.
        ActivityController<PreMatchThirdMonthTypeOneActivity> controller = Robolectric.buildActivity(PreMatchThirdMonthTypeOneActivity.class).setup();
        controller.recreate();
        // Idling runs the fragment work that the recreation posted, so the counts below are final.
        shadowOf(Looper.getMainLooper()).idle();
        PreMatchThirdMonthTypeOneActivity typeOne = controller.get();
        List<Fragment> weeks = typeOne.getSupportFragmentManager().getFragments();
        // Exactly three fragments and three frames shows that the restored weeks were not joined
        // by three newly added ones.
        assertEquals(3, weeks.size());
        assertEquals(3, ((ViewGroup) typeOne.findViewById(R.id.frag_fl)).getChildCount());
        tap(typeOne, R.id.third_week_ll);
        List<Fragment> shown = new ArrayList<>();
        for (Fragment f : weeks) if (f.isVisible()) shown.add(f);
        // After the tap only the third fragment in the manager's order is visible.
        assertEquals(Arrays.asList(weeks.get(2)), shown);
    }
}
