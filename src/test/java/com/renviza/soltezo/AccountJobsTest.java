/*
 * Drives the account screens the way a member would, by setting text on views and clicking them.
 * Each test then checks the toasts, the static MainActivity.loginState and currentUser, the local
 * UserInfoRepository and the member records held by the StubServer. setUp gives each test a new
 * StubServer through TestSupport.freshApp. Screens are chained by building the next activity from
 * the intent the previous one started (next). Results that depend on the server are awaited with
 * TestSupport.waitFor or waitForToast under a time limit, while checks the screen makes on its own
 * read the latest toast at once. newMember and loggedIn create accounts and sessions directly, so
 * each test only walks the screens it is about.
 */
package com.renviza.soltezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renviza.soltezo.database.UserInfoRepository;
import com.renviza.soltezo.dialog.ListDialog;
import com.renviza.soltezo.dialog.PasswordDialog;
import com.renviza.soltezo.remote.MemberService;
import com.renviza.soltezo.util.AccountUtil;
import com.soltezo.greendao.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The account jobs (log in, remember me, register, agreement, recover and change the password,
 * profile, log out) from their screens against the stand-in server, and their refusals.
 * ID numbers below carry a correct ISO 7064 MOD 11-2 check character; one per member.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
	private StubServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.freshApp();
		app = RuntimeEnvironment.getApplication();
	}

	@Test
	public void newMemberRegistersFromTheLoginScreen() throws Exception {
		// setup() takes the activity through create, start and resume, so its views and listeners
		// are ready to click.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login, R.id.registButton);
		RegisterActivity reg = next(login, RegisterActivity.class);
		fillRegisterForm(reg, "13911110001", "110101199003070011");
		click(reg, R.id.female_radio_button);
		click(reg, R.id.register_agreement_checkbox);
		click(reg, R.id.register_submit_button);
		// The success toast only appears after the server answers, so the test waits for it
		// instead of reading the latest toast.
		TestSupport.waitForToast(app.getString(R.string.msg_register_success), 20);
		assertTrue(reg.isFinishing());
		// Every field the form sent is compared. cerType "1" is what the form sends when no other
		// certificate type was picked, and the profile test shows "1" displayed as 身份证.
		StubServer.Member m = server.member("13911110001");
		assertEquals("pw1234", m.password);
		assertEquals("李四", m.name);
		assertEquals("女", m.sex);
		assertEquals("1", m.cerType);
		assertEquals("110101199003070011", m.cerNo);
		assertEquals("13722220001", m.mobile);
		assertEquals("li.si@example.com", m.email);
	}

	@Test
	public void agreementPageOpensFromRegister() throws Exception {
		RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		click(reg, R.id.agreement_text);
		AgreeMentActivity page = next(reg, AgreeMentActivity.class);
		WebView web = page.findViewById(R.id.web_view);
		// Proves the agreement page loaded the URL from the url_agree_ment string resource.
		assertEquals(app.getString(R.string.url_agree_ment), shadowOf(web).getLastLoadedUrl());
		page.onBackPressed();
		assertTrue(page.isFinishing());
	}

	@Test
	public void loginGoesOnToBuyTicketAndRemembersTheAccountOnly() throws Exception {
		// The buyTicketInfo extra makes a successful login go on to BuyTicketActivity, which is
		// checked below.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
				new Intent(app, LoginActivity.class).putExtra("buyTicketInfo", "ticketInfo")).setup().get();
		logIn(login, "13800000000", "123456");
		// loginState and currentUser are static, so the session they hold outlives the activity
		// that set it.
		assertEquals(1, MainActivity.loginState);
		assertEquals("张三", MainActivity.currentUser.getName());
		// The account is stored locally after login even though the remember box stays unticked.
		assertNotNull(new UserInfoRepository(app).findByCodeAndPassword("13800000000", "123456"));
		assertEquals(BuyTicketActivity.class.getName(),
				shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		// Unticked box: the next login screen shows the account but no password, and no auto-login.
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("13800000000", again.usernameInput.getText().toString());
		assertEquals("", again.passwordInput.getText().toString());
		assertFalse(again.rememberPasswordBox.isChecked());
	}

	@Test
	public void rememberedMemberStaysLoggedInAfterRestart() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.usernameInput.setText("13800000000");
		login.passwordInput.setText("123456");
		// The box is ticked only after a password is typed, because
		// loginRefusesEmptyFieldsAndAWrongPassword shows that ticking it with an empty password is
		// refused.
		click(login, R.id.remeberPasswordBox);
		// null skips the typing in logIn, since both fields are already filled.
		logIn(login, null, null);
		// freshApp again, followed by a new MainActivity, acts as the restart. The login must then
		// come from the remembered credentials alone.
		TestSupport.freshApp();
		Robolectric.buildActivity(MainActivity.class).setup();
		// Auto-login needs the server, so the test polls loginState until it turns 1.
		TestSupport.waitFor("auto-login", () -> MainActivity.loginState == 1, 20);
		assertEquals("13800000000", MainActivity.currentUser.getCode());
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("123456", again.passwordInput.getText().toString());
		assertTrue(again.rememberPasswordBox.isChecked());
	}

	@Test
	public void forgottenPasswordIsReset() throws Exception {
		newMember("13911110002", "old222", "11010119900307002X", "13722220002");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login, R.id.forgetPasswordText);
		FindActivity find = next(login, FindActivity.class);
		findAccount(find, "13911110002", "11010119900307002X", "13722220002");
		// The reset form stays hidden until the account check succeeds (compare GONE after
		// failures in passwordFormsRefuseEmptyUnequalAndWrongEntries).
		TestSupport.waitFor("reset form", () -> find.formLayout.getVisibility() == View.VISIBLE, 20);
		type(find, R.id.new_pwd_edit, "new222");
		type(find, R.id.confirm_pwd_edit, "new222");
		click(find, R.id.ok_button);
		TestSupport.waitForToast(app.getString(R.string.find_nov_modify), 20);
		assertEquals("new222", server.member("13911110002").password);
	}

	@Test
	public void passwordChangeLogsOutAndClosesMore() throws Exception {
		newMember("13911110003", "old333", "110101199003070038", "13722220003");
		loggedIn("13911110003", "old333", true);
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		click(more, R.id.layout_password);
		// More starts the change screen for a result. Building it from that same intent lets the
		// result be fed back to More at the end.
		Intent intent = shadowOf(more).getNextStartedActivityForResult().intent;
		UpdatePassWordActivity upd = Robolectric.buildActivity(UpdatePassWordActivity.class, intent).setup().get();
		changePassword(upd, "old333", "new333", "new333");
		TestSupport.waitForToast(app.getString(R.string.text_password_changed), 20);
		assertEquals("new333", server.member("13911110003").password);
		// A successful change ends the session, and the remember box is then unticked, so the old
		// password is no longer offered.
		assertEquals(0, MainActivity.loginState);
		assertNull(MainActivity.currentUser);
		assertEquals(LoginActivity.class.getName(), shadowOf(upd).getNextStartedActivity().getComponent().getClassName());
		assertFalse(Robolectric.buildActivity(LoginActivity.class).setup().get().rememberPasswordBox.isChecked());
		// Passing the change screen's result code back to More is what makes More finish.
		shadowOf(more).receiveResult(intent, shadowOf(upd).getResultCode(), null);
		assertTrue(more.isFinishing());
	}

	@Test
	public void profileOpensBehindThePasswordAndSaves() throws Exception {
		newMember("13911110004", "pw4444", "110101199003070046", "13722220004");
		loggedIn("13911110004", "pw4444", true);
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		click(more, R.id.layout_user);
		// remembered=true in loggedIn is what puts this password dialog in front of the profile.
		PasswordDialog gate = (PasswordDialog) ShadowDialog.getLatestDialog();
		((TextView) gate.findViewById(R.id.passwordInput)).setText("pw4444");
		assertTrue(gate.findViewById(R.id.passwordConfirmButton).performClick());
		// The password is checked before the profile opens, so the test waits until More has
		// started the next activity.
		TestSupport.waitFor("profile screen", () -> shadowOf(more).peekNextStartedActivity() != null, 20);
		UserActivity user = next(more, UserActivity.class);
		assertEquals("王五", ((TextView) user.findViewById(R.id.inputName)).getText().toString());
		assertEquals("身份证", user.cerTypeButton.getText().toString());
		type(user, R.id.inputName, "王五一");
		type(user, R.id.inputAddress, "重庆市渝北区");
		type(user, R.id.inputPhone, "13722224444");
		click(user, R.id.save);
		TestSupport.waitForToast(app.getString(R.string.text_user_info_saved), 20);
		StubServer.Member m = server.member("13911110004");
		assertEquals("王五一", m.name);
		assertEquals("重庆市渝北区", m.addr);
		assertEquals("13722224444", m.mobile);
		assertEquals("1", m.cerType);
		// The save reaches three places: the server record, the local row found by server id, and
		// the static currentUser.
		UserInfo local = new UserInfoRepository(app).findByServerId(m.id);
		assertEquals("王五一", local.getName());
		assertEquals("王五一", MainActivity.currentUser.getName());
	}

	@Test
	public void logoutForgetsTheAccount() throws Exception {
		loggedIn("13800000000", "123456", true);
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		// the member's rows scroll, so the last one, 退出程序, comes into sight
		View exit = more.findViewById(R.id.layout_more_exit);
		((ScrollView) exit.getParent().getParent()).scrollTo(0, exit.getBottom());
		// Runs the pending layout and scroll work so the visibility checks below see the scrolled
		// state.
		shadowOf(Looper.getMainLooper()).idle();
		Rect seen = new Rect();
		// getGlobalVisibleRect returns false for a view entirely off screen. A visible height
		// equal to the view's own height means the row is not clipped.
		assertTrue(exit.getHeight() > 0 && exit.getGlobalVisibleRect(seen) && seen.height() == exit.getHeight());
		click(more, R.id.layout_more_logout);
		assertEquals(0, MainActivity.loginState);
		assertNull(MainActivity.currentUser);
		LoginActivity login = next(more, LoginActivity.class);
		// Unlike the plain second login at the top of the file, logging out also clears the
		// remembered account name.
		assertEquals("", login.usernameInput.getText().toString());
		assertFalse(login.rememberPasswordBox.isChecked());
	}

	@Test
	public void loginRefusesEmptyFieldsAndAWrongPassword() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Checks come in order: with both fields empty, only the username message shows, and the
		// password message shows once a username is present.
		click(login, R.id.loginButton);
		assertToast(R.string.login_err_username);
		login.usernameInput.setText("13800000000");
		click(login, R.id.loginButton);
		assertToast(R.string.login_err_password);
		click(login, R.id.remeberPasswordBox);
		// Ticking remember without a password is refused, and the box is put back to unchecked.
		assertToast(R.string.login_err_input);
		assertFalse(login.rememberPasswordBox.isChecked());
		login.passwordInput.setText("654321");
		click(login, R.id.loginButton);
		// The server's own reason is appended directly to the login_err_check prefix.
		TestSupport.waitForToast(app.getString(R.string.login_err_check) + "用户名或密码错误", 20);
		assertEquals(0, MainActivity.loginState);
		assertFalse(login.isFinishing());
	}

	@Test
	public void registerRefusesIncompleteOrInvalidForms() throws Exception {
		RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		// 13800000000 is the account other tests log in with, so the final valid submit is refused
		// as already registered.
		fillRegisterForm(reg, "13800000000", "110101199003070054");
		click(reg, R.id.register_submit_button);
		// The agreement is checked before any field, so this toast comes first even though every
		// field is valid.
		assertToast(R.string.msg_agreement_required);
		click(reg, R.id.register_agreement_checkbox);
		// Each case gives a field key, the text typed there and the expected toast. The form is
		// refilled with valid values each time, so only that one field is wrong.
		String[][] cases = {
				{ "email", " ", app.getString(R.string.msg_input_required) },
				{ "user", "lisi", "用户名必须是有效的邮箱地址或手机号码" },
				{ "certNo", "110101199003070055", app.getString(R.string.msg_invalid_certNo) },
				{ "email", "li.si@", app.getString(R.string.msg_email_invalid) },
				{ "repeat", "pw12345", app.getString(R.string.msg_password_mismatch) } };
		for (String[] c : cases) {
			fillRegisterForm(reg, "13800000000", "110101199003070054");
			// "repeat", or any key not matched before it, selects repeat_password_edit.
			type(reg, c[0].equals("email") ? R.id.email_edit : c[0].equals("user") ? R.id.username_edit
					: c[0].equals("certNo") ? R.id.cert_no_edit : R.id.repeat_password_edit, c[1]);
			click(reg, R.id.register_submit_button);
			// The field key is the failure message, so a failing case names itself.
			assertEquals(c[0], c[2], ShadowToast.getTextOfLatestToast());
		}
		fillRegisterForm(reg, "13800000000", "110101199003070054");
		click(reg, R.id.register_submit_button);
		TestSupport.waitForToast(app.getString(R.string.msg_register_failed) + ":该账号已注册", 20);
		assertFalse(reg.isFinishing());
	}

	/** The ID number, mobile and email rules, as the register form's fields warn on leaving them. */
	@Test
	public void registerFieldsWarnByTheIdMobileAndEmailRules() throws Exception {
		RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		String badId = app.getString(R.string.msg_invalid_certNo);
		// 474 and 477 differ only in the last character, so one passes the check and the other
		// fails it.
		assertNull(warning(reg, R.id.cert_no_edit, "110101199003070062"));
		// A lowercase x as the last character is accepted.
		assertNull(warning(reg, R.id.cert_no_edit, "11010119900307010x"));
		// A 15-character number is also accepted.
		assertNull(warning(reg, R.id.cert_no_edit, "110101900307001"));
		assertEquals(badId, warning(reg, R.id.cert_no_edit, "110101199003070063"));
		assertEquals(badId, warning(reg, R.id.cert_no_edit, "110101199002300014"));
		// Seventeen characters is refused, and so is a letter other than X in the last place on
		// the next line.
		assertEquals(badId, warning(reg, R.id.cert_no_edit, "11010119900307006"));
		assertEquals(badId, warning(reg, R.id.cert_no_edit, "11010119900307006A"));
		String badUser = "用户名必须是有效的邮箱地址或手机号码";
		// Eleven digits starting with 1 pass. Ten digits, or a leading 2, fail, as does an address
		// with no dot after the @.
		assertNull(warning(reg, R.id.username_edit, "13911112222"));
		assertNull(warning(reg, R.id.username_edit, "wang.wu@example.com.cn"));
		assertEquals(badUser, warning(reg, R.id.username_edit, "1391111222"));
		assertEquals(badUser, warning(reg, R.id.username_edit, "23911112222"));
		assertEquals(badUser, warning(reg, R.id.username_edit, "wang@example"));
		String badEmail = app.getString(R.string.msg_email_invalid);
		// Underscore and hyphen are allowed, while a space or a missing @ is refused.
		assertNull(warning(reg, R.id.email_edit, "a_b@c-d.cn"));
		assertEquals(badEmail, warning(reg, R.id.email_edit, "a b@c.cn"));
		assertEquals(badEmail, warning(reg, R.id.email_edit, "ab.c.cn"));
		// Another cert type from the list dialog clears the number and skips the ID check.
		click(reg, R.id.cert_type_button);
		ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
		// Item 1 is 护照. Idling the main looper runs the click handling before the checks.
		shadowOf(types).performItemClick(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("护照", reg.certTypeButton.getText().toString());
		assertEquals("", reg.certNoEdit.getText().toString());
		// With 护照 chosen, a value that is not an ID number raises no warning.
		assertNull(warning(reg, R.id.cert_no_edit, "G12345678"));
	}

	@Test
	public void profileRefusesAWrongPasswordAndInvalidFields() throws Exception {
		newMember("13911110006", "pw6666", "110101199003070097", "13722220006");
		loggedIn("13911110006", "pw6666", true);
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		click(more, R.id.layout_user);
		PasswordDialog gate = (PasswordDialog) ShadowDialog.getLatestDialog();
		((TextView) gate.findViewById(R.id.passwordInput)).setText("pw6667");
		assertTrue(gate.findViewById(R.id.passwordConfirmButton).performClick());
		TestSupport.waitForToast("密码输入错误", 20);
		// A wrong password must leave More without a started activity.
		assertNull(shadowOf(more).getNextStartedActivity());
		// Each case gives a field, the text for it and the expected warning. A new UserActivity
		// per case keeps earlier edits from carrying over. A single space counts as an empty name.
		Object[][] cases = { { R.id.inputName, " ", R.string.warning_passenger_name },
				{ R.id.inputIdCard, "110101199003070098", R.string.warning_invalid_id_card },
				{ R.id.inputPhone, "1372222000", R.string.warning_mobile_number },
				{ R.id.inputEmail, "wang@", R.string.warning_email } };
		for (Object[] c : cases) {
			UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
			type(user, (Integer) c[0], (String) c[1]);
			click(user, R.id.save);
			assertToast((Integer) c[2]);
		}
		// 王五 is the name newMember gave, so none of the refused saves reached the server.
		assertEquals("王五", server.member("13911110006").name);
	}

	@Test
	public void passwordFormsRefuseEmptyUnequalAndWrongEntries() throws Exception {
		newMember("13911110005", "pw5555", "110101199003070070", "13722220005");
		// Not remembered, because this test opens UpdatePassWordActivity directly rather than
		// going through More's password dialog.
		loggedIn("13911110005", "pw5555", false);
		UpdatePassWordActivity upd = Robolectric.buildActivity(UpdatePassWordActivity.class).setup().get();
		changePassword(upd, "pw5555", "", "");
		assertToast(R.string.hint_password_empty);
		changePassword(upd, "pw5555", "new5555", "new5556");
		assertToast(R.string.hint_password_mismatch);
		changePassword(upd, "pw5556", "new5555", "new5555");
		TestSupport.waitForToast(app.getString(R.string.error_password_change) + "原密码错误", 20);
		// After the server refuses the old password, the field is cleared and the member stays
		// logged in.
		assertEquals("", upd.oldPasswordEdit.getText().toString());
		assertEquals(1, MainActivity.loginState);
		FindActivity find = Robolectric.buildActivity(FindActivity.class).setup().get();
		// An empty certificate number is refused on the screen itself, so the toast can be read at
		// once.
		findAccount(find, "13911110005", "", "13722220005");
		assertToast(R.string.tip_user_empty);
		// The server's three refusals: unknown account, wrong certificate number, wrong mobile,
		// each with its own message.
		findAccount(find, "13911110099", "110101199003070070", "13722220005");
		TestSupport.waitForToast(app.getString(R.string.find_err_nouser), 20);
		findAccount(find, "13911110005", "110101199003070118", "13722220005");
		TestSupport.waitForToast(app.getString(R.string.find_err_account), 20);
		findAccount(find, "13911110005", "110101199003070070", "13722220009");
		TestSupport.waitForToast(app.getString(R.string.find_err_id), 20);
		// The reset form stays hidden, yet its fields can still be filled and ok_button still
		// checks them on the screen.
		assertEquals(View.GONE, find.formLayout.getVisibility());
		type(find, R.id.new_pwd_edit, "new5555");
		click(find, R.id.ok_button);
		assertToast(R.string.tip_new_pwd_empty);
		// The trailing space makes the confirmation differ, so the entries are compared without
		// trimming.
		type(find, R.id.confirm_pwd_edit, "new5555 ");
		click(find, R.id.ok_button);
		assertToast(R.string.tip_password_unequal);
		assertEquals("pw5555", server.member("13911110005").password);
	}

	// ---- helpers ----

	private void fillRegisterForm(RegisterActivity reg, String user, String certNo) {
		// Only the account and certificate number vary. The password, name, mobile and email are
		// fixed, and the first test asserts them on the server.
		type(reg, R.id.username_edit, user);
		type(reg, R.id.password_edit, "pw1234");
		type(reg, R.id.repeat_password_edit, "pw1234");
		type(reg, R.id.name_edit, "李四");
		type(reg, R.id.cert_no_edit, certNo);
		type(reg, R.id.mobile_edit, "13722220001");
		type(reg, R.id.email_edit, "li.si@example.com");
	}

	private static void findAccount(FindActivity find, String code, String certNo, String mobile) {
		// The certificate number goes into user_id_edit and the mobile into cert_no_edit, matching
		// FindActivity's ids as they stand.
		type(find, R.id.user_name_edit, code);
		type(find, R.id.user_id_edit, certNo);
		type(find, R.id.cert_no_edit, mobile);
		click(find, R.id.find_button);
	}

	private static void changePassword(UpdatePassWordActivity upd, String old, String pwd, String again) {
		// The fields are public on the activity, so the test sets them directly.
		upd.oldPasswordEdit.setText(old);
		upd.newPasswordEdit.setText(pwd);
		upd.confirmPasswordEdit.setText(again);
		click(upd, R.id.buttonSubmit);
	}

	/** Clicks login (after typing code and password when given) and waits for the screen to close. */
	private static void logIn(LoginActivity login, String code, String password) throws Exception {
		if (code != null) {
			login.usernameInput.setText(code);
			login.passwordInput.setText(password);
		}
		click(login, R.id.loginButton);
		// Waits for the screen to finish first, so the success toast already exists by then and
		// gets the shorter limit.
		TestSupport.waitFor("login", login::isFinishing, 20);
		TestSupport.waitForToast(login.getString(R.string.login_nov_success), 5);
	}

	/** A member created on the server as the register screen does it. */
	private void newMember(String code, String password, String certNo, String mobile) {
		// Arguments follow the column order in UserInfoDao: no local id, ServerId, code, password,
		// name, sex, mobile, cerType "1", cert number, email, addr, QQ, null Point and ValidPoint,
		// notes.
		UserInfo u = new UserInfo(null, "", code, password, "王五", "男", mobile, "1", certNo, "", "", "", null, null, "无");
		// register returning 1 is taken as success.
		assertEquals(1, new MemberService(app).register(u));
	}

	/** Logged in as a login would leave it; remembered turns on the password gate of the profile. */
	private void loggedIn(String code, String password, boolean remembered) {
		// currentUser is whatever the service's login returns for these credentials.
		MainActivity.currentUser = new MemberService(app).login(code, password);
		MainActivity.loginState = 1;
		if (remembered) {
			AccountUtil.saveCredentials(app, code, password);
		}
	}

	/** The warning toast shown when focus leaves the field holding this text, or null. */
	private static String warning(Activity a, int id, String text) {
		// Focus is moved into the field and then away to name_edit, since the warning comes when
		// the field loses focus. Toasts are reset in between, so only one raised by leaving the
		// field counts. The screen must therefore have a focusable name_edit, and name_edit itself
		// can't be checked this way.
		TextView field = a.findViewById(id);
		field.setText(text);
		assertTrue(field.requestFocus());
		ShadowToast.reset();
		assertTrue(((View) a.findViewById(R.id.name_edit)).requestFocus());
		return ShadowToast.shownToastCount() == 0 ? null : ShadowToast.getTextOfLatestToast();
	}

	private void assertToast(int resId) {
		// Compares only the most recent toast, so call it right after the action whose message is
		// expected.
		assertEquals(app.getString(resId), ShadowToast.getTextOfLatestToast());
	}

	private static <T extends Activity> T next(Activity from, Class<T> cls) {
		// Builds and sets up cls from the intent TestSupport.started returns for from and cls.
		return Robolectric.buildActivity(cls, TestSupport.started(from, cls)).setup().get();
	}

	private static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	private static void click(Activity a, int id) {
		View view = a.findViewById(id);
		// performClick returns false when no click listener handled the click. A CompoundButton is
		// allowed anyway because the click still toggles it.
		assertTrue(view.performClick() || view instanceof CompoundButton);
	}
}
