/*
 * Shows the sports-training menu, where the state_plan button opens StatePlanActivity and
 * pre_match_plan_btn opens PreMatchPlanActivity through UIManager.turnToAct. initView looks up the
 * views, wires the two buttons to onClick, and sizes the top spacer and training_program.
 */
package cn.com.ralvalor.app.ui.main.activity.sportstraining;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.widget.TitleBar;

/**
 * 运动规划Activity
 */

public class SportsPlanningActivity extends BaseActivity {
    private View topView;
    private TitleBar mTitleBar;
    /**
     * Block whose height DynamicCalc sets from the screen width.
     */
    private RelativeLayout training_program;
    private Button state_plan, pre_match_plan_btn;
    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_sportsplanning);
    }

    @Override
    public void initView() {
        findviewById();
        setOnClick();
        DynamicCalc();
        mTitleBar.setTitle("运动训练");
        mTitleBar.setBack(true);
    }

    @Override
    public void onNetChanged(boolean available, boolean hasConnect) {

    }

    @Override
    public void onClick(View v) {
        // In this class only the two buttons are registered with this listener, so no other ID is
        // handled here.
        switch (v.getId()){
            case R.id.state_plan:
                UIManager.turnToAct(this, StatePlanActivity.class);
                break;
            case R.id.pre_match_plan_btn:
                UIManager.turnToAct(this, PreMatchPlanActivity.class);
                break;
        }
    }

    //    初始化控件
    public void findviewById() {
        topView = findViewById(R.id.topView);
        mTitleBar = (TitleBar) findViewById(R.id.mTitleBar);
        training_program = (RelativeLayout) findViewById(R.id.training_program);
        state_plan = (Button) findViewById(R.id.state_plan);
        pre_match_plan_btn = (Button) findViewById(R.id.pre_match_plan_btn);
    }

    public void setOnClick(){
        state_plan.setOnClickListener(this);
        pre_match_plan_btn.setOnClickListener(this);
    }

    /**
     * ********************动态设置item大小*********************
     */
    public void DynamicCalc() {

        //计算状态栏高度
        int statusHeight = ScreenUtils.getStatusHeight(this);
        LogUtil.log("状态栏高度-====" + statusHeight);
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) topView.getLayoutParams();
        // topView's parent must be a LinearLayout for this cast, or it throws ClassCastException.
        p.height = statusHeight;

        ViewGroup.LayoutParams program_lp = training_program.getLayoutParams();
        // The height is set to the screen width in pixels, for example 1080 on a 1080-pixel-wide
        // screen; setLayoutParams then asks for a new layout.
        program_lp.height = ScreenUtils.getScreenWidth(this);
        training_program.setLayoutParams(program_lp);
    }
}
