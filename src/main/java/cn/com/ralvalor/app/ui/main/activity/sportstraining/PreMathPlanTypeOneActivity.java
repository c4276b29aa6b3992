/*
 * Shows a plan-type screen titled from the "name" intent extra, where tapping rl opens the
 * type-one or type-two detail activity depending on that title. initView picks the click target by
 * comparing the extra with the two titles those detail activities set on themselves. Any other
 * name leaves rl bound to this activity's onClick.
 */
package cn.com.ralvalor.app.ui.main.activity.sportstraining;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.widget.TitleBar;

/**
 * 赛前训练计划类型界面
 */
public class PreMathPlanTypeOneActivity extends BaseActivity {
    private View topView;
    private TitleBar mTitleBar;
    /**
     * The tappable area that leads to a detail screen.
     */
    private RelativeLayout rl;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_premathplantypeone);
    }

    @Override
    public void initView() {
        findviewById();
        // This binds rl to the activity first; the listeners set below replace it, since a view
        // holds only one click listener.
        setOnClick();
        DynamicCalc();
        // The intent must carry a "name" extra; the equals calls below are made on it directly, so
        // a missing extra throws NullPointerException.
        mTitleBar.setTitle(getIntent().getStringExtra("name"));
        if (getIntent().getStringExtra("name").equals("类型一")){
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIManager.turnToAct(PreMathPlanTypeOneActivity.this, PreMatchThirdMonthTypeOneActivity.class);
                }
            });
        }else if (getIntent().getStringExtra("name").equals("类型二")){
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIManager.turnToAct(PreMathPlanTypeOneActivity.this, PreMatchThirdMonthTypeTwoActivity.class);
                }
            });
        }
        mTitleBar.setBack(true);
    }

    @Override
    public void onNetChanged(boolean available, boolean hasConnect) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    //    初始化控件
    public void findviewById() {
        topView = findViewById(R.id.topView);
        mTitleBar = (TitleBar) findViewById(R.id.mTitleBar);
        rl = (RelativeLayout) findViewById(R.id.rl);
    }

    public void setOnClick(){
        rl.setOnClickListener(this);
    }

    /**
     * ********************动态设置item大小*********************
     */
    public void DynamicCalc() {

        //计算状态栏高度
        int statusHeight = ScreenUtils.getStatusHeight(this);
        LogUtil.log("状态栏高度-====" + statusHeight);
        // The cast requires topView's parent to be a LinearLayout, or it throws
        // ClassCastException.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) topView.getLayoutParams();
        p.height = statusHeight;
    }
}
