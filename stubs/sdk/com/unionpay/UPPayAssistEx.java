// Stand-in for the UnionPay payment plug-in (billing): startPay opens the plug-in's screen (UPPayActivity), which never pays.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {
	/** Starts the plug-in's screen for a result on the transaction number tn; it answers through onActivityResult. */
	public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
		activity.startActivityForResult(new Intent(activity, UPPayActivity.class).putExtra("tn", tn), 10);
		return 0;
	}
}
