/*
 * Builds a PayReq from the server's prepay fields and sends it through the WeChat API; nothing is
 * returned here.
 */
package weixin.pay;

import android.app.Activity;

import cn.com.ralvalor.app.framework.contant.Constants;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付: 用服务器返回的预支付信息调起微信, 结果回到 wxapi.WXPayEntryActivity
 */
public class WeChatPayUtils {

	public static void weChatPay(Activity activity, String prepayId, String partnerId, String nonceStr,
			String timeStamp, String sign) {
		IWXAPI api = WXAPIFactory.createWXAPI(activity, Constants.WECHAT_APPID, true);
		// The app id is registered with WeChat before the request is sent.
		api.registerApp(Constants.WECHAT_APPID);
		PayReq req = new PayReq();
		req.appId = Constants.WECHAT_APPID;
		req.partnerId = partnerId;
		req.prepayId = prepayId;
		// A fixed value for app payments. The sign passed in must cover exactly these field
		// values, so none of them may be altered here.
		req.packageValue = "Sign=WXPay";
		req.nonceStr = nonceStr;
		req.timeStamp = timeStamp;
		req.sign = sign;
		api.sendReq(req);
	}
}
