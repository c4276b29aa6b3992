/*
 * Builds and shows a two- or three-week training plan, either derived from a diagnosis list passed
 * in the intent or rebuilt from a saved history entry. On the diagnosis path, calculate() turns
 * the diagnosis levels into a condition number and one label per day for each week, hands those
 * labels to three FirstWeekFragment instances, and asks the server for a plan-history id. Tabs
 * switch which fragment is visible, and onActivityResult writes the means the user picked into the
 * visible week's six day adapters. The save and complete buttons compare those picks with the day
 * labels, then either fill gaps from the server or upload every pick under the history id. Shared
 * state is from, weekNum, dataList1 to dataList3, currentFrag and tpHistoryId, which arrives
 * asynchronously and stays null until the server answers.
 */
package cn.com.ralvalor.app.ui.main.activity.sportstraining;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.application.SoftApplication;
import cn.com.ralvalor.app.framework.contant.Constants;
import cn.com.ralvalor.app.framework.network.OnCompleteListener;
import cn.com.ralvalor.app.framework.network.Request;
import cn.com.ralvalor.app.framework.network.RequestMaker;
import cn.com.ralvalor.app.framework.spfs.SharedPrefHelper;
import cn.com.ralvalor.app.framework.util.DateUtil;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.SDcardUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.framework.util.StringUtil;
import cn.com.ralvalor.app.ui.home.activity.PrintDemo;
import cn.com.ralvalor.app.ui.home.activity.PurchaseListAct;
import cn.com.ralvalor.app.ui.home.adapter.SelectedMeansParentAdapter;
import cn.com.ralvalor.app.ui.home.bean.DiagnoseTempBean;
import cn.com.ralvalor.app.ui.home.bean.MostPowerfulBean;
import cn.com.ralvalor.app.ui.home.bean.OrderBean;
import cn.com.ralvalor.app.ui.home.bean.SelectedMeansParentBean;
import cn.com.ralvalor.app.ui.home.bean.TrainingPlanMeanBean;
import cn.com.ralvalor.app.ui.home.bean.UploadMeansBean;
import cn.com.ralvalor.app.ui.home.parser.GetStudentInfoParser;
import cn.com.ralvalor.app.ui.home.parser.TrainingPlanMeanParser;
import cn.com.ralvalor.app.ui.home.parser.UploadMeansParser;
import cn.com.ralvalor.app.ui.home.parser.getAllOrderParser;
import cn.com.ralvalor.app.ui.login.bean.RegisterResponse;
import cn.com.ralvalor.app.ui.login.bean.UserInfoBean;
import cn.com.ralvalor.app.ui.login.parser.RegisterGetCodeParser;
import cn.com.ralvalor.app.ui.main.fragment.FirstWeekFragment;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.ui.mine.bean.MyTrainingHistoryBean;
import cn.com.ralvalor.app.widget.MyDialog;
import cn.com.ralvalor.app.widget.TitleBar;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class TrainingProgramActivity extends BaseActivity {

	private TitleBar mTitleBar;
	/**
	 * week_left shows the remaining days computed in getAllOrders; the four week texts are the tab
	 * captions whose colour marks the selected tab.
	 */
	private TextView fast_week, second_week, third_week, four_week, week_left;
	private Button second_week_line;
	private Button first_week_line;
	private Button third_week_line;
	private Button four_week_line;
	private LinearLayout ll_pre, ll_after, fast_week_ll, second_week_ll,
	third_week_ll, four_week_ll, ll_bottom;
	LinearLayout collect_ll;
	LinearLayout ll;
	Button collect_btn;
	Button cancel_btn;
	private FrameLayout frag_fl;
	private Button see_video, result_predict, update_plan, save_as_chat,
			btn_complete, btn_buy;
	/**
	 * Set to true once a save switches the screen to the summary view; onBackPressed reads it to
	 * return to the editing view instead of closing the activity.
	 */
	public boolean hasSaved = false;
	String week = "1";// 1,2,3,4从第一周开始
	private FirstWeekFragment firstWeekFragment;
	private FirstWeekFragment secondWeekFragment;
	private FirstWeekFragment thirdWeekFragment;
	/**
	 * The fragment whose tab is on screen. onActivityResult writes returned picks into this
	 * fragment's adapters, so a selection always lands in the visible week.
	 */
	private FirstWeekFragment currentFrag;
	private TextView explain;
	/**
	 * Sent to TrainingScoreForeCastActivity as the "condition" extra. It is only assigned inside
	 * calculate(), so on the history path it stays 0.
	 */
	int condition = 0;// 1-5分别对应诊断结果条件
	/**
	 * Working references to the six day lists of the current fragment. onActivityResult rebinds
	 * them to currentFrag's adapters before each use, so these initial empty lists are replaced.
	 */
	List<SelectedMeansParentBean> parentList1 = new ArrayList<>();
	List<SelectedMeansParentBean> parentList2 = new ArrayList<>();
	List<SelectedMeansParentBean> parentList3 = new ArrayList<>();
	List<SelectedMeansParentBean> parentList4 = new ArrayList<>();
	List<SelectedMeansParentBean> parentList5 = new ArrayList<>();
	List<SelectedMeansParentBean> parentList6 = new ArrayList<>();
	private TextView tvName, tvSchool, tvDate, tvDescribe;
	/**
	 * The dates are filled as formatted strings by getAllOrders, and the name and school by
	 * getUserData. The save summary reads all four, and each stays empty until its response
	 * arrives.
	 */
	String createTime = "";
	String expiresAtTime = "";
	String realName = "";
	String schoolName = "";
	/**
	 * Diagnosis entries from the "bean" extra. calculate() changes this list in place: it removes
	 * two entries and sorts the rest by level.
	 */
	List<DiagnoseTempBean> resultList;
	/**
	 * Each week list holds one label per day. Indices 0 to 5 pair with the fragment's adapter1 to
	 * adapter6, and the last entry is the rest-day label, which no check or fill reads.
	 */
	List<String> dataList1;// 第一周
	List<String> dataList2;// 第二周
	List<String> dataList3;// 第三周
	/**
	 * Saved plan from the "recent" extra; its items carry a week string and are split into the
	 * three fragments.
	 */
	private MyTrainingHistoryBean.DataEntity bean;
	/**
	 * Number of weeks returned by calculate(). It stays 0 on the history path and also when no
	 * branch of calculate() assigns it.
	 */
	int weekNum;
	/**
	 * 0 means the plan was built from a diagnosis and 1 means it was opened from history. Update,
	 * save and complete all branch on this value.
	 */
	int from;
	/**
	 * Purchase time string from the intent. DateUtil.reverseTime turns it into milliseconds for
	 * the 21-day update check.
	 */
	String buyTime;
	/**
	 * Server id of the plan history, set by postTrainingPlanHistory's response. While it is null,
	 * save uploads nothing and complete fetches nothing.
	 */
	String tpHistoryId;
	/**
	 * Each popup method creates a new window and overwrites its field, so the dismiss listeners
	 * always close the most recent one.
	 */
	PopupWindow popupWindow;
	PopupWindow collectWindow;

	/**
	 * Inflates the plan layout and tints the translucent status bar with the title colour. The
	 * topView spacer sized in DynamicCalc keeps content below that bar.
	 */
	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_trainingprogram);
		setTranslucentStatus(R.color.title_color);
		setStatusBarTextColor(this, 1);
	}

	private View topView;

	/**
	 * Wiring runs in a fixed order: views are bound, the plan is loaded from one of the two
	 * extras, background requests start, click listeners are attached, and the fragments are
	 * committed. The fragments must receive their data before the transaction adds them.
	 */
	@Override
	public void initView() {
		findviewByid();
		mTitleBar.setTitle("训练计划");
		// The first right-hand title action opens the same explanation popup as the explain view.
		mTitleBar.setTitleRightClick("说明", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				PopupExplain();
			}
		});
		mTitleBar.setTitleRightColor(R.color.blue);
		// The print action captures the screen without the status bar, writes it as a JPEG to
		// external storage, and then opens PrintDemo.
		mTitleBar.setTitleRight2Click("打印", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The capture is stored on SoftApplication.bitmap, where other screens can read it
				// without passing it through the intent.
				SoftApplication.bitmap = ScreenUtils
						.snapShotWithoutStatusBar(TrainingProgramActivity.this);
				SDcardUtil.saveBitmapToSDCard(SoftApplication.bitmap, "ralvalor",
						"screenshot" + ".jpg", Bitmap.CompressFormat.JPEG);
				UIManager.turnToAct(TrainingProgramActivity.this,
						PrintDemo.class);
			}
		});
		mTitleBar.setTitleRight2Color(R.color.blue);
		mTitleBar.setBack(true);
		mTitleBar.setRight(true);
		mTitleBar.setNav(true);
		// The image button on the right of the title bar opens the collect popup at the bottom of
		// the screen.
		mTitleBar.setRightImg(R.id.mTitleBar, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CollectPopup();
			}
		});
		// Either extra may be present. If both are present, both blocks below run, and from ends
		// as 1 because the history block runs second.
		resultList = (List<DiagnoseTempBean>) getIntent().getSerializableExtra(
				"bean");
		bean = (MyTrainingHistoryBean.DataEntity) getIntent().getSerializableExtra("recent");
		buyTime = getIntent().getStringExtra("buyTime");
		// All three week fragments are created even for a two-week plan, so the tab handlers and
		// the hide calls never meet a null fragment.
		firstWeekFragment = new FirstWeekFragment();
		secondWeekFragment = new FirstWeekFragment();
		thirdWeekFragment = new FirstWeekFragment();
		// setData
		if (resultList != null) {
			// calculate() must run before setData because it is what fills dataList1 to dataList3.
			// It also reads indices 0 to 3 of resultList, so the diagnosis list needs at least
			// four entries.
			from = 0;
			weekNum = calculate();
			firstWeekFragment.setData(dataList1);
			secondWeekFragment.setData(dataList2);
			// The third-week tab is shown for a three-week plan built here, and on the history path
			// (where weekNum stays 0) for a saved plan with week-3 items.
			if (weekNum == 3) {
				third_week_ll.setVisibility(View.VISIBLE);
				thirdWeekFragment.setData(dataList3);
			}
			// The history id request goes out here, on the diagnosis path only. Its answer arrives
			// later and sets tpHistoryId.
			postTrainingPlanHistory();
		}
		// History path: the saved items are split into weeks, and the update button's colour
		// reflects the plan's age.
		if (bean != null) {
			from = 1;
			// A saved plan with no items only shows a toast, and the fragments receive no means.
			if (bean.getItems().size() != 0) {
				// parse&&setData
				List<MyTrainingHistoryBean.DataEntity.ItemsEntity> items = bean.getItems();
				List<MyTrainingHistoryBean.DataEntity.ItemsEntity> items1 = new ArrayList<>();
				List<MyTrainingHistoryBean.DataEntity.ItemsEntity> items2 = new ArrayList<>();
				List<MyTrainingHistoryBean.DataEntity.ItemsEntity> items3 = new ArrayList<>();
				// Items are grouped by exact week string. An item whose week is not "1", "2" or
				// "3" goes into no list, so it is not shown.
				for (int i = 0; i < items.size(); i++) {
					LogUtil.log("week=" + items.get(i).getWeek());
					if (items.get(i).getWeek().equals("1")) {
						items1.add(items.get(i));
					}
					if (items.get(i).getWeek().equals("2")) {
						items2.add(items.get(i));
					}
					if (items.get(i).getWeek().equals("3")) {
						items3.add(items.get(i));
					}
				}
				// The week string passed with each list matches the grouping above, so each
				// fragment receives only its own week's items.
				firstWeekFragment.setMeans(items1, "1");
				secondWeekFragment.setMeans(items2, "2");
				thirdWeekFragment.setMeans(items3, "3");
				if (items3.size() != 0) {
					third_week_ll.setVisibility(View.VISIBLE);
				}
				// The update check: if more than 21 days have passed since buyTime, the button
				// turns blue, otherwise gray. The colour is only a hint, because the update_plan
				// click handler repeats the same test.
				long createTime = DateUtil.reverseTime(buyTime);
				long now = System.currentTimeMillis();
				// 21*24*60*60*1000 = 1,814,400,000 ms. This is computed as an int and still fits
				// under the int maximum of 2,147,483,647 before it is widened to long.
				long threeWeek = 21 * 24 * 60 * 60 * 1000;
				if (now - createTime > threeWeek) {
					update_plan.setBackgroundColor(resources
							.getColor(R.color.blue));
				} else {
					update_plan.setBackgroundColor(resources
							.getColor(R.color.gray));
				}
			} else {
				showToast("暂无数据");
			}
		}
		// 获取订单
		getAllOrders();
		// 获取客户信息
		getUserData();
		// Before this point the orders and profile requests are started on both paths, and their
		// responses later fill the remaining days, the dates, the name and the school. Listeners
		// are attached here, after findviewByid has bound every view.
		setOnClick();
		DynamicCalc();
		// Fragments that the manager restored are removed first, so the three new instances are
		// not stacked over old copies in frag_fl.
		FragmentTransaction trans = getSupportFragmentManager()
				.beginTransaction();
		for (Fragment restored : getSupportFragmentManager().getFragments()) trans.remove(restored);
		trans.add(R.id.frag_fl, firstWeekFragment).hide(secondWeekFragment)
				.hide(thirdWeekFragment);
		trans.add(R.id.frag_fl, secondWeekFragment).hide(firstWeekFragment)
				.hide(thirdWeekFragment);
		trans.add(R.id.frag_fl, thirdWeekFragment).hide(firstWeekFragment)
				.hide(secondWeekFragment);
		// The hides queued while adding the later weeks also hide firstWeekFragment. The show that
		// follows runs last in the transaction, so week one is the visible tab at start.
		currentFrag = firstWeekFragment;
		trans.show(currentFrag);
		trans.commit();
	}

	/**
	 * Network status changes are ignored on this screen.
	 */
	@Override
	public void onNetChanged(boolean oldStatus, boolean newStatus) {

	}

	/**
	 * Shared click handler for every view registered in setOnClick, dispatched by view id.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each tab case hides all three fragments, shows its own, and moves the underline and red
		// caption to its tab. currentFrag is updated so later activity results go to that week.
		case R.id.fast_week_ll:
			FragmentTransaction trans = getSupportFragmentManager()
					.beginTransaction();
			// hideHistroyFragment hides all three fragments, including the one about to be shown;
			// the show in the same transaction, applied after the hides, makes it visible again.
			hideHistroyFragment(trans);
			currentFrag = firstWeekFragment;
			week = "1";
			trans.show(currentFrag);
			trans.commit();
			first_week_line.setVisibility(View.VISIBLE);
			second_week_line.setVisibility(View.INVISIBLE);
			third_week_line.setVisibility(View.INVISIBLE);
			four_week_line.setVisibility(View.INVISIBLE);
			fast_week.setTextColor(getResources().getColor(R.color.red));
			second_week.setTextColor(getResources().getColor(R.color.black));
			third_week.setTextColor(getResources().getColor(R.color.black));
			four_week.setTextColor(getResources().getColor(R.color.black));
			break;
		case R.id.second_week_ll:
			FragmentTransaction trans1 = getSupportFragmentManager()
					.beginTransaction();
			hideHistroyFragment(trans1);
			currentFrag = secondWeekFragment;
			week = "2";
			trans1.show(currentFrag);
			trans1.commit();
			first_week_line.setVisibility(View.INVISIBLE);
			second_week_line.setVisibility(View.VISIBLE);
			third_week_line.setVisibility(View.INVISIBLE);
			four_week_line.setVisibility(View.INVISIBLE);
			fast_week.setTextColor(getResources().getColor(R.color.black));
			second_week.setTextColor(getResources().getColor(R.color.red));
			third_week.setTextColor(getResources().getColor(R.color.black));
			four_week.setTextColor(getResources().getColor(R.color.black));

			break;
		case R.id.third_week_ll:
			FragmentTransaction trans2 = getSupportFragmentManager()
					.beginTransaction();
			hideHistroyFragment(trans2);
			currentFrag = thirdWeekFragment;
			week = "3";
			trans2.show(currentFrag);
			trans2.commit();
			first_week_line.setVisibility(View.INVISIBLE);
			second_week_line.setVisibility(View.INVISIBLE);
			third_week_line.setVisibility(View.VISIBLE);
			four_week_line.setVisibility(View.INVISIBLE);
			fast_week.setTextColor(getResources().getColor(R.color.black));
			second_week.setTextColor(getResources().getColor(R.color.black));
			third_week.setTextColor(getResources().getColor(R.color.red));
			four_week.setTextColor(getResources().getColor(R.color.black));

			break;
		// Stores a pay-times value of 2 in preferences and also passes "times" = 2 in the bundle
		// to PurchaseListAct.
		case R.id.btn_buy:
			// 跳转到订购商品
			SharedPrefHelper.getInstance().setSetPayTimes(2);
			Bundle b = new Bundle();
			b.putInt("times", 2);
			UIManager.turnToAct(this, PurchaseListAct.class, b);
			break;
		// The fourth-week tab has a listener but performs no action.
		case R.id.four_week_ll:
			break;
		case R.id.explain:
			PopupExplain();
			break;
		// Updating is allowed only for a plan opened from history. On the diagnosis path the click
		// does nothing.
		case R.id.update_plan:
			if (from == 1) {
				// This repeats the 21-day test from initView. Only plans older than three weeks
				// reach the confirmation dialog.
				long createTime = DateUtil.reverseTime(buyTime);
				long now = System.currentTimeMillis();
				long threeWeek = 21 * 24 * 60 * 60 * 1000;
				if (now - createTime>threeWeek) {
				ChangePlamDialog();
			}else{
				showToast("创建时间不满3周,不能更新");
			}
			}
			break;
		// Passes the condition computed by calculate(), or 0 on the history path, to the forecast
		// screen.
		case R.id.result_predict:
			Bundle data = new Bundle();
			data.putInt("condition", condition);
			UIManager.turnToAct(this, TrainingScoreForeCastActivity.class, data);
			break;
		case R.id.see_video:
			UIManager
					.turnToAct(this, TrainingMeansExplainActivity.class);
			break;
		// Saving is allowed only for a newly built plan; the history path shows a toast instead.
		case R.id.save_as_chat:
			if (from==0) {
			// 检测每周所有手段是否已全部填写完成,否则dialog提示
			boolean isSelected = true;
			// Each day's picks are checked against that day's label, with label index 0 to 5
			// paired with adapter1 to adapter6. The get calls rely on calculate() having put at
			// least six labels in each week.
			boolean select1 = isSelected(firstWeekFragment.adapter1.getItemList(), dataList1.get(0));
			boolean select1_2 = isSelected(secondWeekFragment.adapter1.getItemList(), dataList2.get(0));
			boolean select2 = isSelected(firstWeekFragment.adapter2.getItemList(), dataList1.get(1));
			boolean select2_2 = isSelected(secondWeekFragment.adapter2.getItemList(), dataList2.get(1));
			boolean select3 = isSelected(firstWeekFragment.adapter3.getItemList(), dataList1.get(2));
			boolean select3_2 = isSelected(secondWeekFragment.adapter3.getItemList(), dataList2.get(2));
			boolean select4 = isSelected(firstWeekFragment.adapter4.getItemList(), dataList1.get(3));
			boolean select4_2 = isSelected(secondWeekFragment.adapter4.getItemList(), dataList2.get(3));
			boolean select5 = isSelected(firstWeekFragment.adapter5.getItemList(), dataList1.get(4));
			boolean select5_2 = isSelected(secondWeekFragment.adapter5.getItemList(), dataList2.get(4));
			boolean select6 = isSelected(firstWeekFragment.adapter6.getItemList(), dataList1.get(5));
			boolean select6_2 = isSelected(secondWeekFragment.adapter6.getItemList(), dataList2.get(5));
			// The third week takes part in the check only for a three-week plan. A two-week plan
			// ignores whatever its hidden third fragment holds.
			if (weekNum == 3) {
				boolean select1_3 = isSelected(thirdWeekFragment.adapter1.getItemList(), dataList3.get(0));
				boolean select2_3 = isSelected(thirdWeekFragment.adapter2.getItemList(), dataList3.get(1));
				boolean select3_3 = isSelected(thirdWeekFragment.adapter3.getItemList(), dataList3.get(2));
				boolean select4_3 = isSelected(thirdWeekFragment.adapter4.getItemList(), dataList3.get(3));
				boolean select5_3 = isSelected(thirdWeekFragment.adapter5.getItemList(), dataList3.get(4));
				boolean select6_3 = isSelected(thirdWeekFragment.adapter6.getItemList(), dataList3.get(5));
				if (select1 && select2 && select3 && select4 && select5 && select6&&
						select1_2 && select2_2 && select3_2 && select4_2 && select5_2 && select6_2&&
						select1_3 && select2_3 && select3_3 && select4_3 && select5_3 && select6_3) {
					isSelected = true;
				} else {
					isSelected = false;
				}
			} else {
				if (select1 && select2 && select3 && select4 && select5 && select6&&
						select1_2 && select2_2 && select3_2 && select4_2 && select5_2 && select6_2) {
					isSelected = true;
				} else {
					isSelected = false;
				}
			}
			// When every day passes, every pick is uploaded and the screen switches to the summary
			// view. Otherwise a dialog asks the user to finish or use the fill button.
			if (isSelected) {
				// 上传已选手段
				if (tpHistoryId != null) {
					// Each uploadAll call sends its day's picks with week "1" to "3" and day "1"
					// to "6" as strings. The seventh day is never uploaded.
					uploadAll(tpHistoryId, firstWeekFragment.adapter1.getItemList(), "1", "1");
					uploadAll(tpHistoryId, firstWeekFragment.adapter2.getItemList(), "1", "2");
					uploadAll(tpHistoryId, firstWeekFragment.adapter3.getItemList(), "1", "3");
					uploadAll(tpHistoryId, firstWeekFragment.adapter4.getItemList(), "1", "4");
					uploadAll(tpHistoryId, firstWeekFragment.adapter5.getItemList(), "1", "5");
					uploadAll(tpHistoryId, firstWeekFragment.adapter6.getItemList(), "1", "6");
					uploadAll(tpHistoryId, secondWeekFragment.adapter1.getItemList(), "2", "1");
					uploadAll(tpHistoryId, secondWeekFragment.adapter2.getItemList(), "2", "2");
					uploadAll(tpHistoryId, secondWeekFragment.adapter3.getItemList(), "2", "3");
					uploadAll(tpHistoryId, secondWeekFragment.adapter4.getItemList(), "2", "4");
					uploadAll(tpHistoryId, secondWeekFragment.adapter5.getItemList(), "2", "5");
					uploadAll(tpHistoryId, secondWeekFragment.adapter6.getItemList(), "2", "6");
					if (weekNum == 3) {
						uploadAll(tpHistoryId, thirdWeekFragment.adapter1.getItemList(), "3", "1");
						uploadAll(tpHistoryId, thirdWeekFragment.adapter2.getItemList(), "3", "2");
						uploadAll(tpHistoryId, thirdWeekFragment.adapter3.getItemList(), "3", "3");
						uploadAll(tpHistoryId, thirdWeekFragment.adapter4.getItemList(), "3", "4");
						uploadAll(tpHistoryId, thirdWeekFragment.adapter5.getItemList(), "3", "5");
						uploadAll(tpHistoryId, thirdWeekFragment.adapter6.getItemList(), "3", "6");
					}
					
				}
				// The editing controls are hidden and the summary block is shown. Its texts come
				// from the name, school and order dates fetched earlier, so they can still be
				// empty if those responses have not arrived.
				ll_bottom.setVisibility(View.INVISIBLE);
				ll_pre.setVisibility(View.INVISIBLE);
				btn_complete.setVisibility(View.INVISIBLE);
				ll_after.setVisibility(View.VISIBLE);
				tvName.setText("姓名: " + realName);
				tvSchool.setText("学校: " + schoolName);
				tvDate.setText("训练日期: " + this.createTime + "-" + expiresAtTime);
				tvDescribe
						.setText(
								realName
								+ "同学,欢迎使用心动高考体育训练专家系统,根据您测试的身体素质情况,请您认真完成已下训练周期,然后再次定制下一部训练计划");
				// The right-hand title text is removed while the summary shows; onBackPressed puts
				// "说明" back.
				mTitleBar.setTitleRightGone();
				hasSaved = true;
			} else {
				// The reminder dialog hides its cancel button and keeps only the back button,
				// which just closes it.
				final MyDialog builder = new MyDialog(
					this,R.style.mystyle);
				builder.show();
				builder.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
				TextView tv_message = (TextView) builder
						.findViewById(R.id.tv_message);
				tv_message.setText("还有未填补的手段,可以自行选择,也可以\n点击\"填补手段\"按钮完成");
				builder.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						builder.dismiss();
					}
				});
			}
			}else{
				// A plan opened from history cannot be submitted again from this screen.
				showToast("您本次的训练周期还未结束,不能提交训练计划!");
			}
			
			break;
		// The fill button asks complete() to fetch one default mean for each category a day still
		// lacks. Each fetch answers asynchronously and refreshes its adapter on its own.
		case R.id.btn_complete:
			
			if (from==0) {
			if (tpHistoryId != null) {
				// The arguments line up week by week and day by day: the adapter, its current
				// list, the matching label from dataList, then the week and day strings.
				complete(tpHistoryId,firstWeekFragment.adapter1, firstWeekFragment.adapter1.getItemList(), dataList1.get(0),"1","1");
				complete(tpHistoryId,firstWeekFragment.adapter2, firstWeekFragment.adapter2.getItemList(), dataList1.get(1),"1","2");
				complete(tpHistoryId,firstWeekFragment.adapter3, firstWeekFragment.adapter3.getItemList(), dataList1.get(2),"1","3");
				complete(tpHistoryId,firstWeekFragment.adapter4, firstWeekFragment.adapter4.getItemList(), dataList1.get(3),"1","4");
				complete(tpHistoryId,firstWeekFragment.adapter5, firstWeekFragment.adapter5.getItemList(), dataList1.get(4),"1","5");
				complete(tpHistoryId,firstWeekFragment.adapter6, firstWeekFragment.adapter6.getItemList(), dataList1.get(5),"1","6");
				complete(tpHistoryId,secondWeekFragment.adapter1, secondWeekFragment.adapter1.getItemList(), dataList2.get(0),"2","1");
				complete(tpHistoryId,secondWeekFragment.adapter2, secondWeekFragment.adapter2.getItemList(), dataList2.get(1),"2","2");
				complete(tpHistoryId,secondWeekFragment.adapter3, secondWeekFragment.adapter3.getItemList(), dataList2.get(2),"2","3");
				complete(tpHistoryId,secondWeekFragment.adapter4, secondWeekFragment.adapter4.getItemList(), dataList2.get(3),"2","4");
				complete(tpHistoryId,secondWeekFragment.adapter5, secondWeekFragment.adapter5.getItemList(), dataList2.get(4),"2","5");
				complete(tpHistoryId,secondWeekFragment.adapter6, secondWeekFragment.adapter6.getItemList(), dataList2.get(5),"2","6");
				if (weekNum == 3) {
					complete(tpHistoryId,thirdWeekFragment.adapter1, thirdWeekFragment.adapter1.getItemList(), dataList3.get(0),"3","1");
					complete(tpHistoryId,thirdWeekFragment.adapter2, thirdWeekFragment.adapter2.getItemList(), dataList3.get(1),"3","2");
					complete(tpHistoryId,thirdWeekFragment.adapter3, thirdWeekFragment.adapter3.getItemList(), dataList3.get(2),"3","3");
					complete(tpHistoryId,thirdWeekFragment.adapter4, thirdWeekFragment.adapter4.getItemList(), dataList3.get(3),"3","4");
					complete(tpHistoryId,thirdWeekFragment.adapter5, thirdWeekFragment.adapter5.getItemList(), dataList3.get(4),"3","5");
					complete(tpHistoryId,thirdWeekFragment.adapter6, thirdWeekFragment.adapter6.getItemList(), dataList3.get(5),"3","6");
				}
				
			}
			}else{
				// The same toast text as the update check is shown when fill is pressed on a
				// history plan.
				showToast("创建时间不满3周,不能更新");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 收藏
	 */
	private void CollectPopup() {
		// Builds the collect popup from its layout and anchors it to the bottom of the window.
		// Each of its three clickable views only dismisses it.
		View view_pop = LayoutInflater.from(this).inflate(
				R.layout.popup_collect, null);
		collect_ll = (LinearLayout) view_pop.findViewById(R.id.collect_ll);
		collect_btn = (Button) view_pop.findViewById(R.id.collect_btn);
		cancel_btn = (Button) view_pop.findViewById(R.id.cancel_btn);

		// 声明一个弹出框
		collectWindow = new PopupWindow(view_pop, LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// 使其聚集
		collectWindow.setFocusable(true);
		// 设置不允许在外点击消失
		collectWindow.setOutsideTouchable(false);
		// The popup is shown first and then given a transparent background. The window behind it
		// is dimmed to 0.4 alpha, and the dismiss listener restores the alpha to 1.
		collectWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

		// 刷新状态
		collectWindow.update();
		// 实例化一个ColorDrawable颜色为透明
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		// 设置弹出窗体的背景
		collectWindow.setBackgroundDrawable(dw);
		// 设置弹出时的背景透明度
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// Alpha applies to the whole activity window, which is why the dismiss listener must reset
		// it; otherwise the screen would stay dimmed.
		params.alpha = 0.4f;
		this.getWindow().setAttributes(params);
		// 当pop消失的时候把背景改回来
		collectWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {

				WindowManager.LayoutParams params = getWindow().getAttributes();
				params.alpha = 1f;
				getWindow().setAttributes(params);
			}
		});
		// 点击事件
		collect_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				collectWindow.dismiss();
			}
		});
		collect_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				collectWindow.dismiss();
			}
		});
		cancel_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				collectWindow.dismiss();
			}
		});
	}

	/**
	 * Confirmation dialog for updating the plan. "再看看" only closes it, while "确定更改" opens
	 * StatePlanActivity and then closes it.
	 */
	private void ChangePlamDialog() {

		// Cancel is made visible explicitly because the same dialog class is also used elsewhere
		// with cancel hidden.
		final MyDialog builder = new MyDialog(this, R.style.CustomDialogTheme);
		builder.show();

		TextView tv_message = (TextView) builder.findViewById(R.id.tv_message);
		Button btn_cancel = (Button) builder.findViewById(R.id.btn_cancel);
		Button btn_back = (Button) builder.findViewById(R.id.btn_back);
		btn_cancel.setVisibility(View.VISIBLE);
		tv_message.setText("是否更新计划表??");
		btn_cancel.setText("再看看");
		btn_back.setText("确定更改");
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				builder.dismiss();
			}
		});
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UIManager.turnToAct(TrainingProgramActivity.this,
						StatePlanActivity.class);
				builder.dismiss();
			}
		});
	}

	/**
	 * Shows the fixed explanation text in a bottom popup with the same dimming pattern as
	 * CollectPopup. Tapping the root layout ll dismisses it.
	 */
	private void PopupExplain() {
		final String str = "训练计划\n"
				+ "1.给出的训练计划模式，在每次诊断没有变化的情况下则循环进行。训练过程中依据每个人的身体状况进行合理的训练。"
				+ "\n2.训练计划中的技术课，可依据自己教练或自己的弱项进行适当安排进行。"
				+ "\n3.更新训练表时间：每三周可更新一次"
				+ "\n4.若计划表中有RM的手段，则RM为做某一动作时，只能重复一次所能承受的重量，例如，你用尽力量只能推起50千克的物体一次，那么50 千克就是你的RM。"
				+ "\n注：用户在具体使用SayDo体育提供的运动训练方案及动作讲解视频时，应当严格遵循科学要求，并合理安排训练活动，有效避免运动损伤。用户未能遵守上述\n要求造成自身的任何损失，均由用户自己负责相关法律和运动损伤赔偿责任。";
		View view_pop = LayoutInflater.from(this).inflate(
				R.layout.popup_explain, null);
		TextView tv_content = (TextView) view_pop
				.findViewById(R.id.tv_content);
		tv_content.setText(str);
		ll = (LinearLayout) view_pop.findViewById(R.id.ll);
		// 声明一个弹出框
		popupWindow = new PopupWindow(view_pop, LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// 使其聚集
		popupWindow.setFocusable(true);
		// 设置不允许在外点击消失
		popupWindow.setOutsideTouchable(false);
		// Focusable is set so the popup takes input while open. Outside touches are not set to
		// dismiss it, so dismissal goes through ll.
		popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

		// 刷新状态
		popupWindow.update();
		// 实例化一个ColorDrawable颜色为透明
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		// 设置弹出窗体的背景
		popupWindow.setBackgroundDrawable(dw);
		// 设置弹出时的背景透明度
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 0.4f;
		this.getWindow().setAttributes(params);
		// 当pop消失的时候把背景改回来
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {

				WindowManager.LayoutParams params = getWindow().getAttributes();
				params.alpha = 1f;
				getWindow().setAttributes(params);
			}
		});
		// 点击事件
		ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
	}

	/**
	 * Binds every view field. initView calls it first because setOnClick, DynamicCalc and the
	 * title setup all dereference these fields.
	 */
	public void findviewByid() {
		topView = findViewById(R.id.topView);
		mTitleBar = (TitleBar) findViewById(R.id.mTitleBar);
		fast_week_ll = (LinearLayout) findViewById(R.id.fast_week_ll);
		ll_pre = (LinearLayout) findViewById(R.id.ll_pre);
		ll_after = (LinearLayout) findViewById(R.id.ll_after);
		tvName = (TextView) findViewById(R.id.tv_name);
		tvSchool = (TextView) findViewById(R.id.tv_school);
		tvDate = (TextView) findViewById(R.id.tv_date);
		tvDescribe = (TextView) findViewById(R.id.tv_describe);
		ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
		second_week_ll = (LinearLayout) findViewById(R.id.second_week_ll);
		third_week_ll = (LinearLayout) findViewById(R.id.third_week_ll);
		four_week_ll = (LinearLayout) findViewById(R.id.four_week_ll);

		week_left = (TextView) findViewById(R.id.week_left);
		fast_week = (TextView) findViewById(R.id.fast_week);
		second_week = (TextView) findViewById(R.id.second_week);
		third_week = (TextView) findViewById(R.id.third_week);
		four_week = (TextView) findViewById(R.id.four_week);

		first_week_line = (Button) findViewById(R.id.first_week_line);
		second_week_line = (Button) findViewById(R.id.second_week_line);
		third_week_line = (Button) findViewById(R.id.third_week_line);
		four_week_line = (Button) findViewById(R.id.four_week_line);
		frag_fl = (FrameLayout) findViewById(R.id.frag_fl);
		explain = (TextView) findViewById(R.id.explain);
		see_video = (Button) findViewById(R.id.see_video);
		update_plan = (Button) findViewById(R.id.update_plan);
		result_predict = (Button) findViewById(R.id.result_predict);
		save_as_chat = (Button) findViewById(R.id.save_as_chat);
		btn_complete = (Button) findViewById(R.id.btn_complete);
		btn_buy = (Button) findViewById(R.id.btn_buy);
	}

	// set OnClick
	public void setOnClick() {
		// The activity itself is the listener for each of these views, so every click is routed
		// into the onClick switch by id.
		fast_week_ll.setOnClickListener(this);
		second_week_ll.setOnClickListener(this);
		third_week_ll.setOnClickListener(this);
		four_week_ll.setOnClickListener(this);
		explain.setOnClickListener(this);
		see_video.setOnClickListener(this);
		update_plan.setOnClickListener(this);
		result_predict.setOnClickListener(this);
		save_as_chat.setOnClickListener(this);
		btn_complete.setOnClickListener(this);
		btn_buy.setOnClickListener(this);
	}

	/**
	 * Gives the topView spacer the status bar's height so content starts below the translucent
	 * status bar.
	 */
	public void DynamicCalc() {
		int topheight = ScreenUtils.getStatusHeight(this);// 获取状态栏高度
		LogUtil.log("状态栏高度-====" + topheight);
		LinearLayout.LayoutParams topViewParams = (LinearLayout.LayoutParams) topView.getLayoutParams();
		// The height is written into the layout params object that topView already holds; no new
		// params object is assigned.
		topViewParams.height = topheight;
	}

	/**
	 * After a save, Back returns to the editing view and restores the title text instead of
	 * leaving the activity.
	 */
	@Override
	public void onBackPressed() {
		// Clearing hasSaved means a second Back press closes the activity as usual.
		if (hasSaved) {
			ll_bottom.setVisibility(View.VISIBLE);
			ll_pre.setVisibility(View.VISIBLE);
			btn_complete.setVisibility(View.VISIBLE);
			ll_after.setVisibility(View.GONE);
			mTitleBar.setTitleRight("说明");
			hasSaved = false;
		} else {
			super.onBackPressed();
		}

	}

	/**
	 * After initView all three fragments are non-null, so the three blocks together hide every
	 * fragment. The caller then shows the one it wants in the same transaction.
	 */
	public void hideHistroyFragment(FragmentTransaction trans) {
		if (firstWeekFragment != null) {
			trans.hide(secondWeekFragment).hide(thirdWeekFragment);
		}

		if (secondWeekFragment != null) {
			trans.hide(firstWeekFragment).hide(thirdWeekFragment);
		}

		if (thirdWeekFragment != null) {
			trans.hide(firstWeekFragment).hide(secondWeekFragment);
		}
	}

	/**
	 * Turns the diagnosis levels into a plan: it sets condition, fills one label per day for each
	 * week, and returns the week count. Lower level values count as weaker. The list is reduced
	 * pairwise, sorted, and the entries at the lowest level are counted before one of six branches
	 * is chosen.
	 */
	private int calculate() {
		int weekNum = 0;
		// The first two entries form one pair and the next two another. From each pair the entry
		// with the higher or equal level is removed, so the lower one is kept, and on a tie the
		// second one is kept.
		int level1 = resultList.get(0).getIntLevel();
		int level2 = resultList.get(1).getIntLevel();
		int level3 = resultList.get(2).getIntLevel();
		int level4 = resultList.get(3).getIntLevel();
		// Worked example: levels [5,3,4,6,…]. 5 >= 3 removes index 0, giving [3,4,6,…]. Then 4 >=
		// 6 is false, so index 2, the level-6 entry, is removed, leaving [3,4,…].
		if (level1 >= level2) {
			resultList.remove(0);
		} else {
			resultList.remove(1);
		}
		// After the first removal, the original entries 2 and 3 sit at indices 1 and 2, which is
		// why these indices are one lower than the level variables suggest.
		if (level3 >= level4) {
			resultList.remove(1);
		} else {
			resultList.remove(2);
		}
		// orilist keeps the order from before sorting. posList records positions in this order,
		// and those positions pick the label names below.
		List<DiagnoseTempBean> orilist = new ArrayList<>();
		orilist.addAll(resultList);
		LogUtil.log("排序前list:" + orilist.toString());
		// The sort is ascending by level, so index 0 holds the lowest level and the last index
		// holds the highest.
		Collections.sort(resultList, new Comparator<DiagnoseTempBean>() {
			// 指定排序算法
			@Override
			public int compare(DiagnoseTempBean lhs, DiagnoseTempBean rhs) {
				return lhs.getIntLevel().compareTo(rhs.getIntLevel());
			}
		});
		LogUtil.log("排序后的list=" + resultList);
		// weakNumber counts entries at the lowest level. index starts at 1 and adds one for each
		// other entry, so it is not a count of distinct levels. For example, sorted [3,3,4,7]
		// gives weakNumber 2 and index 3.
		int baseLevel = resultList.get(0).getIntLevel();
		int index = 1;
		int weakNumber = 0;
		for (int i = 0; i < resultList.size(); i++) {
			if (resultList.get(i).getIntLevel() != baseLevel) {
				index++;
			} else {
				weakNumber++;
			}
		}
		LogUtil.log("列数是:" + index);
		LogUtil.log("弱项数是:" + weakNumber);
		dataList1 = new ArrayList<>();
		dataList2 = new ArrayList<>();
		dataList3 = new ArrayList<>();
		// posList holds the ascending positions in orilist whose level equals the lowest one. Its
		// size always equals weakNumber.
		List<Integer> posList = new ArrayList<>();
		for (int i = 0; i < orilist.size(); i++) {
			if (orilist.get(i).getIntLevel() == baseLevel) {
				posList.add(i);
			}
		}
		LogUtil.log("posList:" + posList.toString());
		// 根据最高等级、列数和弱项数确定诊断条件及每周训练安排
		if (resultList.get(resultList.size() - 1).getIntLevel() <= 4
				&& (index == 1 || index == 2)) {
			// Branch one: the highest level is at most 4 and index is 1 or 2. It gives condition 1
			// with a fixed two-week plan.
			condition = 1;
			weekNum = 2;
			dataList1.add("耐力素质");
			dataList1.add("技术");
			dataList1.add("最大力量");
			dataList1.add("耐力素质");
			dataList1.add("技术");
			dataList1.add("技术");
			dataList1.add("休息");

			dataList2.add("技术+灵敏素质");
			dataList2.add("最大力量+力量耐力");
			dataList2.add("耐力素质");
			dataList2.add("技术");
			dataList2.add("快速力量");
			dataList2.add("游戏和球类+功能性耐力");
			dataList2.add("休息");
		}
		else if (resultList.get(resultList.size() - 1).getIntLevel() <= 4
				&& index >= 3 && index <= 6) {
			// Branch two: the highest level is at most 4 and index is from 3 to 6. The week count
			// depends on weakNumber. Counts 1 and 2 give three weeks, 3 gives three weeks, and 4
			// gives two weeks. Any other count fills nothing and weekNum stays 0.
			condition = 1;
			if (weakNumber == 1 || weakNumber == 2) {
				weekNum = 3;
				// Position 0 to 5 in orilist maps to one of six fixed labels. A position above 5
				// adds no label here, which leaves the week shorter than seven entries.
				int model = posList.get(0);
				switch (model) {
				case 0:
					dataList1.add("最大力量");
					break;
				case 1:
					dataList1.add("快速力量");
					break;
				case 2:
					dataList1.add("力量耐力");
					break;
				case 3:
					dataList1.add("功能性耐力");
					break;
				case 4:
					dataList1.add("速度素质");
					break;
				case 5:
					dataList1.add("耐力素质");
					break;
				default:
					break;
				}
				// Example with weakNumber 1 and posList [2]: week one becomes 力量耐力, 技术, 最大力量+力量耐力,
				// 耐力素质, 技术, 力量耐力, 休息. The weak label appears on day one and again on day six.
				dataList1.add("技术");
				dataList1.add("最大力量+力量耐力");
				dataList1.add("耐力素质");
				dataList1.add("技术");
				// With one weak entry, day six repeats the label of posList[0]. With two, day six
				// uses posList[1] instead.
				if (weakNumber == 1) {
					switch (model) {
					case 0:
						dataList1.add("最大力量");
						break;
					case 1:
						dataList1.add("快速力量");
						break;
					case 2:
						dataList1.add("力量耐力");
						break;
					case 3:
						dataList1.add("功能性耐力");
						break;
					case 4:
						dataList1.add("速度素质");
						break;
					case 5:
						dataList1.add("耐力素质");
						break;
					default:
						break;
					}
				}
				// model is overwritten with posList[1] here, which is why each following week
				// resets it to posList[0] before choosing that week's first day.
				if (weakNumber == 2) {
					model = posList.get(1);
					switch (model) {
					case 0:
						dataList1.add("最大力量");
						break;
					case 1:
						dataList1.add("快速力量");
						break;
					case 2:
						dataList1.add("力量耐力");
						break;
					case 3:
						dataList1.add("功能性耐力");
						break;
					case 4:
						dataList1.add("速度素质");
						break;
					case 5:
						dataList1.add("耐力素质");
						break;
					default:
						break;
					}
				}
				dataList1.add("休息");

				// Reset to the first weak position, because the weakNumber == 2 block above may
				// have left model pointing at the second.
				model = posList.get(0);
				switch (model) {
				case 0:
					dataList2.add("最大力量");
					break;
				case 1:
					dataList2.add("快速力量");
					break;
				case 2:
					dataList2.add("力量耐力");
					break;
				case 3:
					dataList2.add("功能性耐力");
					break;
				case 4:
					dataList2.add("速度素质");
					break;
				case 5:
					dataList2.add("耐力素质");
					break;
				default:
					break;
				}
				dataList2.add("技术");
				dataList2.add("最大力量+力量耐力");
				dataList2.add("技术");
				dataList2.add("速度素质");
				if (weakNumber == 1) {
					switch (model) {
					case 0:
						dataList2.add("最大力量");
						break;
					case 1:
						dataList2.add("快速力量");
						break;
					case 2:
						dataList2.add("力量耐力");
						break;
					case 3:
						dataList2.add("功能性耐力");
						break;
					case 4:
						dataList2.add("速度素质");
						break;
					case 5:
						dataList2.add("耐力素质");
						break;
					default:
						break;
					}
				}
				if (weakNumber == 2) {
					model = posList.get(1);
					switch (model) {
					case 0:
						dataList2.add("最大力量");
						break;
					case 1:
						dataList2.add("快速力量");
						break;
					case 2:
						dataList2.add("力量耐力");
						break;
					case 3:
						dataList2.add("功能性耐力");
						break;
					case 4:
						dataList2.add("速度素质");
						break;
					case 5:
						dataList2.add("耐力素质");
						break;
					default:
						break;
					}
				}
				dataList2.add("休息");
				// The same reset is needed before week three for the same reason.
				model = posList.get(0);
				switch (model) {
				case 0:
					dataList3.add("最大力量");
					break;
				case 1:
					dataList3.add("快速力量");
					break;
				case 2:
					dataList3.add("力量耐力");
					break;
				case 3:
					dataList3.add("功能性耐力");
					break;
				case 4:
					dataList3.add("速度素质");
					break;
				case 5:
					dataList3.add("耐力素质");
					break;
				default:
					break;
				}
				dataList3.add("技术");
				dataList3.add("快速力量");
				dataList3.add("耐力素质");
				dataList3.add("技术");
				if (weakNumber == 1) {
					switch (model) {
					case 0:
						dataList3.add("最大力量");
						break;
					case 1:
						dataList3.add("快速力量");
						break;
					case 2:
						dataList3.add("力量耐力");
						break;
					case 3:
						dataList3.add("功能性耐力");
						break;
					case 4:
						dataList3.add("速度素质");
						break;
					case 5:
						dataList3.add("耐力素质");
						break;
					default:
						break;
					}
				}
				if (weakNumber == 2) {
					model = posList.get(1);
					switch (model) {
					case 0:
						dataList3.add("最大力量");
						break;
					case 1:
						dataList3.add("快速力量");
						break;
					case 2:
						dataList3.add("力量耐力");
						break;
					case 3:
						dataList3.add("功能性耐力");
						break;
					case 4:
						dataList3.add("速度素质");
						break;
					case 5:
						dataList3.add("耐力素质");
						break;
					default:
						break;
					}
				}
				dataList3.add("休息");

			}
			// Three weak entries: the first two labels are joined with "+" for day one of every
			// week, and the third label goes on day six. Week two swaps 耐力素质 for a later 速度素质, and
			// week three swaps in 快速力量.
			if (weakNumber == 3) {
				weekNum = 3;
				int model = posList.get(0);
				String s1 = null;
				String s2 = null;
				String s3 = null;
				switch (model) {
				case 0:
					s1 = "最大力量";
					break;
				case 1:
					s1 = "快速力量";
					break;
				case 2:
					s1 = "力量耐力";
					break;
				case 3:
					s1 = "功能性耐力";
					break;
				case 4:
					s1 = "速度素质";
					break;
				case 5:
					s1 = "耐力素质";
					break;
				default:
					break;
				}
				model = posList.get(1);
				switch (model) {
				case 0:
					s2 = "最大力量";
					break;
				case 1:
					s2 = "快速力量";
					break;
				case 2:
					s2 = "力量耐力";
					break;
				case 3:
					s2 = "功能性耐力";
					break;
				case 4:
					s2 = "速度素质";
					break;
				case 5:
					s2 = "耐力素质";
					break;
				default:
					break;
				}
				model = posList.get(2);
				switch (model) {
				case 0:
					s3 = "最大力量";
					break;
				case 1:
					s3 = "快速力量";
					break;
				case 2:
					s3 = "力量耐力";
					break;
				case 3:
					s3 = "功能性耐力";
					break;
				case 4:
					s3 = "速度素质";
					break;
				case 5:
					s3 = "耐力素质";
					break;
				default:
					break;
				}
				// The joined label contains "+", so isSelected and complete() treat day one as
				// needing one pick for each of the two categories.
				dataList1.add(s1 + "+" + s2);
				dataList1.add("技术");
				dataList1.add("最大力量+力量耐力");
				dataList1.add("耐力素质");
				dataList1.add("技术");
				dataList1.add(s3);
				dataList1.add("休息");

				dataList2.add(s1 + "+" + s2);
				dataList2.add("技术");
				dataList2.add("最大力量+力量耐力");
				dataList2.add("技术");
				dataList2.add("速度素质");
				dataList2.add(s3);
				dataList2.add("休息");

				dataList3.add(s1 + "+" + s2);
				dataList3.add("技术");
				dataList3.add("快速力量");
				dataList3.add("耐力素质");
				dataList3.add("技术");
				dataList3.add(s3);
				dataList3.add("休息");

			}
			// Four weak entries give two weeks. Technique opens each week, the first two weak
			// labels are joined on day two, and the third and fourth take days four and six.
			if (weakNumber == 4) {
				weekNum = 2;
				String s1 = null;
				String s2 = null;
				String s3 = null;
				String s4 = null;
				int model;
				model = posList.get(0);
				switch (model) {
				case 0:
					s1 = "最大力量";
					break;
				case 1:
					s1 = "快速力量";
					break;
				case 2:
					s1 = "力量耐力";
					break;
				case 3:
					s1 = "功能性耐力";
					break;
				case 4:
					s1 = "速度素质";
					break;
				case 5:
					s1 = "耐力素质";
					break;
				default:
					break;
				}
				model = posList.get(1);
				switch (model) {
				case 0:
					s2 = "最大力量";
					break;
				case 1:
					s2 = "快速力量";
					break;
				case 2:
					s2 = "力量耐力";
					break;
				case 3:
					s2 = "功能性耐力";
					break;
				case 4:
					s2 = "速度素质";
					break;
				case 5:
					s2 = "耐力素质";
					break;
				default:
					break;
				}
				model = posList.get(2);
				switch (model) {
				case 0:
					s3 = "最大力量";
					break;
				case 1:
					s3 = "快速力量";
					break;
				case 2:
					s3 = "力量耐力";
					break;
				case 3:
					s3 = "功能性耐力";
					break;
				case 4:
					s3 = "速度素质";
					break;
				case 5:
					s3 = "耐力素质";
					break;
				default:
					break;
				}
				model = posList.get(3);
				switch (model) {
				case 0:
					s4 = "最大力量";
					break;
				case 1:
					s4 = "快速力量";
					break;
				case 2:
					s4 = "力量耐力";
					break;
				case 3:
					s4 = "功能性耐力";
					break;
				case 4:
					s4 = "速度素质";
					break;
				case 5:
					s4 = "耐力素质";
					break;
				default:
					break;
				}

				// Week two differs from week one only on day three, where 速度素质 replaces 耐力素质.
				dataList1.add("技术");
				dataList1.add(s1 + "+" + s2);
				dataList1.add("耐力素质");
				dataList1.add(s3);
				dataList1.add("技术");
				dataList1.add(s4);
				dataList1.add("休息");

				dataList2.add("技术");
				dataList2.add(s1 + "+" + s2);
				dataList2.add("速度素质");
				dataList2.add(s3);
				dataList2.add("技术");
				dataList2.add(s4);
				dataList2.add("休息");

			}

		}
		else if (resultList.get(0).getIntLevel() <= 4
				&& resultList.get(resultList.size() - 1).getIntLevel() > 4) {
			// Branch three: the lowest level is at most 4 and the highest is above 4, giving
			// condition 2. Each weakNumber from 1 to 5 produces two weeks. Because this branch
			// takes every case where the lowest level is at most 4 and the highest is above 4, the
			// branches after it can only see a lowest level of 5 or more, or a highest level of at
			// most 4.
			condition = 2;
			// One weak entry: its label appears on day two of week one and on day six of week two.
			// Every other day is fixed.
			if (weakNumber == 1) {
				weekNum = 2;
				int model = posList.get(0);
				String s1 = null;
				switch (model) {
				case 0:
					s1 = "最大力量";
					break;
				case 1:
					s1 = "快速力量";
					break;
				case 2:
					s1 = "力量耐力";
					break;
				case 3:
					s1 = "功能性耐力";
					break;
				case 4:
					s1 = "速度素质";
					break;
				case 5:
					s1 = "耐力素质";
					break;
				default:
					break;
				}

				// Labels starting with "技术+" are checked against the number of non-technique parts
				// only. For example, "技术+灵敏素质" passes isSelected with exactly one pick.
				dataList1.add("技术+灵敏素质");
				dataList1.add(s1);
				dataList1.add("耐力素质");
				dataList1.add("技术+功能性耐力");
				dataList1.add("最大力量");
				dataList1.add("速度素质");
				dataList1.add("休息");

				dataList2.add("技术+协调素质");
				dataList2.add("最大力量+力量耐力");
				dataList2.add("耐力素质");
				dataList2.add("技术+快速力量");
				dataList2.add("速度素质");
				dataList2.add(s1);
				dataList2.add("休息");

			}
			// Two weak entries: the first goes on day two of week one and the second on day six of
			// week two.
			if (weakNumber == 2) {
				weekNum = 2;
				int model;
				model = posList.get(0);
				String s1 = null;
				String s2 = null;
				switch (model) {
				case 0:
					s1 = "最大力量";
					break;
				case 1:
					s1 = "快速力量";
					break;
				case 2:
					s1 = "力量耐力";
					break;
				case 3:
					s1 = "功能性耐力";
					break;
				case 4:
					s1 = "速度素质";
					break;
				case 5:
					s1 = "耐力素质";
					break;
				default:
					break;
				}
				model = posList.get(1);
				switch (model) {
				case 0:
					s2 = "最大力量";
					break;
				case 1:
					s2 = "快速力量";
					break;
				case 2:
					s2 = "力量耐力";
					break;
				case 3:
					s2 = "功能性耐力";
					break;
				case 4:
					s2 = "速度素质";
					break;
				case 5:
					s2 = "耐力素质";
					break;
				default:
					break;
				}
				dataList1.add("技术+灵敏素质");
				dataList1.add(s1);
				dataList1.add("耐力素质");
				dataList1.add("技术+功能性耐力");
				dataList1.add("最大力量");
				dataList1.add("速度素质");
				dataList1.add("休息");

				dataList2.add("技术+协调素质");
				dataList2.add("最大力量+力量耐力");
				dataList2.add("耐力素质");
				dataList2.add("技术+快速力量");
				dataList2.add("速度素质");
				dataList2.add(s2);
				dataList2.add("休息");

			}
			// Three weak entries: the second weak label is paired with 技术 on day four of week one,
			// and posList[2] does not appear in this branch's labels.
			if (weakNumber == 3) {
				weekNum = 2;
				int model;
				model = posList.get(0);
				String s1 = null;
				String s2 = null;
				switch (model) {
				case 0:
					s1 = "最大力量";
					break;
				case 1:
					s1 = "快速力量";
					break;
				case 2:
					s1 = "力量耐力";
					break;
				case 3:
					s1 = "功能性耐力";
					break;
				case 4:
					s1 = "速度素质";
					break;
				case 5:
					s1 = "耐力素质";
					break;
				default:
					break;
				}
				model = posList.get(1);
				switch (model) {
				case 0:
					s2 = "最大力量";
					break;
				case 1:
					s2 = "快速力量";
					break;
				case 2:
					s2 = "力量耐力";
					break;
				case 3:
					s2 = "功能性耐力";
					break;
				case 4:
					s2 = "速度素质";
					break;
				case 5:
					s2 = "耐力素质";
					break;
				default:
					break;
				}
				dataList1.add("技术+灵敏素质");
				dataList1.add(s1);
				dataList1.add("耐力素质");
				// The label is built by concatenation, so its part after "+" is the weak label;
				// complete() splits on "+" to fetch that category.
				dataList1.add("技术+" + s2);
				dataList1.add("最大力量");
				dataList1.add("游戏和球类");
				dataList1.add("休息");

				dataList2.add("技术+协调素质");
				dataList2.add("最大力量+力量耐力");
				dataList2.add("耐力素质");
				dataList2.add("技术+快速力量");
				dataList2.add("速度素质");
				dataList2.add(s2);
				dataList2.add("休息");

			}
			// Four weak entries: s1 is used on day two and s2 on day four of week one, and s3 and
			// s4 appear in week two.
			if (weakNumber == 4) {
				weekNum=2;
				int model;
				model = posList.get(0);
				String s1 = null;
				String s2 = null;
				String s3 = null;
				String s4 = null;
				switch (model) {
				case 0:
					s1 = "最大力量";
					break;
				case 1:
					s1 = "快速力量";
					break;
				case 2:
					s1 = "力量耐力";
					break;
				case 3:
					s1 = "功能性耐力";
					break;
				case 4:
					s1 = "速度素质";
					break;
				case 5:
					s1 = "耐力素质";
					break;
				default:
					break;
				}
				model = posList.get(1);
				switch (model) {
				case 0:
					s2 = "最大力量";
					break;
				case 1:
					s2 = "快速力量";
					break;
				case 2:
					s2 = "力量耐力";
					break;
				case 3:
					s2 = "功能性耐力";
					break;
				case 4:
					s2 = "速度素质";
					break;
				case 5:
					s2 = "耐力素质";
					break;
				default:
					break;
				}
				model = posList.get(2);
				switch (model) {
				case 0:
					s3 = "最大力量";
					break;
				case 1:
					s3 = "快速力量";
					break;
				case 2:
					s3 = "力量耐力";
					break;
				case 3:
					s3 = "功能性耐力";
					break;
				case 4:
					s3 = "速度素质";
					break;
				case 5:
					s3 = "耐力素质";
					break;
				default:
					break;
				}
				model = posList.get(3);
				switch (model) {
				case 0:
					s4 = "最大力量";
					break;
				case 1:
					s4 = "快速力量";
					break;
				case 2:
					s4 = "力量耐力";
					break;
				case 3:
					s4 = "功能性耐力";
					break;
				case 4:
					s4 = "速度素质";
					break;
				case 5:
					s4 = "耐力素质";
					break;
				default:
					break;
				}
				dataList1.add("技术+灵敏素质");
				dataList1.add(s1);
				dataList1.add("耐力素质");
				dataList1.add("技术+" + s2);
				dataList1.add("最大力量");
				dataList1.add("游戏和球类");
				dataList1.add("休息");

				dataList2.add("技术+协调素质");
				dataList2.add("最大力量+力量耐力");
				dataList2.add("耐力素质");
				dataList2.add("技术+" + s3);
				dataList2.add("速度素质");
				dataList2.add(s4);
				dataList2.add("休息");

			}
			// Five weak entries: s1 to s3 go into week one, with s3 joined to 游戏和球类 on day six,
			// and s4 and s5 go into week two.
			if (weakNumber == 5) {
				weekNum =2;
				int model;
				model = posList.get(0);
				String s1 = null;
				String s2 = null;
				String s3 = null;
				String s4 = null;
				String s5 = null;
				switch (model) {
				case 0:
					s1 = "最大力量";
					break;
				case 1:
					s1 = "快速力量";
					break;
				case 2:
					s1 = "力量耐力";
					break;
				case 3:
					s1 = "功能性耐力";
					break;
				case 4:
					s1 = "速度素质";
					break;
				case 5:
					s1 = "耐力素质";
					break;
				default:
					break;
				}
				model = posList.get(1);
				switch (model) {
				case 0:
					s2 = "最大力量";
					break;
				case 1:
					s2 = "快速力量";
					break;
				case 2:
					s2 = "力量耐力";
					break;
				case 3:
					s2 = "功能性耐力";
					break;
				case 4:
					s2 = "速度素质";
					break;
				case 5:
					s2 = "耐力素质";
					break;
				default:
					break;
				}
				model = posList.get(2);
				switch (model) {
				case 0:
					s3 = "最大力量";
					break;
				case 1:
					s3 = "快速力量";
					break;
				case 2:
					s3 = "力量耐力";
					break;
				case 3:
					s3 = "功能性耐力";
					break;
				case 4:
					s3 = "速度素质";
					break;
				case 5:
					s3 = "耐力素质";
					break;
				default:
					break;
				}
				model = posList.get(3);
				switch (model) {
				case 0:
					s4 = "最大力量";
					break;
				case 1:
					s4 = "快速力量";
					break;
				case 2:
					s4 = "力量耐力";
					break;
				case 3:
					s4 = "功能性耐力";
					break;
				case 4:
					s4 = "速度素质";
					break;
				case 5:
					s4 = "耐力素质";
					break;
				default:
					break;
				}
				model = posList.get(4);
				switch (model) {
				case 0:
					s5 = "最大力量";
					break;
				case 1:
					s5 = "快速力量";
					break;
				case 2:
					s5 = "力量耐力";
					break;
				case 3:
					s5 = "功能性耐力";
					break;
				case 4:
					s5 = "速度素质";
					break;
				case 5:
					s5 = "耐力素质";
					break;
				default:
					break;
				}
				// Day six of week one carries a weak label after "游戏和球类+", so isSelected's
				// counting loop needs exactly one pick for it.
				dataList1.add("技术+灵敏素质");
				dataList1.add(s1);
				dataList1.add("耐力素质");
				dataList1.add("技术+" + s2);
				dataList1.add("最大力量");
				dataList1.add("游戏和球类+" + s3);
				dataList1.add("休息");

				dataList2.add("技术+协调素质");
				dataList2.add("最大力量+力量耐力");
				dataList2.add("技术+" + s4);
				dataList2.add(s5);
				dataList2.add("速度素质");
				dataList2.add("快速力量");
				dataList2.add("休息");

			}
		} else if (resultList.get(resultList.size() - 1).getIntLevel() >= 5
				&& resultList.get(resultList.size() - 1).getIntLevel() <= 7) {
			// Branch four: a highest level from 5 to 7, reached only when the lowest level is also
			// 5 or more. It gives condition 3 with a fixed two-week plan.
			weekNum = 2;
			condition = 3;
			dataList1.add("技术");
			dataList1.add("最大力量");
			dataList1.add("耐力素质");
			dataList1.add("快速力量+功能性耐力");
			dataList1.add("技术+灵敏素质+协调素质");
			dataList1.add("速度素质");
			dataList1.add("休息");
			dataList2.add("技术");
			dataList2.add("最大力量");
			dataList2.add("耐力素质");
			dataList2.add("技术+力量耐力");
			dataList2.add("技术+功能性耐力");
			dataList2.add("游戏和球类");
			dataList2.add("休息");

		}
		else if (resultList.get(resultList.size() - 1).getIntLevel() >= 5
				&& index > 3 && index <= 6) {
			// Branch five: the highest level is 5 or more and index is from 4 to 6. Since the
			// branch before it takes highest levels up to 7, only highest levels of 8 or more
			// reach here, giving condition 4.
			weekNum = 2;
			condition = 4;
			dataList1.add("技术");
			dataList1.add("最大力量");
			dataList1.add("耐力素质");
			dataList1.add("快速力量+功能性耐力");
			dataList1.add("技术+灵敏素质+协调素质");
			dataList1.add("速度素质");
			dataList1.add("休息");
			dataList2.add("技术");
			dataList2.add("最大力量+灵敏素质+协调素质");
			dataList2.add("耐力素质");
			dataList2.add("技术+力量耐力");
			dataList2.add("技术+功能性耐力");
			dataList2.add("游戏和球类");
			dataList2.add("休息");

		}
		else if (resultList.get(resultList.size() - 1).getIntLevel() >= 8) {
			// Branch six: a highest level of 8 or more with index up to 3 ends here as condition
			// 5.
			weekNum = 2;
			condition = 5;
			dataList1.add("技术");
			dataList1.add("最大力量");
			dataList1.add("耐力素质");
			dataList1.add("最大力量+功能性耐力");
			dataList1.add("技术+灵敏素质+协调素质");
			dataList1.add("速度素质");
			dataList1.add("休息");
			dataList2.add("技术");
			dataList2.add("最大力量");
			dataList2.add("耐力素质");
			dataList2.add("技术+灵敏素质+协调素质");
			dataList2.add("快速力量");
			dataList2.add("游戏和球类");
			dataList2.add("休息");

		}
		else {
			// Fallback: reached only when the highest level is at most 4 and index is above 6. It
			// reuses the condition-3 plan.
			condition = 3;
			weekNum = 2;
			dataList1.add("技术");
			dataList1.add("最大力量");
			dataList1.add("耐力素质");
			dataList1.add("快速力量+功能性耐力");
			dataList1.add("技术+灵敏素质+协调素质");
			dataList1.add("速度素质");
			dataList1.add("休息");
			dataList2.add("技术");
			dataList2.add("最大力量");
			dataList2.add("耐力素质");
			dataList2.add("技术+力量耐力");
			dataList2.add("技术+功能性耐力");
			dataList2.add("游戏和球类");
			dataList2.add("休息");
		}
		// A return value of 3 makes initView show the third tab and makes save and fill include
		// week three.
		return weekNum;
	}

	/**
	 * Receives the means chosen for one day: "list" holds them, "pos" is the day from 1 to 6, and
	 * "name" is their category. The pick is written into the visible week, replacing any earlier
	 * pick of the same category on that day.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or a result without data leaves every list unchanged.
		if (resultCode == RESULT_OK && data != null) {
			List<MostPowerfulBean> resultList = (List<MostPowerfulBean>) data
					.getSerializableExtra("list");
			// pos defaults to 0 when the extra is missing, and 0 matches no case below, so nothing
			// is written.
			int pos = data.getIntExtra("pos", 0);
			String name = data.getStringExtra("name");
			LogUtil.log("resultList.size()=" + resultList.size() + ",name="
					+ name + ",pos=" + pos);
			// 类别重复更新 -
			// 逻辑:在resultList中选中多个手段,在返回时要把它们同type放同一个item显示.若再次在选中另外几个同一类别手段时,要自己把第一次的item项删除
			boolean same = false;
			// pos1 ends up as the index of the last entry with the same name, and only that one
			// entry is removed.
			int pos1 = 0;
			// the day lists belong to the week on screen, not to all weeks
			parentList1 = currentFrag.adapter1.getItemList();
			parentList2 = currentFrag.adapter2.getItemList();
			parentList3 = currentFrag.adapter3.getItemList();
			parentList4 = currentFrag.adapter4.getItemList();
			parentList5 = currentFrag.adapter5.getItemList();
			parentList6 = currentFrag.adapter6.getItemList();
			// Each case keeps one entry per category per day. Example: a day holding [最大力量, 耐力素质]
			// that gets 最大力量 back again becomes [耐力素质, 最大力量], so the order shifts.
			switch (pos) {
			case 1:
				// The rebound list is the adapter's own list, so the removal and append change the
				// adapter's data directly; setItemList below then refreshes it.
				if (!parentList1.isEmpty()) {
					for (int i = 0; i < parentList1.size(); i++) {
						if (name.equals(parentList1.get(i).getName())) {
							pos1 = i;
							same = true;
						}
					}
					if (same) {
						parentList1.remove(pos1);
					}

				}
				SelectedMeansParentBean bean = new SelectedMeansParentBean();
				bean.setName(name);
				bean.setItem(resultList);
				parentList1.add(bean);
				break;

			case 2:
				if (!parentList2.isEmpty()) {
					for (int i = 0; i < parentList2.size(); i++) {
						if (name.equals(parentList2.get(i).getName())) {
							pos1 = i;
							same = true;
						}
					}
					if (same) {
						parentList2.remove(pos1);
					}
				}
				SelectedMeansParentBean bean2 = new SelectedMeansParentBean();
				bean2.setName(name);
				bean2.setItem(resultList);
				parentList2.add(bean2);
				break;

			case 3:
				if (!parentList3.isEmpty()) {
					for (int i = 0; i < parentList3.size(); i++) {
						if (name.equals(parentList3.get(i).getName())) {
							pos1 = i;
							same = true;
						}
					}
					if (same) {
						parentList3.remove(pos1);
					}
				}
				SelectedMeansParentBean bean3 = new SelectedMeansParentBean();
				bean3.setName(name);
				bean3.setItem(resultList);
				parentList3.add(bean3);
				break;

			case 4:
				if (!parentList4.isEmpty()) {
					for (int i = 0; i < parentList4.size(); i++) {
						if (name.equals(parentList4.get(i).getName())) {
							pos1 = i;
							same = true;
						}
					}
					if (same) {
						parentList4.remove(pos1);
					}
				}
				SelectedMeansParentBean bean4 = new SelectedMeansParentBean();
				bean4.setName(name);
				bean4.setItem(resultList);
				parentList4.add(bean4);
				break;

			case 5:
				if (!parentList5.isEmpty()) {
					for (int i = 0; i < parentList5.size(); i++) {
						if (name.equals(parentList5.get(i).getName())) {
							pos1 = i;
							same = true;
						}
					}
					if (same) {
						parentList5.remove(pos1);
					}
				}
				SelectedMeansParentBean bean5 = new SelectedMeansParentBean();
				bean5.setName(name);
				bean5.setItem(resultList);
				parentList5.add(bean5);
				break;

			case 6:
				if (!parentList6.isEmpty()) {
					for (int i = 0; i < parentList6.size(); i++) {
						if (name.equals(parentList6.get(i).getName())) {
							pos1 = i;
							same = true;
						}
					}
					if (same) {
						parentList6.remove(pos1);
					}
				}
				SelectedMeansParentBean bean6 = new SelectedMeansParentBean();
				bean6.setName(name);
				bean6.setItem(resultList);
				parentList6.add(bean6);
				break;

			default:
				break;
			}
			// The adapter is refreshed only when something was picked. An empty pick still appends
			// a category entry with no means, but does not refresh the view.
			if (!resultList.isEmpty()) {
				StringBuilder sb = new StringBuilder();
				sb.append(name + "\n");
				for (int i = 0; i < resultList.size(); i++) {
					sb.append(resultList.get(i).getDescription() + "\n");
				}
				// The request code selects which adapter of currentFrag is refreshed, and it is
				// expected to name the same day as pos.
				switch (requestCode) {
				case FirstWeekFragment.requst_code_monday:
					currentFrag.adapter1.setItemList(parentList1);
					break;
				case FirstWeekFragment.requst_code_tuesday:
					LogUtil.log("parentList2=" + parentList2.size());
					currentFrag.adapter2.setItemList(parentList2);
					break;
				case FirstWeekFragment.requst_code_wednesday:
					currentFrag.adapter3.setItemList(parentList3);
					break;
				case FirstWeekFragment.requst_code_thursday:
					currentFrag.adapter4.setItemList(parentList4);
					break;
				case FirstWeekFragment.requst_code_friday:
					currentFrag.adapter5.setItemList(parentList5);
					break;
				case FirstWeekFragment.requst_code_saturday:
					currentFrag.adapter6.setItemList(parentList6);
					break;
				default:
					break;
				}

			}

		}
	}

	/**
	 * Decides whether a day's picks cover its label by counting entries only, never by matching
	 * category names. "休息" is never passed here, because callers only send indices 0 to 5.
	 */
	private boolean isSelected(List<SelectedMeansParentBean> itemList,
			String string) {
		boolean isSelected = false;
		if (itemList ==null) {
			itemList = new ArrayList<>();//解决空指针
		}
		// Pure technique and game days need no pick at all.
		if (string.equals("技术")||string.equals("游戏和球类")) {
			isSelected = true;
		}
		// Any other single-category label passes as soon as the day holds at least one entry.
		if (!string.contains("+")) {
			if (!itemList.isEmpty()) {
				isSelected = true;
			}
		} else {
			// The label is split on a literal "+"; the backslashes are needed because split takes
			// a regular expression.
			String[] strArr = string.split("\\+");
			int count = 0;
			// This is a substring test, so any compound label that includes technique or games
			// takes the counting path.
			if (string.contains("技术")||string.contains("游戏和球类")) {
				for (int i = 0; i < strArr.length; i++) {
					if (strArr[i].equals("技术")||strArr[i].equals("游戏和球类")) {
						count++;
					}
					// The check runs inside the loop with the running count, so a match at any
					// step is enough. For example, "技术+灵敏素质+协调素质" has count 1 after the first
					// part, so it needs exactly 2 entries.
					if (itemList.size() == strArr.length - count) {
						isSelected = true;
					}
				}
			} else {
				// Without technique or game parts, the number of entries must equal the number of
				// parts. For example, "快速力量+功能性耐力" needs 2.
				if (itemList.size() == strArr.length) {
					isSelected = true;
				}
			}
		}

		return isSelected;
	}

	/**
	 * Fills a day's missing picks with one default mean per category fetched from the server. Days
	 * labelled only as technique or games are skipped, and the week and day arguments are not read
	 * here.
	 */
	private void complete(String TpHistoryId,SelectedMeansParentAdapter adapter,
			List<SelectedMeansParentBean> itemList, String string,String week,String day) {
		// A null list is replaced with a new empty one, and fetched entries are appended to that
		// new list before it is handed to the adapter.
		if (!string.equals("技术")&&!string.equals("游戏和球类")) {
			if (itemList ==null) {
				itemList = new ArrayList<>();//解决空指针
			}
				// A single-category label triggers a fetch only when the day is still empty.
				if (!string.contains("+")) {
					if (itemList.isEmpty()) {
						getTrainingPlanMean(adapter,itemList,""+firstWeekFragment.getGroupId(string),string);
					}
				} else {
					// Technique and game parts are dropped, then one fetch is made for each
					// remaining part not already present by name. For example, "技术+灵敏素质" with no
					// 灵敏素质 entry makes one request.
					String[] strArr = string.split("\\+");
					List<String> list = new ArrayList<>(Arrays.asList(strArr));
					for (Iterator<String> it = list.iterator();it.hasNext();) {
					    String str = it.next();
					    if (str.equals("技术")||str.equals("游戏和球类")) {
							it.remove();
						}
					}
					LogUtil.log("list1.size()="+list.size());
					// The group id for each request comes from firstWeekFragment.getGroupId
					// whichever week is being filled.
					if (!list.isEmpty()) {
							List<String> itemlistnames = new ArrayList<>();
							for (int i = 0; i < itemList.size(); i++) {
								itemlistnames.add(itemList.get(i).getName());
							}
							for (int i = 0; i < list.size(); i++) {
								if(!itemlistnames.contains(list.get(i))){
									getTrainingPlanMean(adapter,itemList,""+firstWeekFragment.getGroupId(list.get(i)),list.get(i));
								}
							}
					}
				}
		}

	}
	/**
	 * Maps a single category label to its server group id from 1 to 11. A compound or unknown
	 * label yields 0. For example, "速度素质" gives 5. uploadAll uses it with each saved category's
	 * name.
	 */
	public int getGroupId(String mName){
		int sTp_dimension_group_id = 0;
		if (mName.equals("最大力量")) {
			sTp_dimension_group_id = 1;
		}
		if (mName.equals("快速力量")) {
			sTp_dimension_group_id = 2;
		}
		if (mName.equals("力量耐力")) {
			sTp_dimension_group_id = 3;
		}
		if (mName.equals("功能性耐力")) {
			sTp_dimension_group_id = 4;
		}
		if (mName.equals("速度素质")) {
			sTp_dimension_group_id = 5;
		}
		if (mName.equals("耐力素质")) {
			sTp_dimension_group_id = 6;
		}
		if (mName.equals("灵敏素质")) {
			sTp_dimension_group_id = 7;
		}
		if (mName.equals("协调素质")) {
			sTp_dimension_group_id = 8;
		}
		if (mName.equals("柔韧素质")) {
			sTp_dimension_group_id = 9;
		}
		if (mName.equals("技术")) {
			sTp_dimension_group_id = 10;
		}
		if (mName.equals("游戏和球类")) {
			sTp_dimension_group_id = 11;
		}
		return sTp_dimension_group_id;
	}
	/**
	 * Fetches the means for one group and appends the first one as a new category entry named
	 * after the label, then pushes the list back into the day's adapter.
	 */
	private void getTrainingPlanMean(final SelectedMeansParentAdapter adapter, final List<SelectedMeansParentBean> itemList, String GroupId, final String string) {
		Request request = RequestMaker.getInstance()
				.getTrainingPlanMeanRequest(GroupId);
		
		getNetWorkDate(request, new TrainingPlanMeanParser(),
				new OnCompleteListener<TrainingPlanMeanBean>(this) {
					@Override
					public void onSuccessed(TrainingPlanMeanBean result,
							String resultString) {
						// Only the first mean in the response is used. A null result leaves the
						// day unchanged.
						if (result != null) {
							SelectedMeansParentBean parentBean = new SelectedMeansParentBean();
							parentBean.setName(string);
							List<MostPowerfulBean> itemBean = new ArrayList<>();
							// The appended entry holds a single mean, so a later save uploads one
							// row for this category.
							itemBean.add(result.getData().get(0));
							parentBean.setItem(itemBean);
							itemList.add(parentBean);
							adapter.setItemList(itemList);
						}
					}
				});
	}
	/**
	 * Creates a plan-history record for the current student and keeps its id for the uploads made
	 * by the save button.
	 */
	private void postTrainingPlanHistory() {
		// The student id is read from the profile the application already holds. initView calls
		// this before getUserData's response can refresh that profile.
		int studentId = SoftApplication.softApplication.getUserInfo().getId();
		Request request = RequestMaker.getInstance()
				.getPostTrainingPlanRequest(studentId+"");
		
		getNetWorkDate(request, new RegisterGetCodeParser(),
				new OnCompleteListener<RegisterResponse>(this) {
					@Override
					public void onSuccessed(RegisterResponse result,
							String resultString) {
						if (result!=null) {
							// Only a response with ERROR_CODE_OK sets tpHistoryId; any other code
							// shows the server message and leaves it null.
							if (result.errorCode==Constants.ERROR_CODE_OK) {
								tpHistoryId = result.getData().getId()+"";
							}else{
								showToast(result.errorMessage);
							}
						}
					}
				});
	}
	/**
	 * Sends one upload request per chosen mean, not one per day. For example, a day with two
	 * categories holding 2 and 3 means sends 5 requests.
	 */
	private void uploadAll(String TpHistoryId,
			List<SelectedMeansParentBean> itemList,String week,String day) {
		if (itemList!=null) {
			for (int i = 0; i < itemList.size(); i++) {
				// The group id is derived from the parent entry's category name, and the mean id
				// from each item. An empty string is passed as the record id.
				for (int j = 0; j < itemList.get(i).getItem().size(); j++) {
					uploadMeans("",""+TpHistoryId,""+getGroupId(itemList.get(i).getName()),""+itemList.get(i).getItem().get(j).getId(),week,day);
				}
			}
		}
	}
	/**
	 * One fire-and-forget upload. The requests are independent, and success is only logged while
	 * failure shows the server message.
	 */
	private void uploadMeans(String id, String tpHistoryId,
			String tpDimensionGroupId, String tpMeanId,String week,String day) {
		Request request = RequestMaker.getInstance()
				.getUploadPlanMeanRequest(id, tpHistoryId, tpDimensionGroupId, tpMeanId,week,day);
		
		getNetWorkDate(request, new UploadMeansParser(),
				new OnCompleteListener<UploadMeansBean>(this) {
					@Override
					public void onSuccessed(UploadMeansBean result,
							String resultString) {
							if (result.errorCode==Constants.ERROR_CODE_OK) {
								LogUtil.log("上传手段完成");
							}else{
								showToast(result.getMessage());
							}
					}
				});
	}
	/**
	 * Loads the most relevant order to show remaining days and the plan dates that the save
	 * summary displays.
	 */
	private void getAllOrders() {
		String sessionID = SharedPrefHelper.getInstance().getSessionId();
		JSONArray sortArray = new JSONArray();
		JSONObject sortItem = new JSONObject();
		// Orders are requested sorted by purchaseItems.EXPIRES_AT descending, and only the first
		// returned order is read.
		sortItem.put("field", "purchaseItems.EXPIRES_AT");
		sortItem.put("direction", "DESC");
		sortArray.add(sortItem);
		// The two "1" arguments are passed to the request maker with the sort array serialized as
		// a JSON string.
		Request request = RequestMaker.getInstance().getAllOdersRequest(
				sessionID, "1", "1",sortArray.toJSONString());
		getNetWorkDate(request, new getAllOrderParser(), 
				new OnCompleteListener<OrderBean>(this) {
					@Override
					public void onSuccessed(OrderBean result,String resultString) {
						// A non-zero error code leaves the remaining-days text and both date
						// fields unchanged, with no message.
						if (result.errorCode==0) {
							if (result.getData().size()==0) {
								week_left.setText("剩余时间:0天");
							}else{
								// The display dates come from reverseTime0, while the countdown
								// uses reverseTime's milliseconds.
								createTime = DateUtil.reverseTime0(result.getData().get(0).getCreateTime());
								expiresAtTime = DateUtil.reverseTime0(result.getData().get(0).getExpiresAt());
								long expiresAt = DateUtil.reverseTime(result.getData().get(0).getExpiresAt());
								long now = System.currentTimeMillis();
								LogUtil.log("转换后的long="+expiresAt);
								LogUtil.log("当前long="+now);
								// A past or current expiry is shown as 0 days rather than a
								// negative number.
								if (expiresAt-now>0) {
									// Integer division floors the result. For example, 129,600,000
									// ms gives 129,600 s, then 2,160 min, then 36 h, and finally 1
									// day.
									int day = (int) (((expiresAt-now)/1000/60/60)/24);
									week_left.setText("剩余时间:"+day+"天");
								}else{
									week_left.setText("剩余时间:0天");
								}
							}
						}
					}
				});
	}
	/**
	 * Refreshes the student profile and keeps the name and school shown in the save summary.
	 */
	private void getUserData() {
		String sessionId = SharedPrefHelper.getInstance()
				.getSessionId();
		Request request = RequestMaker.getInstance().getAgreeorNotRequest(
				sessionId);
		getNetWorkDate(request, new GetStudentInfoParser(),
				new OnCompleteListener<UserInfoBean>(this) {
					@Override
					public void onSuccessed(UserInfoBean result,
							String resultString) {
						// Stored as SportsTrainingActivity stores it: a later 更新计划 tests with
						// this profile.
						SharedPrefHelper.getInstance().setUserInfo(resultString);
						SoftApplication.softApplication.setUserInfo(result.getData());
						// A name or school that comes back empty keeps the previous value, which
						// starts as "".
						if (!StringUtil.isNullOrEmpty(result.getData()
								.getRealName())) {
							realName = result.getData().getRealName();
						}
						if (!StringUtil.isNullOrEmpty(result.getData()
								.getHighschoolName())) {
							schoolName = result.getData().getHighschoolName();
						}
					}
				});
	}
}
