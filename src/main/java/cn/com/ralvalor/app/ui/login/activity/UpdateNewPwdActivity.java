/*
 * Sets a new password for the account passed in as the "name" Intent extra. On opening, and on
 * each tap of the code button, it starts a 120-second countdown that locks that button and asks
 * the server for a verification code, keeping the returned validation code in validationCode.
 * Tapping finish checks the typed code and both password fields, then sends the account, the typed
 * code, the new password and the stored validation code in a reset request. A successful reply
 * logs the user in, opens MainActivity, finishes this screen and posts "finish" on the EventBus.
 */
package cn.com.ralvalor.app.ui.login.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.application.SoftApplication;
import cn.com.ralvalor.app.framework.bean.UserInfo;
import cn.com.ralvalor.app.framework.contant.Constants;
import cn.com.ralvalor.app.framework.network.OnCompleteListener;
import cn.com.ralvalor.app.framework.network.Request;
import cn.com.ralvalor.app.framework.network.RequestMaker;
import cn.com.ralvalor.app.framework.spfs.SharedPrefHelper;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.framework.util.StringUtil;
import cn.com.ralvalor.app.ui.login.bean.NewRegisterResponse;
import cn.com.ralvalor.app.ui.login.bean.RegisterResponse;
import cn.com.ralvalor.app.ui.login.parser.RegisterGetCodeParser;
import cn.com.ralvalor.app.ui.login.parser.UploadPswGetCodeParser;
import cn.com.ralvalor.app.ui.main.activity.MainActivity;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.widget.CommonTitleBar;
import cn.com.ralvalor.app.widget.EditTextWithDel;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import de.greenrobot.event.EventBus;

public class UpdateNewPwdActivity extends BaseActivity {
	@ViewInject(R.id.topView)
	private View topView;
	@ViewInject(R.id.m_titleBar)
	private CommonTitleBar m_titleBar;
	private String brithday;
	@ViewInject(R.id.show_code_btn)
	private Button show_code_btn;
	@ViewInject(R.id.finish_login)
	private Button finish_login;
	@ViewInject(R.id.regist_pwd)
	private EditTextWithDel regist_pwd;
	@ViewInject(R.id.new_pwd_ew)
	private EditTextWithDel new_pwd_ew;
	@ViewInject(R.id.next_pwd_ed)
	private EditTextWithDel next_pwd_ed;
	@ViewInject(R.id.tv_name)
	private TextView tv_name;
	String name;
	private String weightString;
	/**
	 * Created while the activity is built on the UI thread, so countdown ticks run there and may
	 * update the button.
	 */
	private Handler handler = new Handler();

	/**
	 * Countdown length in seconds, and the value totalSecond returns to once a countdown ends.
	 */
	public static final int MAX_TIME = 120;
	/**
	 * Seconds shown on the next tick; it is reset only when a countdown passes zero.
	 */
	private int totalSecond = MAX_TIME;
	/**
	 * The single tick task; it is null before the first countdown and after stopTimmer.
	 */
	public MyRunnable runnable;
	/**
	 * Set from a successful getCode reply and sent with the reset request; it keeps its initial
	 * value until such a reply arrives.
	 */
	String validationCode="";

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_updatenewpwd);
		setTranslucentStatus(R.color.title_color);
		setStatusBarTextColor(this, 1);
		ViewUtils.inject(this);
	}

	@Override
	public void initView() {
		// The account name is shown on screen and used in both the code request and the reset
		// request.
		name=getIntent().getExtras().getString("name");
		tv_name.setText(name);
		setOnClick();
		DynamicCalc();
		m_titleBar.setTitle("新密码");
		// 左侧按钮
		m_titleBar.setLeftImageVisible(true);
		m_titleBar
				.setLeftImageClick(new CommonTitleBar.OnLeftImageClick() {
					@Override
					public void onClickLeftImage() {
						finish();
					}
				});
		// A code is requested as soon as the screen opens, with the button locked by the
		// countdown.
		doGetCode();
		getCode();
	}

	@Override
	public void onNetChanged(boolean oldStatus, boolean newStatus) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.show_code_btn:
			doGetCode();
			getCode();
			break;
		case R.id.finish_login:

			// Trimmed, so leading and trailing spaces are ignored; "abc " and "abc" count as
			// matching passwords.
			String code = regist_pwd.getText().toString().trim();
			String newPsw = new_pwd_ew.getText().toString().trim();
			String nextPsw = next_pwd_ed.getText().toString().trim();

			// Checks run in order: the first failure shows its toast, and the request is sent only
			// when all four pass.
			if (!StringUtil.isNotNull(code)) {
				showToast("验证码不能为空");
			} else if (!StringUtil.isNotNull(newPsw)) {
				showToast("新密码不能为空");
			} else if (!StringUtil.isNotNull(nextPsw)) {
				showToast("再次输入密码不能为空");
			} else if (!newPsw.equals(nextPsw)) {
				showToast("两次输入的密码不一致");
			} else {
				getNewPsw(code, newPsw);
			}
			break;
		}
	}

	public void DynamicCalc() {
		int topHeight = ScreenUtils.getStatusHeight(this);
		LogUtil.log("状态栏高度-====" + topHeight);
		LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) topView
				.getLayoutParams();
		// Sizes the topView spacer to the status bar height by changing its existing LayoutParams
		// object in place.
		p.height = topHeight;
	}

	public void setOnClick() {
		show_code_btn.setOnClickListener(this);
		finish_login.setOnClickListener(this);
	}

	public void doGetCode() {
		doTimer();

	}

	private void doTimer() {
		// Reuses the existing task, so there is never more than one tick task object.
		if (runnable == null)
			runnable = new MyRunnable();
		// Posted without delay, so "120s" appears at once.
		handler.post(runnable);
		// Locking the button stops a second tap from starting another tick chain while one is
		// running.
		show_code_btn.setEnabled(false);
		show_code_btn.setClickable(false);

	}

	void stopTimmer() {
		if (runnable != null) {
			handler.removeCallbacks(runnable);
			// Cleared so that a later doTimer builds a fresh task.
			runnable = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the pending tick so the countdown does not keep firing on a destroyed screen.
		stopTimmer();
	}

	// 倒计时：每秒刷新按钮文字，结束后恢复按钮可点击
	public class MyRunnable implements Runnable {
		@SuppressLint("NewApi")
		@Override
		public void run() {
			// The next tick is scheduled first; the removeCallbacks below cancels that same post
			// when the countdown ends.
			handler.postDelayed(runnable, 1000);
			show_code_btn.setText(totalSecond + "s");
			// Starting at 120, the button shows 120s down to 0s over 121 ticks; the decrement
			// after 0s gives -1, which ends the countdown.
			totalSecond--;
			if (totalSecond < 0) {
				totalSecond = MAX_TIME;
				handler.removeCallbacks(runnable);
				show_code_btn.setEnabled(true);
				show_code_btn.setClickable(true);
				show_code_btn.setText("重新获取");
			}
		}
	}

	
	private void getCode() {
		// The countdown has already started, whatever this request returns.
		Request  request=RequestMaker.getInstance().getForgetCodeRequest(name);
		getNetWorkDate(request, new UploadPswGetCodeParser(), new OnCompleteListener<NewRegisterResponse>(this) {
			@Override
			public void onSuccessed(NewRegisterResponse result, String resultString) {
			LogUtil.log("resultString=" + resultString);
				if (result != null) {
					if (result.errorCode == Constants.ERROR_CODE_OK) {
						validationCode=result.getData().getValidationCode(); 

					} else {
							showToast(result.errorMessage);
					}
				}
			}
		});
	}
	private void getNewPsw(String code,String newPsw) {
		// The typed code and the stored server validation code are both sent.
		Request  request=RequestMaker.getInstance().getResetPswRequest(name, code, newPsw,validationCode);
		
		getNetWorkDate(request, new RegisterGetCodeParser(), new OnCompleteListener<RegisterResponse>(this) {
			@Override
			public void onSuccessed(RegisterResponse result, String resultString) {
			LogUtil.log("resultString=" + resultString);
				if (result != null) {
					if (result.errorCode == Constants.ERROR_CODE_OK) {
						// The reply logs the user in, stored as UpdateLoginActivity stores a log-in.
						SharedPrefHelper.getInstance().setSessionId(result.getData().getSessionId());
						SharedPrefHelper.getInstance().setUserName(result.getData().getUserName());
						UserInfo userInfo = new UserInfo();
						userInfo.setSessionId(result.getData().getSessionId());
						userInfo.setId(result.getData().getId());
						userInfo.setUserName(result.getData().getUserName());
						SoftApplication.softApplication.setUserInfo(userInfo);
						// MainActivity is opened before this screen finishes, and "finish" is then
						// broadcast on the EventBus.
						UIManager.turnToAct(UpdateNewPwdActivity.this, MainActivity.class);
						finish();
						EventBus.getDefault().post("finish");
					} else {
							showToast(result.errorMessage);
					}
				}
			}
		});
	}

}
