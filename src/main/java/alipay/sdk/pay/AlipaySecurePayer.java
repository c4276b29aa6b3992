/*
 * Wraps the Alipay SDK payment call. pay hands a prepared order string to PayTask on a new worker
 * thread, since that call blocks until the Alipay flow ends. The raw result comes back to
 * payhandler as an SDK_PAY_FLAG message, and the handler parses it with PayResult, reports to the
 * weakly held listener and shows a toast on failure. verify separately checks the order JSON given
 * to the constructor for every required key.
 */
package alipay.sdk.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.com.ralvalor.app.framework.util.LogUtil;

import com.alipay.sdk.app.PayTask;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipaySecurePayer
{
	/**
	 * Keys looked up in the order JSON; verify requires every one of them, sign included, to be
	 * present with a non-empty value.
	 */
	private static final String mAlipayJsonService    	   = "service";
	private static final String mAlipayJsonPartner         = "partner";
	private static final String mAlipayJsonInputCharset    = "_input_charset";
	private static final String mAlipayJsonSignType        = "sign_type";
	private static final String mAlipayJsonNotifyUrl       = "notify_url";
	private static final String mAlipayJsonOutTradeNo       = "out_trade_no";
	private static final String mAlipayJsonSubject         = "subject";
	private static final String mAlipayJsonPaymentType     = "payment_type";
	private static final String mAlipayJsonSellerId        = "seller_id";
	private static final String mAlipayJsonTotalFee        = "total_fee";
	private static final String mAlipayJsonBody            = "body";
	private static final String mAlipayJsonSign            = "sign";

	
	/**
	 * Message code that marks a payment result posted from the worker thread; handleMessage
	 * ignores any other code.
	 */
	private static final int SDK_PAY_FLAG = 1;

	private Activity mHostActivity = null;
	/**
	 * Held weakly so the payer does not keep the listener alive; once nothing else references the
	 * listener it can be collected, and results are then dropped without a callback.
	 */
	private WeakReference<AlipayResponseListener> mResponseListener;
	
	/**
	 * Order data supplied by the caller; verify reads it, while pay uses only its own argument.
	 */
	private JSONObject mAlipayJsonObject = null;
	
	public AlipaySecurePayer(Activity hostContext, JSONObject alipayJsonObject)
	{
		mHostActivity = hostContext;
		mAlipayJsonObject = alipayJsonObject;
	}
	

	/**
	 * orderInfo is passed to PayTask unchanged, so it must already be the full order string the
	 * SDK expects. The method returns at once and the outcome arrives later through the listener.
	 */
	public void pay(final String orderInfo)
	{
		Runnable payRunnable = new Runnable()
		{

			@Override
			public void run()
			{
				String payInfo = orderInfo;
				// PayTask uses the activity to show the Alipay screens; the true argument asks the
				// SDK to show its loading indicator while paying.
				PayTask alipay = new PayTask(mHostActivity);
                String result= alipay.pay(payInfo, true);
				
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				// Posting rather than calling the listener here moves the result onto payhandler's
				// thread, where the toasts and listener callbacks can touch the UI.
				payhandler.sendMessage(msg);
			}
		};

		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * Returns the sign value carried in the order JSON; the content is not used.
	 */
	private String sign(String content)
	{
		String signStr = "";
		try
		{
			signStr = mAlipayJsonObject.optString("sign");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return signStr;
	}

	/**
	 * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
	 * constructs the payer; construct the payer on the main thread for the UI work below.
	 */
	@SuppressLint("HandlerLeak")
	private Handler payhandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case SDK_PAY_FLAG:
			{
				PayResult payResult = new PayResult((String) msg.obj);

				String resultInfo = payResult.getResult();
				
				String resultStatus = payResult.getResultStatus();

				// Resolved once per message; null means no listener was set or it was collected,
				// and the failure toast still shows in that case.
				AlipayResponseListener listener = (mResponseListener == null) ? null : mResponseListener.get();
				// 9000 means the payment succeeded
				if (TextUtils.equals(resultStatus, "9000"))
				{
					if(null != listener)
					{
						// Only on success does the listener receive the PayResult text form.
						listener.onRespPaySucceed(payResult.toString());
					}
					
				}
				else
				{
					if(null != listener)
					{
						// The failure callback fires before the toast with an empty string, and it
						// fires for 8000 too, while the outcome is still unknown.
						listener.onRespPayFailed("");
					}

					// 8000 means the payment result is still being confirmed
					if (TextUtils.equals(resultStatus, "8000"))
					{
						Toast.makeText(mHostActivity, "支付结果确认中",
								Toast.LENGTH_SHORT).show();
					}
					else
					{
						Toast.makeText(mHostActivity, "支付失败",
								Toast.LENGTH_SHORT).show();
					}
				}

				break;
			}

			default:
				break;
			}
		
		}
	};
	
	
	/**
	 * Replaces any earlier listener; passing null stops callbacks, because get on that reference
	 * returns null.
	 */
	public void setOnRespListener(AlipayResponseListener respListener)
	{
		mResponseListener = new WeakReference<AlipayResponseListener>(respListener);
	}
	
	
	/**
	 * Builds the sorted key="value" request string with the sign appended.
	 */
	private String formatOrder()
	{
		String[] chunkArray = new String[]{mAlipayJsonService,
				mAlipayJsonPartner, mAlipayJsonInputCharset, 
				mAlipayJsonNotifyUrl, mAlipayJsonOutTradeNo, mAlipayJsonSubject, 
				mAlipayJsonPaymentType, mAlipayJsonSellerId, mAlipayJsonTotalFee, 
				mAlipayJsonBody, mAlipayJsonSignType};
		String params = "";
		Arrays.sort(chunkArray);
		
		try
		{
			for (int i = 0; i < chunkArray.length; i++)
			{
				params += chunkArray[i] + "=\"" + mAlipayJsonObject.getString(chunkArray[i]) + "\"&";
			}
			
			params += mAlipayJsonSign + "=\"" + mAlipayJsonObject.getString(mAlipayJsonSign) + "\"";
		}
		catch (JSONException e)
		{
		}
		LogUtil.log("request:" + params);
		
		return params;
	}
	
	
	/**
	 * Walks the twelve keys in array order and returns false at the first empty value. A missing
	 * key makes getString throw, which also yields false, so the result is true only when all
	 * twelve have non-empty values. Each key checked before a failure is logged together with its
	 * value.
	 */
	public boolean verify()
	{
		boolean valid = true;
		String chunkArray[] = {mAlipayJsonService,
				mAlipayJsonPartner, mAlipayJsonInputCharset, 
				mAlipayJsonSignType, mAlipayJsonNotifyUrl, mAlipayJsonOutTradeNo, 
				mAlipayJsonSubject, mAlipayJsonPaymentType, mAlipayJsonSellerId, 
				mAlipayJsonTotalFee, mAlipayJsonBody, mAlipayJsonSign};
		
		try
		{
			for (String chunkItem : chunkArray)
			{
				String chunkValue = "";
				chunkValue = mAlipayJsonObject.getString(chunkItem);
				if((null == chunkValue) || (chunkValue.length() == 0))
				{
					valid = false;
					LogUtil.log("Key invalid:" + chunkItem);
					break;
				}
				else
				{
					LogUtil.log("Key,Value is " + chunkItem + "," + chunkValue);
				}
			}
		}
		catch (JSONException je)
		{
			valid = false;
		}
		
		return valid;
	}
}
