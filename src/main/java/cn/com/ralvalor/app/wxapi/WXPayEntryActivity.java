/*
 * Receives the WeChat payment result and routes to the failure page, the training programme or the
 * success page, then closes. The success page gets "way" = "wechat" plus the bought item read back
 * from storage under Constants.PAY_TYPE.
 */
package cn.com.ralvalor.app.wxapi;

import android.os.Bundle;
import android.view.View;

import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.contant.Constants;
import cn.com.ralvalor.app.framework.spfs.SharedPrefHelper;
import cn.com.ralvalor.app.framework.util.ObjectUtils;
import cn.com.ralvalor.app.ui.home.bean.PurchaseListItemBean;
import cn.com.ralvalor.app.ui.home.bean.VideosBean;
import cn.com.ralvalor.app.ui.main.activity.PayFailureActivity;
import cn.com.ralvalor.app.ui.main.activity.PaySuccessActivity;
import cn.com.ralvalor.app.ui.main.activity.sportstraining.TrainingProgramActivity;
import cn.com.ralvalor.app.ui.manager.UIManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付回调: 成功同支付宝(续费回训练计划, 否则支付成功页, 商品取自购物车存的"pay_type"), 失败进支付失败页
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

	@Override
	public void setContentLayout() {
	}

	@Override
	public void initView() {
		WXAPIFactory.createWXAPI(this, Constants.WECHAT_APPID, true).handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
			UIManager.turnToAct(this, PayFailureActivity.class);
			showToast("支付失败");
		} else if (SharedPrefHelper.getInstance().getPayTimes() == 2) {
			// When the stored pay count is exactly 2, a successful payment goes to the training
			// programme without the success page.
			UIManager.turnToAct(this, TrainingProgramActivity.class);
		} else {
			Object item = ObjectUtils.readObject(this, Constants.PAY_TYPE);
			Bundle bundle = new Bundle();
			bundle.putString("way", "wechat");
			// type 0 with trainingList for a purchase item, type 1 with videosList for a video
			// entry. If the stored object is neither, or absent, the bundle carries only "way".
			if (item instanceof PurchaseListItemBean) {
				bundle.putInt("type", 0);
				bundle.putSerializable("trainingList", (PurchaseListItemBean) item);
			} else if (item instanceof VideosBean.DataEntity) {
				bundle.putInt("type", 1);
				bundle.putSerializable("videosList", (VideosBean.DataEntity) item);
			}
			UIManager.turnToAct(this, PaySuccessActivity.class, bundle);
		}
		// Runs on every path, so this screen never remains open.
		finish();
	}

	@Override
	public void onNetChanged(boolean oldStatus, boolean newStatus) {
	}

	@Override
	public void onClick(View v) {
	}
}
