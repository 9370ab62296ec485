/*
 * Password prompt whose result is read from password after the dialog closes. onCreate inflates
 * the layout, finds the input and both buttons, and attaches PasswordConfirmListener and
 * PasswordCancelListener.
 */
package com.renviza.soltezo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.renviza.soltezo.R;

public class PasswordDialog extends Dialog {
    /**
     * Package-private so the listener classes can read the input and the context and write
     * password.
     */
    EditText passwordInput;
    /**
     * Stays empty unless a confirm click finds non-empty input.
     */
    public String password = "";
    Context context;
    private Button confirmButton;
    private Button cancelButton;

    public PasswordDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    private void bindViews() {
        passwordInput = (EditText) findViewById(R.id.passwordInput);
        confirmButton = (Button) findViewById(R.id.passwordConfirmButton);
        cancelButton = (Button) findViewById(R.id.passwordCancelButton);
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(new PasswordConfirmListener(this));
        cancelButton.setOnClickListener(new PasswordCancelListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_password);
        bindViews();
        bindListeners();
    }
}
