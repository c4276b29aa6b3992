/*
 * Computes a daily energy need from sex, age, height, weight and exercise time, shows its three
 * parts and lets the user pass the total on. The calculate button checks each field in turn and
 * stops with a toast at the first problem. After that, CountResult fills the three result views
 * and stores their sum. The next button proceeds only once a calculation has succeeded, and the
 * click handler keeps the two checkboxes mutually exclusive.
 */
package cn.com.ralvalor.app.ui.main.activity.sportsnutrition;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.framework.util.StringUtil;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.widget.TitleBar;

import java.text.DecimalFormat;

public class FoodEnergyActivity extends BaseActivity {

	private View topView;
	private TitleBar m_titleBar;
	private Button count_intake_food_energy, count_intake_sports_energy, btn_next, count_btn;
	private CheckBox cb_man, cb_woman;
	private EditText age_et, height_et, weight_et, coefficient_et;
	private TextView result_tv1, result_tv2, result_tv3;
	/**
	 * Set by the last checkbox clicked and passed to CountResult; validation reads the checkboxes
	 * themselves.
	 */
	private int choose_sex = 0;// 0:男 1:女
	double result = 0;
	/**
	 * Set by the first successful calculation and never cleared. A later failed validation returns
	 * early, so btn_next still sends the previous total.
	 */
	boolean isCalculate;
	String count;
	/** A number as the fields take it: digits with at most one dot. */
	private static final String NUMBER = "\\d+\\.?\\d*|\\.\\d+";

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_foodenergy);
		setTranslucentStatus(R.color.food_green);
		setStatusBarTextColor(this, 1);
	}

	@Override
	public void initView() {
		findviewById();
		setOnClick();
		DynamicCalc();

		m_titleBar.setTitle("每日所需能量计算");
		m_titleBar.setTitleColor(R.color.white);
		m_titleBar.setBackgroundColor(getResources().getColor(R.color.food_green));
		m_titleBar.setBack(true);
		m_titleBar.setNav(true);
		setTranslucentStatus(R.color.food_green);
	}

	@Override
	public void onNetChanged(boolean oldStatus, boolean newStatus) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cb_man:
			choose_sex = 0;
			// The click has already toggled the box. If it is now unchecked, it is checked again,
			// so clicking the selected sex keeps it selected and the other box is cleared.
			if (cb_man.isChecked()) {
				cb_woman.setChecked(false);
			} else {
				cb_man.setChecked(true);
				cb_woman.setChecked(false);
			}
			break;
		case R.id.cb_woman:
			choose_sex = 1;
			if (cb_woman.isChecked()) {
				cb_man.setChecked(false);
			} else {
				cb_woman.setChecked(true);
				cb_man.setChecked(false);
			}
			break;
		case R.id.count_intake_food_energy:
			UIManager.turnToAct(this, CountIntakeFoodEnergyActivity.class);
			break;
		case R.id.count_intake_sports_energy:
			UIManager.turnToAct(this, CountIntakeFoodEnergyActivity.class);
			break;
		case R.id.count_btn:
			String age = age_et.getText().toString().trim();// 年龄
			String height = height_et.getText().toString().trim(); // 身高
			String weight = weight_et.getText().toString().trim(); // 体重
			String time = coefficient_et.getText().toString().trim();// 运动时间
			if (!cb_man.isChecked() && !cb_woman.isChecked()) {
				showToast("请选择性别");
				return;
			}
			if (!StringUtil.isNotNull(age)) {
				showToast("请输入年龄");
				return;
			}
			// Accepted ranges are age 11–80, height 100–230, weight 35–130 and exercise time up to
			// 300. Time has no lower bound. Text that is not such a number is out of range too.
			if (!age.matches("\\d{1,9}") || Integer.parseInt(age) < 11 || Integer.parseInt(age) > 80) {
				showToast("请输入正确的年龄范围");
				return;
			}
			if (!StringUtil.isNotNull(height)) {
				showToast("请输入身高");
				return;
			}
			// NUMBER has no sign, so negative text fails the match before parsing. For age, the
			// 1–9 digit limit keeps parseInt within int range.
			if (!height.matches(NUMBER) || Double.parseDouble(height) < 100 || Double.parseDouble(height) > 230) {
				showToast("请输入正确的身高范围");
				return;
			}
			if (!StringUtil.isNotNull(weight)) {
				showToast("请输入体重");
				return;
			}
			if (!weight.matches(NUMBER) || Double.parseDouble(weight) < 35 || Double.parseDouble(weight) > 130) {
				showToast("请输入正确的体重范围");
				return;
			}
			if (!StringUtil.isNotNull(time)) {
				showToast("请输入运动时间");
				return;
			}
			// Time may be 0, which adds no exercise energy.
			if (!time.matches(NUMBER) || Double.parseDouble(time) > 300) {
				showToast("请输入正确的运动时间");
				return;
			}
			// The texts are parsed again here; each has already passed its check above.
			CountResult(choose_sex, Double.parseDouble(weight), Double.parseDouble(height), Integer.parseInt(age), Double.parseDouble(time));
			break;
		case R.id.btn_next:
			if (isCalculate) {
				Bundle bundle = new Bundle();
				bundle.putDouble("result", result);
				// The total travels to the result screen under the key "result".
				UIManager.turnToAct(this, CalculateResultAct.class, bundle);
			} else {
				showToast("请先计算成绩");
			}
			break;
		}

	}

	/**
	 * 计算能量消耗
	 * 
	 * @param state
	 *            0：男 1：女
	 * @param weight
	 *            体重
	 * @param height
	 *            身高
	 * @param age
	 *            年龄
	 * @param time
	 *            运动时间
	 */
	private void CountResult(int state, double weight, double height, int age, double time) {
		// Worked case for a man with weight 70, height 175, age 30 and time 60: resting energy is
		// 67 + 961.1 + 875 − 207 = 1696.1, the food effect is 169.61, exercise is 787.5, and the
		// total is 2653.21.
		double restingEnergy, foodEffect;
		if (state == 0) {// 男
			// 静止代谢率=67+13.73×体重+5.0×身高-6.9×年龄
			restingEnergy = 67 + 13.73 * weight + 5.0 * height - 6.9 * age;
		} else {// 女
			// 静止代谢率=661+9.6×体重+1.72×身高-4.7×年龄
			restingEnergy = 661 + 9.6 * weight + 1.72 * height - 4.7 * age;
		}
		// 食物动态作用=静止代谢率×10%
		foodEffect = restingEnergy * 0.1;
		// 运动消耗 = 体重 × 运动时间 × 0.1875
		double exerciseEnergy = weight * time * 0.1875;
		// The views show two decimals, while result keeps full precision.
		result_tv1.setText(new DecimalFormat("#0.00").format(restingEnergy));
		result_tv2.setText(new DecimalFormat("#0.00").format(foodEffect));
		result_tv3.setText(new DecimalFormat("#0.00").format(exerciseEnergy));
		// isCalculate and result change only here, after all three views are filled.
		isCalculate = true;
		result = restingEnergy + foodEffect + exerciseEnergy;
	}

	public void findviewById() {
		topView = findViewById(R.id.topView);
		m_titleBar = (TitleBar) findViewById(R.id.m_titleBar);
		count_intake_food_energy = (Button) findViewById(R.id.count_intake_food_energy);
		count_intake_sports_energy = (Button) findViewById(R.id.count_intake_sports_energy);
		btn_next = (Button) findViewById(R.id.btn_next);
		count_btn = (Button) findViewById(R.id.count_btn);
		cb_man = (CheckBox) findViewById(R.id.cb_man);
		cb_woman = (CheckBox) findViewById(R.id.cb_woman);
		age_et = (EditText) findViewById(R.id.age_et);
		height_et = (EditText) findViewById(R.id.height_et);
		weight_et = (EditText) findViewById(R.id.weight_et);
		coefficient_et = (EditText) findViewById(R.id.coefficient_et);
		result_tv1 = (TextView) findViewById(R.id.result_tv1);
		result_tv2 = (TextView) findViewById(R.id.result_tv2);
		result_tv3 = (TextView) findViewById(R.id.result_tv3);
	}

	public void setOnClick() {
		count_intake_food_energy.setOnClickListener(this);
		count_intake_sports_energy.setOnClickListener(this);
		btn_next.setOnClickListener(this);
		count_btn.setOnClickListener(this);
		cb_man.setOnClickListener(this);
		// The checkboxes share the buttons' click handler, which is what keeps them exclusive.
		cb_woman.setOnClickListener(this);
	}

	public void DynamicCalc() {
		int top_height = ScreenUtils.getStatusHeight(this);
		LogUtil.log("状态栏高度-====" + top_height);
		LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) topView.getLayoutParams();
		p.height = top_height;
	}

}
