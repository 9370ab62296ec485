/*
 * Two-field query dialog whose outcome is read from public fields after it closes. onCreate
 * inflates the layout, finds the fields and buttons, and attaches QueryConfirmListener and
 * QueryCancelListener. Those listeners write result, startValue and endValue.
 */
package com.renviza.soltezo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.renviza.soltezo.R;

public class QueryDialog extends Dialog {
    /**
     * Package-private so the listeners can read the fields and the context.
     */
    TextView startField, endField;
    private Button okButton, cancelButton;
    /**
     * Stays 0 until a button is clicked: 1 after confirm, 2 after cancel.
     */
    public int result = 0;
    public String startValue = "";
    public String endValue = "";
    public String spareText = "";
    public String spareText2 = "";
    Context context;

    public QueryDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    private void bindViews() {
        startField = (TextView) findViewById(R.id.startField);
        endField = (TextView) findViewById(R.id.endField);
        okButton = (Button) findViewById(R.id.okButton);
        cancelButton = (Button) findViewById(R.id.cancelButton);
    }

    private void bindListeners() {
        okButton.setOnClickListener(new QueryConfirmListener(this));
        cancelButton.setOnClickListener(new QueryCancelListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_query);
        bindViews();
        bindListeners();
    }
}
