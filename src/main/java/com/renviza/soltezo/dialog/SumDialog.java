/*
 * Shows a title and the sum of a comma-separated list of amounts, and records whether the user
 * accepts it. onCreate inflates the layout. bindViewsAndTotal then fills the title, adds every
 * entry with BigDecimal and shows the rounded total. Either button sets confirmed and dismisses.
 */
package com.renviza.soltezo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renviza.soltezo.R;

import java.math.BigDecimal;

public class SumDialog extends Dialog implements View.OnClickListener {
    private String title = "", amounts = "";
    private TextView titleView, totalView;
    private Button confirmButton, cancelButton;
    private int count = 0;
    /**
     * False until confirm is clicked. Cancel sets it to false, and a back or outside dismissal
     * leaves the last value.
     */
    public boolean confirmed = false;

    public SumDialog(Context context, String title, String amountValues) {
        super(context, R.style.dialog);
        this.title = title;
        this.amounts = amountValues;
    }

    private void bindViewsAndTotal() {
        titleView = (TextView) findViewById(R.id.sumTitleView);
        totalView = (TextView) findViewById(R.id.totalView);
        confirmButton = (Button) findViewById(R.id.sumConfirmButton);
        cancelButton = (Button) findViewById(R.id.sumCancelButton);

        titleView.setText(title);
        // 逗号个数即除第一项外的金额项数
        String stripped = amounts.replace(",", "");
        count = amounts.length() - stripped.length();
        // Entries are trimmed, so "10.05, 2" sums to 12.05 and shows as 12.1. An entry that is not
        // a decimal number makes BigDecimal throw NumberFormatException inside onCreate.
        BigDecimal bigDecimal = new BigDecimal(amounts.split(",")[0].trim());
        for (int i = 0; i < count; i++) {
            bigDecimal = bigDecimal.add(new BigDecimal(amounts.split(",")[i + 1].trim()));
        }
        // The items are added as the decimals they are written as. HALF_UP then rounds to one
        // decimal, e.g. 23.75 becomes 23.8.
        float total = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        // String.valueOf prints the float, so a whole total such as 20 shows as 20.0.
        totalView.setText(String.valueOf(total));
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sumConfirmButton:
                confirmed = true;
                dismiss();
                break;
            case R.id.sumCancelButton:
                confirmed = false;
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sum);
        bindViewsAndTotal();
        bindListeners();
    }

}
