/*
 * Two-button dialog that records which button closed it. onCreate inflates the layout, looks up
 * both buttons and routes their clicks to onClick, which stores a code in result and dismisses.
 * Callers read result after the dialog has been dismissed.
 */
package com.renviza.soltezo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.renviza.soltezo.R;

public class ChoiceDialog extends Dialog implements View.OnClickListener {

    /**
     * Stays 0 until a button is clicked: 1 for the first button, 2 for the second. Closing by back
     * or by an outside touch leaves it unchanged.
     */
    public int result = 0;
    private Context context;
    private Button firstButton;
    private Button secondButton;

    public ChoiceDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    private void bindViews() {
        firstButton = (Button) findViewById(R.id.firstButton);
        secondButton = (Button) findViewById(R.id.secondButton);
    }

    private void bindListeners() {
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.firstButton:
                result = 1;
                dismiss();
                break;
            case R.id.secondButton:
                result = 2;
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choice);
        bindViews();
        bindListeners();
    }

}
