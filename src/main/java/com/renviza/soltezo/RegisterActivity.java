/*
 * Collects a new member's registration details. onCreate builds MemberService and a fresh
 * UserInfo, then binds the form views. It then attaches listeners for focus changes on email,
 * username and certificate number, and for submit, sex choice, certificate type, agreement text
 * and the agreement checkbox. fillUser copies the form into newUser. The navigation methods open
 * another screen and close this one.
 */
package com.renviza.soltezo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renviza.soltezo.remote.MemberService;
import com.renviza.soltezo.util.CertTypeConverter;
import com.renviza.util.BaseActivity;
import com.soltezo.greendao.UserInfo;

public class RegisterActivity extends BaseActivity{

	ProgressDialog progressDialog;
	EditText nameEdit;
	EditText certNoEdit;
	EditText mobileEdit;
	EditText passwordEdit;
	EditText repeatPasswordEdit;
	EditText usernameEdit;
	EditText emailEdit;
	RadioButton maleButton;
	RadioButton femaleButton;
	private TextView agreementText;
	private Button submitButton;
	private CheckBox agreeCheckBox;
	Button certTypeButton;
	MemberService memberService;
	UserInfo newUser;
	/**
	 * The default sex "男" matches the sex preset on newUser in initServices.
	 */
	String selectedSex="男";
	boolean agreed=false;
	private RadioGroup sexGroup;
	
	/**
	 * Must run before bindListeners, whose listeners receive this activity with memberService and
	 * newUser already set.
	 */
	private void initServices(){
		memberService=new MemberService(this);
		newUser=new UserInfo();
		newUser.setSex("男");
	}
	
	
	/**
	 * Looks up every form view; listeners are attached separately in bindListeners, so this must
	 * run first.
	 */
	private void bindViews(){
		agreeCheckBox=(CheckBox)findViewById(R.id.register_agreement_checkbox);
		usernameEdit=(EditText)findViewById(R.id.username_edit);
		emailEdit=(EditText)findViewById(R.id.email_edit);
		submitButton=(Button)findViewById(R.id.register_submit_button);
		nameEdit=(EditText)findViewById(R.id.name_edit);
		certNoEdit=(EditText)findViewById(R.id.cert_no_edit);
		mobileEdit=(EditText)findViewById(R.id.mobile_edit);
		passwordEdit=(EditText)findViewById(R.id.password_edit);
		repeatPasswordEdit=(EditText)findViewById(R.id.repeat_password_edit);
		sexGroup=(RadioGroup)findViewById(R.id.sex_radio_group);
		maleButton=(RadioButton)findViewById(R.id.male_radio_button);
		femaleButton=(RadioButton)findViewById(R.id.female_radio_button);
		certTypeButton=(Button)findViewById(R.id.cert_type_button);
		agreementText=(TextView)findViewById(R.id.agreement_text);
	}
	
	private void bindListeners(){
		emailEdit.setOnFocusChangeListener(new EmailFocusListener(this));
		usernameEdit.setOnFocusChangeListener(new UsernameFocusListener(this));
		certNoEdit.setOnFocusChangeListener(new CertNoFocusListener(this));
		submitButton.setOnClickListener(new RegisterSubmitListener(this));
		sexGroup.setOnCheckedChangeListener(new SexCheckedListener(this));
		certTypeButton.setOnClickListener(new SelectItemClickListener(this));
		agreementText.setOnClickListener(new AgreementClickListener(this));
		agreeCheckBox.setOnCheckedChangeListener(new AgreeCheckedListener(this));
	}
	
    /**
     * Both are created when the activity object is constructed, before onCreate runs, and each
     * receives this activity.
     */
    Runnable checkRunnable=new RegisterCheckRunnable(this);
	Handler handler=new RegisterHandler(this);
	
	
	/**
	 * Every entered field is trimmed, so leading and trailing spaces in the password are dropped
	 * as well. ServerId, address and QQ are sent empty and notes as "无". The certificate
	 * type is derived from the text on certTypeButton.
	 */
	final void fillUser(){
		newUser.setServerId("");
		newUser.setCode(usernameEdit.getText().toString().trim());
		newUser.setName(nameEdit.getText().toString().trim());
		newUser.setCerType(CertTypeConverter.toCerType(certTypeButton.getText().toString().trim()));
		newUser.setCerNo(certNoEdit.getText().toString().trim());
		newUser.setMobile(mobileEdit.getText().toString().trim());
		newUser.setPassword(passwordEdit.getText().toString().trim());
		newUser.setEMail(emailEdit.getText().toString().trim());
		newUser.setAddr("");
		newUser.setQQ("");
		newUser.setNotes("无");
	}
	
	/**
	 * Uses the submit button's window token, so the soft keyboard for this window closes whichever
	 * field had focus.
	 */
	final void hideKeyboard(){
		((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(submitButton.getWindowToken(), 0);
	}
	
	public void exit(View v){
		this.finish();
	}
	/**
	 * Only finishes this screen; no new screen is started.
	 */
	public void goHome(View v){
		this.finish();
	}
	/**
	 * Opens the ticket list only when MainActivity.loginState is 1; otherwise the tap does nothing
	 * and this screen stays open.
	 */
	public void goPersonal(View v){
		if(MainActivity.loginState==1){
			Intent intent = new Intent().setClass(this, MyTicketActivity.class);
			this.startActivity(intent);
			this.finish();
		}
	}
	/**
	 * Opens the search screen and closes this one.
	 */
	public void goSearch(View v){
		Intent intent = new Intent().setClass(this, SearchTicketActivity.class);
		this.startActivity(intent);
		this.finish();
	}
	/**
	 * Opens the more screen and closes this one.
	 */
	public void goSetting(View v){
		Intent intent = new Intent().setClass(this, MoreActivity.class);
		this.startActivity(intent);
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.register_view);
		// Services come before views and listeners, since the listeners rely on both.
		initServices();
		bindViews();
		bindListeners();
	}
	
}
