// Billing service stand-in for the UnionPay payment plugin screen (com.unionpay), written from this
// app's calls. It takes no payment: it finishes at once and hands back the answer UPPayAssistEx put
// in its Intent ("cancel" unless a test set another).
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent data = new Intent();
		data.putExtra("pay_result", getIntent().getStringExtra("pay_result"));
		setResult(RESULT_OK, data);
		finish();
	}
}
