/*
 * Exercises the sports nutrition screens under Robolectric against the local test server: the hub
 * list, the daily energy calculator and its result, the food intake tabs with per-row counters,
 * the basket, supplements and the methods page. Food rows are driven by clicking a child view and
 * rebinding the row through the adapter with the same convertView, as a ListView would, so each
 * check reads the adapter's updated state. The basket gets a parcelled copy of the intake intent,
 * and the tests check that edits made there still reach the intake tabs' data and basket count.
 */
package cn.com.ralvalor.app.ui.main.sportsnutrition;

import static cn.com.ralvalor.app.TestSupport.await;
import static cn.com.ralvalor.app.TestSupport.awaitToast;
import static cn.com.ralvalor.app.TestSupport.nextActivity;
import static cn.com.ralvalor.app.TestSupport.tap;
import static cn.com.ralvalor.app.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.TestSupport;
import cn.com.ralvalor.app.framework.application.SoftApplication;
import cn.com.ralvalor.app.ui.main.activity.sportsnutrition.*;
import cn.com.ralvalor.app.ui.main.adapter.TotalEnergyCountAdapter;
import cn.com.ralvalor.app.ui.main.fragment.CountIntakeFoodEnergyFragment;
import cn.com.ralvalor.app.widget.tab.PagerAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The sports nutrition hub, daily energy, food intake and basket, supplements, methods. */
@RunWith(RobolectricTestRunner.class)
public class SportsNutritionTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Gives the window an exact 1080 by 1080 size and lays it out, then runs queued main-thread
     * work, so the pager's pages and tab strip get attached and sized before rows are read.
     */
    private static void layout(Activity a) {
        int size = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        View d = a.getWindow().getDecorView();
        d.measure(size, size);
        d.layout(0, 0, 1080, 1080);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view of a list row, then binds the row again as the list would. */
    private static View tapRow(ListAdapter adapter, int pos, View row, int id) {
        // The rebind passes a null parent, so it works only while the adapter's getView does not
        // use its parent.
        row.findViewById(id).performClick();
        return adapter.getView(pos, row, null);
    }

    /** The intent as the system hands it over: extras parcelled, so the basket gets copies. */
    private static Intent parcelled(Intent intent) {
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        // Writing leaves the parcel's position at the end; resetting it to 0 lets createFromParcel
        // read the intent back from the start.
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return copy;
    }

    private static CountIntakeFoodEnergyActivity intake() {
        CountIntakeFoodEnergyActivity a = Robolectric.buildActivity(CountIntakeFoodEnergyActivity.class,
                new Intent().putExtra("result", 2000.0)).setup().get();
        // Waits until the foods have loaded and the pager has its adapter, before layout and any
        // tab reads.
        await(() -> ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter());
        layout(a);
        return a;
    }

    private static CountIntakeFoodEnergyFragment tab(Activity a, int i) {
        ViewPager pager = a.findViewById(R.id.viewPager);
        // getItem gives the tab's fragment, whose foodAdapter and dataList the tests read
        // directly.
        return (CountIntakeFoodEnergyFragment) ((PagerAdapter) pager.getAdapter()).getItem(i);
    }

    private static TotalEnergyCountAdapter basketAdapter(Activity a) {
        ListAdapter l = ((PullToRefreshListView) a.findViewById(R.id.listview)).getRefreshableView().getAdapter();
        return (TotalEnergyCountAdapter) (l instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) l).getWrappedAdapter() : l);
    }

    /** Ticks row pos of the tab, types the count and confirms. */
    private static void add(Activity a, int tab, int pos, String count) {
        TotalEnergyCountAdapter adapter = tab(a, tab).foodAdapter;
        // The row is ticked first, because the count field and confirm button are shown only for a
        // ticked row.
        View row = tapRow(adapter, pos, adapter.getView(pos, null, null), R.id.cb_select);
        ((TextView) row.findViewById(R.id.et_count)).setText(count);
        row.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void hubListsFourEntriesAndOpensThree() {
        SportsPabulumActivity a = Robolectric.buildActivity(SportsPabulumActivity.class).setup().get();
        ListView list = a.findViewById(R.id.listView);
        // Four entries, but the loop expects only the first three to start an activity; the fourth
        // starts none.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("运动营养注意事项", text(list.getAdapter().getView(3, null, list), R.id.item_name));
        Class<?>[] opens = {FoodEnergyActivity.class, SportsTonicActivity.class, SportsPabulumMethodActivity.class};
        for (int i = 0; i < 4; i++) {
            list.performItemClick(null, i, i);
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(i < 3 ? opens[i].getName() : null, next == null ? null : next.getComponent().getClassName());
        }
    }

    @Test
    public void dailyEnergyNeedsAllFieldsThenOpensResult() {
        FoodEnergyActivity a = Robolectric.buildActivity(FoodEnergyActivity.class).setup().get();
        tap(a, R.id.btn_next);
        // Going on before computing is refused with a toast.
        assertEquals("请先计算成绩", ShadowToast.getTextOfLatestToast());
        tap(a, R.id.cb_man);
        type(a, R.id.age_et, "90");
        type(a, R.id.height_et, "175");
        type(a, R.id.weight_et, "70");
        type(a, R.id.coefficient_et, "60");
        tap(a, R.id.count_btn);
        // Age 90 is rejected before height is looked at.
        assertEquals("请输入正确的年龄范围", ShadowToast.getTextOfLatestToast());
        type(a, R.id.age_et, "30");
        // a lone dot or a decimal age is out of range too
        type(a, R.id.height_et, ".");
        tap(a, R.id.count_btn);
        // With age now valid, the lone dot in height is what fails.
        assertEquals("请输入正确的身高范围", ShadowToast.getTextOfLatestToast());
        type(a, R.id.age_et, "30.5");
        type(a, R.id.height_et, "175");
        tap(a, R.id.count_btn);
        // A decimal age fails even with a valid height.
        assertEquals("请输入正确的年龄范围", ShadowToast.getTextOfLatestToast());
        type(a, R.id.age_et, "30");
        tap(a, R.id.count_btn);
        tap(a, R.id.btn_next);
        Intent next = nextActivity(a);
        // The result passed on is the sum of the three figures, 1696.10 + 169.61 + 787.50 =
        // 2653.21 for this man.
        assertEquals(2653.21, next.getDoubleExtra("result", 0), 1e-9);
        CalculateResultAct r = Robolectric.buildActivity(CalculateResultAct.class, next).setup().get();
        assertEquals("2653.21", text(r, R.id.tv_result));
        tap(r, R.id.btn_calculate);
        next = nextActivity(r);
        assertEquals(CountIntakeFoodEnergyActivity.class.getName(), next.getComponent().getClassName());
        // The result screen forwards the same figure to the intake counter.
        assertEquals(2653.21, next.getDoubleExtra("result", 0), 1e-9);
    }

    @Test
    public void energyFormulaForMenAndWomen() {
        FoodEnergyActivity a = Robolectric.buildActivity(FoodEnergyActivity.class).setup().get();
        tap(a, R.id.cb_man);
        type(a, R.id.age_et, "30");
        type(a, R.id.height_et, "175");
        type(a, R.id.weight_et, "70");
        type(a, R.id.coefficient_et, "60");
        tap(a, R.id.count_btn);
        // The second figure is 10% of the first, 169.61, and the third is weight × coefficient ×
        // 0.1875, here 70 × 60 × 0.1875 = 787.50.
        assertEquals("1696.10 169.61 787.50", text(a, R.id.result_tv1) + " " + text(a, R.id.result_tv2) + " " + text(a, R.id.result_tv3));
        tap(a, R.id.cb_woman);
        type(a, R.id.age_et, "20");
        type(a, R.id.height_et, "160");
        type(a, R.id.weight_et, "60");
        type(a, R.id.coefficient_et, "40");
        tap(a, R.id.count_btn);
        // 661 + 9.6×60 + 1.72×160 − 4.7×20 = 1418.2, +10%, + 60×40×0.1875
        assertEquals("1418.20 141.82 450.00", text(a, R.id.result_tv1) + " " + text(a, R.id.result_tv2) + " " + text(a, R.id.result_tv3));
        tap(a, R.id.btn_next);
        // For the woman the total is 1418.20 + 141.82 + 450.00 = 2010.02.
        assertEquals(2010.02, nextActivity(a).getDoubleExtra("result", 0), 1e-9);
    }

    @Test
    public void countIntakeTabsFilterAndAddOnce() {
        CountIntakeFoodEnergyActivity a = intake();
        ViewGroup strip = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tab)).getChildAt(0);
        // The tab strip's first child holds the twelve food tabs, the last at index 11.
        assertEquals(12, strip.getChildCount());
        assertEquals("披萨", ((TextView) strip.getChildAt(11)).getText());
        TotalEnergyCountAdapter rice = tab(a, 0).foodAdapter;
        assertEquals(2, rice.getCount());
        // The filter cuts the first tab's two foods down to the one matching the search text;
        // clearing it restores both.
        type(a, R.id.edit, "炒");
        assertEquals("炒饭", rice.getItem(0).getName());
        assertEquals(1, rice.getCount());
        type(a, R.id.edit, "");
        View row = tapRow(rice, 0, rice.getView(0, null, null), R.id.cb_select);
        assertEquals(View.VISIBLE, row.findViewById(R.id.rl_add_minus).getVisibility());
        row = tapRow(rice, 0, row, R.id.iv_add);
        row = tapRow(rice, 0, row, R.id.iv_add);
        row = tapRow(rice, 0, row, R.id.iv_add);
        // Three adds from zero give 3 portions at 116 kcal each, 348 kcal.
        assertEquals("米饭 3 348千卡", text(row, R.id.tv_food_name) + " " + text(row, R.id.et_count) + " " + text(row, R.id.total_count));
        row = tapRow(rice, 0, row, R.id.iv_minus);
        row = tapRow(rice, 0, row, R.id.iv_minus);
        row = tapRow(rice, 0, row, R.id.iv_minus);
        // Down from 3, the third minus would reach 0, so the count stops at 1 with a toast.
        assertEquals("不能再减了", ShadowToast.getTextOfLatestToast());
        row = tapRow(rice, 0, row, R.id.btn_confirm);
        assertEquals("1", text(a, R.id.title_basket_count));
        // Confirming the same food a second time is refused, and the basket count stays at 1.
        tapRow(rice, 0, row, R.id.btn_confirm);
        assertEquals("您已经添加过该食物了哦!", ShadowToast.getTextOfLatestToast());
        tap(a, R.id.add);
        assertEquals(AddFoodActivity.class.getName(), nextActivity(a).getComponent().getClassName());
        tap(a, R.id.title_right_img);
        Intent basket = nextActivity(a);
        assertEquals(TotalEnergyCountActivity.class.getName(), basket.getComponent().getClassName());
        assertEquals(1, ((java.util.List<?>) basket.getSerializableExtra("bean")).size());
        // The basket intent carries the one chosen food and the 2000 budget.
        assertEquals(2000, basket.getDoubleExtra("result", 0), 0);
    }

    @Test
    public void basketShowsRemainingOrExcessAndKeepsTabsInStep() {
        CountIntakeFoodEnergyActivity a = intake();
        add(a, 0, 0, "3");
        ((ViewGroup) ((ViewGroup) a.findViewById(R.id.tab)).getChildAt(0)).getChildAt(6).performClick();
        layout(a);
        add(a, 6, 0, "2");
        assertEquals("2", text(a, R.id.title_basket_count));
        tap(a, R.id.title_right_img);
        TotalEnergyCountActivity b = Robolectric.buildActivity(TotalEnergyCountActivity.class, parcelled(nextActivity(a))).setup().get();
        // 2000 − (3×116 + 2×540)
        assertEquals("2000 还需要 572", text(b, R.id.tv_calculate_amount) + " " + text(b, R.id.tv_describe) + " " + text(b, R.id.tv_demand));
        TotalEnergyCountAdapter basket = basketAdapter(b);
        View burger = tapRow(basket, 1, basket.getView(1, null, null), R.id.iv_add);
        burger = tapRow(basket, 1, burger, R.id.iv_add);
        // Four burgers make 2160 kcal, plus 348 for rice gives 2508, which is 508 over the budget.
        assertEquals("已经过多摄入 508", text(b, R.id.tv_describe) + " " + text(b, R.id.tv_demand));
        assertEquals("牛肉汉堡 4 2160千卡", text(burger, R.id.tv_food_name) + " " + text(burger, R.id.et_count) + " " + text(burger, R.id.total_count));
        // Although the basket got parcelled copies, the burger count of 4 reaches the intake tab's
        // data.
        assertEquals(4, tab(a, 6).dataList.get(0).count);
        View rice = basket.getView(0, null, null);
        for (int i = 0; i < 3; i++) rice = tapRow(basket, 0, rice, R.id.iv_minus);
        // Rice goes 3, 2, 1, then the toast; 116 + 2160 = 2276 kcal, 276 over.
        assertEquals("不能再减了", ShadowToast.getTextOfLatestToast());
        assertEquals(1, tab(a, 0).dataList.get(0).count);
        assertEquals("已经过多摄入 276", text(b, R.id.tv_describe) + " " + text(b, R.id.tv_demand));
        tap(b, R.id.title_right_text);
        // The title text switches to edit mode, where each row's img tap can show its delete
        // button.
        assertEquals("完成", text(b, R.id.title_right_text));
        rice = tapRow(basket, 0, basket.getView(0, rice, null), R.id.img);
        burger = tapRow(basket, 1, basket.getView(1, burger, null), R.id.img);
        // the list reuses the two rows for each other's foods (as on a scroll)
        View reused = basket.getView(0, burger, null);
        basket.getView(1, rice, null);
        assertEquals("米饭", text(reused, R.id.tv_food_name));
        assertEquals(View.VISIBLE, reused.findViewById(R.id.iv_delete).getVisibility());
        reused.findViewById(R.id.iv_delete).performClick();
        assertEquals(1, basket.getCount());
        assertEquals("1", text(a, R.id.title_basket_count));
        // Deleting rice leaves the burgers at 2160 kcal, 160 over, and the intake's basket count
        // drops to 1.
        assertEquals("已经过多摄入 160", text(b, R.id.tv_describe) + " " + text(b, R.id.tv_demand));
        tap(b, R.id.title_right_text);
        assertEquals("编辑", text(b, R.id.title_right_text));
    }

    @Test
    public void countStaysWithin1To99AndEmptyBasketSaysSo() {
        CountIntakeFoodEnergyActivity a = intake();
        TotalEnergyCountAdapter rice = tab(a, 0).foodAdapter;
        View row = tapRow(rice, 1, rice.getView(1, null, null), R.id.cb_select);
        ((TextView) row.findViewById(R.id.et_count)).setText("100");
        row = tapRow(rice, 1, row, R.id.btn_confirm);
        // 100 is refused on confirm; 99 is accepted and counts as one basket item.
        assertEquals("数量超出范围", ShadowToast.getTextOfLatestToast());
        ((TextView) row.findViewById(R.id.et_count)).setText("99");
        row = tapRow(rice, 1, row, R.id.btn_confirm);
        assertEquals("1", text(a, R.id.title_basket_count));
        row = tapRow(rice, 1, row, R.id.iv_add);
        assertEquals("数量最多99", ShadowToast.getTextOfLatestToast());
        // At 99 the add button refuses to go higher; 99 portions make 17820 kcal, 180 each.
        assertEquals("99 17820千卡", text(row, R.id.et_count) + " " + text(row, R.id.total_count));
        Intent empty = new Intent().putExtra("bean", new java.util.ArrayList<>()).putExtra("result", 2000.0);
        TotalEnergyCountActivity b = Robolectric.buildActivity(TotalEnergyCountActivity.class, empty).setup().get();
        // A basket opened with an empty list shows its empty-state view.
        assertEquals(View.VISIBLE, b.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void searchWithoutTheFoodsFiltersNothing() {
        // no server answers, so the foods never arrive
        SoftApplication.softApplication.getAppInfo().serverAddress = "http://127.0.0.1:9/";
        CountIntakeFoodEnergyActivity a = Robolectric.buildActivity(CountIntakeFoodEnergyActivity.class).setup().get();
        awaitToast("网络连接失败,请稍后重试");
        // With no foods loaded the pager has no adapter, and typing a search must keep the text
        // rather than fail.
        type(a, R.id.edit, "炒");
        assertEquals("炒", text(a, R.id.edit));
        assertNull(((ViewPager) a.findViewById(R.id.viewPager)).getAdapter());
    }

    @Test
    public void supplementsOpenTheirDetails() {
        SportsTonicActivity a = Robolectric.buildActivity(SportsTonicActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.listview)).getRefreshableView();
        // Waits for the supplement rows to load before clicking them.
        await(() -> TestSupport.rows(list) > 0);
        list.performItemClick(null, 1, 1);
        Intent next = nextActivity(a);
        SportsTonicDetailsActivity d = Robolectric.buildActivity(SportsTonicDetailsActivity.class, next).setup().get();
        assertEquals("蛋白粉", text(d, R.id.title_text));
        assertEquals("乳清、大豆等", text(d, R.id.tv_origin));
        // The item at position 5 opens its own details page, with a different title and origin
        // text.
        list.performItemClick(null, 5, 5);
        d = Robolectric.buildActivity(SportsTonicDetailsActivity.class, nextActivity(a)).setup().get();
        assertEquals("水", text(d, R.id.title_text));
        assertTrue(text(d, R.id.tv_origin).startsWith("①饮水"));
        // An intent without the details extras still opens, showing the page's default entry.
        d = Robolectric.buildActivity(SportsTonicDetailsActivity.class, new Intent().putExtra("none", 0)).setup().get();
        assertEquals("脂肪", text(d, R.id.title_text));
    }

    @Test
    public void methodsPageShowsItsFiveSections() {
        SportsPabulumMethodActivity a = Robolectric.buildActivity(SportsPabulumMethodActivity.class).setup().get();
        assertEquals("运动营养补充方法", text(a, R.id.title_text));
        // Each of the five text views holds its own section, checked by a phrase from each.
        assertTrue(text(a, R.id.tv_principle).contains("基本膳食原则"));
        assertTrue(text(a, R.id.tv_daily_diet).contains("②糖的储备"));
        assertTrue(text(a, R.id.tv_supply_pre).contains("⑤补充水分和糖"));
        assertTrue(text(a, R.id.tv_supply_ing).contains("②糖的补充"));
        assertTrue(text(a, R.id.tv_supply_aft).contains("④碱性食物的补充"));
    }

    @Test
    public void foodDetailsOpensAddFoodWhichOnlyCloses() {
        // Built without extras, the details page shows its default food.
        FoodDetailsActivity d = Robolectric.buildActivity(FoodDetailsActivity.class).setup().get();
        assertEquals("米饭", text(d, R.id.common_title_text));
        tap(d, R.id.add_food);
        AddFoodActivity a = Robolectric.buildActivity(AddFoodActivity.class, nextActivity(d)).setup().get();
        assertEquals("添加食物", text(a, R.id.title_text));
        tap(a, R.id.food_add);
        // Tapping food_add only finishes the page, opening nothing.
        assertTrue(a.isFinishing());
    }
}
