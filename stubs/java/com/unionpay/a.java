// Billing service stand-in for the UnionPay payment plugin (com.unionpay), written from this app's calls.
// The SDK's obfuscated entry class: the same two calls as UPPayAssistEx under other names.
package com.unionpay;

import android.content.Context;

public class a {
	public static boolean a(Context context) {
		return UPPayAssistEx.installUPPayPlugin(context);
	}

	public static int a(Context context, String spId, String sysProvider, String tn, String mode) {
		return UPPayAssistEx.startPay(context, spId, sysProvider, tn, mode);
	}
}
