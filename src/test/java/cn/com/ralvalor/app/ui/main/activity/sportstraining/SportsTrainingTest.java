/*
 * Exercises the sports training flow under Robolectric against the server started by TestSupport.
 * Each test first makes a new student with student(), which stores the session and profile where
 * the app reads them. The static helper call() talks to that same server directly, both to arrange
 * state and to read back what the app saved. index() fills the twelve index rows and taps
 * diagnose, and levels() reads the levels from the resulting intent. result() opens the diagnosis
 * screen only once its purchase query has answered. Purchases are set up with order() and
 * StubServer.markPaid, and the tests then check which screen the training entry or the start
 * button leads to.
 */
package cn.com.ralvalor.app.ui.main.activity.sportstraining;

import static cn.com.ralvalor.app.TestSupport.await;
import static cn.com.ralvalor.app.TestSupport.awaitToast;
import static cn.com.ralvalor.app.TestSupport.nextActivity;
import static cn.com.ralvalor.app.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.TestSupport;
import cn.com.ralvalor.app.framework.application.SoftApplication;
import cn.com.ralvalor.app.framework.bean.UserInfo;
import cn.com.ralvalor.app.framework.spfs.SharedPrefHelper;
import cn.com.ralvalor.app.ui.home.activity.PurchaseListAct;
import cn.com.ralvalor.app.ui.home.activity.TrainingAgreementAct;
import cn.com.ralvalor.app.ui.home.bean.DiagnoseTempBean;
import cn.com.ralvalor.app.ui.home.bean.ProgramBean;
import cn.com.ralvalor.app.ui.login.activity.PerfectDataActivity;
import cn.com.ralvalor.app.ui.main.activity.PaySuccessActivity;
import cn.com.ralvalor.app.ui.main.activity.ShoppingCartActivity;
import cn.com.ralvalor.app.ui.main.sportstraining.PlanFixture;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import stubserver.StubServer;

/** Sports training, physical test, index data and diagnosis, and the purchase check. */
@RunWith(RobolectricTestRunner.class)
public class SportsTrainingTest {

    /** Boundary values of standards 1-12 ("weight/count" for 1-2) at body weight 50, and their levels. */
    private static final String[] MALE = {"60/13", "70/13", "11.6", "18", "10", "7", "7.3", "54", "8", "3", "4.2", "15.6"};
    /**
     * The levels that levels() must return for MALE, entry by entry in the same order.
     */
    private static final String[] MALE_LEVELS = {"六级", "六级", "六级", "五级", "六级", "七级", "六级", "六级", "三级", "八级", "五级", "六级"};
    /**
     * Female boundary values, in the same layout as MALE; for the first two entries "/" separates
     * weight from count, exactly as index() splits them.
     */
    private static final String[] FEMALE = {"50/13", "45/13", "11.0", "22", "10", "10", "8.3", "67", "32", "24", "5.0", "17"};
    private static final String[] FEMALE_LEVELS = {"七级", "五级", "六级", "一级", "六级", "十级", "六级", "五级", "十级", "一级", "六级", "六级"};

    /**
     * Session of the student most recently created by student(). order(), the license calls and
     * the query paths all use it, so each test must call student() first, and a later call
     * replaces it.
     */
    private static String session;

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /** The stand-in's reply data; the request goes as the app sends it (info as the JSON body). */
    private static Object call(String method, String path, String info) throws Exception {
        // Callers pass null info for GET, because OkHttp rejects a GET with a body and requires
        // one for POST and PUT.
        RequestBody body = info == null ? null : RequestBody.create(MediaType.parse("application/json"), info);
        // Takes the base address from the app's own configuration, so these requests reach the
        // same server the app talks to.
        String url = SoftApplication.softApplication.getAppInfo().serverAddress + path;
        String reply = new OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).method(method, body).build())
                .execute().body().string();
        JSONObject r = JSON.parseObject(reply);
        // Any non-zero errorCode fails the test, with the whole reply as the failure message.
        assertEquals(reply, 0, r.getIntValue("errorCode"));
        return r.get("data");
    }

    /** A new student (QQ log-in, then the profile as PerfectDataActivity saves it), signed in as the app keeps it. */
    private static UserInfo student(int gender) throws Exception {
        // System.nanoTime makes each QQ login id new, so every call creates a separate student and
        // no server state carries over between tests.
        session = ((JSONObject) call("GET", "login/qq/t" + System.nanoTime(), null)).getString("sessionId");
        // The PUT returns the saved student. Gender 1 is used with the MALE tables and gender 2
        // with the FEMALE ones.
        Object p = call("PUT", "student/" + session, "{\"realName\":\"测试\",\"gender\":" + gender
                + ",\"age\":17,\"height\":170,\"weight\":50,\"testplanAgreementState\":1}");
        // Serializing and parsing again turns the generic parsed data into a UserInfo.
        UserInfo user = JSON.parseObject(JSON.toJSONString(p), UserInfo.class);
        SharedPrefHelper.getInstance().setSessionId(session);
        SoftApplication.softApplication.setUserInfo(user);
        return user;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // A null intent becomes an empty Intent, so every screen starts with an intent to read
        // extras from.
        return Robolectric.buildActivity(type, intent == null ? new Intent() : intent).setup().get();
    }

    private static String cls(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Fills the index rows ("" leaves one empty) and taps 诊断. */
    private static IndexDataActivity index(String... values) {
        IndexDataActivity a = open(IndexDataActivity.class, null);
        // The twelve rows arrive from a request, so rows can only be filled once the adapter holds
        // all of them.
        await(() -> a.adapter.getCount() == 12);
        for (int i = 0; i < values.length; i++) {
            // Text typed into a newly created row view must reach the adapter's data, because that
            // data is what the diagnosis reads.
            View row = a.adapter.getView(i, null, null);
            // For example, "60/13" gives weight 60 and count 13, "11.6" gives only a weight, and
            // "" leaves the weight empty and sets no count.
            String[] v = values[i].split("/");
            ((TextView) row.findViewById(R.id.et_weight)).setText(v.length > 0 ? v[0] : "");
            if (v.length > 1) ((TextView) row.findViewById(R.id.et_count)).setText(v[1]);
        }
        tap(a, R.id.diagnose);
        return a;
    }

    private static List<String> levels(Intent diagnosis) {
        List<String> out = new ArrayList<>();
        for (Object o : (List<?>) diagnosis.getSerializableExtra("result")) {
            DiagnoseTempBean b = (DiagnoseTempBean) o;
            // Checks that the text level and the numeric level agree: the first character's
            // position in the numeral string, plus one, must equal getIntLevel. For example, 六级
            // sits at position 5, so its numeric level must be 6.
            assertEquals(b.getName(), "一二三四五六七八九十".indexOf(b.getLevel().charAt(0)) + 1, (int) b.getIntLevel());
            out.add(b.getLevel());
        }
        return out;
    }

    /** The diagnosis result screen, once its purchase query has answered. */
    private static DiagnoseResultActivity result(Intent diagnosis) {
        DiagnoseResultActivity d = open(DiagnoseResultActivity.class, diagnosis);
        // The start button gets a tag only after the purchase query has answered, so its text and
        // action are final once this wait ends.
        await(() -> d.findViewById(R.id.start).getTag() != null);
        return d;
    }

    private static int order(long expiresAt) throws Exception {
        String at = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss Z").format(new java.util.Date(expiresAt));
        // Posts a one-item cart for product 101 that expires at expiresAt and returns the new
        // purchase id. The order stays unpaid until that id is passed to StubServer.markPaid.
        return (Integer) call("POST", "shopping-cart/" + session, "{\"items\":[{\"amount\":1,\"productType\":2,\"product\":"
                + "{\"id\":101,\"expiresAt\":\"" + at + "\"}}],\"paymentProviderId\":2,\"totalPrice\":99.0,\"deliveryAddress\":\"\"}");
    }

    @Test
    public void newStudentGoesThroughAgreementOrProfile() throws Exception {
        student(1);
        // With the license refused, the training entry leads to the agreement screen. Once the
        // license is accepted, the same entry leads to the profile screen instead.
        call("GET", "update-license/" + session + "?licenseState=false", null);
        SportsTrainingActivity a = open(SportsTrainingActivity.class, null);
        tap(a, R.id.training_program);
        assertEquals(TrainingAgreementAct.class.getName(), cls(nextActivity(a)));
        call("GET", "update-license/" + session + "?licenseState=true", null);
        tap(a, R.id.training_program);
        assertEquals(PerfectDataActivity.class.getName(), cls(nextActivity(a)));
        // The score forecast entry opens the explanation screen, whatever the license state.
        tap(a, R.id.score_forecast);
        assertEquals(TrainingMeansExplainActivity.class.getName(), cls(nextActivity(a)));
    }

    @Test
    public void physicalTestSavesResultsAndClearsThemNextTime() throws Exception {
        student(1);
        StatePlanActivity a = open(StatePlanActivity.class, null);
        await(() -> a.adapter.getCount() == 12);
        // Next with nothing selected must only show a toast.
        tap(a, R.id.next_step);
        awaitToast("请至少选择1项");
        a.adapter.getView(0, null, null).findViewById(R.id.cb_select).performClick();
        a.adapter.getView(1, null, null).findViewById(R.id.cb_select).performClick();
        tap(a, R.id.next_step);
        Intent next = nextActivity(a);
        StatePlanSelectedAct s = open(StatePlanSelectedAct.class, next);
        View run100 = s.adapter.getView(0, null, null), run800 = s.adapter.getView(1, null, null);
        // The 100米 row shows its allowed range and unit. An entry of 9.8 lies below 10.5, so the
        // step is refused with a toast. An entry of 12.5 then lets it continue.
        assertEquals("(10.5~16.0)", ((TextView) run100.findViewById(R.id.tv_range)).getText().toString());
        assertEquals("秒", ((TextView) run100.findViewById(R.id.et_unit)).getHint().toString());
        ((TextView) run100.findViewById(R.id.et_unit)).setText("9.8");
        ((TextView) run800.findViewById(R.id.et_unit)).setText("150");
        tap(s, R.id.next_step);
        awaitToast("100米成绩超出范围");
        ((TextView) run100.findViewById(R.id.et_unit)).setText("12.5");
        tap(s, R.id.next_step);
        assertEquals(IndexDataActivity.class.getName(), cls(nextActivity(s)));
        // The results are saved asynchronously, so the test waits until the server holds both of
        // them.
        await(() -> ((JSONArray) get("training-plan-student-project?sessionId=" + session)).size() == 2);

        // the next test first deletes the stored results (DELETE through OkHttpUtils)
        StatePlanActivity again = open(StatePlanActivity.class, null);
        await(() -> again.adapter.getCount() == 12);
        // A different project is selected on this second visit.
        again.adapter.getView(2, null, null).findViewById(R.id.cb_select).performClick();
        tap(again, R.id.next_step);
        assertNotNull(nextActivity(again));
        // Only the first screen's Next has run so far, so nothing new has been entered and saved.
        // The list ending up empty therefore shows that the two earlier results were removed.
        await(() -> ((JSONArray) get("training-plan-student-project?sessionId=" + session)).isEmpty());
    }

    @Test
    public void reusedRowKeepsEachResult() throws Exception {
        student(1);
        StatePlanActivity a = open(StatePlanActivity.class, null);
        await(() -> a.adapter.getCount() == 12);
        a.adapter.getView(0, null, null).findViewById(R.id.cb_select).performClick();
        a.adapter.getView(1, null, null).findViewById(R.id.cb_select).performClick();
        tap(a, R.id.next_step);
        Intent next = nextActivity(a);
        // 800米 as a catalogue would give it with one prediction for the student's gender (the seed has two)
        ArrayList<ProgramBean> chosen = new ArrayList<>((List<ProgramBean>) next.getSerializableExtra("bean"));
        // Drops the first of the 800米 entry's predictions, leaving it with just one.
        chosen.get(1).getPredictions().remove(0);
        next.putExtra("bean", chosen);
        StatePlanSelectedAct s = open(StatePlanSelectedAct.class, next);
        View row = s.adapter.getView(0, null, null);
        ((TextView) row.findViewById(R.id.et_unit)).setText("12.5");
        // the list scrolls and reuses the 100米 row for 800米
        s.adapter.getView(1, row, null);
        // Once the reused row is rebound to 800米, it must show the 800米 range rather than keep the
        // 100米 one.
        assertEquals("(123.0~200.0)", ((TextView) row.findViewById(R.id.tv_range)).getText().toString());
        ((TextView) row.findViewById(R.id.et_unit)).setText("150");
        tap(s, R.id.next_step);
        assertEquals(IndexDataActivity.class.getName(), cls(nextActivity(s)));
        // await returns the first non-null value the lambda produces; here that is the list once
        // it holds two entries.
        JSONArray saved = await(() -> {
            JSONArray r = (JSONArray) get("training-plan-student-project?sessionId=" + session);
            return r.size() == 2 ? r : null;
        });
        // Sorting the projectId=value pairs makes the comparison independent of order. It shows
        // that 12.5 stayed with project 1 even though its row view was reused for project 2.
        assertEquals("[1=12.5, 2=150]", saved.stream().map(o -> ((JSONObject) o).getIntValue("projectId") + "="
                + ((JSONObject) o).getString("value")).sorted().collect(java.util.stream.Collectors.toList()).toString());
    }

    /**
     * Wraps call() for use inside await lambdas, which cannot throw checked exceptions; any
     * failure becomes an AssertionError instead.
     */
    private static Object get(String path) {
        try {
            return call("GET", path, null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void atMostFiveProjects() throws Exception {
        student(2);
        StatePlanActivity a = open(StatePlanActivity.class, null);
        await(() -> a.adapter.getCount() == 12);
        // Five selections fill the limit.
        for (int i = 0; i < 5; i++) a.adapter.getView(i, null, null).findViewById(R.id.cb_select).performClick();
        View sixth = a.adapter.getView(5, null, null).findViewById(R.id.cb_select);
        // The sixth selection opens the limit dialog instead of being selected.
        sixth.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("选择的数量已达上限", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        dialog.findViewById(R.id.btn_back).performClick();
        assertFalse(dialog.isShowing());
        // After the dialog is dismissed, the sixth item and its checkbox must both remain
        // unselected.
        assertFalse(a.adapter.getItem(5).isSelected());
        assertFalse(((android.widget.CheckBox) sixth).isChecked());
        // Deselecting the first item frees a slot, so the sixth can then be selected.
        a.adapter.getView(0, null, null).findViewById(R.id.cb_select).performClick();
        a.adapter.getView(5, null, null).findViewById(R.id.cb_select).performClick();
        assertTrue(a.adapter.getItem(5).isSelected());
    }

    @Test
    public void requiredIndexMustBeFilled() throws Exception {
        student(1);
        String[] values = MALE.clone();
        // Each invalid entry is tried on its own. Entry 3, which is required, is emptied here.
        values[3] = "";
        index(values);
        awaitToast("米字移动为必填项");
        values[3] = "18";
        // Entry 3 is first restored so the required check passes, then entry 5 is set to 11,
        // outside the allowed 1 to 10.
        values[5] = "11";
        index(values);
        awaitToast("协调性评分只能是1~10之间的整数");
        // With all MALE values filled in, the diagnosis opens with all twelve levels.
        IndexDataActivity a = index(MALE);
        Intent next = nextActivity(a);
        assertEquals(DiagnoseResultActivity.class.getName(), cls(next));
        assertEquals(12, levels(next).size());
    }

    @Test
    public void levelTablesOfBothGenders() throws Exception {
        student(1);
        assertEquals(java.util.Arrays.asList(MALE_LEVELS), levels(nextActivity(index(MALE))));
        // repetitions count: 52 kg for 5 squats is 52 / 0.85 / 50 = 1.22
        String[] values = MALE.clone();
        // Five squats at 52 kg must reach the same level as 60 kg for 13 squats.
        values[0] = "52/5";
        assertEquals("六级", levels(nextActivity(index(values))).get(0));
        // A new female student replaces both the session and the profile, so the female tables
        // apply from here on.
        student(2);
        assertEquals(java.util.Arrays.asList(FEMALE_LEVELS), levels(nextActivity(index(FEMALE))));
        values = FEMALE.clone();
        // Lowering entry 1 from 45 to 35 moves that entry down from 五级 to 四级.
        values[1] = "35/13";
        values[4] = "9";
        List<String> female = levels(nextActivity(index(values)));
        assertEquals("四级", female.get(1));
        // 9 pull-ups lie between the 8 and 10 of the table's bands
        assertEquals("五级", female.get(4));
    }

    @Test
    public void uploadsDiagnosisAndAsksForPurchase() throws Exception {
        UserInfo user = student(1);
        Intent diagnosis = nextActivity(index(MALE));
        DiagnoseResultActivity d = result(diagnosis);
        View row = d.adapter.getView(0, null, null);
        // The first row shows the squat with the count and level that come from MALE's "60/13".
        assertEquals("深蹲", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13次", ((TextView) row.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("六级", ((TextView) row.findViewById(R.id.tv_level)).getText().toString());
        // The diagnosis is uploaded asynchronously, so the test waits until the server holds all
        // twelve standards.
        JSONArray saved = await(() -> {
            JSONArray r = (JSONArray) get("training-plan-student-standards?sessionId=" + session);
            return r.size() == 12 ? r : null;
        });
        // The standardId 1 entry must carry the same level 6 and count 13 shown on screen, and the
        // student's own id.
        JSONObject squat = (JSONObject) saved.stream().filter(o -> ((JSONObject) o).getIntValue("standardId") == 1).findFirst().get();
        assertEquals(6, squat.getIntValue("level"));
        assertEquals(13, squat.getIntValue("count"));
        assertEquals(user.getId(), squat.getIntValue("studentId"));
        // Without any purchase, the start button leads to the purchase list.
        tap(d, R.id.start);
        assertEquals(PurchaseListAct.class.getName(), cls(nextActivity(d)));
    }

    @Test
    public void purchaseCheckBothWays() throws Exception {
        student(1);
        // Gives the student a plan history before the purchase checks.
        call("POST", "training-plan-history", "{\"studentId\":\"" + session + "\"}");
        Intent diagnosis = nextActivity(index(MALE));
        // This order expired a day ago and is then marked paid. A second order lasting 30 days
        // stays unpaid for now. With only these two, the training entry still leads to the profile
        // screen and start leads to the purchase list.
        int expired = order(System.currentTimeMillis() - 86400000L);
        StubServer.markPaid(expired);
        int unpaid = order(System.currentTimeMillis() + 30 * 86400000L);
        SportsTrainingActivity s = open(SportsTrainingActivity.class, null);
        tap(s, R.id.training_program);
        assertEquals(PerfectDataActivity.class.getName(), cls(nextActivity(s)));
        DiagnoseResultActivity d = result(diagnosis);
        tap(d, R.id.start);
        assertEquals(PurchaseListAct.class.getName(), cls(nextActivity(d)));

        // Once the 30-day order is also paid, the training entry must open the plan with recent
        // and buyTime extras.
        StubServer.markPaid(unpaid);
        tap(s, R.id.training_program);
        Intent plan = nextActivity(s);
        assertEquals(TrainingProgramActivity.class.getName(), cls(plan));
        assertNotNull(plan.getSerializableExtra("recent"));
        assertNotNull(plan.getStringExtra("buyTime"));
        // A newly opened result screen is needed, because the start button's state is only settled
        // when the screen's own query answers.
        DiagnoseResultActivity paid = result(diagnosis);
        assertEquals("生成计划模版", ((TextView) paid.findViewById(R.id.start)).getText().toString());
        tap(paid, R.id.start);
        plan = nextActivity(paid);
        assertEquals(TrainingProgramActivity.class.getName(), cls(plan));
        // The plan is opened with eight entries in its bean extra.
        assertEquals(8, ((List<?>) plan.getSerializableExtra("bean")).size());
    }

    /** The index data done once with decimals, its diagnosis uploaded; then the index data screen again, prefilled. */
    private static IndexDataActivity revisit() throws Exception {
        student(1);
        String[] values = MALE.clone();
        // Decimal values are put into entries 2, 6 and 10, so that revisiting can check they
        // survive the round trip to the server.
        values[2] = "13.2";
        values[6] = "8.3";
        values[10] = "4.6";
        result(nextActivity(index(values)));
        // The revisited screen can only prefill once the upload has reached the server.
        await(() -> ((JSONArray) get("training-plan-student-standards?sessionId=" + session)).size() == 12);
        IndexDataActivity a = open(IndexDataActivity.class, null);
        // The first item being selected is the sign that the saved values have been applied to the
        // rows.
        await(() -> a.adapter.getCount() == 12 && a.adapter.getItem(0).isSelected());
        return a;
    }

    private static String typed(IndexDataActivity a, int row) {
        // Reads the field from a newly created row view, so the text reflects the adapter's data.
        return ((TextView) a.adapter.getView(row, null, null).findViewById(R.id.et_weight)).getText().toString();
    }

    @Test
    public void revisitKeepsDecimalResults() throws Exception {
        IndexDataActivity a = revisit();
        assertEquals("13.2 8.3 4.6", typed(a, 2) + " " + typed(a, 6) + " " + typed(a, 10));
        tap(a, R.id.diagnose);
        List<String> levels = levels(nextActivity(a));
        // Compared with MALE, entry 6 now holds 8.3 instead of 7.3, so its level changes from 六级
        // to 四级.
        assertEquals("四级", levels.get(6));
    }

    @Test
    public void clearedPrefilledFieldIsRequired() throws Exception {
        IndexDataActivity a = revisit();
        ((TextView) a.adapter.getView(3, null, null).findViewById(R.id.et_weight)).setText("");
        // A prefilled value that has been cleared must be rejected just like one that was never
        // typed.
        tap(a, R.id.diagnose);
        awaitToast("米字移动为必填项");
    }

    @Test
    public void paidDiagnosisComesBackToGenerateThePlan() throws Exception {
        student(1);
        DiagnoseResultActivity d = result(nextActivity(index(MALE)));
        tap(d, R.id.start);
        // The purchase list is opened from the intent that the start button started.
        PurchaseListAct shop = open(PurchaseListAct.class, nextActivity(d));
        ListView goods = ((PullToRefreshListView) shop.findViewById(R.id.lv_goods_list)).getRefreshableView();
        // The goods arrive from a request; the test waits for three rows before selecting the
        // first.
        await(() -> TestSupport.rows(goods) == 3);
        ((HeaderViewListAdapter) goods.getAdapter()).getWrappedAdapter().getView(0, null, goods).findViewById(R.id.cb_select).performClick();
        tap(shop, R.id.btn_add_to_cart);
        ShoppingCartActivity cart = open(ShoppingCartActivity.class, nextActivity(shop));
        tap(cart, R.id.pay_btn_ll);
        // Waits for the popup that lists the payment ways.
        PopupWindow ways = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // This flag is set only while paying and is reset in finally, so other tests see it unset.
        PayTask.testPaid = true;
        try {
            ways.getContentView().findViewById(R.id.Alipay).performClick();
            Intent paid = nextActivity(cart);
            assertEquals(PaySuccessActivity.class.getName(), cls(paid));
            PaySuccessActivity ok = open(PaySuccessActivity.class, paid);
            // Marks the open purchase (status 0) as paid on the server before the enter button is
            // pressed.
            StubServer.markPaid(((JSONArray) get("purchases/" + session + "?purchaseStatus=0")).getJSONObject(0).getIntValue("id"));
            tap(ok, R.id.enter_train_btn);
            // 立即进入 brings back the diagnosis in the back stack (singleTask), which heard "buy"
            Intent back = nextActivity(ok);
            // The screen that 立即进入 starts is declared singleTask, so the existing diagnosis screen
            // is the one that comes back.
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, ok.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        } finally {
            PayTask.testPaid = false;
        }
        // The same diagnosis instance must now offer to generate the plan.
        assertEquals("生成计划模版", ((TextView) d.findViewById(R.id.start)).getText().toString());
        tap(d, R.id.start);
        TrainingProgramActivity plan = open(TrainingProgramActivity.class, nextActivity(d));
        assertTrue(((TextView) plan.findViewById(R.id.monday_sports)).getText().toString().startsWith("["));
    }

    @Test
    public void updateAfterThreeWeeksTestsTheStudentsProfile() throws Exception {
        UserInfo user = student(1);
        // From here the app holds only the session and id as its profile, so the range checked
        // below must come from the server's copy of the profile.
        UserInfo login = new UserInfo(); // all that the log-in stores
        login.setSessionId(session);
        login.setId(user.getId());
        SoftApplication.softApplication.setUserInfo(login);
        call("POST", "training-plan-history", "{\"studentId\":\"" + session + "\"}");
        // A paid order lasting 30 days lets the training entry open the plan.
        StubServer.markPaid(order(System.currentTimeMillis() + 30 * 86400000L));
        SportsTrainingActivity s = open(SportsTrainingActivity.class, null);
        tap(s, R.id.training_program);
        // the plan reopened 22 days after buying
        Intent reopen = nextActivity(s).putExtra("buyTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
                .format(new Date(System.currentTimeMillis() - 22 * 86400000L)));
        TrainingProgramActivity plan = open(TrainingProgramActivity.class, reopen);
        PlanFixture.settle();
        // The update button is pressed on a plan bought 22 days ago; pressing the dialog's
        // btn_back then leads to the physical test screen.
        tap(plan, R.id.update_plan);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_back).performClick();
        StatePlanActivity test = open(StatePlanActivity.class, nextActivity(plan));
        await(() -> test.adapter.getCount() == 12);
        test.adapter.getView(0, null, null).findViewById(R.id.cb_select).performClick();
        tap(test, R.id.next_step);
        StatePlanSelectedAct selected = open(StatePlanSelectedAct.class, nextActivity(test));
        View run100 = selected.adapter.getView(0, null, null);
        // This range is the one shown in the earlier test for a gender 1 student.
        assertEquals("(10.5~16.0)", ((TextView) run100.findViewById(R.id.tv_range)).getText().toString());
        ((TextView) run100.findViewById(R.id.et_unit)).setText("11.9");
        tap(selected, R.id.next_step);
        assertEquals(IndexDataActivity.class.getName(), cls(nextActivity(selected)));
    }

    @Test
    public void orphanScreensStartAndWork() {
        // These screens are started directly rather than reached through a flow; each must show
        // its title or start its next screen, and close on back.
        FastPowerActivity f = open(FastPowerActivity.class, null);
        assertEquals("快速力量", ((TextView) f.findViewById(R.id.title_text)).getText().toString());
        tap(f, R.id.title_back);
        assertTrue(f.isFinishing());
        TrainingNotPayActivity n = open(TrainingNotPayActivity.class, null);
        tap(n, R.id.join_btn);
        assertEquals(cn.com.ralvalor.app.ui.main.activity.ShoppingCartActivity.class.getName(), cls(nextActivity(n)));
        tap(n, R.id.iv_back);
        assertTrue(n.isFinishing());
    }
}
