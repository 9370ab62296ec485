/*
 * Drives the booking app's screens under Robolectric against a StubServer that
 * TestSupport.freshApp starts again for each test. Each test then checks two things: the server's
 * own Order record, and the local TICKET_INFO rows the app syncs from it. Every test first logs in
 * a newly registered member. It then places or seeds an order and steps through the price dialog,
 * the payment answer and the order detail screen's buttons. The UnionPay plugin and Alipay's
 * PayTask take their answers from static test hooks, which tearDown resets after each test.
 * Screens do their work in the background, so the helpers poll with TestSupport.waitFor instead of
 * asserting right after a click.
 */
package com.renviza.soltezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.renviza.soltezo.database.TicketInfoRepository;
import com.renviza.soltezo.dialog.PriceDialog;
import com.renviza.soltezo.model.ContactInfo;
import com.renviza.soltezo.remote.ContactService;
import com.renviza.soltezo.remote.MemberService;
import com.renviza.soltezo.util.AccountUtil;
import com.soltezo.greendao.SchStationInfo;
import com.soltezo.greendao.TicketInfo;
import com.soltezo.greendao.UserInfo;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDate;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Paying a new order (UnionPay, Alipay) and the order detail screen: opening it, paying an unpaid
 * order later, deleting a failed order, cancelling an unpaid one, the ticket's QR page. Each test
 * has a member of its own, so the per-member daily ticket limit is never reached.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPaymentTest {
	/**
	 * Source of member codes for loginFreshMember; a code the server already knows is drawn again.
	 */
	private static final Random RANDOM = new Random();
	/**
	 * The answer PayTask hands back once it is set as the test result; each test that sets it
	 * expects the order to end up issued.
	 */
	private static final String ALIPAY_PAID = "resultStatus={9000};memo={};result={success=\"true\"}";

	/**
	 * Replaced in setUp for each test; the tests read its Order and Ticket objects directly to see
	 * what the app's requests changed.
	 */
	private StubServer server;
	private Application app;
	/**
	 * Set only by loginFreshMember, so openMyTickets and detailOpensFromHomePanel need a login
	 * first; the controller lets the home screen be cycled through its lifecycle.
	 */
	private ActivityController<MainActivity> mainController;
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.freshApp();
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		// The hooks are static and outlive the test, so both are reset here: the plugin answers
		// "cancel" and PayTask gives its own answer unless a test says otherwise.
		UPPayAssistEx.setTestResult("cancel");
		PayTask.setTestResult(null);
	}

	// ---- a new order, from the price dialog of the contact screen ----

	@Test
	public void newOrderUnionPayCancelledStaysPayable() throws Exception {
		ContactActivity contact = placeOrder();
		StubServer.Order order = server.order(contact.orderNo);
		// The confirm button of the price dialog takes the UnionPay path: the plugin's screen is
		// started for a result and pluginAnswers hands back its answer.
		priceChoice(R.id.priceConfirmButton);
		pluginAnswers(contact);
		TestSupport.waitFor("back to my tickets", contact::isFinishing, 20);
		// While going back to My tickets the progress dialog shows the status-update text; the
		// cancelled answer leaves the order PAY_REQUESTED with no paid amount (-1).
		assertEquals(app.getString(R.string.text_update_status), shadowOf(contact.progressDialog).getMessage().toString());
		TestSupport.started(contact, MyTicketActivity.class);
		assertEquals(StubServer.PAY_REQUESTED, order.status);
		assertEquals(-1, order.paid, 0);
	}

	@Test
	public void newOrderUnionPayPaidIsIssued() throws Exception {
		ContactActivity contact = placeOrder();
		StubServer.Order order = server.order(contact.orderNo);
		// Set before pluginAnswers builds the plugin's screen, whose result code and intent this
		// answer decides.
		UPPayAssistEx.setTestResult("success");
		priceChoice(R.id.priceConfirmButton);
		pluginAnswers(contact);
		TestSupport.waitFor("back to my tickets", contact::isFinishing, 20);
		assertEquals(StubServer.ISSUED, order.status);
		// The server stores as pay type the text the app sends, here its text_refresh_status
		// string.
		assertEquals(app.getString(R.string.text_refresh_status), order.payType);
		assertIssuedLocally(contact, order.orderNo);
	}

	@Test
	public void newOrderAlipayCancelledStaysPayable() throws Exception {
		ContactActivity contact = placeOrder();
		StubServer.Order order = server.order(contact.orderNo);
		// The cancel button of the price dialog takes the Alipay path; with no PayTask result set,
		// the failure toast shows and the order stays LOCKED rather than PAY_REQUESTED.
		priceChoice(R.id.priceCancelButton);
		TestSupport.waitForToast(app.getString(R.string.pay_result_failure), 20);
		assertTrue(contact.isFinishing());
		assertEquals(StubServer.LOCKED, order.status);
		assertEquals(-1, order.paid, 0);
	}

	@Test
	public void newOrderAlipayPaidIsIssued() throws Exception {
		ContactActivity contact = placeOrder();
		StubServer.Order order = server.order(contact.orderNo);
		PayTask.setTestResult(ALIPAY_PAID);
		priceChoice(R.id.priceCancelButton);
		TestSupport.waitForToast(app.getString(R.string.pay_result_success), 20);
		TestSupport.waitFor("back to my tickets", contact::isFinishing, 20);
		assertEquals(StubServer.ISSUED, order.status);
		// 45.0 is the one full seat of K1001 at the price the search screen lists for 菜园坝 - 永川区.
		assertEquals(45.0, order.paid, 0.001);
		assertIssuedLocally(contact, order.orderNo);
	}

	@Test
	public void priceDialogClosedWithoutTheResultScreenGoesToMyTickets() throws Exception {
		ContactActivity contact = placeOrder();
		// as in a process started again on this screen, there is no search result screen
		SearchTicketResultActivity.currentActivity = null;
		// Cancelling the dialog and then regaining window focus is what sends the contact screen
		// on; with no result screen to return to, it opens My tickets and finishes.
		contact.payDialog.cancel();
		contact.onWindowFocusChanged(true);
		TestSupport.started(contact, MyTicketActivity.class);
		assertTrue(contact.isFinishing());
	}

	// ---- the order detail screen ----

	/** A real-name order of two seats, one insured and one that names no customer. */
	@Test
	public void detailOpensFromOrderList() throws Exception {
		String code = loginFreshMember();
		// Two issued seats of K1001 to node yc1 for tomorrow, owned by this member.
		StubServer.Order order = server.seedOrder(code, "K1001", tomorrow(), "yc1", 2, StubServer.ISSUED);
		synchronized (server) {
			// Both seats are marked real-name, ticket 0 gets an insurance bill and fee, and ticket
			// 1 gets an empty customer name; all of this is done under the server's monitor.
			order.tickets.forEach(t -> t.realName = true);
			order.tickets.get(0).insBill = "Q" + order.orderNo;
			order.tickets.get(0).insFee = "2";
			order.tickets.get(1).custName = "";
		}
		MyTicketAssistActivity detail = openFromList(openMyTickets());
		assertEquals(order.orderNo, text(detail, R.id.order_id_text));
		assertEquals(app.getString(R.string.tk_status_has_print_ticket), text(detail, R.id.status_text));
		assertEquals("2", text(detail, R.id.count_text));
		assertEquals("菜园坝", text(detail, R.id.origin_text));
		assertEquals("永川区", text(detail, R.id.dest_text));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.my_ticket_assist_layout_real_name).getVisibility());
		// The real-name layout shows the certificate number masked with asterisks.
		assertTrue(text(detail, R.id.cert_no_text).contains("********"));
		// The seat list reuses the insured seat's row for the other seat, as on scrolling.
		detail.toggleText.performClick();
		ListView seats = detail.findViewById(R.id.ticket_list_view);
		// The detail screen may list the seats in another order than the seed, so the insured
		// index is found from its own tickets: if ticket 0 has no fee, the insured seat is 1.
		int insured = TextUtils.isEmpty(detail.tickets.get(0).getTKInsFee()) ? 1 : 0;
		// The insured seat's row is built first and passed as the convertView for the other seat.
		// The asserts check that the insurance layout and the passenger name are reset, not left
		// from the insured seat.
		View row = seats.getAdapter().getView(1 - insured, seats.getAdapter().getView(insured, null, seats), seats);
		assertEquals(View.GONE, row.findViewById(R.id.ticketlistInsuranceLayout).getVisibility());
		assertEquals("", text(row, R.id.selectpassengername));
	}

	@Test
	public void detailOpensFromHomePanel() throws Exception {
		String code = loginFreshMember();
		StubServer.Order order = server.seedOrder(code, "K1002", tomorrow(), "dz1", 1, StubServer.ISSUED);
		openMyTickets();
		// The home panel can only show the order once My tickets has synced it into TICKET_INFO.
		TestSupport.waitFor("order synced", () -> localRows(order.orderNo).size() == 1, 20);
		// Cycling the home screen through stop, restart and resume makes it show the synced order
		// in its recent-ticket panel before the panel is tapped.
		mainController.pause().stop().restart().start().resume();
		main.findViewById(R.id.recent_ticket_layout).performClick();
		// TestSupport.started hands back the intent the home screen started, so the detail screen
		// opens with the same extras.
		MyTicketAssistActivity detail = Robolectric.buildActivity(MyTicketAssistActivity.class, TestSupport.started(main, MyTicketAssistActivity.class)).setup().get();
		assertEquals(order.orderNo, text(detail, R.id.order_id_text));
		assertEquals("大足区", text(detail, R.id.dest_text));
	}

	/** The order is paid elsewhere; its second seat comes without a phone (no TKCustTel): the detail still shows it issued. */
	@Test
	public void detailCheckSkipsSeatWithoutPhone() throws Exception {
		StubServer.Order order = server.seedOrder(loginFreshMember(), "K1001", tomorrow(), "yc1", 2, StubServer.LOCKED);
		// The second seat's phone is cleared on the server, so the app receives it without
		// TKCustTel.
		order.tickets.get(1).tel = "";
		MyTicketActivity list = openMyTickets();
		// Also waits for the list's query thread to end, so its sync cannot pick up the status
		// change below; only the detail screen's own check can.
		TestSupport.waitFor("unpaid order listed", () -> localRows(order.orderNo).size() == 1 && !list.queryThread.isAlive(), 20);
		synchronized (server) {
			// The order and both seats turn ISSUED on the server only, as if paid elsewhere; the
			// detail must fetch this to show the issued status.
			order.status = order.tickets.get(0).status = order.tickets.get(1).status = StubServer.ISSUED;
		}
		MyTicketAssistActivity detail = openFromList(list);
		TestSupport.waitFor("issued", () -> app.getString(R.string.tk_status_has_print_ticket).equals(text(detail, R.id.status_text)), 20);
	}

	@Test
	public void payLaterWithUnionPay() throws Exception {
		StubServer.Order order = unpaidOrder("K1001", "yc1");
		MyTicketAssistActivity detail = openFromList(openMyTickets());
		// The order number appears once the detail screen has loaded the order.
		TestSupport.waitFor("details", () -> order.orderNo.equals(text(detail, R.id.order_id_text)), 20);
		assertEquals(app.getString(R.string.booked), text(detail, R.id.status_text));
		// For a booked, unpaid order the pay layout is shown.
		assertEquals(View.VISIBLE, detail.findViewById(R.id.pay_layout).getVisibility());

		// The plugin's own answer is "cancel": the order is not paid and can be paid again.
		payButton(detail, R.id.priceConfirmButton);
		pluginAnswers(detail);
		TestSupport.waitForToast("支付失败", 20);
		assertEquals(StubServer.PAY_REQUESTED, order.status);
		assertEquals(-1, order.paid, 0);

		// The second attempt on the same screen gets "success" and issues the order; its pay type
		// is recorded as "手机支付".
		UPPayAssistEx.setTestResult("success");
		payButton(detail, R.id.priceConfirmButton);
		pluginAnswers(detail);
		TestSupport.waitFor("back to my tickets", detail::isFinishing, 20);
		assertEquals(StubServer.ISSUED, order.status);
		assertEquals("手机支付", order.payType);
		assertIssued(order.orderNo);
	}

	@Test
	public void payLaterWithAlipay() throws Exception {
		StubServer.Order order = unpaidOrder("K1003", "rc1");
		MyTicketAssistActivity detail = openFromList(openMyTickets());
		TestSupport.waitFor("details", () -> order.orderNo.equals(text(detail, R.id.order_id_text)), 20);

		// The SDK's own answer is "cancelled by the user".
		payButton(detail, R.id.priceCancelButton);
		TestSupport.waitForToast(app.getString(R.string.pay_failed), 20);
		// A cancelled Alipay attempt leaves the order LOCKED, not PAY_REQUESTED as UnionPay does.
		assertEquals(StubServer.LOCKED, order.status);

		PayTask.setTestResult(ALIPAY_PAID);
		payButton(detail, R.id.priceCancelButton);
		TestSupport.waitFor("back to my tickets", detail::isFinishing, 20);
		assertEquals(StubServer.ISSUED, order.status);
		// The amount the server records as paid for this one-seat K1003 order.
		assertEquals(60.0, order.paid, 0.001);
		assertIssued(order.orderNo);
	}

	@Test
	public void payLaterUnconfirmedIsNotReportedAsDone() throws Exception {
		StubServer.Order order = unpaidOrder("K1002", "dz1");
		MyTicketAssistActivity detail = openFromList(openMyTickets());
		TestSupport.waitFor("details", () -> order.orderNo.equals(text(detail, R.id.order_id_text)), 20);
		// The server's seat lock runs out meanwhile, so it confirms no payment of the order.
		order.lockedAt -= 2400000L;
		PayTask.setTestResult(ALIPAY_PAID);
		payButton(detail, R.id.priceCancelButton);
		TestSupport.waitFor("back to my tickets", detail::isFinishing, 20);
		// The screen still goes back to My tickets, but it reports a failed booking status and no
		// success.
		assertTrue(ShadowToast.showedToast(app.getString(R.string.text_book_ticket_status_failure)));
		assertFalse(ShadowToast.showedToast(app.getString(R.string.refund_success)));
	}

	@Test
	public void failedOrderIsDeleted() throws Exception {
		StubServer.Order order = unpaidOrder("K1004", "wz1");
		// Placed 40 minutes ago: the server has let its seats go, the app shows it as failed.
		order.lockedAt -= 2400000L;
		// The seat's own operation time is moved back by the same 40 minutes.
		order.tickets.get(0).opTime -= 2400000L;
		MyTicketAssistActivity detail = openFromList(openMyTickets());
		TestSupport.waitFor("details", () -> order.orderNo.equals(text(detail, R.id.order_id_text)), 20);
		assertEquals(app.getString(R.string.failure), text(detail, R.id.status_text));
		Button action = detail.findViewById(R.id.action_button);
		// For a failed order the action button carries the repay text, yet tapping it and
		// confirming deletes the order.
		assertEquals(app.getString(R.string.repay), action.getText().toString());

		action.performClick();
		confirm();
		TestSupport.waitFor("order deleted", detail::isFinishing, 20);
		assertEquals(StubServer.CANCELLED, order.status);
		assertTrue(order.tickets.get(0).deleted);
		// The one local row is flagged deleted as well as the server's seat.
		assertTrue(localRows(order.orderNo).get(0).getIsDelete());
	}

	@Test
	public void unpaidOrderIsCancelled() throws Exception {
		StubServer.Order order = unpaidOrder("K2002", "fl2");
		MyTicketAssistActivity detail = openFromList(openMyTickets());
		TestSupport.waitFor("details", () -> order.orderNo.equals(text(detail, R.id.order_id_text)), 20);

		// The clear-order button asks first; confirm taps the message dialog's confirm button.
		detail.findViewById(R.id.clear_order_button).performClick();
		confirm();
		TestSupport.waitFor("order cancelled", detail::isFinishing, 20);
		assertEquals(StubServer.CANCELLED, order.status);
		for (StubServer.Ticket t : order.tickets) {
			assertEquals(StubServer.CANCELLED, t.status);
			assertTrue(t.deleted);
		}
		// Every local seat of the order is flagged deleted.
		for (TicketInfo row : localRows(order.orderNo)) {
			assertTrue(row.getIsDelete());
		}
	}

	@Test
	public void issuedOrderIsNotCancelled() throws Exception {
		String code = loginFreshMember();
		StubServer.Order order = server.seedOrder(code, "K1005", tomorrow(), "yc1", 1, StubServer.ISSUED);
		MyTicketAssistActivity detail = openFromList(openMyTickets());

		// Cancelling an issued order is refused by the server: the order stays ISSUED and neither
		// the server seat nor the local row is deleted.
		detail.findViewById(R.id.clear_order_button).performClick();
		confirm();
		TestSupport.waitForToast(app.getString(R.string.cancel_failed), 20);
		assertEquals(StubServer.ISSUED, order.status);
		assertFalse(order.tickets.get(0).deleted);
		assertFalse(localRows(order.orderNo).get(0).getIsDelete());
	}

	@Test
	public void ticketQrPageShowsTheTicket() throws Exception {
		String code = loginFreshMember();
		StubServer.Order order = server.seedOrder(code, "K1001", tomorrow(), "yc1", 1, StubServer.ISSUED);
		StubServer.Ticket ticket = order.tickets.get(0);
		MyTicketAssistActivity detail = openFromList(openMyTickets());
		// The ticket rows are shown on demand.
		detail.findViewById(R.id.full_text).performClick();
		ListView rows = detail.findViewById(R.id.ticket_list_view);
		// Tapping the first seat row opens the WebViewActivity with the ticket page.
		rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
		WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, TestSupport.started(detail, WebViewActivity.class)).setup().get();
		WebView web = page.findViewById(R.id.wait_web_view);
		assertEquals("file:///android_asset/tickets.html", shadowOf(web).getLastLoadedUrl());
		// a redirect starts the page twice before it finishes: no loading dialog is left showing
		WebViewClient client = shadowOf(web).getWebViewClient();
		// Two page starts in a row stand in for a redirect; each may open a loading dialog, and
		// the first must not be left showing once the page finishes.
		client.onPageStarted(web, "file:///android_asset/tickets.html", null);
		ProgressDialog first = page.progressDialog;
		client.onPageStarted(web, "file:///android_asset/tickets.html", null);
		client.onPageFinished(web, "file:///android_asset/tickets.html");
		assertFalse(first.isShowing() || page.progressDialog.isShowing());
		// What the page does once loaded: ask the bridge for the ticket.
		((JsFormBridge) shadowOf(web).getJavascriptInterface("methodCallHandler")).show();
		// Running the main looper lets the work the bridge posts load the javascript URL into the
		// WebView.
		shadowOf(Looper.getMainLooper()).idle();
		String js = shadowOf(web).getLastLoadedUrl();
		assertTrue(js, js.startsWith("javascript:initForm("));
		// The URL is "javascript:initForm(" + a JSON string literal + ")". Wrapping that literal
		// in brackets lets JSONArray unquote it, and the inner JSON is then read as an object. For
		// example, initForm("{\"TKSeat\":3}") gives {"TKSeat":3}.
		JSONObject data = new JSONObject(new JSONArray("[" + js.substring("javascript:initForm(".length(), js.length() - 1) + "]").getString(0));
		assertEquals(ticket.barcode, data.getString("TKBarcode"));
		assertEquals("K1001", data.getString("TKSchCode"));
		assertEquals(ticket.seat, data.getInt("TKSeat"));
		assertEquals(ticket.checkGate, data.getString("TKCheckGate"));
		// BarCodeUrl is fetched over real HTTP and must answer with a PNG image.
		HttpURLConnection qr = (HttpURLConnection) new URL(data.getString("BarCodeUrl")).openConnection();
		assertEquals(200, qr.getResponseCode());
		assertEquals("image/png", qr.getContentType());
		// The asset itself is read to check that it defines initForm and calls
		// methodCallHandler.show(), the calls this test simulated.
		String html = new String(app.getAssets().open("tickets.html").readAllBytes(), "UTF-8");
		assertTrue(html.contains("function initForm(") && html.contains("methodCallHandler.show()"));
	}

	// ---- helpers ----

	/** A member of its own, registered on the server and logged in by the home screen's auto-login. */
	private String loginFreshMember() throws Exception {
		String code;
		// Codes are 139 followed by eight random digits, drawn again while the server already has
		// that member.
		do {
			code = String.format("139%08d", RANDOM.nextInt(100000000));
		} while (server.member(code) != null);
		UserInfo user = new UserInfo();
		user.setCode(code);
		user.setPassword("123456");
		user.setName("李四");
		user.setSex("男");
		user.setMobile(code);
		user.setCerType("1");
		// The certificate number reuses the code's last eight digits, so each member's is
		// distinct.
		user.setCerNo("5001011990" + code.substring(3));
		user.setEMail("");
		user.setAddr("");
		user.setQQ("");
		// register returns 1 when the server accepted the member.
		assertEquals(1, new MemberService(app).register(user));
		// The saved credentials are what the home screen's auto-login uses; it has succeeded once
		// loginState is 1.
		AccountUtil.saveCredentials(app, code, "123456");
		mainController = Robolectric.buildActivity(MainActivity.class).setup();
		main = mainController.get();
		TestSupport.waitFor("auto-login", () -> MainActivity.loginState == 1, 20);
		return code;
	}

	/** An unpaid order of one seat placed just now, for a fresh logged-in member. */
	private StubServer.Order unpaidOrder(String schCode, String node) throws Exception {
		return server.seedOrder(loginFreshMember(), schCode, tomorrow(), node, 1, StubServer.LOCKED);
	}

	/**
	 * A new one-seat order K1001 菜园坝 - 永川区 for tomorrow, placed on the contact screen with a
	 * saved passenger; the price dialog is showing.
	 */
	private ContactActivity placeOrder() throws Exception {
		String code = loginFreshMember();
		ContactInfo passenger = new ContactInfo();
		// The passenger is saved under this member's server id, so the contact screen lists
		// exactly this one.
		passenger.CustID = MainActivity.currentUser.getServerId();
		passenger.Name = "王五";
		passenger.CerType = "身份证";
		passenger.CerNo = "5001021991" + code.substring(3);
		passenger.Mobile = code;
		passenger.Addr = "cq";
		assertEquals(1, new ContactService(app).addContact(passenger));

		// The extras of a search for tomorrow's schedules from 菜园坝 to 永川区 in 重庆主城 at the default
		// time.
		Intent search = new Intent(app, SearchTicketResultActivity.class).putExtra("Area", "重庆主城")
				.putExtra("StartStation", "菜园坝").putExtra("EndStation", "永川区").putExtra("Date", tomorrow())
				.putExtra("Time", app.getString(R.string.time_default));
		SearchTicketResultActivity results = Robolectric.buildActivity(SearchTicketResultActivity.class, search).setup().get();
		ListView schedules = results.findViewById(R.id.queryResultLst);
		TestSupport.waitFor("schedules", () -> schedules.getAdapter().getCount() > 0, 20);
		// Tapping the first schedule stores it in the static
		// SearchTicketResultActivity.schStation, which the ticket screen's extras are built from.
		schedules.performItemClick(schedules.getAdapter().getView(0, null, schedules), 0, 0);
		SchStationInfo schedule = SearchTicketResultActivity.schStation;
		assertEquals("K1001", schedule.getSchLocalCode());

		// What the ticket screen hands on for one full ticket.
		Intent order = new Intent(app, ContactActivity.class).putExtra("FullCount", 1).putExtra("HalfCount", 0)
				.putExtra("FreeCount", 0).putExtra("TicketPrice", schedule.getSchPrice()).putExtra("IsRealName", 0)
				.putExtra("StartName", schedule.getSchStationName()).putExtra("EndName", schedule.getSchNodeName());
		ContactActivity contact = Robolectric.buildActivity(ContactActivity.class, order).setup().get();
		TestSupport.waitFor("passengers", () -> contact.listView.getAdapter() != null && contact.listView.getAdapter().getCount() == 1, 20);
		// Checking the only passenger and confirming places the order on the server, which then
		// shows the price dialog.
		contact.listView.getAdapter().getView(0, null, contact.listView).findViewById(R.id.contactCheck).performClick();
		contact.confirmButton.performClick();
		TestSupport.waitFor("price dialog", () -> ShadowDialog.getLatestDialog() instanceof PriceDialog, 20);
		// The contact screen keeps the new order's number in orderNo, which the server must know.
		assertNotNull(server.order(contact.orderNo));
		return contact;
	}

	private static void priceChoice(int button) {
		// Only valid while the price dialog is the latest dialog shown.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof PriceDialog);
		dialog.findViewById(button).performClick();
	}

	/** The detail screen's pay button, then one of the price dialog's buttons. */
	private static void payButton(MyTicketAssistActivity detail, int button) {
		// On the detail screen of an unpaid order, refund_button is the one that opens the price
		// dialog.
		detail.findViewById(R.id.refund_button).performClick();
		priceChoice(button);
	}

	/** UnionPay: the plugin's screen was started for a result; its answer is handed back. */
	private static void pluginAnswers(Activity activity) throws Exception {
		ShadowActivity shadow = shadowOf(activity);
		// Robolectric lists every start of the test; those before the plugin's are skipped.
		TestSupport.waitFor("UnionPay plugin", () -> {
			// Returns true once a start of PayActivity is at the head of the queue, leaving it
			// there for the take below.
			ShadowActivity.IntentForResult next;
			while ((next = shadow.peekNextStartedActivityForResult()) != null
					&& !next.intent.getComponent().getClassName().equals(PayActivity.class.getName())) {
				shadow.getNextStartedActivityForResult();
			}
			return next != null;
		}, 20);
		ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
		// The plugin's screen is built from the intent the app sent, and whatever result it sets
		// is delivered back to the caller as its activity result.
		PayActivity plugin = Robolectric.buildActivity(PayActivity.class, request.intent).setup().get();
		shadow.receiveResult(request.intent, shadowOf(plugin).getResultCode(), shadowOf(plugin).getResultIntent());
	}

	private static void confirm() {
		ShadowDialog.getLatestDialog().findViewById(R.id.messageConfirmButton).performClick();
	}

	private MyTicketActivity openMyTickets() {
		// Needs main from loginFreshMember; goMyTicket starts My tickets, which is then built from
		// that intent.
		main.goMyTicket(null);
		return Robolectric.buildActivity(MyTicketActivity.class, TestSupport.started(main, MyTicketActivity.class)).setup().get();
	}

	/** Taps the order list's only row; the detail screen opens. */
	private static MyTicketAssistActivity openFromList(MyTicketActivity list) throws Exception {
		// Waits until the list holds exactly one order, this member's.
		TestSupport.waitFor("order in list", () -> list.ticketList.getAdapter() != null && list.ticketList.getAdapter().getCount() == 1, 20);
		list.ticketList.performItemClick(list.ticketList.getAdapter().getView(0, null, list.ticketList), 0, 0);
		return Robolectric.buildActivity(MyTicketAssistActivity.class, TestSupport.started(list, MyTicketAssistActivity.class)).setup().get();
	}

	/** The screen went on to the order list, whose server sync brings the issued order into TICKET_INFO. */
	private void assertIssuedLocally(Activity from, String orderNo) throws Exception {
		// Builds the My tickets screen that "from" started, so its sync with the server runs.
		Robolectric.buildActivity(MyTicketActivity.class, TestSupport.started(from, MyTicketActivity.class)).setup();
		// Waits until the synced row carries order status 9, one of the two values assertIssued
		// then checks on each row.
		TestSupport.waitFor("issued order synced", () -> !localRows(orderNo).isEmpty() && localRows(orderNo).get(0).getTKOrderStatus() == 9, 20);
		assertIssued(orderNo);
	}

	private void assertIssued(String orderNo) {
		List<TicketInfo> rows = localRows(orderNo);
		assertFalse(rows.isEmpty());
		for (TicketInfo row : rows) {
			assertEquals(9, (int) row.getTKOrderStatus());
			assertEquals(1, (int) row.getTKStatus());
		}
	}

	private List<TicketInfo> localRows(String orderNo) {
		// All local seat rows of one order, read by a raw where clause on TKORDER_NO.
		return new TicketInfoRepository(app).queryRaw(" where TKORDER_NO = ?", orderNo);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static String tomorrow() {
		// Tomorrow as LocalDate's ISO text, yyyy-MM-dd, the form the seeded orders and search
		// intents carry.
		return LocalDate.now().plusDays(1).toString();
	}
}
