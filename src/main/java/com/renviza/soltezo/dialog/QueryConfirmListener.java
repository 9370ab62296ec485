/*
 * Confirm handler for QueryDialog. It sets result to 1 and copies both fields into startValue and
 * endValue. It dismisses only when both are non-empty; otherwise a toast asks for both and the
 * dialog stays open.
 */
package com.renviza.soltezo.dialog;

import android.view.View;
import android.widget.Toast;

import com.renviza.util.MessageUtil;

class QueryConfirmListener implements View.OnClickListener {
    final QueryDialog owner;

    QueryConfirmListener(QueryDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.result = 1;
        owner.startValue = owner.startField.getText().toString();
        owner.endValue = owner.endField.getText().toString();
        if (owner.startValue.equals("") || owner.endValue.equals("")) {
            MessageUtil.showToast(owner.context, "请输入完整查询条件", Toast.LENGTH_LONG);
            return;
        }
        owner.dismiss();
    }
}
