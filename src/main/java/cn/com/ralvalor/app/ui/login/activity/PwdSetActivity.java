/*
 * Runs a forgot-password screen where the user picks phone or email recovery, taps an image
 * captcha to redraw it, and starts a 120-second countdown on the code button once a valid mobile
 * number is entered. onClick handles every tap. The `change` field records the chosen mode and
 * decides whether the next step requires a user name. The next step opens UpdateNewPwdActivity
 * with the phone field's text under "name". The countdown is one self-reposting Runnable on the
 * main-thread Handler that shares totalSecond with the button, and onDestroy stops it; a "finish"
 * string posted on EventBus closes the screen.
 */
package cn.com.ralvalor.app.ui.login.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.spfs.SharedPrefHelper;
import cn.com.ralvalor.app.framework.util.Code;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.framework.util.StringUtil;
import cn.com.ralvalor.app.framework.util.VerifyCheck;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.widget.CommonTitleBar;
import cn.com.ralvalor.app.widget.EditTextWithDel;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class PwdSetActivity extends BaseActivity {
	@ViewInject(R.id.m_titleBar)
	private CommonTitleBar m_titleBar;
	@ViewInject(R.id.topView)
	private View topView;
	@ViewInject(R.id.checkView)
	private ImageView checkView;//图形验证码
	@ViewInject(R.id.show_code_btn)
	private Button show_code_btn;
	@ViewInject(R.id.next_btn)
	private Button next_btn;
	@ViewInject(R.id.pwdset_phone)
	private EditTextWithDel pwdset_phone;
	@ViewInject(R.id.regist_email)
	private EditTextWithDel regist_email;
	@ViewInject(R.id.regist_pwd)
	private EditTextWithDel regist_pwd;
	@ViewInject(R.id.phone_rb)
	private CheckBox phone_rb;
	@ViewInject(R.id.email_rb)
	private CheckBox email_rb;
	@ViewInject(R.id.phone_rb_ll)
	private LinearLayout phone_rb_ll;
	@ViewInject(R.id.email_rb_ll)
	private LinearLayout email_rb_ll;
	@ViewInject(R.id.phone_ll)
	private LinearLayout phone_ll;
	@ViewInject(R.id.email_ll)
	private LinearLayout email_ll;
	/**
	 * Recovery mode: 0 for phone (the default), 1 for email. It is set by the two option rows and
	 * read by the next button.
	 */
	int change=0;
	public static final int MAX_TIME = 120;
	public MyRunnable runnable;//获取验证码线程
	private Handler handler = new Handler(); //处理获取验证码的倒计时
	private String weightString;
	private String brithday;
	/**
	 * Seconds still shown on the code button. It is reset to MAX_TIME only when a countdown runs
	 * out, so each full countdown starts again from 120.
	 */
	private int totalSecond = MAX_TIME;
	@Override
	public void setContentLayout() {
		setContentView(R.layout.l_pwd_set);
		setTranslucentStatus(R.color.title_color);
		setStatusBarTextColor(this, 1);
		// Fills the @ViewInject fields from the inflated layout, so it has to come after
		// setContentView and before any field is used.
		ViewUtils.inject(this);
		// Paired with unregister in onDestroy; without it onEvent never receives the "finish"
		// message.
		EventBus.getDefault().register(this);
	}

	@Override
	public void initView() {
		setOnClick();
		DynamicCalc();
		m_titleBar.setTitle("忘记密码");
		m_titleBar.setLeftImageVisible(true);
		m_titleBar.setLeftImageClick(new CommonTitleBar.OnLeftImageClick() {
			@Override
			public void onClickLeftImage() {
				finish();
			}
		});
		// Draws the first captcha image; each tap on checkView replaces it with a newly created
		// bitmap.
		checkView.setImageBitmap( Code.getInstance().createBitmap());
	}

	@Override
	public void onNetChanged(boolean oldStatus, boolean newStatus) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.show_code_btn://获取验证码
			doGetCode();
			break ;
		case R.id.checkView://刷新图片验证码
			checkView.setImageBitmap( Code.getInstance().createBitmap());
			break;
		case R.id.next_btn://下一步
			// Only phone mode requires a non-empty field. In email mode the step goes on even when
			// the field is empty, and the phone field's text is still what gets passed.
			if(change==0){
				if(!StringUtil.isNotNull(pwdset_phone.getText().toString().trim())){
					showToast("用户名不能为空");
					break;
				}
			}
			Bundle bundle=new Bundle();
			bundle.putString("name",pwdset_phone.getText().toString().trim());
			UIManager.turnToAct(PwdSetActivity.this, UpdateNewPwdActivity.class,bundle);
			break ;
		case R.id.phone_rb_ll://手机号
			 change=0;
			phone_rb.setChecked(true);
			email_rb.setChecked(false);
			phone_rb.setBackgroundResource(R.mipmap.check_icon);
			email_rb.setBackgroundResource(R.mipmap.uncheck_icon);
			phone_ll.setVisibility(View.VISIBLE);
			email_ll.setVisibility(View.GONE);
			checkView.setVisibility(View.GONE);
			show_code_btn.setVisibility(View.VISIBLE);
			next_btn.setBackgroundResource(R.color.blue);
			break;
		case R.id.email_rb_ll://邮箱
			 change=1;
			email_rb.setChecked(true);
			phone_rb.setChecked(false);
			email_rb.setBackgroundResource(R.mipmap.check_icon);
			phone_rb.setBackgroundResource(R.mipmap.uncheck_icon);
			phone_ll.setVisibility(View.GONE);
			email_ll.setVisibility(View.VISIBLE);
			checkView.setVisibility(View.VISIBLE);
			show_code_btn.setVisibility(View.GONE);
			next_btn.setBackgroundResource(R.color.blue);
			break;
		}
}
	/**
	 * 设置点击事件
	 */
	public void setOnClick() {
		show_code_btn.setOnClickListener(this);
		checkView.setOnClickListener(this);
		next_btn.setOnClickListener(this);
		// Prefills the phone field with the stored user name when one exists.
		String name=SharedPrefHelper.getInstance().getUserName();
		if(!StringUtil.isNullOrEmpty(name)){
			pwdset_phone.setText(name);
		}
	}
	/**
	 * Sets topView's height to the status bar height by changing the height on its current
	 * LinearLayout params. The cast assumes topView sits inside a LinearLayout.
	 */
	public void DynamicCalc() {
		int height = ScreenUtils.getStatusHeight(this);
		LogUtil.log("状态栏高度-====" + height);

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topView.getLayoutParams();
		params.height = height;
	}
	/**
	 * 获取验证码
	 */
	public void doGetCode() {
		String mobile = pwdset_phone.getText().toString();
		// The countdown starts only when the number passes isPhoneChecked.
		if(isPhoneChecked(mobile)){
			doTimer();
		}
		
	}

	/**
	 * Returns true only for a non-empty number that passes VerifyCheck. Each failure shows its own
	 * toast and returns false.
	 */
	private boolean isPhoneChecked(String mobile) {

		boolean isOk = false;
		if(StringUtil.isNullOrEmpty(mobile)){
			showToast("请输入手机号");
		}else{
			if(!VerifyCheck.isMobilePhoneVerify(mobile)){
				showToast("请输入正确的手机号码");
			}else{
				isOk = true;
			}
		}
		return isOk;
	}
	/**
	 * Reuses an existing runnable. Disabling the button stops a second tap from posting it again,
	 * which would run two ticks each second.
	 */
	private void doTimer() {
		if (runnable == null) {
			runnable = new MyRunnable();
		}
		handler.post(runnable);
		show_code_btn.setEnabled(false);
		show_code_btn.setClickable(false);
	}

	/**
	 * 停止获取验证码
	 */
	void stopTimmer() {
		if (runnable != null) {
			handler.removeCallbacks(runnable);
			runnable = null;
		}
	}

	public class MyRunnable implements Runnable {
		@SuppressLint("NewApi")
		@Override
		public void run() {
			// Re-posts itself before anything else so ticks keep coming every second. When the
			// count runs out, removeCallbacks below cancels this very post.
			handler.postDelayed(runnable, 1000);
			show_code_btn.setText(totalSecond + "s");
			totalSecond--;
			// Starting from 120, the button shows "120s" down to "0s" over 121 ticks. After "0s"
			// the counter becomes -1, so it resets to 120, stops the loop and re-enables the
			// button with the retry label.
			if (totalSecond < 0) {
				totalSecond = MAX_TIME;
				handler.removeCallbacks(runnable);
				show_code_btn.setEnabled(true);
				show_code_btn.setClickable(true);
				show_code_btn.setText("重新获取");
			}
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// Stops the timer so no later tick touches the views of a destroyed activity.
		stopTimmer();
	}
	@Subscribe
	public void onEvent(String s) {
		// Any other string is ignored.
		if(s.equals("finish")){
			finish();
		}
	}
}
