/*
 * Shows and edits the profile of the logged-in user. initServices loads the local UserInfo whose
 * server id matches MainActivity.currentUser. fillForm copies its fields into the edit texts, the
 * certificate-type button and the sex radio buttons. bindListeners attaches focus listeners to the
 * ID-number and mobile fields plus save, certificate-type and sex listeners, each given this
 * activity. collectForm writes the form back into the same UserInfo object, taking the server id
 * and password from the current user.
 */
package com.renviza.soltezo;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.renviza.soltezo.remote.MemberService;
import com.renviza.soltezo.database.UserInfoRepository;
import com.renviza.soltezo.util.CertTypeConverter;
import com.renviza.util.BaseActivity;
import com.soltezo.greendao.UserInfo;

public class UserActivity extends BaseActivity {
    MemberService serverService;

    UserInfoRepository userService;

    /**
     * The local record found in initServices. collectForm writes into it directly, so it must be
     * non-null when collectForm runs; fillForm skips everything when it is null.
     */
    UserInfo user;

    EditText codeEdit;
    EditText nameEdit;
    EditText cerNoEdit;
    EditText mobileEdit;
    EditText emailEdit;
    private EditText addressEdit;
    private EditText qqEdit;

    private RadioGroup sexGroup;
    RadioButton maleButton;
    RadioButton femaleButton;

    Button cerTypeButton;
    private Button saveButton;

    ProgressDialog progressDialog;

    Runnable updateRunnable = new UserSaveRunnable(this);

    Handler handler = new UserSaveHandler(this);

    private void initServices() {
        this.serverService = new MemberService(this);
        this.userService = new UserInfoRepository(this);
        // MainActivity.currentUser must be set before this screen opens, because its server id
        // selects the local record.
        this.user = this.userService.findByServerId(MainActivity.currentUser.getServerId());
    }

    private void bindViews() {
        this.codeEdit = (EditText) this.findViewById(R.id.inputOrderCode);
        this.nameEdit = (EditText) this.findViewById(R.id.inputName);
        this.cerNoEdit = (EditText) this.findViewById(R.id.inputIdCard);
        this.mobileEdit = (EditText) this.findViewById(R.id.inputPhone);
        this.emailEdit = (EditText) this.findViewById(R.id.inputEmail);
        this.addressEdit = (EditText) this.findViewById(R.id.inputAddress);
        this.qqEdit = (EditText) this.findViewById(R.id.inputQQ);

        this.sexGroup = (RadioGroup) this.findViewById(R.id.rdGroup);
        this.maleButton = (RadioButton) this.findViewById(R.id.rdMale);
        this.femaleButton = (RadioButton) this.findViewById(R.id.rdFemale);

        this.cerTypeButton = (Button) this.findViewById(R.id.selectIdType);

        this.saveButton = (Button) this.findViewById(R.id.save);
    }

    /**
     * TextUtils.isEmpty treats null and empty alike, so each field shows either the stored text or
     * nothing.
     */
    private void fillForm() {
        if (null != this.user) {
            if (!TextUtils.isEmpty(this.user.getCode())) {
                this.codeEdit.setText(this.user.getCode());
            } else {
                this.codeEdit.setText("");
            }

            if (!TextUtils.isEmpty(this.user.getName())) {
                this.nameEdit.setText(this.user.getName());
            } else {

                this.nameEdit.setText("");
            }

            if (!TextUtils.isEmpty(this.user.getCerNo())) {
                this.cerNoEdit.setText(this.user.getCerNo());
            } else {
                this.cerNoEdit.setText("");
            }

            // The certificate type is stored as a code and shown through
            // CertTypeConverter.toLabel. When it is empty, the button keeps its layout text.
            if (!TextUtils.isEmpty(this.user.getCerType())) {
                this.cerTypeButton.setText(CertTypeConverter.toLabel(this.user.getCerType()));
            }

            if (!TextUtils.isEmpty(this.user.getMobile())) {
                this.mobileEdit.setText(this.user.getMobile());
            } else {
                this.mobileEdit.setText("");
            }

            if (!TextUtils.isEmpty(this.user.getEMail())) {
                this.emailEdit.setText(this.user.getEMail());
            } else {
                this.emailEdit.setText("");
            }

            if (!TextUtils.isEmpty(this.user.getAddr())) {
                this.addressEdit.setText(this.user.getAddr());
            } else {
                this.addressEdit.setText("");
            }

            if (!TextUtils.isEmpty(this.user.getQQ())) {
                this.qqEdit.setText(this.user.getQQ());
            } else {
                this.qqEdit.setText("");
            }

            // A stored sex of "男" checks the male button and any other value checks the female
            // button; the stored value is then rewritten to the matching string resource. With no
            // stored sex, neither button is checked.
            if (!TextUtils.isEmpty(this.user.getSex())) {
                if (this.user.getSex().equals("男")) {
                    this.maleButton.setChecked(true);
                    this.user.setSex(this.getString(R.string.SexMale));
                } else {
                    this.femaleButton.setChecked(true);
                    this.user.setSex(this.getString(R.string.SexFechmale));
                }
            } else {
                this.maleButton.setChecked(false);
                this.femaleButton.setChecked(false);
            }
        }

    }

    private void bindListeners(){

        // 证件号码验证焦点
        this.cerNoEdit.setOnFocusChangeListener(new IdCardFocusListener(this));

        this.mobileEdit.setOnFocusChangeListener(new UserMobileFocusListener(this));

        this.saveButton.setOnClickListener(new UserSaveClickListener(this));

        // 选择证件类型
        this.cerTypeButton.setOnClickListener(new ListDialogClickListener(this));

        // 监听radio选择事件
        this.sexGroup.setOnCheckedChangeListener(new SexRadioListener(this));
    }

    /**
     * Reverses fillForm. The button label goes back through CertTypeConverter.toCode and every
     * text is trimmed. The server id and password come from MainActivity.currentUser, not from the
     * form, and notes are always set to "无". Sex is not set here.
     */
    final void collectForm(){
        this.user.setServerId(MainActivity.currentUser.getServerId());
        this.user.setCode(this.codeEdit.getText().toString().trim());
        this.user.setName(this.nameEdit.getText().toString().trim());
        this.user.setCerType(CertTypeConverter.toCode(this.cerTypeButton.getText().toString()
                .trim()));
        this.user.setCerNo(this.cerNoEdit.getText().toString().trim());
        this.user.setMobile(this.mobileEdit.getText().toString().trim());
        this.user.setPassword(MainActivity.currentUser.getPassword());
        this.user.setEMail(this.emailEdit.getText().toString().trim());
        this.user.setAddr(this.addressEdit.getText().toString().trim());
        this.user.setQQ(this.qqEdit.getText().toString().trim());
        this.user.setNotes("无");
    }

    // 返回按钮的事件
    public void exit(View v) {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.person_info);
        // initServices must run before fillForm, which reads user, and bindViews must run before
        // both fillForm and bindListeners.
        this.initServices();
        this.bindViews();
        this.fillForm();
        this.bindListeners();
    }
}
