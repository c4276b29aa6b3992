/*
 * Sets up the server-side state of the plan tests over HTTP with OkHttp, mirrors the login into
 * the app's singletons, and drives Robolectric activities until their background requests are
 * done. student has to run first: it starts the server, logs in, and keeps sessionId and userId in
 * static fields that paidPlan, savedPlan, plans and the tests' own calls then use. Every request
 * goes through call, which unwraps the reply envelope and fails the test on a nonzero errorCode.
 * start and settle work together, so each activity opened through start comes back with the main
 * looper idle and no request thread of the app alive.
 */
package cn.com.ralvalor.app.ui.main.sportstraining;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.ralvalor.app.TestSupport;
import cn.com.ralvalor.app.framework.application.SoftApplication;
import cn.com.ralvalor.app.framework.bean.UserInfo;
import cn.com.ralvalor.app.framework.spfs.SharedPrefHelper;
import cn.com.ralvalor.app.ui.home.bean.DiagnoseTempBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;

/** Shared steps of the plan tests: a new signed-in student, a paid plan, saved plans, waiting for every reply. */
public final class PlanFixture {
    /**
     * A single client serves every request of every test, since it is static.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();
    /**
     * These fields are overwritten by each call to student, so a test that creates a second
     * student carries on as that student.
     */
    public static String sessionId;
    public static int userId;

    private PlanFixture() {
    }

    /** The data of the stand-in's reply (info as the body). */
    public static Object call(String method, String path, Object info) throws Exception {
        // A null info sends no body, as the GET calls do; any other value is serialized to JSON by
        // fastjson.
        RequestBody body = info == null ? null : RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(info));
        // The path is appended to the server address as it is, so it carries its own query string
        // and any encoding it needs.
        Request request = new Request.Builder().url(StubServer.start().address() + path).method(method, body).build();
        // execute blocks the test thread until the reply arrives, so each setup step is finished
        // before the next one starts.
        JSONObject reply = JSON.parseObject(HTTP.newCall(request).execute().body().string());
        // A nonzero errorCode fails the test right at the setup step that caused it, with the
        // server's message.
        if (reply.getIntValue("errorCode") != 0) throw new AssertionError(reply.getString("errorMessage"));
        // The data is returned untyped, and each caller casts it to what its endpoint returns: a
        // JSONObject, a JSONArray or an Integer order id.
        return reply.get("data");
    }

    /**
     * Parses the base text, which fastjson accepts with unquoted keys and single quotes, and then
     * puts the pairs over it. Keys sit at even indexes and values at odd ones, so keyValues needs
     * an even length; for example json("{}", "studentId", 7) gives {studentId:7}.
     */
    public static JSONObject json(String text, Object... keyValues) {
        JSONObject o = JSON.parseObject(text);
        for (int i = 0; i < keyValues.length; i += 2) o.put((String) keyValues[i], keyValues[i + 1]);
        return o;
    }

    /** A new student (QQ log-in with a new token), signed in as the log-in screen does, with a profile. */
    public static void student(int gender) throws Exception {
        TestSupport.startServer();
        // The nanoTime token is new on every call, so each test logs in as a fresh account with no
        // orders or plans.
        JSONObject login = (JSONObject) call("GET", "login/qq/t" + System.nanoTime(), null);
        sessionId = login.getString("sessionId");
        userId = login.getIntValue("id");
        // The session is stored both in shared preferences and in the application's UserInfo, the
        // two places the screens read it from.
        SharedPrefHelper.getInstance().setSessionId(sessionId);
        UserInfo user = new UserInfo();
        user.setSessionId(sessionId);
        user.setId(userId);
        SoftApplication.softApplication.setUserInfo(user);
        // The gender is put over the fixed profile; the weight of 65 is the body weight that the
        // standards in SavedPlanTest are graded against.
        call("PUT", "student/" + sessionId, json("{realName:'李雷',highschoolName:'北京市第四中学',weight:65}", "gender", gender));
    }

    /** Orders the one-month plan and marks it paid (test hook); answers the order's createTime. */
    public static String paidPlan() throws Exception {
        // The long literal keeps the product in range: 30 * 86400000 is 2,592,000,000, which is
        // more than Integer.MAX_VALUE.
        String expires = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss Z").format(new Date(System.currentTimeMillis() + 30 * 86400000L));
        Object order = call("POST", "shopping-cart/" + sessionId,
                json("{items:[{productType:2,amount:1,product:{id:101,expiresAt:'" + expires + "'}}]}"));
        // The shopping-cart reply is the new order's id, and marking it paid is what makes the
        // purchase below show up with status 1.
        StubServer.markPaid((Integer) order);
        // Because the student is new, the first paid purchase is the one just ordered.
        return ((JSONArray) call("GET", "purchases/" + sessionId + "?purchaseStatus=1", null)).getJSONObject(0).getString("createTime");
    }

    /** A saved plan with items "week,day,group,mean". */
    public static void savedPlan(String... items) throws Exception {
        // Creates an empty plan history for the current student; its id then ties each item to it.
        Object id = ((JSONObject) call("POST", "training-plan-history", json("{}", "studentId", userId))).get("id");
        for (String item : items) {
            // Each item has four comma-separated fields; for example "2,3,6,22" saves week 2, day
            // 3, group 6, mean 22, sent as strings.
            String[] p = item.split(",");
            call("POST", "training-plan-history-items", json("{id:''}", "tpHistoryId", id, "week", p[0], "day", p[1],
                    "tpDimensionGroupId", p[2], "tpMeanId", p[3]));
        }
    }

    public static JSONArray plans() throws Exception {
        return (JSONArray) call("GET", "training-plan-history?sessionId=" + sessionId, null);
    }

    /** Diagnosis results with these levels, as DiagnoseResultActivity passes them. */
    public static ArrayList<DiagnoseTempBean> results(int... levels) {
        ArrayList<DiagnoseTempBean> list = new ArrayList<>();
        for (int level : levels) {
            DiagnoseTempBean bean = new DiagnoseTempBean();
            bean.setIntLevel(level);
            list.add(bean);
        }
        return list;
    }

    public static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs the activity through create, start, resume and visible, and settle then waits
        // for any requests those callbacks started.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    public static PopupWindow popup() {
        // Returns the popup most recently shown anywhere in the application, not only in one
        // activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    public static String text(View view) {
        // The view must be a TextView, otherwise the cast throws.
        return ((TextView) view).getText().toString();
    }

    /** Runs the main looper until no request of the app is under way and every reply is handled. */
    public static void settle() {
        // The check passes only if the app is quiet both before and after the looper is idled, so
        // a reply handled during the idle that starts a new request keeps the wait going.
        TestSupport.await(() -> {
            boolean quiet = !busy();
            shadowOf(Looper.getMainLooper()).idle();
            return quiet && !busy();
        });
    }

    /** A request thread of BaseActivity.getNetWorkDate is alive. */
    private static boolean busy() {
        // Only threads with the default "Thread-" name count. A thread whose stack trace is empty
        // also counts as busy, so a request thread that has just started is not missed.
        return Thread.getAllStackTraces().entrySet().stream().anyMatch(e -> e.getKey().getName().startsWith("Thread-")
                && (e.getValue().length == 0 || Arrays.toString(e.getValue()).contains("BaseActivity")));
    }
}
