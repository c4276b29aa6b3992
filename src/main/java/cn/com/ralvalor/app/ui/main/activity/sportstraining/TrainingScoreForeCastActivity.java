/*
 * Loads the student's profile, picks a training stage into condition, then pairs each saved
 * first-training record with its program item and computes a range and two predicted values for
 * the list adapter. The stage comes from the launching intent, or, when that is 0, from grading
 * the saved second-training results on level tables and classifying the spread of those levels in
 * calculate2. Requests chain through success callbacks: getUserData, then either
 * getSecondTraining, getSavedData and getFirstTraining, or getFirstTraining straight away, and
 * finally getFirstTrainingSaved. gender, weight and condition are shared fields that later steps
 * read, so each step depends on an earlier callback having set them. An explanation popup, opened
 * from the title bar or the explain view, dims the window while it is shown.
 */
package cn.com.ralvalor.app.ui.main.activity.sportstraining;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.contant.Constants;
import cn.com.ralvalor.app.framework.network.OnCompleteListener;
import cn.com.ralvalor.app.framework.network.Request;
import cn.com.ralvalor.app.framework.network.RequestMaker;
import cn.com.ralvalor.app.framework.spfs.SharedPrefHelper;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.framework.util.StringUtil;
import cn.com.ralvalor.app.ui.home.bean.DiagnoseTempBean;
import cn.com.ralvalor.app.ui.home.bean.FirstProgramBean;
import cn.com.ralvalor.app.ui.home.bean.ProgramBean;
import cn.com.ralvalor.app.ui.home.bean.SecondProgramBean;
import cn.com.ralvalor.app.ui.home.bean.SecondProgramBeanItem;
import cn.com.ralvalor.app.ui.home.bean.StudentSavedBean;
import cn.com.ralvalor.app.ui.home.bean.StudentSavedItemBean;
import cn.com.ralvalor.app.ui.home.parser.FirstTrainingParser;
import cn.com.ralvalor.app.ui.home.parser.GetStudentInfoParser;
import cn.com.ralvalor.app.ui.home.parser.SecondTrainingParser;
import cn.com.ralvalor.app.ui.home.parser.StudentSavedParser;
import cn.com.ralvalor.app.ui.login.bean.UserInfoBean;
import cn.com.ralvalor.app.ui.main.adapter.TrainingScoreForeCastAdapter;
import cn.com.ralvalor.app.widget.TitleBar;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TrainingScoreForeCastActivity extends BaseActivity {

	/**
	 * Spacer at the top of the layout whose height DynamicCalc sets to the status bar height; its
	 * layout params must be LinearLayout.LayoutParams for that cast to succeed.
	 */
	private View topView;
	private TitleBar mTitleBar;
	/**
	 * Hosts the adapter created in initData; rows appear only after getFirstTrainingSaved hands
	 * the adapter a list.
	 */
	private PullToRefreshListView listview;
	/**
	 * Filled only in getFirstTrainingSaved, and only when the saved-record list there is
	 * non-empty.
	 */
	TrainingScoreForeCastAdapter adapter;
	private TextView explain;
	List<ProgramBean> valueList;
	//性别
	int  gender;
	//体重
	double weight;
	//分期
	int condition;
	/**
	 * The popup most recently built by PopupExplain; each call replaces it, and the tap handler on
	 * ll dismisses whichever popup is stored here at tap time.
	 */
	PopupWindow popupWindow;
	/**
	 * Tap area inside the popup layout; tapping it dismisses the popup.
	 */
	LinearLayout ll;

	@Override
	public void setContentLayout() {
		// The status bar is tinted with the same color resource that initView gives the title bar
		// background.
		setContentView(R.layout.activity_trainingscoreforecast);
		setTranslucentStatus(R.color.result_predict);
		setStatusBarTextColor(this,1);
	}

	/**
	 * Views must be found before setOnClick and initData use them, and initData starts the profile
	 * request that drives the whole prediction chain.
	 */
	@Override
	public void initView() {
		findviewById();
		setOnClick();
		initData();
		DynamicCalc();
		mTitleBar.setTitle("运动成绩预测");
		mTitleBar.setTitleColor(R.color.white);
		mTitleBar.setBackgroundColor(resources.getColor(R.color.result_predict));
		mTitleBar.setTitleRightColor(R.color.white);
		// The 说明 action on the title bar opens the same explanation popup as the explain view.
		mTitleBar.setTitleRightClick("说明", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				PopupExplain();
			}
		});
		mTitleBar.setBack(true);
		mTitleBar.setNav(true);
	}

	@Override
	public void onNetChanged(boolean oldStatus, boolean newStatus) {

	}

	/**
	 * Only the explain view is registered with this listener, in setOnClick; the title-bar action
	 * calls PopupExplain directly, so both routes open the same popup.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.explain:
				PopupExplain();
				break;

		}
	}

	private void initData() {
		// The profile request is started before condition is read from the intent, while its
		// success callback branches on condition; the chain relies on that callback seeing the
		// value assigned on the next line.
		getUserData();
		// getExtras() must not return null here, so the launching intent has to carry extras. A
		// missing key reads as 0, which sends getUserData's callback down the second-training path
		// that derives the stage itself; any other value is used directly as the stage in
		// getPredictValue, where only 1 to 5 produce predictions.
		condition= getIntent().getExtras().getInt("condition",0);
		LogUtil.log("condition="+condition);
		// The adapter is attached empty; rows arrive later through setItemList in
		// getFirstTrainingSaved.
		adapter = new TrainingScoreForeCastAdapter(TrainingScoreForeCastActivity.this);
		listview.setAdapter(adapter);
		listview.setPullToRefreshOverScrollEnabled(true);
		listview.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView,PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
			}
		});
	}

	//弹出说明
	private void PopupExplain() {
		// Each call inflates a fresh layout and a new PopupWindow and overwrites the popupWindow
		// and ll fields.
		String content ="下表所展示的数据表示学生在现有的成绩下，依照训练计划表进行训练，在2-3周的时间内即可达到下表所显示的结果" +
				"\n需要注意的是因个人的身体状态不同以下数据会存在偏差，请学生们按照个人的身体状况进行适当的训练";
		View view = LayoutInflater.from(TrainingScoreForeCastActivity.this).inflate(
				R.layout.popup_explain, null);
		TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
		tv_content.setText(content);
		ll=(LinearLayout)view.findViewById(R.id.ll);
		// Full width and as tall as its text; being focusable it takes input while shown, and
		// outside touches are not allowed to close it.
		popupWindow = new PopupWindow(view,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(false);
		// Anchored to the decor view so it sits at the bottom edge of the whole window rather than
		// inside any one child view.
		popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		popupWindow.update();
		ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
		popupWindow.setBackgroundDrawable(cd);
		// Dims the activity window to 40% opacity while the popup is up; the dismiss listener
		// below sets alpha back to 1, so the screen returns to normal however the popup closes.
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		layoutParams.alpha = 0.4f;
		getWindow().setAttributes(layoutParams);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
				layoutParams.alpha = 1f;
				getWindow().setAttributes(layoutParams);
			}
		});
		// Dismissing here triggers the dismiss listener above, which is what restores the window
		// alpha.
		ll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
	}

	/**
	 * The casts assume the layout's view types: mTitleBar must be a TitleBar and listview a
	 * PullToRefreshListView, or a ClassCastException is thrown.
	 */
	public void findviewById() {
		topView = findViewById(R.id.topView);
		mTitleBar=(TitleBar)findViewById(R.id.mTitleBar);
		listview=(PullToRefreshListView)findViewById(R.id.listview);
		explain=(TextView) findViewById(R.id.explain);
	}

	public void setOnClick() {
		// The activity itself is the listener, so taps on explain reach onClick and its
		// R.id.explain case.
		explain.setOnClickListener(this);
	}

	//动态计算头布局的大小
	public void DynamicCalc() {
		// The status bar height from ScreenUtils is written into topView's existing layout params,
		// so the spacer under the translucent status bar matches it; the cast to
		// LinearLayout.LayoutParams requires topView's parent to be a LinearLayout.
		int height = ScreenUtils.getStatusHeight(this);
		LogUtil.log("状态栏高度-===="+height);
		LinearLayout.LayoutParams top_ps = (LinearLayout.LayoutParams) topView
				.getLayoutParams();
		top_ps.height = height;
	}

	private void getUserData(){
		SharedPrefHelper mgr = SharedPrefHelper.getInstance();
		// The stored session id identifies the user for the profile request; GetStudentInfoParser
		// turns the response into a UserInfoBean.
		String SessionId = mgr.getSessionId();
		Request request =RequestMaker.getInstance().getAgreeorNotRequest(SessionId);
		getNetWorkDate(request, new GetStudentInfoParser(),
				new OnCompleteListener<UserInfoBean>(this){
					@Override
					public void onSuccessed(UserInfoBean result,
											String resultString) {
						// Only an OK error code moves the chain forward; otherwise gender and
						// weight keep their defaults of 0 and no list is ever loaded.
						if(result.errorCode==Constants.ERROR_CODE_OK){
							// gender 1 selects the male tables; in calculate every other value
							// takes the female tables, while getPredictValue handles only 1 and 2
							// and leaves both predictions at 0 for anything else.
							gender=result.getData().getGender();
							// weight is the divisor in the strength ratio of calculate, so it has
							// to be set before getSavedData grades anything.
							weight=result.getData().getWeight();
							// condition 0 means no stage was supplied, so it is first derived from
							// the second-training results; any other value goes straight to the
							// first-training list.
							if(condition ==0){
								getSecondTraining();
							}else{
								getFirstTraining();
							}
						}
					}
				});
	}

	private void getFirstTraining(){
		// The progress dialog covers only this request; the follow-up saved-record request in
		// getFirstTrainingSaved runs without it.
		showProgressDialog();
		Request request =RequestMaker.getInstance().getFirstTrainingRequest();
		getNetWorkDate(request, new FirstTrainingParser(),
				new OnCompleteListener<FirstProgramBean>(this){
					@Override
					public void onSuccessed(FirstProgramBean result,
											String resultString) {
						dismissProgressDialog();
						// The program items become oriList, the source of names and per-gender
						// prediction ranges for the saved records.
						getFirstTrainingSaved(result.getData());
					}
				});
	}

	private void getFirstTrainingSaved(final List<ProgramBean> oriList){
		SharedPrefHelper mgr = SharedPrefHelper.getInstance();
		String SessionId = mgr.getSessionId();
		Request request =RequestMaker.getInstance().getFirstTrainingSavedRequest(SessionId);
		getNetWorkDate(request, new FirstTrainingParser(),
				new OnCompleteListener<FirstProgramBean>(this){
					@Override
					public void onSuccessed(FirstProgramBean result,
											String resultString) {
						// A null result or an empty saved list leaves the adapter untouched, so
						// the list stays as it was.
						if(result != null && result.getData().size() !=0){
							// Every program item is compared with every saved record by id against
							// projectId. A saved record with no matching program item keeps its
							// own name and gets no range or prediction, yet is still handed to the
							// adapter.
							for (int i =0;i<oriList.size();i++){
								for (int j=0;j<result.getData().size();j++){
									if(oriList.get(i).getId() == result.getData().get(j).getProjectId()){
										// The name must be copied first because getPredictValue
										// picks its table by bean.getName(); a name it does not
										// know leaves value1 and value2 at 0.
										result.getData().get(j).setName(oriList.get(i).getName());
										findRange(oriList.get(i),result.getData().get(j));
										getPredictValue(result.getData().get(j));
									}
								}
							}
							// The adapter receives the saved records, not the program items, so
							// there is one row per saved record.
							adapter.setItemList(result.getData());
						}
					}
				});
	}

	//找出适合该测试者的预测范围(低-- 高)
	private void findRange(ProgramBean bean1,ProgramBean bean2){
		// Keeps the predictions whose gender equals the user's gender. It then uses the lower of
		// the first two mins and the higher of the first two maxes as the range (a single match
		// is the range alone). Example: mins 10 and 12 with maxes 15 and 14 give 10 to 15. When
		// nothing matches, the range is left unset.
		List<ProgramBean.PredictionsEntity> predictions =bean1.getPredictions();
		List<ProgramBean.PredictionsEntity> predictions1 =new ArrayList<>();
		LogUtil.log("当前用户gender="+gender);
		for (int i =0;i<predictions.size();i++){
			LogUtil.log("predictions   gender="+predictions.get(i).getGender());
			// gender is the profile field set in getUserData, so the range depends on that
			// callback having run; with gender still 0 only entries whose gender is 0 would be
			// kept.
			if(predictions.get(i).getGender() == gender){
				predictions1.add(predictions.get(i));
			}
		}
		if(predictions1.size() !=0){
			double min;
			int second =predictions1.size() >1 ? 1 : 0;
			if(predictions1.get(0).getMin() <=predictions1.get(second).getMin()){
				min =predictions1.get(0).getMin();
			}else{
				min =predictions1.get(second).getMin();
			}
			bean2.setMaxRange(predictions1.get(0).getMax()>=predictions1.get(second).getMax() ? predictions1.get(0).getMax():predictions1.get(second).getMax());
			// Only bean2, the saved record, is written; bean1's predictions are read and left
			// unchanged.
			bean2.setMinRange(min);
		}
	}

	/**
	 * Computes two predicted values for one saved record from its current value, its name, the
	 * profile's gender and the stage in condition. Each named event has a band per gender: a value
	 * inside the band gets one pair of offsets, a value outside it, above or below, gets the
	 * other. Both results start at 0 and stay 0 when the name, gender (only 1 and 2) or condition
	 * (only 1 to 5) has no case. The name checks are separate ifs, but as the names differ at most
	 * one block runs.
	 */
	private void getPredictValue(ProgramBean bean){
		String value=bean.getValue();
		String name=bean.getName();
		double value1 =0;
		double value2 =0;
		// value must be a numeric string: null throws NullPointerException and non-numeric text
		// throws NumberFormatException, and either one propagates out of the matching loop in
		// getFirstTrainingSaved.
		double dValue =Double.parseDouble(value);
		if(name.equals("100米")){
			// Times go down, so both offsets are subtracted and value1 is the lower time. Example
			// for gender 1, condition 2: 12.8 lies in 11.5–13.5 and gives 12.3 and 12.5; 14.0 lies
			// outside and gives 13.3 and 13.5. No rounding is done here.
			switch (gender){
				case 1://男
					switch (condition){
						case 1:
							if(dValue >=11.5 && dValue<=13.5){
								value1 = dValue-0.5;
								value2 = dValue-0.3;
							}else{
								value1 = dValue-0.6;
								value2 = dValue-0.4;
							}
							break;
						case 2:
							if(dValue >=11.5 && dValue<=13.5){
								value1 = dValue-0.5;
								value2 = dValue-0.3;
							}else{
								value1 = dValue-0.7;
								value2 = dValue-0.5;
							}
							break;
						case 3:
							if(dValue >=11.5 && dValue<=13.5){
								value1 = dValue-0.4;
								value2 = dValue-0.2;
							}else{
								value1 = dValue-0.7;
								value2 = dValue-0.4;
							}
							break;
						case 4:
							if(dValue >=11.5 && dValue<=13.5){
								value1 = dValue-0.4;
								value2 = dValue-0.2;
							}else{
								// For condition 4 both branches use the same offsets, so for a man
								// the band makes no difference at this stage.
								value1 = dValue-0.4;
								value2 = dValue-0.2;
							}
							break;
						case 5:
							if(dValue >=11.5 && dValue<=13.5){
								value1 = dValue-0.3;
								value2 = dValue-0.2;
							}else{
								value1 = dValue-0.4;
								value2 = dValue-0.3;
							}
							break;
					}
					break;
				case 2://女
					switch (condition){
						case 1:
						// Conditions 1 and 2 share one branch for gender 2 by falling through to
						// the same code.
						case 2:
							if(dValue >=13.0 && dValue<=15.0){
								value1 = dValue-0.5;
								value2 = dValue-0.3;
							}else{
								value1 = dValue-0.6;
								value2 = dValue-0.4;
							}
							break;
						case 3:
							if(dValue >=13.0 && dValue<=15.0){
								value1 = dValue-0.4;
								value2 = dValue-0.2;
							}else{
								value1 = dValue-0.7;
								value2 = dValue-0.4;
							}
							break;
						case 4:
							if(dValue >=13.0 && dValue<=15.0){
								value1 = dValue-0.4;
								value2 = dValue-0.2;
							}else{
								value1 = dValue-0.4;
								value2 = dValue-0.2;
							}
							break;
						case 5:
							if(dValue >=13.0 && dValue<=15.0){
								value1 = dValue-0.3;
								value2 = dValue-0.2;
							}else{
								value1 = dValue-0.4;
								value2 = dValue-0.3;
							}
							break;
					}
					break;
			}
		}

		if(name.equals("800米")){
			// Same shape with whole-second offsets; the male band is 123–160 and the female band
			// 145–180, both inclusive. Example: gender 2, condition 2, value 170 gives 160 and
			// 163, and value 190 gives 175 and 180.
			switch (gender){
				case 1://男
					switch (condition){
						case 1:
							if(dValue >=123 && dValue<=160){
								value1 = dValue-8;
								value2 = dValue-5;
							}else{
								value1 = dValue-15;
								value2 = dValue-7;
							}
							break;
						case 2:
							if(dValue >=123 && dValue<=160){
								value1 = dValue-10;
								value2 = dValue-7;
							}else{
								value1 = dValue-15;
								value2 = dValue-10;
							}
							break;
						case 3:
							if(dValue >=123 && dValue<=160){
								value1 = dValue-8;
								value2 = dValue-5;
							}else{
								value1 = dValue-10;
								value2 = dValue-6;
							}
							break;
						case 4:
							if(dValue >=123 && dValue<=160){
								value1 = dValue-6;
								value2 = dValue-4;
							}else{
								value1 = dValue-8;
								value2 = dValue-5;
							}
							break;
						case 5:
							if(dValue >=123 && dValue<=160){
								value1 = dValue-5;
								value2 = dValue-3;
							}else{
								value1 = dValue-8;
								value2 = dValue-5;
							}
							break;
					}
					break;
				case 2://女
					switch (condition){
						case 1:
							if(dValue >=145 && dValue<=180){
								value1 = dValue-8;
								value2 = dValue-5;
							}else{
								value1 = dValue-15;
								value2 = dValue-7;
							}
							break;
						case 2:
							if(dValue >=145 && dValue<=180){
								value1 = dValue-10;
								value2 = dValue-7;
							}else{
								value1 = dValue-15;
								value2 = dValue-10;
							}
							break;
						case 3:
							if(dValue >=145 && dValue<=180){
								value1 = dValue-8;
								value2 = dValue-5;
							}else{
								value1 = dValue-10;
								value2 = dValue-6;
							}
							break;
						case 4:
							if(dValue >=145 && dValue<=180){
								value1 = dValue-6;
								value2 = dValue-4;
							}else{
								value1 = dValue-8;
								value2 = dValue-5;
							}
							break;
						case 5:
							if(dValue >=145 && dValue<=180){
								value1 = dValue-5;
								value2 = dValue-3;
							}else{
								value1 = dValue-8;
								value2 = dValue-5;
							}
							break;
					}
					break;
			}
		}

		if(name.equals("原地推铅球")){
			// Distances go up, so offsets are added and value1 is the smaller result. The band
			// excludes its upper end: a man's 9.0 takes the else branch. Example: gender 1,
			// condition 3, 8.0 gives 8.8 and 9.8, while 9.0 gives 9.6 and 10.8.
			switch (gender){
				case 1://男
					switch (condition){
						case 1:
							if(dValue >=6 && dValue<9){
								value1 = dValue+0.5;
								value2 = dValue+1;
							}else{
								value1 = dValue+0.4;
								value2 = dValue+0.8;
							}
							break;
						case 2:
							if(dValue >=6 && dValue<9){
								value1 = dValue+0.8;
								value2 = dValue+1.5;
							}else{
								value1 = dValue+0.5;
								value2 = dValue+1.2;
							}
							break;
						case 3:
							if(dValue >=6 && dValue<9){
								value1 = dValue+0.8;
								value2 = dValue+1.8;
							}else{
								value1 = dValue+0.6;
								value2 = dValue+1.8;
							}
							break;
						case 4:
							if(dValue >=6 && dValue<9){
								value1 = dValue+1.0;
								value2 = dValue+1.8;
							}else{
								// For condition 4 the out-of-band offsets are larger than the
								// in-band ones, the reverse of conditions 1 and 2.
								value1 = dValue+1.3;
								value2 = dValue+2.0;
							}
							break;
						case 5:
							if(dValue >=6 && dValue<9){
								value1 = dValue+0.5;
								value2 = dValue+1.5;
							}else{
								value1 = dValue+1;
								value2 = dValue+2.0;
							}
							break;
					}
					break;
				case 2://女
					switch (condition){
						case 1:
							// The female band is 3.5 up to but not including 7; the offsets for
							// each condition match the male ones.
							if(dValue >=3.5 && dValue<7){
								value1 = dValue+0.5;
								value2 = dValue+1;
							}else{
								value1 = dValue+0.4;
								value2 = dValue+0.8;
							}
							break;
						case 2:
							if(dValue >=3.5 && dValue<7){
								value1 = dValue+0.8;
								value2 = dValue+1.5;
							}else{
								value1 = dValue+0.5;
								value2 = dValue+1.2;
							}
							break;
						case 3:
							if(dValue >=3.5 && dValue<7){
								value1 = dValue+0.8;
								value2 = dValue+1.8;
							}else{
								value1 = dValue+0.6;
								value2 = dValue+1.8;
							}
							break;
						case 4:
							if(dValue >=3.5 && dValue<7){
								value1 = dValue+1.0;
								value2 = dValue+1.8;
							}else{
								value1 = dValue+1.3;
								value2 = dValue+2.0;
							}
							break;
						case 5:
							if(dValue >=3.5 && dValue<7){
								value1 = dValue+0.5;
								value2 = dValue+1.5;
							}else{
								value1 = dValue+1.0;
								value2 = dValue+2.0;
							}
							break;
					}
					break;
			}
		}


		if(name.equals("杠铃挺举")){
			// Added offsets in kilograms of lift. The male band is 25 up to but not including 40,
			// the female band 20 to 35 inclusive. Example: gender 1, condition 4, 30 gives 36 and
			// 45, while 40 gives 48 and 58.
			switch (gender){
				case 1://男
					switch (condition){
						case 1:
							if(dValue >=25 && dValue<40){
								value1 = dValue+5;
								value2 = dValue+7;
							}else{
								value1 = dValue+8;
								value2 = dValue+10;
							}
							break;
						case 2:
							if(dValue >=25 && dValue<40){
								value1 = dValue+5;
								value2 = dValue+10;
							}else{
								value1 = dValue+8;
								value2 = dValue+15;
							}
							break;
						case 3:
							if(dValue >=25 && dValue<40){
								value1 = dValue+5;
								value2 = dValue+15;
							}else{
								value1 = dValue+8;
								value2 = dValue+18;
							}
							break;
						case 4:
							if(dValue >=25 && dValue<40){
								value1 = dValue+6;
								value2 = dValue+15;
							}else{
								value1 = dValue+8;
								value2 = dValue+18;
							}
							break;
						case 5:
							if(dValue >=25 && dValue<40){
								value1 = dValue+5;
								value2 = dValue+10;
							}else{
								value1 = dValue+8;
								value2 = dValue+15;
							}
							break;
					}
					break;
				case 2://女
					switch (condition){
						case 1:
							if(dValue >=20 && dValue<=35){
								value1 = dValue+5;
								value2 = dValue+7;
							}else{
								value1 = dValue+8;
								value2 = dValue+10;
							}
							break;
						case 2:
							if(dValue >=20 && dValue<=35){
								value1 = dValue+5;
								value2 = dValue+10;
							}else{
								value1 = dValue+8;
								value2 = dValue+15;
							}
							break;
						case 3:
							if(dValue >=20 && dValue<=35){
								value1 = dValue+5;
								value2 = dValue+15;
							}else{
								value1 = dValue+8;
								value2 = dValue+18;
							}
							break;
						case 4:
							if(dValue >=20 && dValue<=35){
								value1 = dValue+6;
								value2 = dValue+15;
							}else{
								value1 = dValue+8;
								value2 = dValue+18;
							}
							break;
						case 5:
							if(dValue >=20 && dValue<=35){
								value1 = dValue+5;
								value2 = dValue+10;
							}else{
								value1 = dValue+8;
								value2 = dValue+15;
							}
							break;
					}
					break;
			}
		}

		//后抛实心球
		if(name.equals("后抛实心球")){
			// The male band is 9 up to but not including 12, the female band 7 to 10 inclusive.
			// Example: gender 2, condition 2, 8 gives 9 and 9.5, while 11 gives 12.2 and 12.8.
			switch (gender){
				case 1://男
					switch (condition){
						case 1:
							if(dValue >=9 && dValue<12){
								value1 = dValue+0.8;
								value2 = dValue+1.2;
							}else{
								value1 = dValue+1;
								value2 = dValue+1.5;
							}
							break;
						case 2:
							if(dValue >=9 && dValue<12){
								value1 = dValue+1;
								value2 = dValue+1.5;
							}else{
								value1 = dValue+1.2;
								value2 = dValue+1.8;
							}
							break;
						case 3:
							if(dValue >=9 && dValue<12){
								value1 = dValue+1;
								value2 = dValue+1.6;
							}else{
								value1 = dValue+1.2;
								value2 = dValue+1.8;
							}
							break;
						case 4:
							if(dValue >=9 && dValue<12){
								value1 = dValue+1;
								value2 = dValue+1.6;
							}else{
								value1 = dValue+1.2;
								value2 = dValue+1.8;
							}
							break;
						case 5:
							if(dValue >=9 && dValue<12){
								value1 = dValue+0.8;
								value2 = dValue+1.5;
							}else{
								value1 = dValue+1;
								value2 = dValue+1.8;
							}
							break;
					}
					break;
				case 2://女
					switch (condition){
						case 1:
							if(dValue >=7 && dValue<=10){
								value1 = dValue+0.8;
								value2 = dValue+1.2;
							}else{
								value1 = dValue+1;
								value2 = dValue+1.5;
							}
							break;
						case 2:
							if(dValue >=7 && dValue<=10){
								value1 = dValue+1;
								value2 = dValue+1.5;
							}else{
								value1 = dValue+1.2;
								value2 = dValue+1.8;
							}
							break;
						case 3:
							if(dValue >=7 && dValue<=10){
								value1 = dValue+1;
								value2 = dValue+1.6;
							}else{
								value1 = dValue+1.2;
								value2 = dValue+1.8;
							}
							break;
						case 4:
							if(dValue >=7 && dValue<=10){
								value1 = dValue+1;
								value2 = dValue+1.6;
							}else{
								value1 =dValue+1.2;
								value2 =dValue+1.8;
							}
							break;
						case 5:
							if(dValue >=7 && dValue<=10){
								value1 =dValue+0.8;
								value2 =dValue+1.5;
							}else{
								value1 =dValue+1.0;
								value2 =dValue+1.8;
							}
							break;
					}
					break;
			}
		}

		//前抛实心球
		if(name.equals("前抛实心球")){
			// The male band is 10 up to but not including 15, the female band 7 to 11 inclusive.
			// Conditions 4 and 5 reuse the offsets of condition 1 for both genders, so only
			// conditions 2 and 3 predict larger gains.
			switch (gender){
				case 1://男
					switch (condition){
						case 1:
							if(dValue >=10 && dValue<15){
								value1 =dValue+0.8;
								value2 =dValue+1.2;
							}else{
								value1 =dValue+1;
								value2 =dValue+1.5;
							}
							break;
						case 2:
							if(dValue >=10 && dValue<15){
								value1 =dValue+1;
								value2 =dValue+1.5;
							}else{
								value1 =dValue+1.2;
								value2 =dValue+1.8;
							}
							break;
						case 3:
							if(dValue >=10 && dValue<15){
								value1 =dValue+1;
								value2 =dValue+1.6;
							}else{
								value1 =dValue+1.2;
								value2 =dValue+1.8;
							}
							break;
						case 4:
							if(dValue >=10 && dValue<15){
								value1 =dValue+0.8;
								value2 =dValue+1.2;
							}else{
								value1 =dValue+1;
								value2 =dValue+1.5;
							}
							break;
						case 5:
							if(dValue >=10 && dValue<15){
								value1 =dValue+0.8;
								value2 =dValue+1.2;
							}else{
								value1 =dValue+1;
								value2 =dValue+1.5;
							}
							break;
					}
					break;
				case 2://女
					switch (condition){
						case 1:
							if(dValue >=7 && dValue<=11){
								value1 =dValue+0.8;
								value2 =dValue+1.2;
							}else{
								value1 =dValue+1;
								value2 =dValue+1.5;
							}
							break;
						case 2:
							if(dValue >=7 && dValue<=11){
								value1 =dValue+1;
								value2 =dValue+1.5;
							}else{
								value1 =dValue+1.2;
								value2 =dValue+1.8;
							}
							break;
						case 3:
							if(dValue >=7 && dValue<=11){
								value1 =dValue+1;
								value2 =dValue+1.6;
							}else{
								value1 =dValue+1.2;
								value2 =dValue+1.8;
							}
							break;
						case 4:
							if(dValue >=7 && dValue<=11){
								value1 =dValue+0.8;
								value2 =dValue+1.2;
							}else{
								value1 =dValue+1;
								value2 =dValue+1.5;
							}
							break;
						case 5:
							if(dValue >=7 && dValue<=11){
								value1 =dValue+0.8;
								value2 =dValue+1.2;
							}else{
								value1 =dValue+1;
								value2 =dValue+1.5;
							}
							break;
					}
					break;
			}
		}
		//二级蛙跳
		if(name.equals("二级蛙跳")){
			// Small added offsets; the male band is 4.8–6 and the female band 4.0–5, both
			// inclusive. Example: gender 2, condition 2, 4.5 gives 4.51 and 4.7; for gender 2,
			// condition 1 it is the out-of-band value that gets the 0.01 step instead.
			switch (gender){
				case 1://男
					switch (condition){
						case 1:
							if(dValue >=4.8 && dValue<=6){
								value1 =dValue+0.1;
								value2 =dValue+0.2;
							}else{
								value1 =dValue+0.1;
								value2 =dValue+0.25;
							}
							break;
						case 2:
							if(dValue >=4.8 && dValue<=6){
								value1 =dValue+0.1;
								value2 =dValue+0.2;
							}else{
								value1 =dValue+0.1;
								value2 =dValue+0.25;
							}
							break;
						case 3:
							if(dValue >=4.8 && dValue<=6){
								value1 =dValue+0.1;
								value2 =dValue+0.2;
							}else{
								value1 =dValue+0.1;
								value2 =dValue+0.25;
							}
							break;
						case 4:
							if(dValue >=4.8 && dValue<=6){
								value1 =dValue+0.05;
								value2 =dValue+0.15;
							}else{
								value1 =dValue+0.1;
								value2 =dValue+0.25;
							}
							break;
						case 5:
							if(dValue >=4.8 && dValue<=6){
								value1 =dValue+0.05;
								value2 =dValue+0.15;
							}else{
								value1 =dValue+0.1;
								value2 =dValue+0.25;
							}
							break;
					}
					break;
				case 2://女
					switch (condition){
						case 1:
							if(dValue >=4.0 && dValue<=5){
								value1 =dValue+0.1;
								value2 =dValue+0.2;
							}else{
								value1 =dValue+0.01;
								value2 =dValue+0.25;
							}
							break;
						case 2:
							if(dValue >=4.0 && dValue<=5){
								value1 =dValue+0.01;
								value2 =dValue+0.2;
							}else{
								value1 =dValue+0.1;
								value2 =dValue+0.25;
							}
							break;
						case 3:
							if(dValue >=4.0 && dValue<=5){
								value1 =dValue+0.01;
								value2 =dValue+0.2;
							}else{
								value1 =dValue+0.1;
								value2 =dValue+0.25;
							}
							break;
						case 4:
							if(dValue >=4.0 && dValue<=5){
								value1 =dValue+0.05;
								value2 =dValue+0.15;
							}else{
								value1 =dValue+0.1;
								value2 =dValue+0.25;
							}
							break;
						case 5:
							if(dValue >=4.0 && dValue<=5){
								value1 =dValue+0.05;
								value2 =dValue+0.15;
							}else{
								value1 =dValue+0.1;
								value2 =dValue+0.25;
							}
							break;
					}
					break;
			}
		}
		//立定跳远
		if(name.equals("立定跳远")){
			// The male band is 2.4–2.9 and the female band 2.0–2.5, both inclusive. Example:
			// gender 1, condition 3, 2.6 gives 2.68 and 2.75, while 3.0 gives 3.1 and 3.2.
			switch (gender){
				case 1://男
					switch (condition){
						case 1:
							if(dValue >=2.4 && dValue<=2.9){
								value1 =dValue+0.05;
								value2 =dValue+0.1;
							}else{
								value1 =dValue+0.08;
								value2 =dValue+0.15;
							}
							break;
						case 2:
							if(dValue >=2.4 && dValue<=2.9){
								value1 =dValue+0.05;
								value2 =dValue+0.1;
							}else{
								value1 =dValue+0.08;
								value2 =dValue+0.15;
							}
							break;
						case 3:
							if(dValue >=2.4 && dValue<=2.9){
								value1 =dValue+0.08;
								value2 =dValue+0.15;
							}else{
								value1 =dValue+0.1;
								value2 =dValue+0.2;
							}
							break;
						case 4:
							if(dValue >=2.4 && dValue<=2.9){
								value1 =dValue+0.08;
								value2 =dValue+0.15;
							}else{
								value1 =dValue+0.1;
								value2 =dValue+0.2;
							}
							break;
						case 5:
							if(dValue >=2.4 && dValue<=2.9){
								value1 =dValue+0.05;
								value2 =dValue+0.15;
							}else{
								value1 =dValue+0.1;
								value2 =dValue+0.2;
							}
							break;
					}
					break;
				case 2://女
					switch (condition){
						case 1:
							if(dValue >=2.0 && dValue<=2.5){
								value1 =dValue+0.05;
								value2 =dValue+0.1;
							}else{
								value1 =dValue+0.08;
								value2 =dValue+0.15;
							}
							break;
						case 2:
							if(dValue >=2.0 && dValue<=2.5){
								value1 =dValue+0.05;
								value2 =dValue+0.1;
							}else{
								value1 =dValue+0.08;
								value2 =dValue+0.15;
							}
							break;
						case 3:
							if(dValue >=2.0 && dValue<=2.5){
								value1 =dValue+0.08;
								value2 =dValue+0.15;
							}else{
								value1 =dValue+0.1;
								value2 =dValue+0.2;
							}
							break;
						case 4:
							if(dValue >=2.0 && dValue<=2.5){
								value1 =dValue+0.08;
								value2 =dValue+0.15;
							}else{
								value1 =dValue+0.1;
								value2 =dValue+0.2;
							}
							break;
						case 5:
							if(dValue >=2.0 && dValue<=2.5){
								value1 =dValue+0.05;
								value2 =dValue+0.15;
							}else{
								value1 =dValue+0.1;
								value2 =dValue+0.2;
							}
							break;
					}
					break;
			}
		}

		//立定三级跳
		if(name.equals("立定三级跳")){
			// The male band is 7.5–10 and the female band 6.0–8, both inclusive. Example: gender
			// 1, condition 3, 9.0 gives 9.4 and 9.6, while 10.5 gives 11.0 and 11.5.
			switch (gender){
				case 1://男
					switch (condition){
						case 1:
							if(dValue >=7.5 && dValue<=10){
								value1 =dValue+0.3;
								value2 =dValue+0.5;
							}else{
								value1 =dValue+0.4;
								value2 =dValue+0.7;
							}
							break;
						case 2:
							if(dValue >=7.5 && dValue<=10){
								value1 =dValue+0.3;
								value2 =dValue+0.5;
							}else{
								value1 =dValue+0.4;
								value2 =dValue+0.7;
							}
							break;
						case 3:
							if(dValue >=7.5 && dValue<=10){
								value1 =dValue+0.4;
								value2 =dValue+0.6;
							}else{
								value1 =dValue+0.5;
								value2 =dValue+1.0;
							}
							break;
						case 4:
							if(dValue >=7.5 && dValue<=10){
								value1 =dValue+0.3;
								value2 =dValue+0.5;
							}else{
								value1 =dValue+0.4;
								value2 =dValue+1.0;
							}
							break;
						case 5:
							if(dValue >=7.5 && dValue<=10){
								value1 =dValue+0.3;
								value2 =dValue+0.5;
							}else{
								value1 =dValue+0.4;
								value2 =dValue+1.0;
							}
							break;
					}
					break;
				case 2://女
					switch (condition){
						case 1:
							if(dValue >=6.0 && dValue<=8){
								value1 =dValue+0.3;
								value2 =dValue+0.5;
							}else{
								value1 =dValue+0.4;
								value2 =dValue+0.7;
							}
							break;
						case 2:
							if(dValue >=6.0 && dValue<=8){
								value1 =dValue+0.3;
								value2 =dValue+0.5;
							}else{
								value1 =dValue+0.4;
								value2 =dValue+0.7;
							}
							break;
						case 3:
							if(dValue >=6.0 && dValue<=8){
								value1 =dValue+0.4;
								value2 =dValue+0.6;
							}else{
								value1 =dValue+0.5;
								value2 =dValue+1.0;
							}
							break;
						case 4:
							if(dValue >=6.0 && dValue<=8){
								value1 =dValue+0.3;
								value2 =dValue+0.5;
							}else{
								value1 =dValue+0.4;
								value2 =dValue+1.0;
							}
							break;
						case 5:
							if(dValue >=6.0 && dValue<=8){
								value1 =dValue+0.3;
								value2 =dValue+0.5;
							}else{
								value1 =dValue+0.4;
								value2 =dValue+1.0;
							}
							break;
					}
					break;
			}
		}
		//五米三向折返跑
		if(name.equals("五米三向折返跑")){
			// Times go down, but here value2 gets the larger cut, so value2 is below value1.
			// Example: gender 1, condition 1, 7.0 gives 6.7 and 6.4, while 9.0 gives 8.6 and 8.3.
			switch (gender){
				case 1://男
					switch (condition){
						case 1:
							if(dValue >=6.5 && dValue<=8.5){
								value1 =dValue-0.3;
								value2 =dValue-0.6;
							}else{
								value1 =dValue-0.4;
								value2 =dValue-0.7;
							}
							break;
						case 2:
							if(dValue >=6.5 && dValue<=8.5){
								value1 =dValue-0.3;
								value2 =dValue-0.6;
							}else{
								value1 =dValue-0.4;
								value2 =dValue-0.7;
							}
							break;
						case 3:
							if(dValue >=6.5 && dValue<=8.5){
								value1 =dValue-0.4;
								value2 =dValue-0.6;
							}else{
								value1 =dValue-0.4;
								value2 =dValue-0.7;
							}
							break;
						case 4:
							if(dValue >=6.5 && dValue<=8.5){
								value1 =dValue-0.3;
								value2 =dValue-0.6;
							}else{
								value1 =dValue-0.4;
								value2 =dValue-0.7;
							}
							break;
						case 5:
							if(dValue >=6.5 && dValue<=8.5){
								value1 =dValue-0.3;
								value2 =dValue-0.6;
							}else{
								value1 =dValue-0.4;
								value2 =dValue-0.7;
							}
							break;
					}
					break;
				case 2://女
					switch (condition){
						case 1:
							if(dValue >=7.0 && dValue<=9){
								value1 =dValue-0.3;
								value2 =dValue-0.6;
							}else{
								value1 =dValue-0.4;
								value2 =dValue-0.7;
							}
							break;
						case 2:
							if(dValue >=7.0 && dValue<=9){
								value1 =dValue-0.3;
								value2 =dValue-0.6;
							}else{
								value1 =dValue-0.4;
								value2 =dValue-0.7;
							}
							break;
						case 3:
							if(dValue >=7.0 && dValue<=9){
								value1 =dValue-0.4;
								value2 =dValue-0.6;
							}else{
								value1 =dValue-0.4;
								value2 =dValue-0.7;
							}
							break;
						case 4:
							if(dValue >=7.0 && dValue<=9){
								value1 =dValue-0.3;
								value2 =dValue-0.6;
							}else{
								value1 =dValue-0.4;
								value2 =dValue-0.7;
							}
							break;
						case 5:
							if(dValue >=7.0 && dValue<=9){
								value1 =dValue-0.3;
								value2 =dValue-0.6;
							}else{
								value1 =dValue-0.4;
								value2 =dValue-0.7;
							}
							break;
					}
					break;
			}
		}
		//绕杆跑
		if(name.equals("绕杆跑")){
			// Both genders and all five conditions use the same numbers: a value in 5–7 loses 0.3
			// and 0.6, any other value loses 0.4 and 0.7. Gender and condition matter only in that
			// they must be 1 or 2 and 1 to 5 for any result at all.
			switch (gender){
				case 1://男
					switch (condition){
						case 1:
							if(dValue >=5 && dValue<=7){
								value1 =dValue-0.3;
								value2 =dValue-0.6;
							}else{
								value1 =dValue-0.4;
								value2 =dValue-0.7;
							}
							break;
						case 2:
							if(dValue >=5 && dValue<=7){
								value1 =dValue-0.3;
								value2 =dValue-0.6;
							}else{
								value1 =dValue-0.4;
								value2 =dValue-0.7;
							}
							break;
						case 3:
							if(dValue >=5 && dValue<=7){
								value1 =dValue-0.3;
								value2 =dValue-0.6;
							}else{
								value1 =dValue-0.4;
								value2 =dValue-0.7;
							}
							break;
						case 4:
							if(dValue >=5 && dValue<=7){
								value1 =dValue-0.3;
								value2 =dValue-0.6;
							}else{
								value1 =dValue-0.4;
								value2 =dValue-0.7;
							}
							break;
						case 5:
							if(dValue >=5 && dValue<=7){
								value1 =dValue-0.3;
								value2 =dValue-0.6;
							}else{
								value1 =dValue-0.4;
								value2 =dValue-0.7;
							}
							break;
					}
					break;
				case 2://女
					switch (condition){
						case 1:
							if(dValue >=5 && dValue<=7){
								value1 =dValue-0.3;
								value2 =dValue-0.6;
							}else{
								value1 =dValue-0.4;
								value2 =dValue-0.7;
							}
							break;
						case 2:
							if(dValue >=5 && dValue<=7){
								value1 =dValue-0.3;
								value2 =dValue-0.6;
							}else{
								value1 =dValue-0.4;
								value2 =dValue-0.7;
							}
							break;
						case 3:
							if(dValue >=5 && dValue<=7){
								value1 =dValue-0.3;
								value2 =dValue-0.6;
							}else{
								value1 =dValue-0.4;
								value2 =dValue-0.7;
							}
							break;
						case 4:
							if(dValue >=5 && dValue<=7){
								value1 =dValue-0.3;
								value2 =dValue-0.6;
							}else{
								value1 =dValue-0.4;
								value2 =dValue-0.7;
							}
							break;
						case 5:
							if(dValue >=5 && dValue<=7){
								value1 =dValue-0.3;
								value2 =dValue-0.6;
							}else{
								value1 =dValue-0.4;
								value2 =dValue-0.7;
							}
							break;
					}
					break;
			}
		}
		//三角形障碍跑
		if(name.equals("三角形障碍跑")){
			// The male band is 6–8.5 and the female band 7–9. Conditions 1 and 2 cut 0.3 and 0.6
			// inside the band, conditions 3 to 5 cut 0.4 and 0.6, and outside the band every
			// condition cuts 0.4 and 0.7. As with the other shuttle runs, value2 ends below
			// value1.
			switch (gender){
				case 1://男
					switch (condition){
						case 1:
							if(dValue >=6 && dValue<=8.5){
								value1 =dValue-0.3;
								value2 =dValue-0.6;
							}else{
								value1 =dValue-0.4;
								value2 =dValue-0.7;
							}
							break;
						case 2:
							if(dValue >=6 && dValue<=8.5){
								value1 =dValue-0.3;
								value2 =dValue-0.6;
							}else{
								value1 =dValue-0.4;
								value2 =dValue-0.7;
							}
							break;
						case 3:
							if(dValue >=6 && dValue<=8.5){
								value1 =dValue-0.4;
								value2 =dValue-0.6;
							}else{
								value1 =dValue-0.4;
								value2 =dValue-0.7;
							}
							break;
						case 4:
							if(dValue >=6 && dValue<=8.5){
								value1 =dValue-0.4;
								value2 =dValue-0.6;
							}else{
								value1 =dValue-0.4;
								value2 =dValue-0.7;
							}
							break;
						case 5:
							if(dValue >=6 && dValue<=8.5){
								value1 =dValue-0.4;
								value2 =dValue-0.6;
							}else{
								value1 =dValue-0.4;
								value2 =dValue-0.7;
							}
							break;
					}
					break;
				case 2://女
					switch (condition){
						case 1:
							if(dValue >=7 && dValue<=9){
								value1 =dValue-0.3;
								value2 =dValue-0.6;
							}else{
								value1 =dValue-0.4;
								value2 =dValue-0.7;
							}
							break;
						case 2:
							if(dValue >=7 && dValue<=9){
								value1 =dValue-0.3;
								value2 =dValue-0.6;
							}else{
								value1 =dValue-0.4;
								value2 =dValue-0.7;
							}
							break;
						case 3:
							if(dValue >=7 && dValue<=9){
								value1 =dValue-0.4;
								value2 =dValue-0.6;
							}else{
								value1 =dValue-0.4;
								value2 =dValue-0.7;
							}
							break;
						case 4:
							if(dValue >=7 && dValue<=9){
								value1 =dValue-0.4;
								value2 =dValue-0.6;
							}else{
								value1 =dValue-0.4;
								value2 =dValue-0.7;
							}
							break;
						case 5:
							if(dValue >=7 && dValue<=9){
								value1 =dValue-0.4;
								value2 =dValue-0.6;
							}else{
								value1 =dValue-0.4;
								value2 =dValue-0.7;
							}
							break;
					}
					break;
			}
		}
		LogUtil.log("value1="+value1);
		LogUtil.log("value2="+value2);
		// Both values are written even when no case matched, so such a record reaches the adapter
		// with two zeros.
		bean.setValue1(value1);
		bean.setValue2(value2);
	}

	private void getSecondTraining(){
		Request request =RequestMaker.getInstance().getSecondTrainingRequest();
		getNetWorkDate(request, new SecondTrainingParser(),
				new OnCompleteListener<SecondProgramBean>(this){
					@Override
					public void onSuccessed(SecondProgramBean result,
											String resultString) {
						// A null result does nothing at all, not even the toast below.
						if (result != null) {
							if(result.getData() != null){
								getSavedData(result.getData());
							}else{
								// With no data the chain stops here, so neither the stage nor the
								// first-training list is loaded.
								showToast("暂无数据");
							}
						}
					}
				});
	}

	//拿到保存的计划
	private void getSavedData(final List<SecondProgramBeanItem> dataList){
		SharedPrefHelper mgr = SharedPrefHelper.getInstance();
		String SessionId = mgr.getSessionId();
		// The session id selects this user's saved second-training records; StudentSavedParser
		// turns them into a StudentSavedBean.
		Request request =RequestMaker.getInstance().getSavedSecondTrainingRequest(SessionId);
		getNetWorkDate(request, new StudentSavedParser(),
				new OnCompleteListener<StudentSavedBean>(this){
					@Override
					public void onSuccessed(StudentSavedBean result,
											String resultString) {
						// Each saved record is copied onto every item with the same standardId,
						// which is also marked selected; a later saved record with the same id
						// overwrites an earlier one. Items without a saved record keep the values
						// they arrived with and are still graded in calculate.
						for (int i=0;i<result.getData().size();i++){
							for (int j =0;j<dataList.size();j++){
								if(result.getData().get(i).getStandardId() == dataList.get(j).getStandardId()){
									dataList.get(j).setSelected(true);
									// isCount 1 items keep the saved value as the lifted weight
									// and the repetition count separately; other items put the
									// saved value into count, which calculate then parses as the
									// measured score.
									if(dataList.get(j).getIsCount() ==1){
										//按次数来
										dataList.get(j).setWeight(""+result.getData().get(i).getValue());
										dataList.get(j).setCount(""+result.getData().get(i).getCount());
									}else{
										dataList.get(j).setCount(""+result.getData().get(i).getValue());
									}
								}
							}
						}
						// calculate2 removes two entries and reads the first four, so at least
						// four graded entries must come back here.
						List<DiagnoseTempBean> list = calculate(dataList);
						// Only the first eight graded entries, in dataList order, are passed on,
						// so after calculate2 removes two the stage is chosen from at most six.
						if(list.size()>8){
							List<DiagnoseTempBean> list1 =new ArrayList<>();
							for (int i=0;i<8;i++){
								list1.add(list.get(i));
							}
							calculate2(list1);
						}else{
							calculate2(list);
						}
						// getFirstTraining runs only after calculate2 has replaced condition, so
						// the predictions use the derived stage.
						getFirstTraining();
					}
				});
	}

	//计算每个项目的等级
	private List<DiagnoseTempBean> calculate(List<SecondProgramBeanItem> list){
		// Builds one DiagnoseTempBean per item whose standardId is 1 to 12, in input order; ids 9
		// to 12 are skipped when count is null or empty, and any other id adds nothing. Each entry
		// holds a Chinese level label with intLevel 1 to 10, or 0级 and 0 when the value meets none
		// of its tests. bean, level and intLevel are reused across items and reset before each
		// grading.
		DiagnoseTempBean bean = null;
		int intLevel =0;
		String level= "0级";
		List<DiagnoseTempBean> resultList =new ArrayList<>();
		for (int i=0;i<list.size();i++){
			// Ids 1 and 2 are graded on strength relative to body weight; both the weight and
			// count strings must parse as numbers, or a NumberFormatException ends the grading.
			if(list.get(i).getStandardId() == 1 || list.get(i).getStandardId() == 2){
				//按重复次数换算最大力量的系数
				double ratio =1.0;
				// The count picks a factor that shrinks as repetitions rise: 1–2 gives 0.95 and
				// each further step of two lowers it by 0.05, down to 0.7 for 11–12. A count of 0,
				// a negative count or one above 12 keeps 1.0. Dividing by the factor raises the
				// estimate, so more repetitions at the same load give a higher result.
				if(Integer.parseInt(list.get(i).getCount()) >= 1 && Integer.parseInt(list.get(i).getCount())<=2){
					ratio =0.95;
				}else if(Integer.parseInt(list.get(i).getCount()) >2 && Integer.parseInt(list.get(i).getCount())<=4){
					ratio =0.9;
				}else if(Integer.parseInt(list.get(i).getCount()) >4 && Integer.parseInt(list.get(i).getCount())<=6){
					ratio =0.85;
				}else if(Integer.parseInt(list.get(i).getCount()) >6 && Integer.parseInt(list.get(i).getCount())<=8){
					ratio =0.8;
				}else if(Integer.parseInt(list.get(i).getCount()) >8 && Integer.parseInt(list.get(i).getCount())<=10){
					ratio =0.75;
				}else if(Integer.parseInt(list.get(i).getCount()) >10 && Integer.parseInt(list.get(i).getCount())<=12){
					ratio =0.7;
				}
				// The lifted weight (the item's weight field) over the ratio, relative to the
				// profile's body weight loaded in getUserData. Example: 80 for 5 at weight 70 is
				// about 1.34, which a man's id 1 grades 六级.
				double result =Double.parseDouble(list.get(i).getWeight())/ratio/weight;
				// If the profile weight is 0, a positive lift divides to Infinity and grades 十级,
				// while a lift of 0 gives NaN, which fails every test below.
				LogUtil.log("result="+result);
				// Reset per item so a result that meets no test, such as NaN, gets 0级 and 0
				// instead of inheriting the previous item's level.
				level = "0级";
				intLevel=0;
				// Id 1 male thresholds rise in steps of 0.2 from 0.4 to 2.0; the female table is
				// finer at the low end (0.3, 0.4, 0.6, 0.7, 0.8) and tops out at 1.7. Example: a
				// woman with a result of 0.75 gets 五级.
				if(list.get(i).getStandardId() == 1){
					bean =new DiagnoseTempBean();
					// Only gender 1 takes the male table; every other value, including 0 when the
					// profile did not load, takes the female one.
					if(gender == 1){//男
						if (result <0.4) {
							level = "一级";
							intLevel=1;
						}
						if (result >=0.4&&result<0.6) {
							level = "二级";
							intLevel=2;
						}
						if (result >=0.6&&result<0.8) {
							level = "三级";
							intLevel=3;
						}
						if (result >=0.8&&result<1.0) {
							level = "四级";
							intLevel=4;
						}
						if (result >=1.0&&result<1.2) {
							level = "五级";
							intLevel=5;
						}
						if (result >=1.2&&result<1.4) {
							level = "六级";
							intLevel=6;
						}
						if (result >=1.4&&result<1.6) {
							level = "七级";
							intLevel=7;
						}
						if (result >=1.6&&result<1.8) {
							level = "八级";
							intLevel=8;
						}
						if (result >=1.8&&result<2.0) {
							level = "九级";
							intLevel=9;
						}
						if (result >=2.0) {
							level = "十级";
							intLevel=10;
						}
					}else {//女
						if (result <0.3) {
							level = "一级";
							intLevel=1;
						}
						if (result >=0.3&&result<0.4) {
							level = "二级";
							intLevel=2;
						}
						if (result >=0.4&&result<0.6) {
							level = "三级";
							intLevel=3;
						}
						if (result >=0.6&&result<0.7) {
							level = "四级";
							intLevel=4;
						}
						if (result >=0.7&&result<0.8) {
							level = "五级";
							intLevel=5;
						}
						if (result >=0.8&&result<1.0) {
							level = "六级";
							intLevel=6;
						}
						if (result >=1.0&&result<1.2) {
							level = "七级";
							intLevel=7;
						}
						if (result >=1.2&&result<1.4) {
							level = "八级";
							intLevel=8;
						}
						if (result >=1.4&&result<1.7) {
							level = "九级";
							intLevel=9;
						}
						if (result >=1.7) {
							level = "十级";
							intLevel=10;
						}
					}
					bean.setLevel(level);
					bean.setIntLevel(intLevel);
					bean.setName(list.get(i).getName());
					bean.setId(list.get(i).getStandardId());
					bean.setValue(list.get(i).getWeight());
					// For ids 1 and 2 the repetition count is kept as a number beside the lifted
					// weight; the other ids set count to 0 and keep their measurement in value.
					bean.setCount(Integer.parseInt(list.get(i).getCount()));
					resultList.add(bean);
				}else{
					// Id 2 uses a higher male table, 0.6 to 2.2 in steps of 0.2, and its own
					// female cut points. Example: the 1.34 result from the comment above grades 五级
					// here for a man, against 六级 under id 1.
					bean =new DiagnoseTempBean();
					if(gender == 1){//男
						if (result <0.6) {
							level = "一级";
							intLevel=1;
						}
						if (result >=0.6&&result<0.8) {
							level = "二级";
							intLevel=2;
						}
						if (result >=0.8&&result<1.0) {
							level = "三级";
							intLevel=3;
						}
						if (result >=1.0&&result<1.2) {
							level = "四级";
							intLevel=4;
						}
						if (result >=1.2&&result<1.4) {
							level = "五级";
							intLevel=5;
						}
						if (result >=1.4&&result<1.6) {
							level = "六级";
							intLevel=6;
						}
						if (result >=1.6&&result<1.8) {
							level = "七级";
							intLevel=7;
						}
						if (result >=1.8&&result<2.0) {
							level = "八级";
							intLevel=8;
						}
						if (result >=2.0&&result<2.2) {
							level = "九级";
							intLevel=9;
						}
						if (result >=2.2) {
							level = "十级";
							intLevel=10;
						}
					}else {//女
						if (result <0.4) {
							level = "一级";
							intLevel=1;
						}
						if (result >=0.4&&result<0.6) {
							level = "二级";
							intLevel=2;
						}
						if (result >=0.6&&result<0.7) {
							level = "三级";
							intLevel=3;
						}
						if (result >=0.7&&result<0.9) {
							level = "四级";
							intLevel=4;
						}
						if (result >=0.9&&result<1.1) {
							level = "五级";
							intLevel=5;
						}
						if (result >=1.1&&result<1.3) {
							level = "六级";
							intLevel=6;
						}
						if (result >=1.3&&result<1.5) {
							level = "七级";
							intLevel=7;
						}
						if (result >=1.5&&result<1.6) {
							level = "八级";
							intLevel=8;
						}
						if (result >=1.6&&result<1.9) {
							level = "九级";
							intLevel=9;
						}
						if (result >=1.9) {
							level = "十级";
							intLevel=10;
						}
					}
					bean.setName(list.get(i).getName());
					bean.setLevel(level);
					bean.setIntLevel(intLevel);
					bean.setId(list.get(i).getStandardId());
					bean.setValue(list.get(i).getWeight());
					bean.setCount(Integer.parseInt(list.get(i).getCount()));
					resultList.add(bean);
				}
			}
			// The remaining ids are graded directly on the parsed count string; ids 3 to 8 require
			// a numeric count, while ids 9 to 12 first skip a null or empty one.
			double result;
			// Lower is better, so larger values get lower levels. The checks are separate ifs, so
			// where ranges touch, a later test overwrites an earlier one: a man's 11.1 passes both
			// the 九级 and 十级 tests and ends as 十级.
			if(list.get(i).getStandardId() == 3){
				bean =new DiagnoseTempBean();
				level = "0级";
				intLevel=0;
				result =Double.parseDouble(list.get(i).getCount());
				if(gender == 1){//男
					if (result >=13.5) {
						level = "一级";
						intLevel=1;
					}
					if (result >=13&&result<13.5) {
						level = "二级";
						intLevel=2;
					}
					if (result >=12.6&&result<13) {
						level = "三级";
						intLevel=3;
					}
					if (result >=12.2&&result<12.6) {
						level = "四级";
						intLevel=4;
					}
					if (result >=11.9&&result<12.2) {
						level = "五级";
						intLevel=5;
					}
					if (result >=11.6&&result<11.9) {
						level = "六级";
						intLevel=6;
					}
					if (result >=11.4&&result<11.6) {
						level = "七级";
						intLevel=7;
					}
					if (result >=11.2&&result<11.4) {
						level = "八级";
						intLevel=8;
					}
					if (result >=11.1&&result<11.2) {
						level = "九级";
						intLevel=9;
					}
					if (result <=11.1) {
						level = "十级";
						intLevel=10;
					}
				}else {//女
					// The 八级 range starts at 1.8 and overlaps the 九级 range 7.1–8.8, so the later
					// match decides: 8.0 ends as 九级, 9.5 stays 八级, and 7.1 passes three tests and
					// ends as 十级.
					if (result >=15) {
						level = "一级";
						intLevel=1;
					}
					if (result >=14.0&&result<15) {
						level = "二级";
						intLevel=2;
					}
					if (result >=13.0&&result<14.0) {
						level = "三级";
						intLevel=3;
					}
					if (result >=12.2&&result<13) {
						level = "四级";
						intLevel=4;
					}
					if (result >=11.9&&result<12.2) {
						level = "五级";
						intLevel=5;
					}
					if (result >=11.0&&result<11.9) {
						level = "六级";
						intLevel=6;
					}
					if (result >=10.4&&result<11.0) {
						level = "七级";
						intLevel=7;
					}
					if (result >=1.8&&result<10.4) {
						level = "八级";
						intLevel=8;
					}
					if (result >=7.1&&result<8.8) {
						level = "九级";
						intLevel=9;
					}
					if (result <=7.1) {
						level = "十级";
						intLevel=10;
					}
				}
				bean.setLevel(level);
				bean.setIntLevel(intLevel);
				bean.setName(list.get(i).getName());
				bean.setId(list.get(i).getStandardId());
				bean.setValue(list.get(i).getCount());
				// The measurement for ids 3 to 12 lives in value, so count is fixed at 0.
				bean.setCount(0);
				resultList.add(bean);
			}
			// One table for both genders, one level per whole unit from 22 down to 14, lower being
			// better; 14 itself meets both the 九级 and 十级 tests and ends as 十级. Example: 18.5 gives
			// 五级.
			if(list.get(i).getStandardId() == 4){
				bean =new DiagnoseTempBean();
				level = "0级";
				intLevel=0;
				result =Double.parseDouble(list.get(i).getCount());
				if (result >=22) {
					level = "一级";
					intLevel=1;
				}
				if (result >=21&&result<22) {
					level = "二级";
					intLevel=2;
				}
				if (result >=20&& result<21) {
					level = "三级";
					intLevel=3;
				}
				if (result >=19&& result<20) {
					level = "四级";
					intLevel=4;
				}
				if (result >=18&& result<19) {
					level = "五级";
					intLevel=5;
				}
				if (result >=17&&result<18) {
					level = "六级";
					intLevel=6;
				}
				if (result >=16&&result<17) {
					level = "七级";
					intLevel=7;
				}
				if (result >=15&&result<16) {
					level = "八级";
					intLevel=8;
				}
				if (result >=14&&result<15) {
					level = "九级";
					intLevel=9;
				}
				if (result <=14) {
					level = "十级";
					intLevel=10;
				}
				bean.setLevel(level);
				bean.setIntLevel(intLevel);
				bean.setName(list.get(i).getName());
				bean.setId(list.get(i).getStandardId());
				bean.setValue(list.get(i).getCount());
				bean.setCount(0);
				resultList.add(bean);
			}

			// Higher is better. Men move up one level every 2 units to 十级 at 18; the female table
			// widens 六级 to 10–13, so the later cut points sit one higher and 十级 starts at 19.
			// Example: 12 gives a man 七级 and a woman 六级.
			if(list.get(i).getStandardId() == 5){
				bean =new DiagnoseTempBean();
				level = "0级";
				intLevel=0;
				result =Double.parseDouble(list.get(i).getCount());
				if(gender == 1){//男
					if (result < 2) {
						level = "一级";
						intLevel=1;
					}
					if (result>=2&&result<4) {
						level = "二级";
						intLevel=2;
					}
					if (result>=4&&result<6) {
						level = "三级";
						intLevel=3;
					}
					if (result>=6&&result<8) {
						level = "四级";
						intLevel=4;
					}
					if (result>=8&&result<10) {
						level = "五级";
						intLevel=5;
					}
					if (result>=10&&result<12) {
						level = "六级";
						intLevel=6;
					}
					if (result>=12&&result<14) {
						level = "七级";
						intLevel=7;
					}
					if (result>=14&&result<16) {
						level = "八级";
						intLevel=8;
					}
					if (result>=16&&result<18) {
						level = "九级";
						intLevel=9;
					}
					if (result>=18) {
						level = "十级";
						intLevel=10;
					}
				}else {//女
					if (result < 2) {
						level = "一级";
						intLevel=1;
					}
					if (result>=2&&result<4) {
						level = "二级";
						intLevel=2;
					}
					if (result>=4&&result<6) {
						level = "三级";
						intLevel=3;
					}
					if (result>=6&&result<8) {
						level = "四级";
						intLevel=4;
					}
					if (result>=8&&result<10) {
						level = "五级";
						intLevel=5;
					}
					if (result>=10&&result<13) {
						level = "六级";
						intLevel=6;
					}
					if (result>=13&&result<15) {
						level = "七级";
						intLevel=7;
					}
					if (result>=15&&result<17) {
						level = "八级";
						intLevel=8;
					}
					if (result>=17&&result<19) {
						level = "九级";
						intLevel=9;
					}
					if (result>=19) {
						level = "十级";
						intLevel=10;
					}
				}
				bean.setLevel(level);
				bean.setIntLevel(intLevel);
				bean.setName(list.get(i).getName());
				bean.setId(list.get(i).getStandardId());
				bean.setValue(list.get(i).getCount());
				bean.setCount(0);
				resultList.add(bean);
			}
			if(list.get(i).getStandardId() == 6){
				bean =new DiagnoseTempBean();
				level = "0级";
				intLevel=0;
				result =Double.parseDouble(list.get(i).getCount());
				// The parsed count is read as a level directly: only the exact values 1 to 10 map,
				// so 3.5, 0 or 11 leave 0级 and 0.
				if(result ==1){
					level="一级";
					intLevel=1;
				}
				if(result ==2){
					level="二级";
					intLevel=2;
				}
				if(result ==3){
					level="三级";
					intLevel=3;
				}
				if(result ==4){
					level="四级";
					intLevel=4;
				}
				if(result ==5){
					level="五级";
					intLevel=5;
				}
				if(result ==6){
					level="六级";
					intLevel=6;
				}
				if(result ==7){
					level="七级";
					intLevel=7;
				}
				if(result ==8){
					level="八级";
					intLevel=8;
				}
				if(result ==9){
					level="九级";
					intLevel=9;
				}
				if(result ==10){
					level="十级";
					intLevel=10;
				}
				bean.setLevel(level);
				bean.setIntLevel(intLevel);
				bean.setName(list.get(i).getName());
				bean.setId(list.get(i).getStandardId());
				bean.setValue(list.get(i).getCount());
				bean.setCount(0);
				resultList.add(bean);
			}
			if(list.get(i).getStandardId() == 7){
				bean =new DiagnoseTempBean();
				level = "0级";
				intLevel=0;
				result =Double.parseDouble(list.get(i).getCount());
				// Lower is better. Male cut points run from 9.5 down to 6.5 and female ones from
				// 10.5 down to 7.5. Example: a man's 7.5 falls in 7.3–7.7 and gets 六级.
				if(gender == 1){//男
					if (result >=9.5) {
						level = "一级";
						intLevel=1;
					}
					if (result>=9&&result<9.5) {
						level = "二级";
						intLevel=2;
					}
					if (result>=8.5&&result<9) {
						level = "三级";
						intLevel=3;
					}
					if (result>=8.1&&result<8.5) {
						level = "四级";
						intLevel=4;
					}
					if (result>=7.7&&result<8.1) {
						level = "五级";
						intLevel=5;
					}
					if (result>=7.3&&result<7.7) {
						level = "六级";
						intLevel=6;
					}
					if (result>=7&&result<7.3) {
						level = "七级";
						intLevel=7;
					}
					if (result>=6.7&&result<7) {
						level = "八级";
						intLevel=8;
					}
					if (result>=6.5&&result<6.7) {
						level = "九级";
						intLevel=9;
					}
					if (result <6.5) {
						level = "十级";
						intLevel=10;
					}
				}else {//女
					if (result >=10.5) {
						level = "一级";
						intLevel=1;
					}
					if (result>=10&&result<10.5) {
						level = "二级";
						intLevel=2;
					}
					if (result>=9.5&&result<10) {
						level = "三级";
						intLevel=3;
					}
					if (result>= 9.1&&result<9.5) {
						level = "四级";
						intLevel=4;
					}
					if (result>=8.7&&result<9.1) {
						level = "五级";
						intLevel=5;
					}
					if (result>=8.3&&result<8.7) {
						level = "六级";
						intLevel=6;
					}
					if (result>=8&&result<8.3) {
						level = "七级";
						intLevel=7;
					}
					if (result>=7.7&&result<8) {
						level = "八级";
						intLevel=8;
					}
					if (result>=7.5&&result<7.7) {
						level = "九级";
						intLevel=9;
					}
					if (result <7.5) {
						level = "十级";
						intLevel=10;
					}
				}
				bean.setLevel(level);
				bean.setIntLevel(intLevel);
				bean.setName(list.get(i).getName());
				bean.setId(list.get(i).getStandardId());
				bean.setValue(list.get(i).getCount());
				bean.setCount(0);
				resultList.add(bean);
			}

			if(list.get(i).getStandardId() == 8){
				bean =new DiagnoseTempBean();
				level = "0级";
				intLevel=0;
				result =Double.parseDouble(list.get(i).getCount());
				// Lower is better; men are graded between 53 and 59 with narrow ranges near the
				// top levels, women between 63 and 80. Example: a woman's 68 falls in 67–70 and
				// gets 五级.
				if(gender == 1){//男
					if (result >=59) {
						level = "一级";
						intLevel=1;
					}
					if (result>=58&&result<59) {
						level = "二级";
						intLevel=2;
					}
					if (result>=57&&result<58) {
						level = "三级";
						intLevel=3;
					}
					if (result>=55&&result<57) {
						level = "四级";
						intLevel=4;
					}
					if (result>=54.5&&result<55) {
						level = "五级";
						intLevel=5;
					}
					if (result>=54&&result<54.5) {
						level = "六级";
						intLevel=6;
					}
					if (result>=53.5&&result<54) {
						level = "七级";
						intLevel=7;
					}
					if (result>=53.2&&result<53.5) {
						level = "八级";
						intLevel=8;
					}
					if (result>=53&&result<53.2) {
						level = "九级";
						intLevel=9;
					}
					if (result <53) {
						level = "十级";
						intLevel=10;
					}
				}else {//女
					if (result >=80) {
						level = "一级";
						intLevel=1;
					}
					if (result>=75&&result<80) {
						level = "二级";
						intLevel=2;
					}
					if (result>=72&&result<75) {
						level = "三级";
						intLevel=3;
					}
					if (result>= 70&&result<72) {
						level = "四级";
						intLevel=4;
					}
					if (result>=67&&result<70) {
						level = "五级";
						intLevel=5;
					}
					if (result>=66&&result<67) {
						level = "六级";
						intLevel=6;
					}
					if (result>=65&&result<66) {
						level = "七级";
						intLevel=7;
					}
					if (result>=64&&result<65) {
						level = "八级";
						intLevel=8;
					}
					if (result>=63&&result<64) {
						level = "九级";
						intLevel=9;
					}
					if (result <63) {
						level = "十级";
						intLevel=10;
					}
				}
				bean.setLevel(level);
				bean.setIntLevel(intLevel);
				bean.setName(list.get(i).getName());
				bean.setId(list.get(i).getStandardId());
				bean.setValue(list.get(i).getCount());
				bean.setCount(0);
				resultList.add(bean);
			}

			if(list.get(i).getStandardId() == 9){
				// Higher is better, in steps of 4 with ranges open at the bottom and closed at the
				// top: 0 or less is 一级, 4 is 二级, 4.5 is 三级, and 32 or more is 十级.
				if(!StringUtil.isNullOrEmpty(list.get(i).getCount())){
					bean =new DiagnoseTempBean();
					level = "0级";
					intLevel=0;
					result =Double.parseDouble(list.get(i).getCount());
					if (result <=0) {
						level = "一级";
						intLevel=1;
					}
					if (result>0 && result<=4) {
						level = "二级";
						intLevel=2;
					}
					if (result>4&&result<=8) {
						level = "三级";
						intLevel=3;
					}
					if (result>8 &&result<=12) {
						level = "四级";
						intLevel=4;
					}
					if (result>12&&result<=16) {
						level = "五级";
						intLevel=5;
					}
					if (result>16&&result<=20) {
						level = "六级";
						intLevel=6;
					}
					if (result>20&&result<=24) {
						level = "七级";
						intLevel=7;
					}
					if (result>24&&result<=28) {
						level = "八级";
						intLevel=8;
					}
					if (result> 28&&result<32) {
						level = "九级";
						intLevel=9;
					}
					if (result>= 32) {
						level = "十级";
						intLevel=10;
					}
					bean.setLevel(level);
					bean.setIntLevel(intLevel);
					bean.setName(list.get(i).getName());
					bean.setId(list.get(i).getStandardId());
					bean.setValue(list.get(i).getCount());
					bean.setCount(0);
					resultList.add(bean);
				}
			}
			if(list.get(i).getStandardId() == 10){
				// Lower is better, in steps of 3 from 24 down to 3; 1 to below 3 is 九级 and exactly
				// 0 is 十级. A value between 0 and 1, such as 0.5, or a negative one meets no test
				// and keeps 0级 and 0.
				if(!StringUtil.isNullOrEmpty(list.get(i).getCount())){
					bean =new DiagnoseTempBean();
					level = "0级";
					intLevel=0;
					result =Double.parseDouble(list.get(i).getCount());
					if (result >=24) {
						level = "一级";
						intLevel=1;
					}
					if (result>=21&&result<24) {
						level = "二级";
						intLevel=2;
					}
					if (result>=18&&result<21) {
						level = "三级";
						intLevel=3;
					}
					if (result>= 15&&result<18) {
						level = "四级";
						intLevel=4;
					}
					if (result>=12 &&result<15) {
						level = "五级";
						intLevel=5;
					}
					if (result>=9 &&result<12) {
						level = "六级";
						intLevel=6;
					}
					if (result>=6 &&result<9) {
						level = "七级";
						intLevel=7;
					}
					if (result>= 3&&result<6) {
						level = "八级";
						intLevel=8;
					}
					if (result>= 1&&result<3) {
						level = "九级";
						intLevel=9;
					}
					if (result== 0) {
						level = "十级";
						intLevel=10;
					}
					bean.setLevel(level);
					bean.setIntLevel(intLevel);
					bean.setName(list.get(i).getName());
					bean.setId(list.get(i).getStandardId());
					bean.setValue(list.get(i).getCount());
					bean.setCount(0);
					resultList.add(bean);
				}
			}

			if(list.get(i).getStandardId() == 11){
				if(!StringUtil.isNullOrEmpty(list.get(i).getCount())){
					bean =new DiagnoseTempBean();
					level = "0级";
					intLevel=0;
					result =Double.parseDouble(list.get(i).getCount());
					// Lower is better; men run from 5.4 down to 3.6 and women from 6.4 down to
					// 4.6, with 0.1-wide ranges for the top levels. Example: a woman's 4.75 falls
					// in 4.7–4.8 and gets 八级.
					if(gender == 1){//男
						if (result >=5.4) {
							level = "一级";
							intLevel=1;
						}
						if (result>=5.1&&result<5.4) {
							level = "二级";
							intLevel=2;
						}
						if (result>=4.8&&result<5.1) {
							level = "三级";
							intLevel=3;
						}
						if (result>=4.5&&result<4.8) {
							level = "四级";
							intLevel=4;
						}
						if (result>=4.2&&result<4.5) {
							level = "五级";
							intLevel=5;
						}
						if (result>=4&&result<4.2) {
							level = "六级";
							intLevel=6;
						}
						if (result>=3.8&&result<4) {
							level = "七级";
							intLevel=7;
						}
						if (result>=3.7&&result<3.8) {
							level = "八级";
							intLevel=8;
						}
						if (result>=3.6&&result<3.7) {
							level = "九级";
							intLevel=9;
						}
						if (result <3.6) {
							level = "十级";
							intLevel=10;
						}
					}else {//女
						if (result >=6.4) {
							level = "一级";
							intLevel=1;
						}
						if (result>=6.1&&result<6.4) {
							level = "二级";
							intLevel=2;
						}
						if (result>= 5.8&&result<6.1) {
							level = "三级";
							intLevel=3;
						}
						if (result>=5.5&&result<5.8) {
							level = "四级";
							intLevel=4;
						}
						if (result>=5.2&&result< 5.5) {
							level = "五级";
							intLevel=5;
						}
						if (result>=5&&result<5.2) {
							level = "六级";
							intLevel=6;
						}
						if (result>= 4.8&&result< 5) {
							level = "七级";
							intLevel=7;
						}
						if (result>=4.7&&result<4.8) {
							level = "八级";
							intLevel=8;
						}
						if (result>=4.6&&result<4.7) {
							level = "九级";
							intLevel=9;
						}
						if (result< 4.6) {
							level = "十级";
							intLevel=10;
						}
					}
					bean.setLevel(level);
					bean.setIntLevel(intLevel);
					bean.setName(list.get(i).getName());
					bean.setId(list.get(i).getStandardId());
					bean.setValue(list.get(i).getCount());
					bean.setCount(0);
					resultList.add(bean);
				}
			}

			if(list.get(i).getStandardId() == 12){
				if(!StringUtil.isNullOrEmpty(list.get(i).getCount())){
					bean =new DiagnoseTempBean();
					level = "0级";
					intLevel=0;
					result =Double.parseDouble(list.get(i).getCount());
					// Lower is better; men run from 20 down to 14 and women from 26 down to 15.
					// Example: a man's 16.0 falls in 15.6–16.2 and gets 六级.
					if(gender == 1){//男
						if (result >=20) {
							level = "一级";
							intLevel=1;
						}
						if (result>=19&&result<20) {
							level = "二级";
							intLevel=2;
						}
						if (result>= 18.2&&result<19) {
							level = "三级";
							intLevel=3;
						}
						if (result>=17.5&&result<18.2) {
							level = "四级";
							intLevel=4;
						}
						if (result>=16.2&&result< 17.5) {
							level = "五级";
							intLevel=5;
						}
						if (result>= 15.6&&result<16.2) {
							level = "六级";
							intLevel=6;
						}
						if (result>= 15&&result<15.6) {
							level = "七级";
							intLevel=7;
						}
						if (result>=14.5&&result<15) {
							level = "八级";
							intLevel=8;
						}
						if (result>=14&&result<14.5) {
							level = "九级";
							intLevel=9;
						}
						if (result < 14) {
							level = "十级";
							intLevel=10;
						}
					}else {//女
						if (result >=26) {
							level = "一级";
							intLevel=1;
						}
						if (result >=24&&result<26) {
							level = "二级";
							intLevel=2;
						}
						if (result>=23&&result<24) {
							level = "三级";
							intLevel=3;
						}
						if (result>=21&&result<23) {
							level = "四级";
							intLevel=4;
						}
						if (result>= 19&&result<21) {
							level = "五级";
							intLevel=5;
						}
						if (result>=17&&result<19) {
							level = "六级";
							intLevel=6;
						}
						if (result>=16&&result<17) {
							level = "七级";
							intLevel=7;
						}
						if (result>= 15.5&&result<16) {
							level = "八级";
							intLevel=8;
						}
						if (result>=15&&result<15.5) {
							level = "九级";
							intLevel=9;
						}
						if (result< 15) {
							level = "十级";
							intLevel=10;
						}
					}
					bean.setLevel(level);
					bean.setIntLevel(intLevel);
					bean.setName(list.get(i).getName());
					bean.setId(list.get(i).getStandardId());
					bean.setValue(list.get(i).getCount());
					bean.setCount(0);
					resultList.add(bean);
				}
			}
		}
		// Entries keep input order, which calculate2 relies on when it pairs the first two entries
		// and the third and fourth.
		return resultList;
	}

	/**
	 * Drops one entry from each of the first two pairs, then classifies the rest by their lowest
	 * and highest intLevel and by how many entries differ from the lowest, and writes stage 1 to 5
	 * into condition. Entries are removed and sorted in place, so the caller's list changes.
	 * Indexes 0 to 3 are read, so fewer than four entries throw IndexOutOfBoundsException.
	 */
	private void calculate2(List<DiagnoseTempBean> resultList){
		// 前两项中、第三四项中各去掉等级较高的一项
		int level1 =resultList.get(0).getIntLevel();
		int level2 =resultList.get(1).getIntLevel();
		int level3 =resultList.get(2).getIntLevel();
		int level4 =resultList.get(3).getIntLevel();
		int index;
		//删除强项
		index =level1 >=level2 ? 0 : 1;
		resultList.remove(index);
		// After the first removal the old third and fourth entries sit at indexes 1 and 2, which
		// is why this picks 1 or 2. Example: levels [5,3,6,6,2] lose index 0 to become [3,6,6,2],
		// then the tie of 6 and 6 removes index 1, leaving [3,6,2].
		index =level3 >=level4 ? 1 : 2;
		resultList.remove(index);


		//排序
		final List<DiagnoseTempBean> oriList = new ArrayList<>();
		// oriList keeps the order from before sorting, so the positions collected into posList
		// below refer to that order.
		oriList.addAll(resultList);
		LogUtil.log("排序前list:"+oriList.toString());
		// Ascending by intLevel, so index 0 holds the weakest level and the last index the
		// strongest.
		Collections.sort(resultList, new Comparator<DiagnoseTempBean>() {
			@Override
			public int compare(DiagnoseTempBean s1,DiagnoseTempBean s2) {
				return s1.getIntLevel().compareTo(s2.getIntLevel());
			}
		});
		LogUtil.log("排序后的list="+resultList);
		int weak =resultList.get(0).getIntLevel();
		int weakNum=0;
		// actualLeve starts at 1 and gains one for each entry whose level differs from the
		// weakest, and weakNum counts entries equal to it, so the two always add up to the list
		// size plus one. It counts entries, not distinct levels: sorted [2,3,6] gives 3, [2,5,5]
		// also gives 3, and [4,4,7] gives 2 with weakNum 2.
		int actualLeve=1; //列数
		for (int i =0;i<resultList.size();i++){
			if(resultList.get(i).getIntLevel() != weak){
				actualLeve++;
			}else{
				weakNum++;
			}
		}
		LogUtil.log("列数是:"+actualLeve);
		LogUtil.log("弱项数是:"+weakNum);
		// Positions in the unsorted oriList whose level equals the weakest; [3,6,2] gives [2].
		List<Integer>posList =new ArrayList<>();
		for (int i =0;i<oriList.size();i++){
			if(oriList.get(i).getIntLevel().intValue()==weak){
				posList.add(i);
			}
		}
		LogUtil.log("posList:"+posList.toString());
		// The first matching test wins. A highest level of 4 or less gives stage 1 when actualLeve
		// is 1 to 6; a lowest of 4 or less with a highest above 4 gives 2; with every level above
		// 4, a highest of 5 to 7 gives 3, then actualLeve 4 to 6 gives 4, and a highest of 8 or
		// more gives 5. Example: [2,3,6] gives 2, [5,6,6] gives 3, [5,6,9,9] gives 4 and [5,9,9]
		// gives 5.
		if(resultList.get(resultList.size()-1).getIntLevel() <=4
				&& (actualLeve ==1||actualLeve ==2)){
			condition =1;
		}else if(resultList.get(resultList.size()-1).getIntLevel() <=4
				&& actualLeve >=3 && actualLeve <=6){
			condition =1;
		}
		else if(resultList.get(0).getIntLevel() <=4
				&& resultList.get(resultList.size()-1).getIntLevel() > 4){
			condition =2;
		}else if(resultList.get(resultList.size()-1).getIntLevel() >=5
				&& resultList.get(resultList.size()-1).getIntLevel() <=7){
			condition =3;
		}else if(resultList.get(resultList.size()-1).getIntLevel() >=5
				&& actualLeve >3
				&& actualLeve <=6){
			condition =4;
		}else if(resultList.get(resultList.size()-1).getIntLevel() >=8){
			condition =5;
		}else{
			// Stage 3 for anything the tests above do not match, so every path through this method
			// leaves condition at one of 1 to 5.
			condition =3;
		}
	}
}
