/*
 * A screen with a title bar and one button that closes it. initView finds the views by hand,
 * registers the button, then sizes a spacer view to the status-bar height. findviewById has to run
 * first, because the other two steps read the fields it fills.
 */
package cn.com.ralvalor.app.ui.main.activity.sportsnutrition;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.widget.TitleBar;

public class AddFoodActivity extends BaseActivity {

    private TitleBar m_titleBar;
    private View topView;
    /**
     * Filled by findviewById and null until then.
     */
    private Button food_add;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_addfood);
    }

    @Override
    public void initView() {
        findviewById();
        setOnClick();
        DynamicCalc();
        m_titleBar.setTitle("添加食物");
        m_titleBar.setBack(true);
        m_titleBar.setNav(true);
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            // Tapping the add button only finishes the activity. No result is set here before it
            // closes.
            case R.id.food_add:
                finish();
                break;
        }
    }
    public void findviewById()
    {
        topView = findViewById(R.id.topView);
        m_titleBar = (TitleBar) findViewById(R.id.m_titleBar);
        food_add = (Button) findViewById(R.id.food_add);
    }
    public void setOnClick()
    {
        food_add.setOnClickListener(this);
    }
    public void DynamicCalc()//动态计算状态栏高度
    {
        int TopHeight = ScreenUtils.getStatusHeight(this);
        LogUtil.log("状态栏高度-===="+TopHeight);
        // Requires topView's parent to be a LinearLayout. The height from ScreenUtils, logged
        // above, overwrites the params object in place.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams)topView.getLayoutParams();
        p.height = TopHeight;
    }
}
