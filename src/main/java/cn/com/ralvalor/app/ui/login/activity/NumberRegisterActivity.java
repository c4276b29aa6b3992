/*
 * Second step of sign-up: it takes the registration details from the launching intent, asks the
 * server at once to register and send a phone verification code, then lets the user submit that
 * code to finish and log in. A Handler-driven countdown keeps the resend button disabled for
 * MAX_TIME seconds after each request. A successful register response fills validationCode,
 * validationKey and id, and only then does the login button get its click listener. After the code
 * is accepted, the session and user are stored app-wide, a "finish" event is posted on EventBus,
 * and MainActivity is opened.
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
import cn.com.ralvalor.app.framework.network.InvokerInfo;
import cn.com.ralvalor.app.framework.network.OnCompleteListener;
import cn.com.ralvalor.app.framework.network.Request;
import cn.com.ralvalor.app.framework.network.RequestMaker;
import cn.com.ralvalor.app.framework.spfs.SharedPrefHelper;
import cn.com.ralvalor.app.framework.util.AES;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.framework.util.StringUtil;
import cn.com.ralvalor.app.ui.login.bean.RegisterResponse;
import cn.com.ralvalor.app.ui.login.parser.RegisterGetCodeParser;
import cn.com.ralvalor.app.ui.main.activity.MainActivity;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.widget.CommonTitleBar;
import cn.com.ralvalor.app.widget.EditTextWithDel;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import de.greenrobot.event.EventBus;

import java.security.GeneralSecurityException;

public class NumberRegisterActivity extends BaseActivity {

	@ViewInject(R.id.code_ed)
	private EditTextWithDel code_ed;
	@ViewInject(R.id.et_code)
	private EditTextWithDel etCode;
	@ViewInject(R.id.show_code_btn)
	private Button showCodeBtn;
	@ViewInject(R.id.login_btn)
	private Button login_btn;
	@ViewInject(R.id.m_titleBar)
	private CommonTitleBar m_titleBar;
	@ViewInject(R.id.topView)
	private View topView;
	@ViewInject(R.id.regist_name_ed)
	private EditTextWithDel regist_name_ed;// 姓名输入
	@ViewInject(R.id.regist_next_pwd_ed)
	private EditTextWithDel regist_next_pwd_ed;// 重复密码
	@ViewInject(R.id.tv_tip)
	private EditTextWithDel regist_pwd_ed;
	/**
	 * Shows which phone number the code was sent to; the text is set in initView.
	 */
	@ViewInject(R.id.tv_tip)
	private TextView tvTips;
	private String brithday;
	private String weightString;
	int changeint=0;
	int schoolType=0;
	String phone,email,name,password,province,city,schoolName;
	int id;
	/**
	 * Filled from a successful register response; validationKey is passed back on each resend.
	 */
	String validationCode = "",validationKey = "";
	/**
	 * 获取验证码的时间
	 */
	public static final int MAX_TIME = 120;
	private Handler handler=new Handler();
	public MyRunnable runnable;
	/**
	 * Seconds left in the countdown; MyRunnable lowers it on each tick and resets it to MAX_TIME
	 * once it drops below zero.
	 */
	private int totalSecond = MAX_TIME;
	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_numberregister);
		setTranslucentStatus(R.color.title_color);
		setStatusBarTextColor(this,1);
		// Injection has to follow setContentView so the @ViewInject fields find their views in the
		// inflated layout.
		ViewUtils.inject(NumberRegisterActivity.this);
	}

	@Override
	public void initView() {
		LogUtil.log("changeint="+changeint);
		// getExtras() must not be null here, so this screen has to be started with extras; missing
		// int keys fall back to -1, and missing strings stay null.
		changeint = getIntent().getExtras().getInt("changeint", -1);
		schoolType = getIntent().getExtras().getInt("schoolType", -1);
		phone = getIntent().getExtras().getString("phone");
		email = getIntent().getExtras().getString("email");
		name = getIntent().getExtras().getString("name");
		password = getIntent().getExtras().getString("password");
		province = getIntent().getExtras().getString("province");
		city = getIntent().getExtras().getString("city");
		schoolName = getIntent().getExtras().getString("schoolName");
		tvTips.setText("请输入"+phone+"手机号收到的验证码");
		setOnClick();
		DynamicCalc();
		// 标题栏
		m_titleBar.setTitle("账号注册");
		m_titleBar.setLeftImageVisible(true);
		m_titleBar.setLeftImageClick(new CommonTitleBar.OnLeftImageClick() {

			@Override
			public void onClickLeftImage() {
				finish();
			}
		});
		// The countdown and the first register call (times "1", empty key) start as soon as the
		// screen opens, without a tap.
		doGetCode();
		LogUtil.log("schoolName="+schoolName);
		register(name, password, phone, changeint + "", schoolType + "",province,city,schoolName,"1","");
	}

	@Override
	public void onNetChanged(boolean oldStatus, boolean newStatus) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.show_code_btn:
			doGetCode();
			// A resend passes times "2" with the key saved from the last successful register
			// response.
			register(name, password, phone, changeint + "", schoolType + "",province,city,schoolName,"2",validationKey);
			break;
		case R.id.login_btn:
			// 执行登录操作
			String code = etCode.getText().toString().trim();
			if(!StringUtil.isNotNull(code)){
				showToast("验证码不能为空");
				break;
			}
			// 验证码由服务器校验, 错误时服务器返回提示
			checkCodeAndLog(checkCode(code));

			break;
		}
	}
	/**
	 * 动态计算高度
	 */
	public void DynamicCalc() {
		// 状态条
		int topHeight = ScreenUtils.getStatusHeight(this);
		LogUtil.log("状态栏高度-===="+topHeight);
		LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) topView
				.getLayoutParams();
		p1.height = topHeight;
	}

	public void setOnClick() {
		showCodeBtn.setOnClickListener(this);
	}

	public void doGetCode(){
		doTimer();
	}
	/**
	 * 修改获取验证码状态
	 */
	private void doTimer(){
		// The runnable is created once and reused, so onDestroy and the tick loop cancel it
		// through the same reference.
		if(runnable==null){
			runnable=new MyRunnable();
		}
		handler.post(runnable);
		// Disabling the button stops a second tap from posting another chain of ticks while one is
		// running.
		showCodeBtn.setEnabled(false);
		showCodeBtn.setClickable(false);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing pending ticks stops the countdown from touching the button after the activity
		// is gone.
		handler.removeCallbacks(runnable);
	}

	public class MyRunnable implements Runnable{

		@Override
		@SuppressLint("NewApi")
		public void run() {
			// Each tick schedules the next one a second later before doing its work; the chain is
			// cancelled only when the count runs out.
			handler.postDelayed(runnable, 1000);
			showCodeBtn.setText(totalSecond+"s");
			totalSecond--;
			// Starting from 120, the button shows 120s down to 1s; on the next tick the count
			// drops to -1, so it resets to MAX_TIME, cancels the scheduled tick and replaces the
			// text with the retry label, about 120 seconds after the first tick.
			if(totalSecond<0){
				totalSecond=MAX_TIME;
				handler.removeCallbacks(runnable);
				showCodeBtn.setEnabled(true);
				showCodeBtn.setClickable(true);
				showCodeBtn.setText("重新获取");
			}
		}
		
	}
	
	public void register(String username,String password,String phone,String registerType,String schoolType,String province,String city,String schoolName,String times ,String validationKey){
		Request request = RequestMaker.getInstance().getRegisterRequest(username,password,phone,registerType,schoolType,province,city,schoolName,times,validationKey);
		getNetWorkDate(request,new RegisterGetCodeParser(),new OnCompleteListener<RegisterResponse>(this) {
			@Override
			public void onSuccessed(RegisterResponse result,String resultString) {
				LogUtil.log("resultString="+resultString);
				if(result!=null){
					if(result.errorCode==Constants.ERROR_CODE_OK){
						// Until a register call succeeds, the login button has no listener, so
						// taps on it do nothing.
						login_btn.setOnClickListener(NumberRegisterActivity.this);
						validationCode = result.getData().getValidationCode();
						NumberRegisterActivity.this.validationKey = result.getData().getValidationKey();
						id=result.getData().getId();
					}else{
						// A null result is ignored without a message; a non-OK error code shows
						// the server's message.
						showToast(result.errorMessage);
					}
				}
			}
		});
	}
	
	/**
	 * Builds the verification payload: the password and the entered code are each AES-encrypted
	 * with the InvokerInfo key and IV and wrapped as {ct, iv} JSON text. The user name and
	 * registerType (from changeint) are added, and the whole JSON text is hex-encoded.
	 */
	private String checkCode(String code){
		JSONObject obj = new JSONObject();
		
		obj.put("userName", name);
		JSONObject obj1 = new JSONObject();
		JSONObject obj2 = new JSONObject();
		try {
			obj1.put("ct", AES.encrypt(InvokerInfo.aes_key, password, InvokerInfo.aes_iv
					.getBytes()));
			obj1.put("iv", AES.stringToHexString(InvokerInfo.aes_iv));
			obj2.put("ct", AES.encrypt(InvokerInfo.aes_key, code, InvokerInfo.aes_iv
					.getBytes()));
			obj2.put("iv", AES.stringToHexString(InvokerInfo.aes_iv));
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
		}
		
		obj.put("password", obj1.toJSONString());
		obj.put("code", obj2.toJSONString());
		
		
		obj.put("registerType", changeint+"");
		
		return AES.stringToHexString(obj.toJSONString());
	}
	
	
	private void checkCodeAndLog(String key){
		Request request = RequestMaker.getInstance().getCheckRegisterCode(key);
		getNetWorkDate(request,new RegisterGetCodeParser(),new OnCompleteListener<RegisterResponse>(this) {
			@Override
			public void onSuccessed(RegisterResponse result,String resultString) {
				LogUtil.log("resultString="+resultString);
				if(result!=null){
					if(result.errorCode==Constants.ERROR_CODE_OK){
						
						// The session and user data are then saved to shared preferences and to
						// the application's UserInfo before this screen finishes.
						UIManager.turnToAct(NumberRegisterActivity.this,MainActivity.class);
						
						SharedPrefHelper.getInstance().setSessionId(result.getData().getSessionId());
						SharedPrefHelper.getInstance().setUserName(result.getData().getUserName());
						UserInfo	 userInfo=new UserInfo();
						userInfo.setSessionId(result.getData().getSessionId());
						userInfo.setId(result.getData().getId());
						userInfo.setUserName(result.getData().getUserName());
						SoftApplication.softApplication.setUserInfo(userInfo);
						// Posts the plain string "finish" on the default EventBus to any
						// subscribers before this activity closes itself.
						EventBus.getDefault().post("finish");
						finish();
					}else{
						showToast(result.errorMessage);
					}
				}
			}
		});
	}

}
