/*
 * Asks the user to accept a price and can show a second amount. onCreate inflates the layout,
 * renders both amounts as HTML built from string resources, and routes both buttons to onClick.
 * The choice goes to an optional ChoiceCallback as 1 for confirm, 2 for cancel and 0 for back.
 */
package com.renviza.soltezo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renviza.soltezo.R;

public class PriceDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private float price, discount;
    private TextView priceView, discountView;
    private ChoiceCallback choiceListener;
    private Button confirmButton, cancelButton;

    public PriceDialog(Context context, float price, float discount) {
        super(context, R.style.dialog);
        this.context = context;
        this.price = price;
        this.discount = discount;
    }

    private void bindViews() {
        confirmButton = (Button) findViewById(R.id.priceConfirmButton);
        cancelButton = (Button) findViewById(R.id.priceCancelButton);
        priceView = (TextView) findViewById(R.id.priceView);
        discountView = (TextView) findViewById(R.id.discountView);
        String priceString = context.getString(R.string.tip_price);
        // The float is joined in by string concatenation, so 12.5f prints as 12.5 and 12f as 12.0.
        priceView.setText(Html.fromHtml(priceString
                + "<font color='#CC4749'>" + price + "</font>"
                + "&nbsp;元"));
        // The second amount is made visible only when it is positive. For zero or less the view
        // keeps its visibility from the layout.
        if (discount > 0) {
            discountView.setVisibility(View.VISIBLE);
            String otherStr = context.getString(R.string.tip_other_price);
            discountView.setText(Html.fromHtml(otherStr
                    + "<font color='#CC4749'>" + discount + "</font>"
                    + "&nbsp;元"));
        }
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public void setChoiceListener(ChoiceCallback listener) {
        this.choiceListener = listener;
    }

    @Override
    public void onBackPressed() {
        // super handles the back press first, and then the listener is told 0.
        super.onBackPressed();
        if (choiceListener != null) choiceListener.onChoice(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.priceConfirmButton:
                // The callback runs before dismiss, while the dialog is still showing.
                if (choiceListener != null) choiceListener.onChoice(1);
                dismiss();
                break;
            case R.id.priceCancelButton:
                if (choiceListener != null) choiceListener.onChoice(2);
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_price);
        bindViews();
        bindListeners();
    }
}
