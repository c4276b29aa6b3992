/*
 * Drives the training-program screen under Robolectric from diagnosis levels to a saved plan, then
 * its print, collect and explain actions. Each test opens the screen with levels packed into the
 * "bean" extra, reads per-week fragment views, and fires the clickable spans on day labels. A span
 * tap starts MostPowerfulAct for a result; the helpers replay that intent into a real means
 * screen, tick rows, and feed the result back through the shadow activity. The chosen helper
 * flattens a day's nested list into a "group:mean;mean;" string so tests can compare whole days.
 * Taps on fill and save are followed by settle before their effects are asserted.
 */
package cn.com.ralvalor.app.ui.main.sportstraining;

import static cn.com.ralvalor.app.TestSupport.tap;
import static cn.com.ralvalor.app.ui.main.sportstraining.PlanFixture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.*;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.ui.home.activity.MostPowerfulAct;
import cn.com.ralvalor.app.ui.home.activity.PrintDemo;
import cn.com.ralvalor.app.ui.main.activity.sportstraining.TrainingMeansExplainActivity;
import cn.com.ralvalor.app.ui.main.activity.sportstraining.TrainingProgramActivity;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** The plan built from a diagnosis, its means chosen, filled and saved; print, collect, explain. */
@RunWith(RobolectricTestRunner.class)
public class TrainingPlanTest {

    /**
     * The levels go through results into the "bean" extra and start launches the screen with that
     * intent, so the plan on screen is built from exactly these levels.
     */
    static TrainingProgramActivity open(int... levels) {
        return start(TrainingProgramActivity.class, intent(TrainingProgramActivity.class).putExtra("bean", results(levels)));
    }

    /** A view of week n (1..3). */
    static <T extends View> T week(TrainingProgramActivity plan, int week, int id) {
        // Fragments are taken by position, so week n is fragment n - 1; this relies on the
        // fragment manager holding the week fragments in order and on the fragment's view already
        // existing.
        return plan.getSupportFragmentManager().getFragments().get(week - 1).getView().findViewById(id);
    }

    /**
     * Calls onClick on the index-th ClickableSpan of the label's text directly, with no touch
     * dispatch; on "[A]+[B]" days index 1 is the second group, as completenessCheck uses it, and
     * an index past the span count throws.
     */
    static void tapSpan(TextView view, int index) {
        ((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class)[index].onClick(view);
    }

    /** The chosen groups of a day as shown: "group:mean;mean;". */
    static String chosen(ListView list) {
        // Each row is built fresh by getView with a null convertView, so the string reflects the
        // adapter's data rather than what is laid out on screen; an empty adapter gives "".
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // A plain TextView row is one mean and adds "mean;"; any other row is a group whose
            // name is followed by ":" and a recursive call on its nested lv_means list, e.g. a
            // group with two means gives "快速力量:a;b;".
            out.append(row instanceof TextView ? text(row) + ";" : text(row.findViewById(R.id.tv_name)) + ":" + chosen(row.findViewById(R.id.lv_means)));
        }
        return out.toString();
    }

    /** Ticks the first rows of the means screen one by one; answers how many show ticked. */
    static int tick(MostPowerfulAct means, int count) {
        // The list sits inside a PullToRefreshListView whose adapter is a HeaderViewListAdapter,
        // so rows are taken from the wrapped adapter and index 0 is the first mean, not the
        // header.
        ListView list = ((PullToRefreshListView) means.findViewById(R.id.lv_item)).getRefreshableView();
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        int ticked = 0;
        // Each click lands on a throwaway row view, so a tick only counts if the checkbox's
        // listener writes it back into the adapter's data.
        for (int i = 0; i < count; i++) rows.getView(i, null, list).findViewById(R.id.cb_select).performClick();
        // A second pass rebuilds every row and counts checked boxes, so ticks the screen undid are
        // not counted: five clicks on a group capped at four answer 4.
        for (int i = 0; i < rows.getCount(); i++) if (((CheckBox) rows.getView(i, null, list).findViewById(R.id.cb_select)).isChecked()) ticked++;
        return ticked;
    }

    /** Taps a group of a day, ticks n means and goes back with them. */
    static void choose(TrainingProgramActivity plan, int week, int day, int span, int n) {
        // The span tap starts the means screen for a result; that recorded intent is replayed into
        // a real MostPowerfulAct.
        tapSpan(week(plan, week, day), span);
        IntentForResult next = shadowOf(plan).getNextStartedActivityForResult();
        MostPowerfulAct means = start(MostPowerfulAct.class, next.intent);
        tick(means, n);
        // Back sets the means screen's result, which must happen before receiveResult reads its
        // code and intent and delivers them to the plan as onActivityResult would.
        tap(means, R.id.title_back);
        shadowOf(plan).receiveResult(next.intent, shadowOf(means).getResultCode(), shadowOf(means).getResultIntent());
    }

    /**
     * Clicks the dialog's back button before reading its message view, so the test goes on with
     * the dialog already answered.
     */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_back).performClick();
        return text(dialog.findViewById(R.id.tv_message));
    }

    @Test
    public void generatesAThreeWeekPlanAndItsRecord() throws Exception {
        student(1);
        paidPlan();
        // With these six levels the third week shows; every four-level case in
        // conditionsDecideTheDays keeps it hidden.
        TrainingProgramActivity plan = open(2, 3, 2, 3, 3, 4);
        assertEquals(View.VISIBLE, plan.findViewById(R.id.third_week_ll).getVisibility());
        assertEquals("[最大力量]", text(week(plan, 1, R.id.monday_sports)));
        assertEquals("[耐力素质]", text(week(plan, 3, R.id.thursday_sports)));
        assertEquals("剩余时间:29天", text(plan.findViewById(R.id.week_left)));
        // The plan record exists as soon as the screen opens, with an empty items array until a
        // save.
        assertEquals("[]", plans().getJSONObject(0).getString("items"));
        // 技术 has no means to choose: its tap opens nothing
        tapSpan(week(plan, 1, R.id.tuesday_sports), 0);
        assertNull(shadowOf(plan).getNextStartedActivity());
    }

    @Test
    public void conditionsDecideTheDays() throws Exception {
        student(1);
        // levels, condition, week 1 Monday, week 2 Tuesday (two weeks each)
        check(new int[]{3, 3, 3, 3}, 1, "[耐力素质]", "[最大力量]+[力量耐力]");
        check(new int[]{2, 2, 5, 5}, 2, "[技术]+[灵敏素质]", "[最大力量]+[力量耐力]");
        check(new int[]{5, 5, 6, 6}, 3, "[技术]", "[最大力量]");
        check(new int[]{5, 5, 6, 6, 8, 9}, 4, "[技术]", "[最大力量]+[灵敏素质]+[协调素质]");
        check(new int[]{8, 8, 9, 9}, 5, "[技术]", "[最大力量]");
        // eight results, the six kept all at level four or less with one weakest: condition 1, three weeks
        TrainingProgramActivity weak = open(1, 2, 2, 2, 3, 4, 4, 4);
        assertEquals(View.VISIBLE, weak.findViewById(R.id.third_week_ll).getVisibility());
        assertEquals("[最大力量]", text(week(weak, 1, R.id.monday_sports)));
    }

    /**
     * Opens a fresh plan, expects two weeks only, compares week 1 Monday and week 2 Tuesday, then
     * taps the predict button and reads the "condition" int extra; a missing extra would read 0,
     * which no expected condition equals.
     */
    private void check(int[] levels, int condition, String monday, String tuesday2) {
        TrainingProgramActivity plan = open(levels);
        assertEquals(View.GONE, plan.findViewById(R.id.third_week_ll).getVisibility());
        assertEquals(monday, text(week(plan, 1, R.id.monday_sports)));
        assertEquals(tuesday2, text(week(plan, 2, R.id.tuesday_sports)));
        tap(plan, R.id.result_predict);
        assertEquals(condition, shadowOf(plan).getNextStartedActivity().getIntExtra("condition", 0));
    }

    @Test
    public void choosesMeansOfADayUpToTheCap() throws Exception {
        student(1);
        TrainingProgramActivity plan = open(3, 3, 3, 3);
        // The span is tapped only after week 2 is shown.
        tap(plan, R.id.second_week_ll);
        tapSpan(week(plan, 2, R.id.friday_sports), 0);
        IntentForResult next = shadowOf(plan).getNextStartedActivityForResult();
        assertEquals(1005, next.requestCode);
        MostPowerfulAct means = start(MostPowerfulAct.class, next.intent);
        assertEquals("快速力量", text(means.findViewById(R.id.title_text)));
        assertEquals("一次选择4(包括)项以内的内容练习", text(means.findViewById(R.id.tv_max)));
        // a fifth mean is past the cap: the dialog says so and the tick is undone
        assertEquals(4, tick(means, 5));
        assertEquals("选择的数量已达上限", dialogMessage());
        tap(means, R.id.title_back);
        shadowOf(plan).receiveResult(next.intent, shadowOf(means).getResultCode(), shadowOf(means).getResultIntent());
        assertEquals("快速力量:跳上60厘米跳箱 4组×6次;4公斤药球胸前快速推 4组×8次;杠铃高翻 4组×3次;40厘米跳深 3组×6次;",
                chosen(week(plan, 2, R.id.tv_selected_means_friday)));
        // Choices made for week 2 leave week 1's Friday empty, so each week keeps its own means.
        assertEquals("", chosen(week(plan, 1, R.id.tv_selected_means_friday)));
    }

    @Test
    public void capsPerGroup() throws Exception {
        student(1);
        // group ids 1..10: means in the seed, means that stay ticked when all are tried
        int[] seeded = {4, 5, 5, 4, 3, 3, 3, 5, 3, 2}, ticked = {3, 4, 4, 3, 2, 2, 2, 4, 3, 0};
        // Each group is opened by its "id" extra alone; ticking every seeded mean leaves the
        // group's cap checked, e.g. group 2 has 5 means and keeps 4, group 9 keeps all 3 and group
        // 10 keeps none.
        for (int id = 1; id <= 10; id++) {
            MostPowerfulAct means = start(MostPowerfulAct.class, intent(MostPowerfulAct.class).putExtra("id", id));
            assertEquals("group " + id, ticked[id - 1], tick(means, seeded[id - 1]));
            // Group 9 shows the no-limit text; every other group states a cap equal to its ticked
            // count.
            assertEquals(id == 9 ? "无选择限制" : "一次选择" + ticked[id - 1] + "(包括)项以内的内容练习", text(means.findViewById(R.id.tv_max)));
        }
    }

    @Test
    public void fillsTheMissingMeansFromTheServer() throws Exception {
        student(1);
        TrainingProgramActivity plan = open(2, 3, 2, 3, 3, 4);
        tap(plan, R.id.btn_complete);
        settle();
        // a second tap fetches nothing more: every day has its groups
        tap(plan, R.id.btn_complete);
        settle();
        String max = "最大力量:杠铃深蹲 4组×5次, 组间休息3分钟;", endurance = "力量耐力:俯卧撑 4组×20次;";
        String wednesday = chosen(week(plan, 1, R.id.tv_selected_means_wednesday));
        // Wednesday's two groups may come back in either order, so both concatenations are
        // accepted.
        assertTrue(wednesday, wednesday.equals(max + endurance) || wednesday.equals(endurance + max));
        assertEquals(max, chosen(week(plan, 1, R.id.tv_selected_means_monday)));
        // Week 1 Tuesday is the technique day for these levels, which takes no means, so filling
        // leaves it empty.
        assertEquals("", chosen(week(plan, 1, R.id.tv_selected_means_tuesday)));
        assertEquals("耐力素质:800米间歇跑 4次, 间歇3分钟;", chosen(week(plan, 3, R.id.tv_selected_means_thursday)));
    }

    @Test
    public void savesEveryChosenMeanAndShowsTheSummary() throws Exception {
        student(1);
        paidPlan();
        TrainingProgramActivity plan = open(5, 5, 6, 6);
        // saving with days unfilled only shows the dialog
        tap(plan, R.id.save_as_chat);
        assertEquals("还有未填补的手段,可以自行选择,也可以\n点击\"填补手段\"按钮完成", dialogMessage());
        // Filling then saving, each followed by settle, is what turns the pre-save view into the
        // summary.
        tap(plan, R.id.btn_complete);
        settle();
        tap(plan, R.id.save_as_chat);
        settle();
        View summary = plan.findViewById(R.id.ll_after);
        assertEquals(View.VISIBLE, summary.getVisibility());
        assertEquals("姓名: 李雷", text(summary.findViewById(R.id.tv_name)));
        assertEquals("学校: 北京市第四中学", text(summary.findViewById(R.id.tv_school)));
        // The date label holds two yyyy-MM-dd dates joined by "-".
        assertTrue(text(summary.findViewById(R.id.tv_date)).matches("训练日期: \\d{4}-\\d\\d-\\d\\d-\\d{4}-\\d\\d-\\d\\d"));
        // After filling, the saved record for these levels holds 11 items.
        assertEquals(11, plans().getJSONObject(0).getJSONArray("items").size());
        // the saved plan takes no more choices; Back returns to it
        tapSpan(week(plan, 1, R.id.tuesday_sports), 0);
        assertNull(shadowOf(plan).getNextStartedActivity());
        plan.onBackPressed();
        assertEquals(View.GONE, summary.getVisibility());
        assertEquals(View.VISIBLE, plan.findViewById(R.id.ll_pre).getVisibility());
    }

    @Test
    public void completenessCheck() throws Exception {
        student(1);
        TrainingProgramActivity plan = open(3, 3, 3, 3);
        choose(plan, 1, R.id.monday_sports, 0, 1);
        choose(plan, 1, R.id.wednesday_sports, 0, 2);
        choose(plan, 1, R.id.thursday_sports, 0, 1);
        tap(plan, R.id.second_week_ll);
        choose(plan, 2, R.id.monday_sports, 1, 1);
        choose(plan, 2, R.id.tuesday_sports, 0, 1);
        choose(plan, 2, R.id.wednesday_sports, 0, 1);
        choose(plan, 2, R.id.friday_sports, 0, 1);
        choose(plan, 2, R.id.saturday_sports, 1, 1);
        // "[最大力量]+[力量耐力]" has one of its two groups
        tap(plan, R.id.save_as_chat);
        assertTrue(dialogMessage().startsWith("还有未填补的手段"));
        // Adding the second group of week 2 Tuesday completes that "+" day, the last one missing.
        choose(plan, 2, R.id.tuesday_sports, 1, 1);
        // days of 技术 or 游戏和球类 need nothing, "+" days one group per other part
        tap(plan, R.id.save_as_chat);
        assertEquals(View.VISIBLE, plan.findViewById(R.id.ll_after).getVisibility());
    }

    @Test
    public void printsCollectsAndExplains() throws Exception {
        student(1);
        TrainingProgramActivity plan = open(3, 3, 3, 3);
        tap(plan, R.id.title_right2_text);
        // The print action writes the screenshot under external storage before starting PrintDemo,
        // which is then started from the plan's next intent and must show an image.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "ralvalor/screenshot.jpg").length() > 0);
        PrintDemo print = start(PrintDemo.class, shadowOf(plan).getNextStartedActivity());
        assertNotNull(((ImageView) print.findViewById(R.id.iv_screenshot)).getDrawable());
        // collecting: every control only closes the popup
        tap(plan, R.id.title_right_img);
        PopupWindow collect = popup();
        collect.getContentView().findViewById(R.id.collect_btn).performClick();
        assertFalse(collect.isShowing());
        tap(plan, R.id.title_right_text);
        PopupWindow explain = popup();
        assertTrue(text(explain.getContentView().findViewById(R.id.tv_content)).startsWith("训练计划\n1.给出的训练计划模式"));
        explain.getContentView().findViewById(R.id.ll).performClick();
        assertFalse(explain.isShowing());
        tap(plan, R.id.see_video);
        assertEquals(TrainingMeansExplainActivity.class.getName(), shadowOf(plan).getNextStartedActivity().getComponent().getClassName());
    }
}
