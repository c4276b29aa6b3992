/*
 * Shows the sports-training landing screen with two tiles, a training-plan tile and an explanation
 * tile, and sizes them to the screen at startup. Tapping the plan tile runs a chain of network
 * calls. It fetches the recent plan history, then the purchase orders, and then, only if needed,
 * the user's agreement state. A history with items plus an unexpired latest order opens
 * TrainingProgramActivity. An empty history, no orders or an expired order each fall through to
 * isAgreed, which opens the agreement screen or the profile screen. One progress dialog spans the
 * chain: it is shown when a request starts and dismissed in each success callback that ends a
 * branch.
 */
package cn.com.ralvalor.app.ui.main.activity.sportstraining;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.application.SoftApplication;
import cn.com.ralvalor.app.framework.network.OnCompleteListener;
import cn.com.ralvalor.app.framework.network.Request;
import cn.com.ralvalor.app.framework.network.RequestMaker;
import cn.com.ralvalor.app.framework.spfs.SharedPrefHelper;
import cn.com.ralvalor.app.framework.util.DateUtil;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.ui.home.activity.TrainingAgreementAct;
import cn.com.ralvalor.app.ui.home.bean.OrderBean;
import cn.com.ralvalor.app.ui.home.parser.GetStudentInfoParser;
import cn.com.ralvalor.app.ui.home.parser.getAllOrderParser;
import cn.com.ralvalor.app.ui.login.activity.PerfectDataActivity;
import cn.com.ralvalor.app.ui.login.bean.UserInfoBean;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.ui.mine.bean.MyTrainingHistoryBean;
import cn.com.ralvalor.app.ui.mine.parser.TrainingHistoryParser;
import cn.com.ralvalor.app.widget.TitleBar;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * 功能:运动训练
 */
public class SportsTrainingActivity extends BaseActivity {

    /**
     * View fields filled by findviewById; setOnClick and DynamicCalc dereference them, so it must
     * run first.
     */
    private View topView;
    private LinearLayout ll_title;
    private TitleBar mTitleBar;
    private RelativeLayout training_program;
    private RelativeLayout score_forecast;
    private ImageView iv_better_tomorrow;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_sportstraining);
        setImgTranslucentStatus();
    }

    @Override
    public void initView() {
        // The order matters: the lookups must finish before the listeners and the size calculation
        // touch the fields.
        findviewById();
        setOnClick();
        DynamicCalc();
        mTitleBar.setTitle("运动训练");
        mTitleBar.setTitleColor(R.color.white);
        ll_title.setBackgroundResource(R.mipmap.img_plan_top);
        // The title bar is made transparent so the image background set on ll_title shows through
        // it.
        mTitleBar.setBackgroundResource(R.color.transparent);
        mTitleBar.setBack(true);
        mTitleBar.setNav(true);

    }

    @Override
    public void onNetChanged(boolean isEnable, boolean state) {

    }

    @Override
    public void onClick(View v) {
        // Dispatches the two tiles registered in setOnClick; this activity is their only listener.
        switch (v.getId()) {
            case R.id.training_program://训练方案
                // Starts the plan, order and agreement chain rather than opening a screen
                // directly.
                getRecentTrainingPlan();
                break;
            case R.id.score_forecast://训练说明
                UIManager.turnToAct(SportsTrainingActivity.this, TrainingMeansExplainActivity.class);
                break;
        }

    }

    public void findviewById() {
        topView = findViewById(R.id.topView);
        ll_title = (LinearLayout) findViewById(R.id.ll_title);
        mTitleBar = (TitleBar) findViewById(R.id.mTitleBar);
        training_program = (RelativeLayout) findViewById(R.id.training_program);
        score_forecast = (RelativeLayout) findViewById(R.id.score_forecast);
        iv_better_tomorrow = (ImageView) findViewById(R.id.iv_better_tomorrow);
    }

    /**
     * 设置监听器
     */
    public void setOnClick() {
        training_program.setOnClickListener(this);
        score_forecast.setOnClickListener(this);
    }

    /**
     * 动态计算
     */
    public void DynamicCalc() {
        // The status bar height becomes the title bar's top margin, so the title sits below the
        // translucent status bar set in setContentLayout.
        int topHeight = ScreenUtils.getStatusHeight(this);
        LogUtil.log("状态栏高度-====" + topHeight);
        // The cast requires the title bar's parent to be a LinearLayout; any other parent throws
        // ClassCastException here.
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) mTitleBar.getLayoutParams();
        titleParams.setMargins(0, topHeight, 0, 0);
        mTitleBar.setLayoutParams(titleParams);
        ViewGroup.LayoutParams program_lp = training_program.getLayoutParams();
        // Tile height is two fifths of screen width, multiplied before dividing to keep precision,
        // e.g. 1080 * 2 / 5 = 432 px.
        int program_h = ScreenUtils.getScreenWidth(this) * 2 / 5;
        program_lp.height = program_h;
        training_program.setLayoutParams(program_lp);
        ViewGroup.LayoutParams mark_lp = score_forecast.getLayoutParams();
        // Same formula as the plan tile, so both tiles are equal in height.
        int mark_h = ScreenUtils.getScreenWidth(this) * 2 / 5;
        mark_lp.height = mark_h;
        score_forecast.setLayoutParams(mark_lp);
        //ImageView
        ViewGroup.LayoutParams lp = iv_better_tomorrow.getLayoutParams();
        // The image takes the remaining height, e.g. 1920 - 432 - 432 - 144 (title) - 72 (status
        // bar) = 840 px.
        lp.height = ScreenUtils.getScreenHeight(this) - mark_h - program_h - titleParams.height - topHeight;
        iv_better_tomorrow.setLayoutParams(lp);
    }

    /**
     * 最近训练方案
     */
    private void getRecentTrainingPlan() {
        // Shown here and dismissed later, either before getAllOrders or in isAgreed's callback.
        showProgressDialog();
        String sessionId = SharedPrefHelper.getInstance().getSessionId();
        JSONArray ja = new JSONArray();
        JSONObject jb = new JSONObject();
        // The sort spec is a JSON array of one {field, direction} object; newest first puts the
        // most recent plan at index 0.
        jb.put("field", "trainingPlanHistory.CREATE_TIME");
        jb.put("direction", "DESC");
        ja.add(jb);
        Request request = RequestMaker.getInstance().getRecentTrainingPlanRequest(sessionId, ja.toJSONString());
        getNetWorkDate(request, new TrainingHistoryParser(), new OnCompleteListener<MyTrainingHistoryBean>(this) {
            @Override
            public void onSuccessed(MyTrainingHistoryBean result, String resultString) {
                // A non-empty history leads to the purchase check; an empty one goes straight to
                // the agreement check with the dialog still open.
                if (result.getData().size() != 0) {
                    // Dismissed because getAllOrders shows its own dialog straight away.
                    dismissProgressDialog();
                    getAllOrders(result);
                } else {//是否签署过检测计划协议
                    isAgreed();
                }
            }
        });
    }

    /**
     * 你是否已经购买付费
     */
    private void getAllOrders(MyTrainingHistoryBean bean) {
        showProgressDialog();
        String sessionId = SharedPrefHelper.getInstance().getSessionId();
        JSONArray ja = new JSONArray();
        JSONObject jb = new JSONObject();
        // Sorting by expiry, latest first, lets the code judge the purchase from element 0 alone.
        jb.put("field", "purchaseItems.EXPIRES_AT");
        jb.put("direction", "DESC");
        ja.add(jb);
        Request request = RequestMaker.getInstance().getAllOdersRequest(sessionId, "1", "1", ja.toJSONString());
        getNetWorkDate(request, new getAllOrderParser(), new OnCompleteListener<OrderBean>(this) {
            @Override
            public void onSuccessed(OrderBean result, String resultString) {
                dismissProgressDialog();
                if (result.getData().size() == 0) {//没有买
                    //是否签署过检测计划协议
                    isAgreed();
                } else {
                    // Only the first order is examined; DateUtil.reverseTime turns its expiry text
                    // into epoch milliseconds for comparison with the clock.
                    long time = DateUtil.reverseTime(((OrderBean.DataEntity) result.getData().get(0)).getExpiresAt());
                    long currentTime = System.currentTimeMillis();
                    String buyTime = ((OrderBean.DataEntity) result.getData().get(0)).getCreateTime();
                    // Only a strictly positive remainder counts as valid, so an expiry equal to
                    // the current millisecond is treated as expired.
                    if (time - currentTime > 0) {//未失效
                        Bundle bundle = new Bundle();
                        // Passes index 0 of the plan history, the newest given the descending
                        // sort, so that element type must be Serializable.
                        bundle.putSerializable("recent", (Serializable) bean.getData().get(0));
                        bundle.putString("buyTime", buyTime);
                        UIManager.turnToAct(SportsTrainingActivity.this, TrainingProgramActivity.class, bundle);
                    } else {//已失效，需要重新购买
                        // An expired order takes the same route as having no order.
                        isAgreed();
                    }
                }

            }
        });
    }

    /**
     * 是否签署过检测计划协议
     */
    private void isAgreed() {
        // Shows no dialog of its own; it dismisses the one left open by whichever caller reached
        // it.
        String sessionId = SharedPrefHelper.getInstance().getSessionId();
        Request request = RequestMaker.getInstance().getAgreeorNotRequest(sessionId);
        getNetWorkDate(request, new GetStudentInfoParser(), new OnCompleteListener<UserInfoBean>(this) {
            @Override
            public void onSuccessed(UserInfoBean result, String resultString) {
                dismissProgressDialog();
                // The raw response goes to preferences and the parsed data to the application
                // object, so later reads of either see the fresh user info.
                SharedPrefHelper.getInstance().setUserInfo(resultString);
                SoftApplication.softApplication.setUserInfo(result.getData());
                // Any state other than 0 is treated as signed and goes to PerfectDataActivity.
                if (result.getData().getTestplanAgreementState() == 0) {//未签署
                    UIManager.turnToAct(SportsTrainingActivity.this, TrainingAgreementAct.class);
                } else {
                    UIManager.turnToAct(SportsTrainingActivity.this, PerfectDataActivity.class);
                }
            }
        });
    }

}
