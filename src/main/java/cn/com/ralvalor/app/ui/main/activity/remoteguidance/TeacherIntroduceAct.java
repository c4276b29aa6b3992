/*
 * Shows a teacher's profile under a fixed title, sizes a spacer to the status-bar height, and
 * sends fee taps to the booking screen. initView binds the views first, because dynamicCac and the
 * click wiring read the bound fields.
 */
package cn.com.ralvalor.app.ui.main.activity.remoteguidance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.ui.home.activity.AppointGuidanceAct;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.widget.CircleImageView;
import cn.com.ralvalor.app.widget.TitleBar;

/**
 * Teacher profile screen. Tapping the fee text opens the booking table (AppointGuidanceAct).
 */
public class TeacherIntroduceAct extends BaseActivity {
    @Bind(R.id.topView)
    View topView;
    @Bind(R.id.mTitleBar)
    TitleBar mTitleBar;
    @Bind(R.id.iv_icon)
    CircleImageView ivIcon;
    @Bind(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @Bind(R.id.tv_guide_count)
    TextView tvGuideCount;
    @Bind(R.id.tv_fee)
    TextView tvFee;
    @Bind(R.id.tv_introduction)
    TextView tvIntroduction;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and nulls the seven bound fields.
        ButterKnife.unbind(this);
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_teacher_introduce);

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        dynamicCac();
        mTitleBar.setTitle("灭绝师太");
        mTitleBar.setBack(true);
        // The activity itself is the click listener, and onClick routes each click by view id.
        tvFee.setOnClickListener(this);

    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onClick(View v) {
        // Only tv_fee has a case; a click from any other view using this listener does nothing.
        switch (v.getId()){
            case R.id.tv_fee:
                UIManager.turnToAct(this,AppointGuidanceAct.class);
                break;
        }
    }
    private void dynamicCac()
    {//动态计算状态栏高度
        // Requires topView's parent to be a LinearLayout, or the cast throws ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)topView.getLayoutParams();
        int statusHeight = ScreenUtils.getStatusHeight(this);
        lp.height =statusHeight;
    }
}
