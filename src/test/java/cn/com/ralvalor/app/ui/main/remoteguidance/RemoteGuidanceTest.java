/*
 * Walks the one-to-one booking area under Robolectric: MainActivity's home list entry,
 * RemoteGuidanceAct's three tabs, a tutor's page, and AppointGuidanceAct's booking table. Each
 * step taps a view, reads the intent the screen started and checks its class name before building
 * the next activity from that intent. The tutor lists must hold fifteen rows, and the tab
 * container three pages of which exactly one shows, including after the activity is recreated.
 */
package cn.com.ralvalor.app.ui.main.remoteguidance;

import static cn.com.ralvalor.app.TestSupport.awaitToast;
import static cn.com.ralvalor.app.TestSupport.nextActivity;
import static cn.com.ralvalor.app.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.ui.home.activity.AppointGuidanceAct;
import cn.com.ralvalor.app.ui.main.activity.MainActivity;
import cn.com.ralvalor.app.ui.main.activity.remoteguidance.RemoteGuidanceAct;
import cn.com.ralvalor.app.ui.main.activity.remoteguidance.TeacherIntroduceAct;
import cn.com.ralvalor.app.ui.mine.MineSupport;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The home entry, tutors by tab, a tutor's page and its fee; the booking table. */
@RunWith(RobolectricTestRunner.class)
public class RemoteGuidanceTest {

    /**
     * Asserts fifteen data rows, with headers and footers not counted, then shifts position past
     * the headers so 0 is the first tutor.
     */
    private static View row(Activity activity, int listId, int position) {
        ListView list = ((PullToRefreshListView) activity.findViewById(listId)).getRefreshableView();
        assertEquals(15, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        return list.getAdapter().getView(list.getHeaderViewsCount() + position, null, list);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void homeEntryTabRowAndFeeLeadToBookingTable() throws Exception {
        // MainActivity is started with the intent MineSupport.login gives for that account.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MineSupport.login("student01")).setup().get();
        ListView home = main.findViewById(R.id.listView);
        // The booking entry is the fifth home row, position 4, and is clicked at that position and
        // id.
        View entry = home.getAdapter().getView(4, null, home);
        assertEquals("一对一预约", text(entry, R.id.item_name));
        home.performItemClick(entry, 4, 4);
        Intent opened = nextActivity(main);
        assertEquals(RemoteGuidanceAct.class.getName(), opened.getComponent().getClassName());

        RemoteGuidanceAct act = Robolectric.buildActivity(RemoteGuidanceAct.class, opened).setup().get();
        assertEquals("一对一预约", text(act.getWindow().getDecorView(), R.id.title_text));
        // The training tab shows first, without any tap.
        assertEquals("运动训练老师名字1", text(row(act, R.id.lv_sports_train, 0), R.id.tv_teacher_name));
        // the guidance tab's button has no handler: nothing opens
        assertFalse(act.findViewById(R.id.btn_choose).isShown());
        tap(act, R.id.rb_guidance);
        assertTrue(act.findViewById(R.id.btn_choose).isShown());
        tap(act, R.id.btn_choose);
        assertNull(shadowOf(act).getNextStartedActivity());

        tap(act, R.id.rb_nutrition);
        // Switching to nutrition hides the training list and shows the nutrition one.
        assertFalse(act.findViewById(R.id.lv_sports_train).isShown());
        assertTrue(act.findViewById(R.id.lv_sports_nutrition).isShown());
        // Position 2 is the third tutor, whose name and guide count carry the number 3.
        View tutor = row(act, R.id.lv_sports_nutrition, 2);
        assertEquals("运动营养老师名字3", text(tutor, R.id.tv_teacher_name));
        assertEquals("辅导人数3", text(tutor, R.id.tv_guide_count));
        // The click goes to the row view itself, which opens the tutor's introduction page.
        tutor.performClick();
        Intent next = nextActivity(act);
        assertEquals(TeacherIntroduceAct.class.getName(), next.getComponent().getClassName());

        TeacherIntroduceAct teacher = Robolectric.buildActivity(TeacherIntroduceAct.class, next).setup().get();
        assertEquals("灭绝师太", text(teacher.getWindow().getDecorView(), R.id.title_text));
        // Tapping the fee opens the booking table.
        tap(teacher, R.id.tv_fee);
        assertEquals(AppointGuidanceAct.class.getName(), nextActivity(teacher).getComponent().getClassName());
    }

    /** The pages of the container the person sees. */
    private static int shownPages(Activity act) {
        // The three-child check fails if pages were added again, for example on recreate.
        ViewGroup container = act.findViewById(R.id.fl_container);
        assertEquals(3, container.getChildCount());
        int shown = 0;
        // isShown is true only when the view and every parent are visible, so this counts the page
        // the person sees.
        for (int i = 0; i < container.getChildCount(); i++) if (container.getChildAt(i).isShown()) shown++;
        return shown;
    }

    @Test
    public void rotatedScreenKeepsOneSetOfTabPages() {
        ActivityController<RemoteGuidanceAct> c = Robolectric.buildActivity(RemoteGuidanceAct.class).setup();
        tap(c.get(), R.id.rb_nutrition);
        // Recreating rebuilds the activity with the nutrition tab picked; the page count shows no
        // second set of pages was added.
        c.recreate();
        RemoteGuidanceAct act = c.get();
        assertEquals(1, shownPages(act));
        assertTrue(act.findViewById(R.id.lv_sports_nutrition).isShown());
        tap(act, R.id.rb_train);
        assertEquals(1, shownPages(act));
        assertTrue(act.findViewById(R.id.lv_sports_train).isShown());
        tap(act, R.id.rb_guidance);
        assertEquals(1, shownPages(act));
        assertTrue(act.findViewById(R.id.btn_choose).isShown());
    }

    @Test
    public void onlyThirdColumnOfBookingTableReacts() {
        AppointGuidanceAct act = Robolectric.buildActivity(AppointGuidanceAct.class).setup().get();
        assertEquals("预约辅导", text(act.getWindow().getDecorView(), R.id.title_text));
        LinearLayout table = act.findViewById(R.id.MyTable);
        // Thirty-one rows; row 0 holds the time slots in columns list_1_1 to list_1_7.
        assertEquals(31, table.getChildCount());
        assertEquals("8点半到9点", text(table.getChildAt(0), R.id.list_1_1));
        assertEquals("11点半到12点", text(table.getChildAt(0), R.id.list_1_7));
        View fifth = table.getChildAt(5);
        assertEquals("空闲", text(fifth, R.id.list_1_2));
        // column 4 also says 约满 but has no listener
        assertEquals("约满", text(fifth, R.id.list_1_4));
        fifth.findViewById(R.id.list_1_4).performClick();
        // No toast has been shown yet in this test, so null means the fourth column's click did
        // nothing.
        assertNull(ShadowToast.getTextOfLatestToast());
        fifth.findViewById(R.id.list_1_3).performClick();
        // Only the third column answers, with a toast naming the row number, here 5.
        awaitToast("点击了第5个约满");
    }
}
