/*
 * Collects a new password twice and, once both entries pass local checks, opens
 * UpdateLoginActivity and closes itself. initView needs the layout set in setContentLayout to be
 * in place, since it looks up the views from it. It then wires the finish button to onClick, sizes
 * the status-bar spacer and sets up the title bar, whose back arrow just finishes.
 */
package cn.com.ralvalor.app.ui.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.framework.util.StringUtil;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.widget.CommonTitleBar;
import cn.com.ralvalor.app.widget.EditTextWithDel;

public class NewPwdActivity extends BaseActivity {

	private EditTextWithDel pwd,again_pwd;
	private Button finish_btn;
	private View topView;
	private CommonTitleBar m_titleBar;
	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_newpwd);
	}

	@Override
	public void initView() {
		findviewById();
		setOnClick();
		DynamicCalc();
		
		//标题栏
		m_titleBar.setTitle("新密码");
		m_titleBar.setLeftImageVisible(true);
		m_titleBar.setLeftImageClick(new CommonTitleBar.OnLeftImageClick() {
			
			@Override
			public void onClickLeftImage() {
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
		case R.id.finish_btn:
			// The checks run in this order; the first one that fails shows its toast and breaks
			// out of the switch, so each tap shows at most one message.
			if(!StringUtil.isNotNull(pwd.getText().toString())){
				showToast("请输入密码");
				break;
			}
			if(!StringUtil.isNotNull(again_pwd.getText().toString())){
				showToast("请再次输入密码");
				break;
			}
			// Both entries must be 6 to 20 characters inclusive, counted without trimming; a
			// 5-character entry stops here with the too-short message, and a 21-character one
			// stops at the next check.
			if(pwd.getText().toString().length()<6){
				showToast("密码长度不能小于6位");
				break;
			}
			if(pwd.getText().toString().length()>20){
				showToast("密码长度不能大于20位");
				break;
			}
			if(again_pwd.getText().toString().length()<6){
				showToast("密码长度不能小于6位");
				break;
			}
			if(again_pwd.getText().toString().length()>20){
				showToast("密码长度不能大于20位");
				break;
			}
			// The two entries are compared only after every length check passes, and the
			// comparison is exact, including case and spaces.
			if(!pwd.getText().toString().equals(again_pwd.getText().toString())){
				showToast("密码输入不一致");
				break;
			}
			// Finishing after the jump keeps this screen off the back stack.
			UIManager.turnToAct(NewPwdActivity.this,UpdateLoginActivity.class);
			finish();
			break;
		default:
			break;
		}
	}
	public void findviewById(){
		topView=findViewById(R.id.topView);
		m_titleBar = (CommonTitleBar) findViewById(R.id.m_titleBar);  
		pwd = (EditTextWithDel) findViewById(R.id.pwd);
		again_pwd = (EditTextWithDel) findViewById(R.id.again_pwd);
		finish_btn = (Button) findViewById(R.id.finish_btn);
	}
	public void setOnClick() {
		finish_btn.setOnClickListener(this);
	}
	/**
	 * 动态计算高度
	 */
	public void DynamicCalc(){
		//状态条
		int topHeight = ScreenUtils.getStatusHeight(this); 
		LogUtil.log("状态栏高度-===="+topHeight);
		// The cast requires topView's parent to be a LinearLayout; the spacer takes the status bar
		// height so the content starts below it.
		LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) topView.getLayoutParams();
		p1.height = topHeight;
	}
}
