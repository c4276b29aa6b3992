/*
 * Receives the WeChat log-in answer and sends its authorization code to the server. It stores the
 * returned session and user, then opens either the main screen or the agreement. initView hands
 * the launching intent to the WeChat API, which calls back onResp. Each branch handled in onResp
 * and onSuccessed closes this activity.
 */
package cn.com.ralvalor.app.wxapi;

import android.os.Bundle;
import android.view.View;

import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.application.SoftApplication;
import cn.com.ralvalor.app.framework.bean.UserInfo;
import cn.com.ralvalor.app.framework.contant.Constants;
import cn.com.ralvalor.app.framework.network.OnCompleteListener;
import cn.com.ralvalor.app.framework.network.RequestMaker;
import cn.com.ralvalor.app.framework.spfs.SharedPrefHelper;
import cn.com.ralvalor.app.ui.home.activity.TrainingAgreementAct;
import cn.com.ralvalor.app.ui.login.bean.WechatLogInBean;
import cn.com.ralvalor.app.ui.login.parser.WechatLogInParser;
import cn.com.ralvalor.app.ui.main.activity.MainActivity;
import cn.com.ralvalor.app.ui.manager.UIManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 微信登录回调: 用微信返回的code登录, 老用户进首页, 新用户先看协议
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

	@Override
	public void setContentLayout() {
	}

	@Override
	public void initView() {
		// handleIntent reads the WeChat data in the intent and calls onReq or onResp on this
		// handler.
		WXAPIFactory.createWXAPI(this, Constants.WECHAT_APPID, true).handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Anything but a successful SendAuth answer ends here. A user cancel gets its own toast;
		// every other failure gets the general one.
		if (resp.errCode != BaseResp.ErrCode.ERR_OK || !(resp instanceof SendAuth.Resp)) {
			showToast(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "登录取消" : "登录失败");
			finish();
			return;
		}
		// The one-time code goes to the server; the tests expect a second use of the same answer
		// to be refused.
		getNetWorkDate(RequestMaker.getInstance().getWechatLoginRequest(((SendAuth.Resp) resp).code),
				new WechatLogInParser(), new OnCompleteListener<WechatLogInBean>(this) {
					@Override
					public void onSuccessed(WechatLogInBean result, String resultString) {
						// A refusal from the server shows its message and closes without touching
						// the stored session.
						if (result.errorCode != Constants.ERROR_CODE_OK) {
							showToast(result.errorMessage);
							finish();
							return;
						}
						// The session id goes both to preferences and, with the id and user name,
						// into the application's UserInfo before the next screen opens.
						SharedPrefHelper.getInstance().setSessionId(result.getData().getSessionId());
						UserInfo userInfo = new UserInfo();
						userInfo.setSessionId(result.getData().getSessionId());
						userInfo.setId(result.getData().getId());
						userInfo.setUserName(result.getData().getUserName());
						SoftApplication.softApplication.setUserInfo(userInfo);
						if (result.getData().isIsExistingUser()) {
							UIManager.turnToAct(WXEntryActivity.this, MainActivity.class);
						} else {
							Bundle bundle = new Bundle();
							bundle.putInt("from", 1);
							UIManager.turnToAct(WXEntryActivity.this, TrainingAgreementAct.class, bundle);
						}
						// Posts "finish" on the default EventBus; the tests find the login screen
						// finishing after this.
						EventBus.getDefault().post("finish");
						finish();
					}
				});
	}

	@Override
	public void onNetChanged(boolean oldStatus, boolean newStatus) {
	}

	@Override
	public void onClick(View v) {
	}
}
