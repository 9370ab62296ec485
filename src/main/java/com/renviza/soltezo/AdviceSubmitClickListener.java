/*
 * Handles the advice submit button. It stamps activity.contact with today's date from
 * DateTimeUtils.formatDate and then calls submitAdvice, so submitAdvice always sees the new stamp.
 */
package com.renviza.soltezo;

import android.view.View;

import com.renviza.util.DateTimeUtils;

class AdviceSubmitClickListener implements View.OnClickListener {
    final AdviceActivity activity;

    AdviceSubmitClickListener(AdviceActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.contact = DateTimeUtils.formatDate(System.currentTimeMillis());
        activity.submitAdvice();
    }
}
