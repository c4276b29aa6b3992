// Stand-in for the UnionPay payment plug-in (billing): no plug-in is available, so nothing starts and nothing is paid.
package com.unionpay;

import android.app.Activity;

public class UPPayAssistEx {
	public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
		return -1;
	}
}
