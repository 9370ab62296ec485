/*
 * Cancel handler for QueryDialog: it sets result to 2 and dismisses, leaving the entered values
 * untouched.
 */
package com.renviza.soltezo.dialog;

import android.view.View;

class QueryCancelListener implements View.OnClickListener {
    final QueryDialog owner;

    QueryCancelListener(QueryDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.result = 2;
        owner.dismiss();
    }
}
