/*
 * Runs the login screen, which offers account and password login with local input checks plus QQ
 * and WeChat sign-in. setContentLayout sets up the ShareSDK, WeChat and Tencent clients before the
 * layout. initView then looks up the views and routes every tap to onClick. A successful password
 * login stores the session in SharedPrefHelper and in SoftApplication's UserInfo, then moves to
 * MainActivity. QQ results come back through onActivityResult to loginListener, and qqLogin sends
 * the access token to the server; new users go to TrainingAgreementAct and existing ones to
 * MainActivity. A "finish" string on EventBus closes the screen.
 */
package cn.com.ralvalor.app.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import cn.com.ralvalor.app.framework.util.StringUtil;
import cn.com.ralvalor.app.ui.home.activity.TrainingAgreementAct;
import cn.com.ralvalor.app.ui.login.bean.RegisterResponse;
import cn.com.ralvalor.app.ui.login.bean.WechatLogInBean;
import cn.com.ralvalor.app.ui.login.parser.RegisterGetCodeParser;
import cn.com.ralvalor.app.ui.login.parser.WechatLogInParser;
import cn.com.ralvalor.app.ui.main.activity.MainActivity;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.widget.EditTextWithDel;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateLoginActivity extends BaseActivity {
	private TextView regist;
	private Button loginBtn;
	private TextView forget_pwd;
	private ImageView qq_img;
	private ImageView wechat_img;
	private Tencent mTencent;
	private EditTextWithDel login_name;
	private EditTextWithDel login_pwd;
	/**
	 * Created in initWXApi and used by the WeChat tap to check the client and send the auth
	 * request.
	 */
	IWXAPI api;

	@Override
	public void setContentLayout() {
		ShareSDK.initSDK(this, "YOUR_SHARESDK_APP_KEY");
		// Has to run before initView, since onClick relies on api and mTencent.
		initWXApi();
		setContentView(R.layout.activity_login);
		setTranslucentStatus(R.color.bg_color);
		setStatusBarTextColor(this, 1);
		EventBus.getDefault().register(this);
	}

	@Override
	public void initView() {
		findByIdView();
		setOnClick();
	}
	private void initWXApi() {
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
		api.registerApp("YOUR_WECHAT_APP_ID");
		// mTencent holds the QQ session that loginQQ checks.
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext()); //其中APP_ID是分配给第三方应用的appid，类型为String。

	}
	@Override
	public void onNetChanged(boolean oldStatus, boolean newStatus) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.regist://跳转注册页面
			UIManager.turnToAct(UpdateLoginActivity.this, UpdateRegisteNumActivity.class);
			break ;
		case R.id.forget_pwd://跳转密码重置页面
			UIManager.turnToAct(UpdateLoginActivity.this, PwdSetActivity.class);
			break ;
		case R.id.login_btn://登录
			// Both values are trimmed, so input made only of spaces counts as empty and
			// surrounding spaces are never sent. The checks run in order and stop at the first
			// failure with its own toast.
			String name=login_name.getText().toString().trim();
			String psw =login_pwd.getText().toString().trim();
			if(!StringUtil.isNotNull(name)){
				showToast("请输入用户名");
				break;
			}
			if (!StringUtil.isLegal(name)) {
				showToast("只支持数字 字母 下划线 小数点,字符5-50之间哦");
				break ;
			}
			if(!StringUtil.isNotNull(psw)){
				showToast("请输入密码");
				break;
			}
			// For example, "abc12" (5 characters) gets the too-short toast, 21 characters get the
			// too-long toast, and lengths from 6 to 20 reach goLogin.
			if (psw.length() < 6) {
				showToast("密码长度不能小于6位");
				break ;
			}
			if (psw.length() > 20) {
				showToast("密码长度不能大于20位");
				break ;
			}
			goLogin(name,psw);
			break ;
		case R.id.qq_img://QQ登录
			loginQQ(QQ.NAME);
			break ;
		case R.id.wechat_img://微信登录
			if(!api.isWXAppInstalled()){
				showToast("请先安装微信客户端");
				break ;
			}
			if(!api.isWXAppSupportAPI()){
				showToast("该微信版本暂不支持登录,请下载最新客户端");
				break ;
			}
			// Asks for the user-info scope and carries the package name as state; sendReq hands
			// the request to the WeChat client.
			final SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = this.getPackageName();
			api.sendReq(req);
			break ;
		}

	}
/**
 * 按id 查找控件
 */
	public void findByIdView() {
		regist = (TextView)findViewById(R.id.regist);
		loginBtn = (Button)findViewById(R.id.login_btn);
		forget_pwd = (TextView)findViewById(R.id.forget_pwd);
		qq_img = (ImageView)findViewById(R.id.qq_img);
		wechat_img = (ImageView)findViewById(R.id.wechat_img);
		login_name = (EditTextWithDel)findViewById(R.id.login_name);
		login_pwd = (EditTextWithDel)findViewById(R.id.login_pwd);
	}
	public void setOnClick(){
		regist.setOnClickListener(this);
		loginBtn.setOnClickListener(this);
		forget_pwd.setOnClickListener(this);
		qq_img.setOnClickListener(this);
		wechat_img.setOnClickListener(this);
		// Prefills the account field with the last stored user name.
		String name= SharedPrefHelper.getInstance().getUserName();
		if(!StringUtil.isNullOrEmpty(name)){
			login_name.setText(name);
		}

	}
	/**
	 * qq登录
	 */
	public void loginQQ(String name)  {
		// When the stored session is still valid, a tap does nothing; QQ login starts only
		// otherwise.
		if (!mTencent.isSessionValid())
		{
			mTencent.login(this, "all", loginListener);
		}
}
	/**
	 * Reads access_token from the non-empty QQ response. A missing key throws JSONException, which
	 * is printed, and no server call is made.
	 */
	IUiListener loginListener = new BaseUiListener()
	{
		@Override
		protected void doComplete(JSONObject values)//调用基类，doComplete方法，并传值
		{
			LogUtil.log("JSONObject received");
			try {
				String code=values.getString("access_token");
				LogUtil.log("access_token received");
				qqLogin(code);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};
	/**
	 * Screens out null or empty responses and shows toasts for error and cancel. Subclasses
	 * override doComplete to receive only non-empty JSON.
	 */
	private class BaseUiListener implements IUiListener
	{
		@Override
		public void onComplete(Object response)
		{
			if (null == response)
			{
				showToast("返回为空,登录失败");
				return;
			}
			// Assumes the SDK hands back a JSONObject; any other type throws ClassCastException
			// here.
			JSONObject jsonResponse = (JSONObject) response;
			if (null != jsonResponse && jsonResponse.length() == 0)
			{
				showToast("返回为空,登录失败");
				return;
			}
			showToast("登录成功");
			doComplete((JSONObject) response);//调用doComplete（）方法，实现了多个相同方法的统一
		}

		protected void doComplete(JSONObject values){

		}

		@Override
		public void onError(UiError e)
		{
			showToast("登录失败");
			LogUtil.log("onError: " + e.errorDetail);
		}

		@Override
		public void onCancel()
		{
			showToast("登录取消");
		}

	}
	/**
	 * 通过ShareSDK授权并获取用户信息
	 */
	private void loginWX(String platform) {
		// Shows the platform name, then asks ShareSDK to authorize and fetch user info. The
		// listener only logs errors and cancels, and its onComplete does nothing.
		showToast(platform);
		Platform pf = ShareSDK.getPlatform(this, platform);
		pf.showUser(null);//授权并获取用户信息
		pf.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onError(Platform platform, int action, Throwable exception) { //登录错误
				LogUtil.log("==登录错误信息是=="+exception.getMessage());
				LogUtil.log("-----cacle");
				String expName = exception.getClass().getSimpleName();
				if("WechatClientNotExistException".equals(expName) ||
						"WechatTimelineNotSupportedException".equals(expName) ||
						"WechatFavoriteNotSupportedException".equals(expName)) {
					System.out.println("没有安装客户端");
				}
				System.out.println("失败"+exception.getMessage());
			}

			@Override
			public void onComplete(Platform plat, int action, HashMap<String, Object> res) { //登录完成
			}

			@Override
			public void onCancel(Platform platform, int action) {  //取消登录Callback
				System.out.println();
				LogUtil.log("quxiao ");
			}
		});
	}

	/**
	 * 登录
	 */
	private void goLogin(String name ,String psw) {
		// The progress dialog shown here is closed in both callbacks.
		showProgressDialog();
		Request request = RequestMaker.getInstance().getLoginRequest(name, psw);
		getNetWorkDate(request, new RegisterGetCodeParser(),
				new OnCompleteListener<RegisterResponse>(this) {
					@Override
					public void onPostFail() {
						dismissProgressDialog();
						showToast("用户名或密码错误");
					}

					@Override
					public void onSuccessed(RegisterResponse result, String resultString) {
						dismissProgressDialog();
						// A null result only closes the dialog, with no toast.
						if (result != null) {
							if (result.errorCode == Constants.ERROR_CODE_OK) {
								UIManager.turnToAct(UpdateLoginActivity.this, MainActivity.class);
								// Saves the session id and user name to preferences, and
								// setOnClick reads that name to prefill the next login. The same
								// data also goes into the in-memory UserInfo.
								SharedPrefHelper.getInstance().setSessionId(result.getData().getSessionId());
                                SharedPrefHelper.getInstance().setUserName(result.getData().getUserName());
								UserInfo userInfo =new UserInfo();
								userInfo.setSessionId(result.getData().getSessionId());
								userInfo.setId(result.getData().getId());
								userInfo.setUserName(result.getData().getUserName());
								SoftApplication.softApplication.setUserInfo(userInfo);
								finish();
							} else {
								showToast(result.errorMessage);
							}
							
						}
					}
				});
	}
	/**
	 * Sends the QQ access token to the server and parses the reply with WechatLogInParser. Unlike
	 * goLogin, it saves only the session id to preferences, not the user name.
	 */
	private void qqLogin(String code){
		Request request = RequestMaker.getInstance().getQQLoginRequest(code);
		getNetWorkDate(request, new WechatLogInParser(),
				new OnCompleteListener<WechatLogInBean>(this) {
					@Override
					public void onSuccessed(WechatLogInBean result, String resultString) {
						dismissProgressDialog();
						if (result != null) {
                            SharedPrefHelper.getInstance().setSessionId(result.getData().getSessionId());
							UserInfo userInfo =new UserInfo();
							userInfo.setSessionId(result.getData().getSessionId());
							userInfo.setId(result.getData().getId());
							userInfo.setUserName(result.getData().getUserName());
							SoftApplication.softApplication.setUserInfo(userInfo);
							if(result.getData().isIsExistingUser()){
								UIManager.turnToAct(UpdateLoginActivity.this, MainActivity.class);
								finish();
							}else{
								Bundle bundle=new Bundle();
								// Passes from=1 in the bundle to TrainingAgreementAct.
								bundle.putInt("from",1);
								UIManager.turnToAct(UpdateLoginActivity.this, TrainingAgreementAct.class,bundle);
								finish();
                            }

						}
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Passes Tencent's result to loginListener so the QQ login callbacks run.
		Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Subscribe
	public void onEvent(String s) {
		// Any other string is ignored.
		if(s.equals("finish")){
			finish();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

}
