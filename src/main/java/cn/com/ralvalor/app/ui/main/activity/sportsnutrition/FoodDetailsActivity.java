/*
 * Shows a food screen with a fixed title, a back image that finishes the activity and a button
 * that opens the add-food screen. initView finds the views first, then wires the click handler,
 * sizes the top spacer and configures the title bar.
 */
package cn.com.ralvalor.app.ui.main.activity.sportsnutrition;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.widget.CommonTitleBar;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class FoodDetailsActivity extends BaseActivity{
	
	private View topView;
	private CommonTitleBar m_titleBar;
	private PullToRefreshListView listview;
	private Button add_food;
	
	
	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_fooddetails);
	}

	@Override
	public void initView() {
		findviewById();
		setOnClick();
		DynamicCalc();
		
		m_titleBar.setTitle("米饭");
		m_titleBar.setLeftImageVisible(true);
		m_titleBar.setLeftImageClick(new CommonTitleBar.OnLeftImageClick() {
			
			@Override
			public void onClickLeftImage() {
				// Finishing returns to the screen that started this one.
				finish();
			}
		});
	}

	@Override
	public void onNetChanged(boolean oldStatus, boolean newStatus) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_food:
			UIManager.turnToAct(this, AddFoodActivity.class);
			break;

		default:
			break;
		}
	}

	public void findviewById() {
		topView = findViewById(R.id.topView);
		m_titleBar = (CommonTitleBar) findViewById(R.id.m_titleBar);
		listview = (PullToRefreshListView) findViewById(R.id.listview);
		add_food = (Button) findViewById(R.id.add_food);
	}
	
	public void setOnClick() {
		// One shared handler serves the activity, and onClick tells clicks apart by view id.
		add_food.setOnClickListener(this);
	}
	
	public void DynamicCalc() {
		int top_height = ScreenUtils.getStatusHeight(this);
		LogUtil.log("状态栏高度-====" + top_height);
		LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) topView.getLayoutParams();
		// The spacer takes the status bar height, so the content below starts under the status
		// bar.
		p.height = top_height;
	}
}
