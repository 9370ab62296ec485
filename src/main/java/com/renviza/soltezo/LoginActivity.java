/*
 * Login screen that restores saved credentials into its inputs, wires the button, checkbox and
 * text listeners, and offers navigation actions. initViews must run before initListeners, because
 * the listeners attach to the views it looks up. The login work itself lives in loginRunnable and
 * loginHandler, which are both handed this activity. loginThread is the handle that every
 * navigation method and back press checks, interrupting it before leaving. The remember-password
 * box starts checked exactly when AccountUtil.autoLogin reports true.
 */
package com.renviza.soltezo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renviza.util.BaseActivity;
import com.renviza.soltezo.remote.MemberService;
import com.renviza.soltezo.util.AccountUtil;
import com.soltezo.greendao.UserInfo;

public class LoginActivity extends BaseActivity
{
    /**
     * Static, so a value set here outlives any single instance of this screen and can be read by
     * other classes without a reference to it.
     */
    public static String queryCertNo = "";
    public static String queryTelNo = "";
    private Button loginButton;
    private Button registerButton;
    EditText usernameInput;
    EditText passwordInput;
    CheckBox rememberPasswordBox;
    private TextView forgotPasswordText;
    private LinearLayout optionLayout;
    UserInfo userInfo;
    MemberService loginHelper;
    ProgressDialog progressDialog;
    Thread loginThread;
    String savedUsername = "";
    String savedPassword = "";
    /**
     * Both objects are built during field initialization, so they exist before onCreate. The
     * Handler binds to the looper of the thread that constructs the activity.
     */
    Runnable loginRunnable = new LoginRunnable(this);

    Handler loginHandler = new LoginHandler(this);

    private void initLoginHelper()
    {
        loginHelper = new MemberService(this);
    }

    private void initViews()
    {
        loginButton = (Button) this.findViewById(R.id.loginButton);
        registerButton = (Button) this.findViewById(R.id.registButton);
        usernameInput = (EditText) this.findViewById(R.id.userNameInput);
        passwordInput = (EditText) this.findViewById(R.id.userPasswordInput);

        rememberPasswordBox = (CheckBox) this.findViewById(R.id.remeberPasswordBox);
        forgotPasswordText = (TextView) this.findViewById(R.id.forgetPasswordText);
        optionLayout = (LinearLayout) this.findViewById(R.id.optionsLayout);

        // With auto-login on, both the username and the password are restored. Reading index 1
        // requires getLoginInfo to return at least two entries, or the array access throws.
        if (AccountUtil.autoLogin(this))
        {
            usernameInput.setText(AccountUtil.getLoginInfo(this)[0]);
            passwordInput.setText(AccountUtil.getLoginInfo(this)[1]);
        }
        else
        {
            String[] loginInfo = AccountUtil.getLoginInfo(this);
            // The length check means an empty array leaves the field blank. setSelection places
            // the cursor after the last character, for example at position 5 for a five-character
            // name.
            if (loginInfo.length > 0)
            {
                usernameInput.setText(loginInfo[0]);
                usernameInput.setSelection(usernameInput.length());
            }
        }
    }

    private void initListeners()
    {
        loginButton.setOnClickListener(new LoginClickListener(this));
        registerButton.setOnClickListener(new RegisterClickListener(this));
        optionLayout.setOnClickListener(new GuestQueryClickListener(this));

        rememberPasswordBox.setChecked(AccountUtil.autoLogin(this));
        rememberPasswordBox.setOnCheckedChangeListener(new CheckedChangeListener(this));
        forgotPasswordText.setOnClickListener(new FindClickListener(this));
    }

    /**
     * Each navigation method interrupts loginThread only when it exists and is still alive.
     * interrupt only sets the thread's flag, so the runnable must check that flag for the work to
     * stop.
     */
    public void exit(View v)
    {
        if (loginThread != null && loginThread.isAlive())
        {
            loginThread.interrupt();
        }
        this.finish();
    }

    public void goHome(View v)
    {
        if (loginThread != null && loginThread.isAlive())
        {
            loginThread.interrupt();
        }
        this.finish();
    }

    public void goPersonal(View v)
    {
        if (loginThread != null && loginThread.isAlive())
        {
            loginThread.interrupt();
        }
        // Unlike the other navigation methods, this one stays on the screen unless loginState is
        // 1. The login thread is interrupted either way.
        if (MainActivity.loginState == 1)
        {
            startActivity(new Intent().setClass(LoginActivity.this, MyTicketActivity.class));
            this.finish();
        }
    }

    public void goSearch(View v)
    {
        if (loginThread != null && loginThread.isAlive())
        {
            loginThread.interrupt();
        }
        startActivity(new Intent().setClass(LoginActivity.this, SearchTicketActivity.class));
        this.finish();
    }

    public void goSetting(View v)
    {
        if (loginThread != null && loginThread.isAlive())
        {
            loginThread.interrupt();
        }
        startActivity(new Intent().setClass(LoginActivity.this, MoreActivity.class));
        this.finish();
    }

    @Override
    public void onBackPressed()
    {
        if (loginThread != null && loginThread.isAlive())
        {
            loginThread.interrupt();
        }
        // finish() runs before super.onBackPressed(), which also finishes an activity by default.
        // The thread is interrupted first in any case.
        this.finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the framework throws once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_login);
        initLoginHelper();
        initViews();
        initListeners();
    }
}
