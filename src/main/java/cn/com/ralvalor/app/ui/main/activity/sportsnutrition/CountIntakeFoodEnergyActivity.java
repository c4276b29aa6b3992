/*
 * Lets the user browse foods by category tab, filter the visible tab by name and open a basket
 * screen with the chosen foods. initView finds the views, wires the listeners and then requests
 * the food list. The fragments, the pager adapter and the tab strip are built only after a
 * successful reply, so list and adapter stay null until then. An EventBus subscription keeps the
 * basket badge and each tab's food counts in step with delete events. The energy total received in
 * the starting intent is passed on unchanged to the basket screen.
 */
package cn.com.ralvalor.app.ui.main.activity.sportsnutrition;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.network.OnCompleteListener;
import cn.com.ralvalor.app.framework.network.Request;
import cn.com.ralvalor.app.framework.network.RequestMaker;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.framework.util.StringUtil;
import cn.com.ralvalor.app.ui.home.bean.StapleFoodBean;
import cn.com.ralvalor.app.ui.home.bean.StapleFoodItemBean;
import cn.com.ralvalor.app.ui.home.parser.StapleFoodParser;
import cn.com.ralvalor.app.ui.main.bean.DeleteFoodEvent;
import cn.com.ralvalor.app.ui.main.fragment.CountIntakeFoodEnergyFragment;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.widget.PagerSlidingTabStrip;
import cn.com.ralvalor.app.widget.TitleBar;
import cn.com.ralvalor.app.widget.tab.PagerAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CountIntakeFoodEnergyActivity extends BaseActivity {

	private View topView;
	public TitleBar m_titleBar;
	private EditText edit;
	private Button add;
	private ViewPager viewPager;
	private PagerAdapter adapter;
	private PagerSlidingTabStrip tab;
	private List<Fragment> list;
	private List<String> strings;
	/**
	 * Energy total read from the launching intent; it is only forwarded to the basket screen,
	 * never recomputed here.
	 */
	double result;

	/**
	 * Basket contents: created empty in findviewById, shrunk by delete events and sent whole to
	 * the basket screen, and its size is what the title bar badge shows.
	 */
	public List<StapleFoodItemBean> selectedFoodList;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_countintakefoodenergy);
		setTranslucentStatus(R.color.food_green);
		setStatusBarTextColor(this, 1);
		// Paired with the unregister in onDestroy, so onEvent only runs while this screen exists.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void onEvent(DeleteFoodEvent event) {
		// When from is 1, the position is an index into selectedFoodList. Any other value means
		// getMsg holds a food id as text and getPosition holds that food's new count.
		if (event.getFrom() == 1) {
			selectedFoodList.remove(event.getPosition());
			m_titleBar.setBasketCount(selectedFoodList.size() + "");
		} else {
			for (int i = 0; i < list.size(); i++) {
				CountIntakeFoodEnergyFragment fragment = (CountIntakeFoodEnergyFragment) list.get(i);
				// A tab never shown has no list yet, and none of its foods can be in the basket.
				if (fragment.dataList == null) continue;
				for (int j = 0; j < fragment.dataList.size(); j++) {
					// Ids are compared as text, so id 42 matches msg "42", and every matching item
					// in every built tab is updated.
					if ((fragment.dataList.get(j).getId() + "").equals(event.getMsg())) {
						fragment.dataList.get(j).count = event.getPosition();
						// The total follows the new count: 120 calories per serving with count 3
						// gives 360.
						fragment.dataList.get(j).setTotalCalorie(fragment.dataList.get(j).getCalorie() * event.getPosition());
						fragment.foodAdapter.notifyDataSetChanged();
					}
				}
			}
		}
	}

	@Override
	public void initView() {
		findviewById();
		setOnClick();
		DynamicCalc();

		m_titleBar.setTitle("计算摄入食物能量");
		m_titleBar.setTitleColor(R.color.white);
		m_titleBar.setBack(true);
		m_titleBar.setNav(true);
		m_titleBar.setBackgroundColor(getResources().getColor(R.color.food_green));
		// The basket icon sends the current list under "bean" and the incoming energy total under
		// "result".
		m_titleBar.setRightImg(R.mipmap.img_basket, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("bean", (Serializable) selectedFoodList);
				bundle.putDouble("result", result);
				UIManager.turnToAct(CountIntakeFoodEnergyActivity.this,
						TotalEnergyCountActivity.class, bundle);
			}
		});
		// Called last because the reply handler fills viewPager and tab, which must already be
		// found.
		getStapleFood();
	}

	@Override
	public void onNetChanged(boolean oldStatus, boolean newStatus) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add:
			UIManager.turnToAct(this, AddFoodActivity.class);
			break;

		default:
			break;
		}
	}

	public void findviewById() {
		// Falls back to 0.0 when the launching screen supplies no "result" extra.
		result = getIntent().getDoubleExtra("result", 0.0);
		topView = findViewById(R.id.topView);
		m_titleBar = (TitleBar) findViewById(R.id.m_titleBar);
		edit = (EditText) findViewById(R.id.edit);
		add = (Button) findViewById(R.id.add);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		tab = (PagerSlidingTabStrip) findViewById(R.id.tab);
		selectedFoodList = new ArrayList<>();
	}

	public void setOnClick() {
		add.setOnClickListener(this);
		edit.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String content = s.toString().trim();
				// Until the foods have arrived (or when their request failed) there is nothing to filter.
				if (adapter == null) return;
				// Only the visible tab is filtered; the other tabs keep whatever list they last
				// showed.
				Fragment fragment = adapter.getItem(viewPager.getCurrentItem());
				if (fragment instanceof CountIntakeFoodEnergyFragment) {
					CountIntakeFoodEnergyFragment f = (CountIntakeFoodEnergyFragment) fragment;
					List<StapleFoodItemBean> oriList = f.oriList;
					// Empty text puts back the full unfiltered list.
					if (StringUtil.isNullOrEmpty(content)) {
						f.foodAdapter.getItemList().clear();
						f.foodAdapter.addItemList(oriList);
					} else {
						List<StapleFoodItemBean> itemList2 = new ArrayList<>();
						for (int i = 0; i < oriList.size(); i++) {
							// A plain, case-sensitive substring match on the food name.
							if (oriList.get(i).getName().contains(content)) {
								itemList2.add(oriList.get(i));
							}
						}
						// The adapter's own list is cleared and refilled, so the fragment keeps
						// the same adapter object.
						f.foodAdapter.getItemList().clear();
						f.foodAdapter.addItemList(itemList2);
					}
				}
			}
		});
	}

	public void DynamicCalc() {
		int top_height = ScreenUtils.getStatusHeight(this);
		LogUtil.log("状态栏高度-====" + top_height);
		LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) topView.getLayoutParams();
		p.height = top_height;
	}

	private void getStapleFood() {
		showProgressDialog();
		Request request = RequestMaker.getInstance().getStapleFoodRequest();
		getNetWorkDate(request, new StapleFoodParser(), new OnCompleteListener<StapleFoodBean>(this) {

			@Override
			public void onSuccessed(StapleFoodBean result, String resultString) {
				dismissProgressDialog();
				// On a null result nothing is built, and list and adapter stay null.
				if (result != null) {
					strings = new ArrayList<>();
					strings.add("主饭");
					strings.add("主食");
					strings.add("肉类");
					strings.add("水果");
					strings.add("冷饮");
					strings.add("饮料");
					strings.add("汉堡");
					strings.add("低卡区");
					strings.add("零食");
					strings.add("面包甜点");
					strings.add("肯德基");
					strings.add("披萨");
					list = new ArrayList<Fragment>();
					// One fragment per title, in title order. A food joins the tab whose index
					// equals its type: type 0 goes to the first tab, and a type outside 0–11
					// appears in no tab.
					for (int i = 0; i < strings.size(); i++) {
						CountIntakeFoodEnergyFragment f = new CountIntakeFoodEnergyFragment();
						Bundle b = new Bundle();
						List<StapleFoodItemBean> dataList = new ArrayList<>();
						for (int j = 0; j < result.getData().size(); j++) {
							if (result.getData().get(j).getType() == i) {
								dataList.add(result.getData().get(j));
							}
						}
						b.putSerializable("dataList", (Serializable) dataList);
						f.setArguments(b);
						list.add(f);
					}
					adapter = new PagerAdapter(getSupportFragmentManager(), list, strings);
					viewPager.setAdapter(adapter);
					tab.setViewPager(viewPager);
					viewPager.setCurrentItem(0);
				}
			}
		});
	}
}
