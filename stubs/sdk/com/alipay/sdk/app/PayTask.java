// Stand-in for Alipay's PayTask (billing): no payment is made, every order answers "user cancelled" (6001).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	/** Test use only: when true, pay answers paid (9000). App code never sets it. */
	public static boolean testPaid = false;

	public PayTask(Activity activity) {
	}

	public String pay(String orderInfo, boolean showLoading) {
		if (testPaid) {
			return "resultStatus={9000};memo={};result={" + orderInfo + "}";
		}
		return "resultStatus={6001};memo={用户取消};result={}";
	}
}
