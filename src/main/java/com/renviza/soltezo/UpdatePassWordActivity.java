/*
 * Shows a form with old, new and confirm password fields and sends the change through
 * MemberService. The submit button's PasswordSubmitClickListener, PasswordUpdateTask and
 * PasswordUpdateHandler each receive this activity and can reach its package-visible fields and
 * progressDialog. initService runs before the listener is bound, so serverService exists by the
 * time submit is pressed.
 */
package com.renviza.soltezo;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.renviza.soltezo.remote.MemberService;
import com.renviza.util.BaseActivity;

@SuppressLint("HandlerLeak")
public class UpdatePassWordActivity extends BaseActivity {

    EditText oldPasswordEdit;
    EditText newPasswordEdit;
    EditText confirmPasswordEdit;

    MemberService serverService;

    String oldPassword;
    String newPassword;
    String confirmPassword;

    private Button submitButton;

    ProgressDialog progressDialog;

    Runnable updateRunnable = new PasswordUpdateTask(this);

    Handler handler = new PasswordUpdateHandler(this);

    private void initService() {
        this.serverService = new MemberService(this);
    }

    private void bindViews() {
        this.submitButton = (Button) this.findViewById(R.id.buttonSubmit);

        this.oldPasswordEdit = (EditText) this.findViewById(R.id.editTextOldPwd);
        this.newPasswordEdit = (EditText) this.findViewById(R.id.editTextNewPwd);
        this.confirmPasswordEdit = (EditText) this.findViewById(R.id.editTextNewPwdAgain);
    }

    private void bindListeners() {
        this.submitButton.setOnClickListener(new PasswordSubmitClickListener(this));
    }

    final void clearInputs() {
        this.oldPasswordEdit.setText("");
        this.newPasswordEdit.setText("");
        this.confirmPasswordEdit.setText("");
    }

    public void exit(View v) {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The activity_setting layout must contain buttonSubmit and the three password edit texts
        // that bindViews looks up.
        this.setContentView(R.layout.activity_setting);
        this.initService();
        this.bindViews();
        this.bindListeners();
    }
}
