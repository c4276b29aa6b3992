/*
 * Drives the purchase flow under Robolectric against a local StubServer. Each test logs in a new
 * student through the server's QQ login and builds a cart intent from the server's training-plan
 * or video lists. It then taps through ShoppingCartActivity and the pay-way popup, and checks
 * which result screen opens and what the purchases endpoint holds per status. The static flags
 * PayTask.testPaid and WXAPIFactory.testPayPaid decide whether Alipay and WeChat report success,
 * so they are shared across tests and reset after each one.
 */
package cn.com.ralvalor.app.ui.main.pay;

import static cn.com.ralvalor.app.TestSupport.await;
import static cn.com.ralvalor.app.TestSupport.awaitToast;
import static cn.com.ralvalor.app.TestSupport.nextActivity;
import static cn.com.ralvalor.app.TestSupport.rows;
import static cn.com.ralvalor.app.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.TestSupport;
import cn.com.ralvalor.app.framework.application.SoftApplication;
import cn.com.ralvalor.app.framework.bean.UserInfo;
import cn.com.ralvalor.app.framework.spfs.SharedPrefHelper;
import cn.com.ralvalor.app.ui.home.activity.PurchaseListAct;
import cn.com.ralvalor.app.ui.home.bean.PurchaseListItemBean;
import cn.com.ralvalor.app.ui.home.bean.VideosBean;
import cn.com.ralvalor.app.ui.main.activity.*;
import cn.com.ralvalor.app.ui.main.activity.sportstraining.DiagnoseResultActivity;
import cn.com.ralvalor.app.ui.main.activity.sportstraining.SportsTrainingActivity;
import cn.com.ralvalor.app.ui.main.activity.sportstraining.TrainingProgramActivity;
import cn.com.ralvalor.app.ui.main.activity.video.VideoPlayActivity;
import cn.com.ralvalor.app.ui.main.fragment.NoPaidFragment;
import cn.com.ralvalor.app.wxapi.WXPayEntryActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import stubserver.StubServer;

/** Plan products, cart, orders, Alipay and WeChat Pay (paid only by test code), UnionPay (never paid), results, orders. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /** A fresh student (the stand-in makes one per new QQ token). */
    @Before
    public void student() throws Exception {
        // The nanoTime suffix gives every test a distinct token and so its own account, which is
        // what lets assertions like one unpaid purchase count only this test's orders.
        JSONObject d = get("login/qq/t" + System.nanoTime()).getJSONObject("data");
        // The session id stored here is what the app sends with its requests and what purchases()
        // puts in its path, so both see the same student's orders.
        SharedPrefHelper.getInstance().setSessionId(d.getString("sessionId"));
        UserInfo user = new UserInfo();
        user.setId(d.getIntValue("id"));
        SoftApplication.softApplication.setUserInfo(user);
    }

    @After
    public void unpaid() {
        // Both flags are static and outlive the test, so a test that switches payment to success
        // would otherwise make the next test's payment succeed too.
        PayTask.testPaid = false;
        WXAPIFactory.testPayPaid = false;
    }

    /**
     * Reads the whole response body as UTF-8 and parses it as one JSON object; callers pick its
     * "data" member.
     */
    private static JSONObject get(String path) throws Exception {
        URL url = new URL(StubServer.start().address() + path);
        return JSON.parseObject(new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /**
     * Lists this session's purchases with the given status; the tests treat 0 as unpaid and 1 as
     * paid orders.
     */
    private static JSONArray purchases(int status) throws Exception {
        return get("purchases/" + SharedPrefHelper.getInstance().getSessionId() + "?purchaseStatus=" + status).getJSONArray("data");
    }

    /**
     * Unwraps a header adapter so index i addresses data rows rather than list headers. A null
     * convertView builds a new view on each call, so a view fetched before a click does not
     * reflect it, and tests fetch the row again to read the new state.
     */
    private static View row(View list, int i) {
        ListAdapter a = ((ListView) list).getAdapter();
        if (a instanceof HeaderViewListAdapter) a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        return a.getView(i, null, (ListView) list);
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static boolean checked(View box) {
        return ((CheckBox) box).isChecked();
    }

    /**
     * Fails unless the intent targets cls by class name, then returns the same intent so it can
     * feed buildActivity or an extras read.
     */
    private static Intent is(Class<?> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The stand-in's items of a list with those ids, as the app's beans. */
    private static <T> ArrayList<T> items(String path, Class<T> cls, int... ids) throws Exception {
        // Keeps the server's order of rows, not the order of ids; an id the server lacks adds
        // nothing, so planCart would fail at beans.get(0) if no id matched.
        ArrayList<T> out = new ArrayList<>();
        for (Object o : get(path).getJSONArray("data")) {
            for (int id : ids) if (((JSONObject) o).getIntValue("id") == id) out.add(((JSONObject) o).toJavaObject(cls));
        }
        return out;
    }

    /** The cart as PurchaseListAct opens it (first product ticked). */
    private static Intent planCart(int times, int... ids) throws Exception {
        ArrayList<PurchaseListItemBean> beans = items("training-plan", PurchaseListItemBean.class, ids);
        // Only the first bean is ticked, matching PurchaseListAct's handoff, which is why a cart
        // of 101, 102 and 103 starts at the price of 101 alone.
        beans.get(0).setSelected(true);
        return new Intent().putExtra("bean", beans).putExtra("times", times);
    }

    /** The cart as the player's shopping_car opens it. */
    private static Intent videoCart(int id) throws Exception {
        // The cart receives a list under "videoBean", holding the matching video if the server
        // lists it among type-1 videos.
        return new Intent().putExtra("videoBean", items("videos?videoType=1", VideosBean.DataEntity.class, id));
    }

    private static ListView pulled(View parent) {
        // The order lists are pull-to-refresh views, so the ListView with rows is the inner
        // refreshable view.
        return ((PullToRefreshListView) parent.findViewById(R.id.listView)).getRefreshableView();
    }

    private static ShoppingCartActivity cart(Intent intent) {
        // setClass changes the passed intent in place; setup runs the activity through create,
        // start and resume before it is returned.
        return Robolectric.buildActivity(ShoppingCartActivity.class, intent.setClass(
                SoftApplication.softApplication, ShoppingCartActivity.class)).setup().get();
    }

    /** Taps one way of the pay popup once it shows (after the order is created). */
    private static void choose(int way) {
        // Polls until the most recent popup is showing, because it appears only after the order
        // request returns; tapping before that would find no popup.
        View popup = await(() -> {
            android.widget.PopupWindow w = shadowOf(SoftApplication.softApplication).getLatestPopupWindow();
            return w != null && w.isShowing() ? w.getContentView() : null;
        });
        popup.findViewById(way).performClick();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Checks the intent's target first, so a wrong next screen fails with a class-name
        // mismatch rather than building the wrong activity.
        return Robolectric.buildActivity(cls, is(cls, intent)).setup().get();
    }

    @Test
    public void chooseOnePlanProduct() {
        // times is passed in and must come through unchanged on the cart intent, checked at the
        // end.
        PurchaseListAct act = Robolectric.buildActivity(PurchaseListAct.class,
                new Intent().putExtra("times", 2)).setup().get();
        ListView list = ((PullToRefreshListView) act.findViewById(R.id.lv_goods_list)).getRefreshableView();
        // Waits for the three plan products to load from the server before any row is read.
        await(() -> rows(list) == 3);
        tap(act, R.id.btn_add_to_cart);
        // Nothing is ticked yet, so adding to the cart is refused with a toast.
        awaitToast("请至少选择1件商品");
        View second = row(list, 1);
        assertEquals("90天", text(second, R.id.tv_time));
        // Ticking the second row and then the first leaves only the first ticked, so the list
        // allows one product at a time.
        second.findViewById(R.id.cb_select).performClick();
        row(list, 0).findViewById(R.id.cb_select).performClick();
        assertFalse(checked(row(list, 1).findViewById(R.id.cb_select)));
        tap(act, R.id.btn_add_to_cart);
        Intent next = is(ShoppingCartActivity.class, nextActivity(act));
        ArrayList<?> beans = (ArrayList<?>) next.getSerializableExtra("bean");
        // Only the ticked product, id 101, is handed on to the cart.
        assertEquals(1, beans.size());
        assertEquals(101, ((PurchaseListItemBean) beans.get(0)).getId());
        assertEquals(2, next.getIntExtra("times", 0));
    }

    @Test
    public void cartSelectAllEditAndDelete() throws Exception {
        ShoppingCartActivity cart = cart(planCart(0, 101));
        // Product 101 arrives ticked, so the total starts at its price, 99.00.
        assertEquals("99.00", text(cart, R.id.tv_total));
        tap(cart, R.id.cb_select_all);
        // After the second tap the select-all box is unticked and the only item with it, so the
        // total drops to 0.00.
        tap(cart, R.id.cb_select_all);
        assertEquals("0.00", text(cart, R.id.tv_total));
        tap(cart, R.id.pay_btn_ll);
        awaitToast("请至少选择1项");
        // The title's right text switches the bottom button from pay to delete, shown by its label
        // change.
        cart.findViewById(R.id.title_right_text).performClick();
        assertEquals("删除", text(cart, R.id.tv_next));
        tap(cart, R.id.pay_btn_ll);
        awaitToast("请至少选择一项商品进行删除");
        // In delete mode the title box ticks every item, bringing back the 99.00 total and the
        // select-all tick.
        tap(cart, R.id.cb_title);
        assertEquals("99.00", text(cart, R.id.tv_total));
        assertTrue(checked(cart.findViewById(R.id.cb_select_all)));
        tap(cart, R.id.pay_btn_ll);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定删除选中的商品吗?", ((TextView) dialog.findViewById(R.id.tv_message)).getText());
        // btn_back is the dialog's confirming button here: after it the list is empty and the
        // total is 0.00.
        dialog.findViewById(R.id.btn_back).performClick();
        assertEquals(0, ((ListView) cart.findViewById(R.id.lv_training_plan)).getAdapter().getCount());
        assertEquals("0.00", text(cart, R.id.tv_total));
    }

    @Test
    public void cartTotalsFollowTheTicks() throws Exception {
        ShoppingCartActivity cart = cart(planCart(0, 101, 102, 103));
        ListView list = cart.findViewById(R.id.lv_training_plan);
        // Only the first product starts ticked, so the total is 99.00 and not the sum of all
        // three.
        assertEquals("99.00", text(cart, R.id.tv_total));
        tap(cart, R.id.cb_select_all);
        // All three ticked: 817.00. Unticking the second gives 558.00, so the second costs 259 and
        // the third 459.
        assertEquals("817.00", text(cart, R.id.tv_total));
        row(list, 1).findViewById(R.id.cb_select).performClick();
        assertEquals("558.00", text(cart, R.id.tv_total));
        // The title box follows the row ticks: off while one row is unticked, back on once all are
        // ticked again.
        assertFalse(checked(cart.findViewById(R.id.cb_title)));
        row(list, 1).findViewById(R.id.cb_select).performClick();
        assertTrue(checked(cart.findViewById(R.id.cb_title)));
    }

    @Test
    public void alipayLeavesTheOrderUnpaid() throws Exception {
        ShoppingCartActivity cart = cart(planCart(0, 101));
        View box = row(cart.findViewById(R.id.lv_training_plan), 0).findViewById(R.id.cb_select);
        // Unticking the only row makes paying refuse with a toast; ticking it again lets the pay
        // popup open.
        box.performClick();
        tap(cart, R.id.pay_btn_ll);
        awaitToast("请至少选择1项");
        box.performClick();
        tap(cart, R.id.pay_btn_ll);
        choose(R.id.Alipay);
        // With testPaid false, Alipay reports failure and the cart starts PayFailureActivity.
        open(PayFailureActivity.class, nextActivity(cart));
        awaitToast("支付失败");
        // The order was created before the popup showed, so it exists but stays unpaid.
        assertEquals(1, purchases(0).size());
        assertEquals(0, purchases(1).size());
    }

    @Test
    public void unionPayTakesTheStandInsNumberAndReportsTheFailure() throws Exception {
        ShoppingCartActivity cart = cart(planCart(0, 101));
        tap(cart, R.id.pay_btn_ll);
        choose(R.id.pay);
        // UnionPay opens its plugin activity with the server's transaction number, here 21 digits.
        Intent plugin = is(UPPayActivity.class, nextActivity(cart));
        assertTrue(plugin.getStringExtra("tn").matches("\\d{21}"));
        UPPayActivity screen = Robolectric.buildActivity(UPPayActivity.class, plugin).setup().get();
        // Feeds the plugin screen's result code and intent back to the cart, as the system would
        // on finishing it.
        shadowOf(cart).receiveResult(plugin, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The result dialog's content holds one layout whose first two TextViews are its title and
        // its message.
        android.view.ViewGroup dialog = (android.view.ViewGroup) ((android.view.ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("支付结果通知", ((TextView) dialog.getChildAt(0)).getText().toString());
        assertEquals("支付失败！", ((TextView) dialog.getChildAt(1)).getText().toString());
        assertEquals(0, purchases(1).size());
    }

    @Test
    public void orderAsTheAppSendsIt() throws Exception {
        // Taken before the order exists, so expiresAt must be at least this time plus the option's
        // period.
        long now = System.currentTimeMillis();
        ShoppingCartActivity cart = cart(planCart(0, 102));
        tap(cart, R.id.pay_btn_ll);
        // tv_quit closes the popup without paying; the order already exists because the popup
        // shows only after creation.
        choose(R.id.tv_quit);
        JSONObject order = purchases(0).getJSONObject(0);
        assertEquals(102, order.getIntValue("productId"));
        // Product 102 carries the 259 seen in the cart totals, with one option whose first item
        // says 90 days.
        assertEquals(259.0, order.getDoubleValue("purchasePrice"), 0.001);
        JSONObject option = order.getJSONArray("productOptions").getJSONObject(0);
        assertEquals("训练周期", option.getString("name"));
        assertEquals(0, option.getIntValue("default"));
        assertEquals("90天", option.getJSONArray("productOptionItems").getJSONObject(0).getString("description"));
        // expiresAt = now + the option's 90 days (sent to the second)
        long expires = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").parse(order.getString("expiresAt")).getTime();
        // 90L keeps the product in long: 90 × 24 × 3600 × 1000 = 7,776,000,000 ms, more than an
        // int holds. The 5000 ms tolerance covers truncation to the second and the time the test
        // takes.
        assertEquals(now + 90L * 24 * 3600 * 1000, expires, 5000);
    }

    @Test
    public void videoCartEmptiedTakesTheSelectAllBox() throws Exception {
        ShoppingCartActivity cart = cart(videoCart(211));
        // Enters delete mode, ticks the one video and confirms, leaving the cart empty.
        cart.findViewById(R.id.title_right_text).performClick();
        row(cart.findViewById(R.id.lv_training_plan), 0).findViewById(R.id.cb_select).performClick();
        tap(cart, R.id.pay_btn_ll);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_back).performClick();
        assertEquals(0, ((ListView) cart.findViewById(R.id.lv_training_plan)).getAdapter().getCount());
        // Two select-all taps on an empty list must keep the total at 0.00 rather than fail on
        // missing rows.
        tap(cart, R.id.cb_select_all);
        tap(cart, R.id.cb_select_all);
        assertEquals("0.00", text(cart, R.id.tv_total));
    }

    @Test
    public void videoWithWechatPayStaysUnpaid() throws Exception {
        ShoppingCartActivity cart = cart(videoCart(211));
        // Video 211's name and its 9.90 price fill the cart.
        assertEquals("技术视频分析", text(cart, R.id.tv_item_name));
        assertEquals("9.90", text(cart, R.id.tv_total));
        cart.findViewById(R.id.title_right_text).performClick();
        tap(cart, R.id.pay_btn_ll);
        // In delete mode nothing is ticked, so deleting is refused; the second title tap returns
        // to pay mode.
        awaitToast("请至少选择一项商品进行删除");
        cart.findViewById(R.id.title_right_text).performClick();
        tap(cart, R.id.pay_btn_ll);
        choose(R.id.WeChat);
        // WeChat payment goes through WXPayEntryActivity, which with testPayPaid false then starts
        // the failure screen.
        WXPayEntryActivity wx = open(WXPayEntryActivity.class, nextActivity(cart));
        open(PayFailureActivity.class, nextActivity(wx));
        awaitToast("支付失败");
        JSONArray rows = purchases(0);
        assertEquals(211, rows.getJSONObject(0).getIntValue("productId"));
        // The unpaid order records the video id and its 9.9 total.
        assertEquals(9.9, rows.getJSONObject(0).getDoubleValue("totalPrice"), 0.001);
    }

    @Test
    public void paidByTestCodeShowsResultAndGoesOn() throws Exception {
        // From here on Alipay reports success until @After resets the flag.
        PayTask.testPaid = true;
        ShoppingCartActivity cart = cart(planCart(0, 101));
        tap(cart, R.id.pay_btn_ll);
        choose(R.id.Alipay);
        PaySuccessActivity ok = open(PaySuccessActivity.class, nextActivity(cart));
        // The app does not mark the order paid on the server, so the test does it and asserts the
        // server found the order.
        assertTrue(StubServer.markPaid(purchases(0).getJSONObject(0).getIntValue("id")));
        assertEquals("一个月训练计划", text(ok, R.id.item_name));
        tap(ok, R.id.enter_train_btn);
        // A plan bought with times 0 goes from the success screen to DiagnoseResultActivity.
        is(DiagnoseResultActivity.class, nextActivity(ok));
        cart = cart(planCart(2, 102));
        tap(cart, R.id.pay_btn_ll);
        choose(R.id.Alipay);
        // With times 2 the cart goes straight to TrainingProgramActivity, with no success screen
        // in between.
        is(TrainingProgramActivity.class, nextActivity(cart));

        WXAPIFactory.testPayPaid = true;
        cart = cart(videoCart(212));
        tap(cart, R.id.pay_btn_ll);
        choose(R.id.WeChat);
        WXPayEntryActivity wx = open(WXPayEntryActivity.class, nextActivity(cart));
        // With testPayPaid true, WXPayEntryActivity starts the success screen, tagging the way as
        // "wechat".
        ok = open(PaySuccessActivity.class, nextActivity(wx));
        assertEquals("wechat", ok.getIntent().getStringExtra("way"));
        assertEquals("技术视频分析", text(ok, R.id.tv_item_name));
        tap(ok, R.id.enter_train_btn);
        // For a bought video, the enter button opens VideoPlayActivity with the video's name.
        assertEquals("立定跳远技术分析", is(VideoPlayActivity.class, nextActivity(ok)).getStringExtra("name"));

        // Built without extras, only to check where its two buttons lead.
        PayFailureActivity failed = Robolectric.buildActivity(PayFailureActivity.class).setup().get();
        tap(failed, R.id.see_order);
        is(PayActivity.class, nextActivity(failed));
        tap(failed, R.id.return_home);
        is(MainActivity.class, nextActivity(failed));
    }

    @Test
    public void ordersPaidAndUnpaidTabs() throws Exception {
        ShoppingCartActivity cart = cart(planCart(0, 101));
        tap(cart, R.id.pay_btn_ll);
        choose(R.id.Alipay);
        // Takes the failure intent off the queue, so the next nextActivity reads the order list's
        // own start.
        nextActivity(cart);
        PayActivity orders = Robolectric.buildActivity(PayActivity.class).setup().get();
        tap(orders, R.id.no_paid);
        // The unpaid tab's fragment is the second one the manager holds once no_paid is tapped.
        NoPaidFragment unpaid = (NoPaidFragment) orders.getSupportFragmentManager().getFragments().get(1);
        ListView list = pulled(unpaid.getView());
        await(() -> rows(list) >= 1);
        View order = row(list, 0);
        assertEquals("一个月训练计划", text(order, R.id.item_video_name));
        // Paying again from the order row reopens the same popup; with testPaid still false it
        // fails again.
        order.findViewById(R.id.return_pay).performClick();
        choose(R.id.Alipay);
        open(PayFailureActivity.class, nextActivity(orders));
        awaitToast("支付失败");

        PayTask.testPaid = true;
        // The row is fetched again because the earlier row view is not updated by the list.
        row(list, 0).findViewById(R.id.return_pay).performClick();
        choose(R.id.Alipay);
        PaySuccessActivity ok = open(PaySuccessActivity.class, nextActivity(orders));
        StubServer.markPaid(purchases(0).getJSONObject(0).getIntValue("id"));
        // 立即进入 with no diagnosis behind the repaid order: 运动训练 opens instead
        tap(ok, R.id.enter_train_btn);
        DiagnoseResultActivity none = open(DiagnoseResultActivity.class, nextActivity(ok));
        is(SportsTrainingActivity.class, nextActivity(none));
        // DiagnoseResultActivity finishes itself as it hands over to SportsTrainingActivity.
        assertTrue(none.isFinishing());
        // A fresh PayActivity, with no tab tapped, shows paid orders in its first listView.
        orders = Robolectric.buildActivity(PayActivity.class).setup().get();
        ListView paid = pulled(orders.getWindow().getDecorView());
        await(() -> rows(paid) >= 1);
        View row = row(paid, 0);
        assertEquals("30天", text(row, R.id.item_video_content));
        // The paid row shows the plan's 30-day option and its 99.00 price, and no unpaid order is
        // left.
        assertEquals("￥99.00元", text(row, R.id.tv_price));
        assertEquals(0, purchases(0).size());
    }
}
