/*
 * Collects an account, a password and an email, checks them locally, and on success opens
 * PerfectDataActivity and closes itself without sending any request. initView looks up the views
 * by hand in findViewById before wiring click listeners and sizing the status-bar spacer, since
 * those steps use the looked-up fields.
 */
package cn.com.ralvalor.app.ui.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.framework.util.StringUtil;
import cn.com.ralvalor.app.framework.util.VerifyCheck;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.widget.CommonTitleBar;
import cn.com.ralvalor.app.widget.EditTextWithDel;

public class UpdateRegisteActivity extends BaseActivity {
	public CommonTitleBar m_titleBar;
	public View topView;
	private Button regist_btn;
	private EditTextWithDel regist_name, regist_pwd, regist_email;
	private TextView useragree;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_regist);
	}

	@Override
	public void initView() {
		// Must run first, because setonClick and DynamicCalc use the fields it fills.
		findViewById();
		setonClick();
		DynamicCalc();
		m_titleBar.setTitle("账号注册");
		// 左侧按钮
		m_titleBar.setLeftImageVisible(true);
		m_titleBar
				.setLeftImageClick(new CommonTitleBar.OnLeftImageClick() {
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
		case R.id.useragree:
			UIManager.turnToAct(UpdateRegisteActivity.this,
					UserAgreeMentActivity.class);
			break;
		case R.id.regist_btn:
			// Fields are not trimmed, so spaces count toward the password length.
			if (!StringUtil.isNotNull(regist_name.getText().toString())) {
				showToast("请输入账号");
			} else if (!StringUtil.isNotNull(regist_pwd.getText().toString())) {
				showToast("请输入密码");
			} else if (regist_pwd.getText().toString().length() < 6) {
				showToast("密码长度不能小于6位");
			} else if (regist_pwd.getText().toString().length() > 20) {
				showToast("密码长度不能大于20位");
			} else if (!StringUtil.isNotNull(regist_email.getText().toString())) {
				showToast("请输入邮箱");
			} else if (!VerifyCheck.isEmailVerify(regist_email.getText()
					.toString())) {
				showToast("邮箱格式不正确");
			} else {
				// The entered values are not passed on to the next screen.
				UIManager.turnToAct(UpdateRegisteActivity.this, PerfectDataActivity.class);
				finish();
			}
			break;
		}
	}

	public void findViewById() {
		topView = findViewById(R.id.topView);
		m_titleBar = (CommonTitleBar) findViewById(R.id.m_titleBar);
		regist_name = (EditTextWithDel) findViewById(R.id.regist_name);
		regist_pwd = (EditTextWithDel) findViewById(R.id.regist_pwd);
		regist_email = (EditTextWithDel) findViewById(R.id.regist_email);
		regist_btn = (Button) findViewById(R.id.regist_btn);
		useragree = (TextView) findViewById(R.id.useragree);

	}

	// 动态计算状态栏高度
	public void DynamicCalc() {
		// 状态栏高度
		int topHeight = ScreenUtils.getStatusHeight(this);
		LogUtil.log("状态栏高度-====" + topHeight);
		LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) topView
				.getLayoutParams();
		// Changes the existing LayoutParams in place, so the topView spacer takes the status bar
		// height.
		p.height = topHeight;
	}

	public void setonClick() {
		// This activity is the listener, so both clicks go to onClick.
		regist_btn.setOnClickListener(this);
		useragree.setOnClickListener(this);
	}

}
