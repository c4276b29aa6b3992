/*
 * Uses PlanFixture to create a paid student with saved plans, project results and standards on the
 * server, then opens TrainingProgramActivity or TrainingScoreForeCastActivity with extras and
 * reads back texts, background colors, toasts, dialogs and list rows. The plan screen's state
 * depends on the buyTime extra: a plan bought today refuses updates and a second save, while one
 * bought 22 days ago offers an update that leads to StatePlanActivity. The forecast rows depend on
 * the condition extra, or on the saved standards when the condition is 0.
 */
package cn.com.ralvalor.app.ui.main.sportstraining;

import static cn.com.ralvalor.app.TestSupport.awaitToast;
import static cn.com.ralvalor.app.TestSupport.tap;
import static cn.com.ralvalor.app.ui.main.sportstraining.PlanFixture.*;
import static cn.com.ralvalor.app.ui.main.sportstraining.TrainingPlanTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.ui.home.activity.PurchaseListAct;
import cn.com.ralvalor.app.ui.main.activity.sportstraining.StatePlanActivity;
import cn.com.ralvalor.app.ui.main.activity.sportstraining.TrainingProgramActivity;
import cn.com.ralvalor.app.ui.main.activity.sportstraining.TrainingScoreForeCastActivity;
import cn.com.ralvalor.app.ui.mine.bean.MyTrainingHistoryBean;

import com.alibaba.fastjson.JSONArray;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The saved plan reopened while paid; the score forecast and its table. */
@RunWith(RobolectricTestRunner.class)
public class SavedPlanTest {

    /** Opens the newest plan as SportsTrainingActivity does. */
    private static TrainingProgramActivity reopen(String buyTime) throws Exception {
        // Asks for one record sorted by creation time in descending order, which gives the newest
        // plan. The sort JSON is URL-encoded because it travels in the query string.
        JSONArray newest = (JSONArray) call("GET", "training-plan-history?numberOfRecords=1&sessionId=" + sessionId + "&sort="
                + URLEncoder.encode("[{\"field\":\"trainingPlanHistory.CREATE_TIME\",\"direction\":\"DESC\"}]", "UTF-8"), null);
        // fastjson converts the raw record into the bean the screen expects under "recent", and
        // buyTime decides how old the plan looks.
        return start(TrainingProgramActivity.class, intent(TrainingProgramActivity.class).putExtra("recent", newest.getObject(0, MyTrainingHistoryBean.DataEntity.class)).putExtra("buyTime", buyTime));
    }

    private static int color(View view) {
        // The background must be a ColorDrawable, otherwise the cast throws.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void reopensThePaidPlanAndUpdatesItOnlyAfterThreeWeeks() throws Exception {
        student(1);
        String buyTime = paidPlan();
        // Two items share week 1, day 1, so Monday of week 1 has to list both exercises; the third
        // one lands on Wednesday of week 2.
        savedPlan("1,1,1,1", "1,1,1,2", "2,3,6,22");
        TrainingProgramActivity plan = reopen(buyTime);
        String monday = text(week(plan, 1, R.id.tv_monday));
        assertTrue(monday, monday.startsWith("最大力量\n") && monday.contains("\n杠铃深蹲 4组×5次") && monday.contains("\n杠铃卧推 4组×5次"));
        assertEquals("耐力素质\n800米间歇跑 4次, 间歇3分钟", text(week(plan, 2, R.id.tv_wednesday)));
        // Gray marks the update as unavailable while the purchase is less than three weeks old.
        assertEquals(plan.getResources().getColor(R.color.gray), color(plan.findViewById(R.id.update_plan)));
        // The third-week tab stays hidden because the saved items reach only week 2.
        assertEquals(View.GONE, plan.findViewById(R.id.third_week_ll).getVisibility());
        // updating a plan bought today is refused, and so is saving it again
        tap(plan, R.id.update_plan);
        awaitToast("创建时间不满3周,不能更新");
        tap(plan, R.id.save_as_chat);
        awaitToast("您本次的训练周期还未结束,不能提交训练计划!");
        tap(plan, R.id.btn_buy);
        Intent next = shadowOf(plan).getNextStartedActivity();
        assertEquals(PurchaseListAct.class.getName(), next.getComponent().getClassName());
        // The purchase screen is started with a times extra of 2.
        assertEquals(2, next.getIntExtra("times", 0));
        // 22 days after buying, the update leads back to the physical test
        plan = reopen(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(new Date(System.currentTimeMillis() - 22 * 86400000L)));
        assertEquals(plan.getResources().getColor(R.color.blue), color(plan.findViewById(R.id.update_plan)));
        tap(plan, R.id.update_plan);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否更新计划表??", text(dialog.findViewById(R.id.tv_message)));
        assertEquals("再看看", text(dialog.findViewById(R.id.btn_cancel)));
        // The dialog's btn_back confirms the update, which starts StatePlanActivity.
        dialog.findViewById(R.id.btn_back).performClick();
        assertEquals(StatePlanActivity.class.getName(), shadowOf(plan).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reopenedThreeWeekPlanShowsItsThirdWeek() throws Exception {
        student(1);
        String buyTime = paidPlan();
        // One item in each of weeks 1 to 3, so the third-week tab is shown.
        savedPlan("1,1,1,1", "2,1,1,1", "3,1,1,2");
        TrainingProgramActivity plan = reopen(buyTime);
        assertEquals(View.VISIBLE, plan.findViewById(R.id.third_week_ll).getVisibility());
        tap(plan, R.id.third_week_ll);
        assertTrue(text(week(plan, 3, R.id.tv_monday)).contains("\n杠铃卧推 4组×5次"));
    }

    private static void project(int id, String value) throws Exception {
        // Saves the student's result for one project; the value is sent as a string.
        call("POST", "training-plan-student-project", json("{}", "studentId", userId, "projectId", id, "value", value));
    }

    private static String forecast(int condition) {
        // A condition of 0 means none is given, so the screen derives it from the saved standards.
        return rows(start(TrainingScoreForeCastActivity.class, intent(TrainingScoreForeCastActivity.class).putExtra("condition", condition)));
    }

    /** The rows as "project score_one score_second;". */
    private static String rows(TrainingScoreForeCastActivity forecast) {
        // The pull-to-refresh view wraps a ListView whose adapter is wrapped again for its header
        // views; reading the wrapped adapter keeps header rows out of the count.
        ListView list = ((PullToRefreshListView) forecast.findViewById(R.id.listview)).getRefreshableView();
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < adapter.getWrappedAdapter().getCount(); i++) {
            // Each row is built fresh with no view to reuse, and its texts are read directly.
            View row = adapter.getWrappedAdapter().getView(i, null, list);
            // The two score texts are joined with no separator, so an expected "11.50~11.70" is
            // the two cells side by side.
            out.append(text(row.findViewById(R.id.tv_project))).append(' ').append(text(row.findViewById(R.id.score_one)))
                    .append(text(row.findViewById(R.id.score_second))).append(';');
        }
        return out.toString();
    }

    @Test
    public void forecastsTheScoresOfThePlan() throws Exception {
        student(1);
        project(1, "12.0");
        TrainingProgramActivity plan = open(3, 3, 3, 3);
        tap(plan, R.id.result_predict);
        // Starts the Intent that tapping result_predict recorded.
        TrainingScoreForeCastActivity forecast = start(TrainingScoreForeCastActivity.class, shadowOf(plan).getNextStartedActivity());
        assertEquals("100米 11.50~11.70;", rows(forecast));
        tap(forecast, R.id.explain);
        PopupWindow explain = popup();
        assertTrue(text(explain.getContentView().findViewById(R.id.tv_content)).startsWith("下表所展示的数据表示学生在现有的成绩下"));
    }

    /** The student's results of standards 1-8 (squat and bench: kilograms lifted 5 times). */
    private static void standards(double... values) throws Exception {
        // Standard ids 1 to 8 take values[0] to values[7], so at least eight values are needed;
        // only the first two, squat and bench, get a count of 5.
        for (int id = 1; id <= 8; id++) {
            call("POST", "training-plan-student-standards", json("{level:'十'}", "standardId", id, "studentId", userId,
                    "value", values[id - 1], "count", id <= 2 ? 5 : 0));
        }
    }

    @Test
    public void forecastTable() throws Exception {
        // a man at condition 1, inside and outside the usual band
        student(1);
        project(1, "12.0");
        project(2, "170");
        // There is one row per project the student has a result for: two projects here, and only
        // one for the woman below.
        assertEquals("100米 11.50~11.70;800米 155.00~163.00;", forecast(1));
        // with no condition given it comes from the saved standards: all at level ten give condition 5
        standards(120, 130, 11, 13, 20, 10, 6, 50);
        assertEquals("100米 11.70~11.80;800米 162.00~165.00;", forecast(0));
        // a woman at condition 3
        student(2);
        project(1, "14.0");
        assertEquals("100米 13.60~13.80;", forecast(3));
    }

    @Test
    public void forecastStageFromTheSavedStandards() throws Exception {
        student(1);
        project(1, "12.0");
        project(2, "170");
        // squat and bench grade the weight lifted per body weight (65): 30 kg is level one or two, so condition 2
        standards(30, 30, 11, 13, 20, 10, 6, 50);
        assertEquals("100米 11.50~11.70;800米 155.00~160.00;", forecast(0));
        // every level kept at four or less, six columns: condition 1
        standards(20, 30, 13.2, 21.5, 4, 4, 8.2, 56);
        assertEquals("100米 11.50~11.70;800米 155.00~163.00;", forecast(0));
        // a woman's bench of 55 kg and her 9 pull-ups both grade 五级: condition 4
        student(2);
        project(1, "14.0");
        // Her 55 kg bench and 9 pull-ups are the values that lift her to condition 4.
        standards(80, 55, 12.0, 13, 9, 10, 7.4, 60);
        assertEquals("100米 13.60~13.80;", forecast(0));
    }
}
