/*
 * Robolectric tests of the 我的车票 list (MyTicketActivity), which shows local TICKET_INFO rows
 * together with orders pulled from the StubServer. Each test seeds orders with server.seedOrder,
 * sometimes edits their tickets while holding the server's monitor, then opens the list as a
 * logged-in member through MainActivity or as a guest through the login screen's query dialog.
 * shown reads the adapter's rows into an order number to status text map, and search drives the
 * status and period pop-up menus. Assertions check both the rows shown and the TICKET_INFO rows
 * left behind.
 */
package com.renviza.soltezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.renviza.soltezo.database.TicketInfoRepository;
import com.soltezo.greendao.UserInfo;
import com.renviza.soltezo.remote.MemberService;
import com.renviza.soltezo.util.AccountUtil;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyTicketsTest {
	/**
	 * Set fresh in setUp for each test; seeded orders and their ticket fields live on this object.
	 */
	StubServer server;
	/**
	 * Every order is seeded for the next day, so the trips are still ahead whatever the time of
	 * day.
	 */
	String tomorrow = LocalDate.now().plusDays(1).toString();

	@Before
	public void setUp() throws Exception {
		server = TestSupport.freshApp();
	}

	/**
	 * The member logs in at start and opens 我的车票 on a device with no orders: an unpaid order as
	 * the app's booking leaves it on the server (locked seats), an issued one and orders in the
	 * other payment states come down into TICKET_INFO and show, with no failure toast.
	 */
	@Test
	public void memberSeesOrdersFromAppAndServer() throws Exception {
		// The fifth argument is the ticket count. The ISSUED order seeded with 2 is expected to
		// leave two TICKET_INFO rows, as checked below.
		StubServer.Order placed = server.seedOrder("13800000000", "K1001", tomorrow, "yc1", 1, StubServer.LOCKED);
		StubServer.Order issued = server.seedOrder("13800000000", "K1004", tomorrow, "wz1", 2, StubServer.ISSUED);
		StubServer.Order requested = server.seedOrder("13800000000", "K1004", tomorrow, "wz1", 1, StubServer.PAY_REQUESTED);
		StubServer.Order failed = server.seedOrder("13800000000", "K1004", tomorrow, "wz1", 1, StubServer.PAY_FAILED);
		StubServer.Order refunded = server.seedOrder("13800000000", "K1004", tomorrow, "wz1", 1, StubServer.REFUNDED);
		MyTicketActivity list = openAsMember();
		// The test waits for both the query thread to finish and the issued order to show, so the
		// rows are read only after the sync has written everything.
		TestSupport.waitFor("synced and listed", () -> !list.queryThread.isAlive() && shown(list).containsKey(issued.orderNo), 20);
		Map<String, String> rows = shown(list);
		assertEquals("待支付", rows.get(placed.orderNo));
		assertEquals("已出票", rows.get(issued.orderNo));
		assertEquals("支付申请", rows.get(requested.orderNo));
		assertEquals("支付失败", rows.get(failed.orderNo));
		assertEquals("已退票", rows.get(refunded.orderNo));
		// The query is parameterized on the order number: one row per ticket of that order.
		assertEquals(2, new TicketInfoRepository(list).queryRaw(" where TKORDER_NO = ?", issued.orderNo).size());
		assertFalse(ShadowToast.showedToast(list.getString(R.string.read_data_error)));
	}

	/** A ticket the server sends without a phone (no TKCustTel) is left out; the member's other orders still list. */
	@Test
	public void ticketWithoutPhoneDoesNotHideOtherOrders() throws Exception {
		StubServer.Order other = server.seedOrder("13800000000", "K1002", tomorrow, "dz1", 1, StubServer.ISSUED);
		StubServer.Order noPhone = server.seedOrder("13800000000", "K1002", tomorrow, "dz1", 1, StubServer.ISSUED);
		// The edits are made under the server's monitor. updateTime++ makes this ticket the
		// newest, so it is read before the valid order.
		synchronized (server) {
			noPhone.tickets.get(0).tel = "";
			noPhone.tickets.get(0).updateTime++; // the newest, read first
		}
		MyTicketActivity list = openAsMember();
		try {
			TestSupport.waitFor("the other order", () -> shown(list).containsKey(other.orderNo), 20);
		} finally {
			// The phone is restored in finally, so the seeded ticket has it back even when the
			// wait times out.
			noPhone.tickets.get(0).tel = "13800000000";
		}
	}

	/** Neither the device nor the server holds an order of a new member: the failure toast. */
	@Test
	public void memberWithoutOrdersIsToldSo() throws Exception {
		// Builds an 11-digit code with prefix 139 from the clock. For example, nanoTime/1000 =
		// 1234567890123 gives 67890123 and "13967890123". The ID number below appends the last 8
		// digits, "67890123", to a 10-digit prefix, which makes 18 characters.
		String code = String.format("139%08d", System.nanoTime() / 1000 % 100000000L);
		assertEquals(1, new MemberService(RuntimeEnvironment.getApplication()).register(new UserInfo(null, "", code,
				"123456", "王五", "男", code, "1", "5001011990" + code.substring(3), "", "", "", null, null, "无")));
		MyTicketActivity list = openAsMember(code);
		TestSupport.waitForToast(list.getString(R.string.read_data_error), 20);
		// No rows came from either side, so the adapter data stays empty while the failure toast
		// shows.
		assertEquals(0, list.ticketItems.size());
	}

	/**
	 * The status and period menus, 查询 (which first pulls the member's newer orders), and the
	 * 10-minute unpaid timeout that voids an order in the list and in TICKET_INFO.
	 */
	@Test
	public void filtersByStatusAndPeriod() throws Exception {
		StubServer.Order issued = server.seedOrder("13800000000", "K1002", tomorrow, "dz1", 1, StubServer.ISSUED);
		StubServer.Order old = server.seedOrder("13800000000", "K1002", tomorrow, "yc1", 1, StubServer.ISSUED);
		StubServer.Order late = server.seedOrder("13800000000", "K1003", tomorrow, "rc1", 2, StubServer.LOCKED);
		StubServer.Order refunded = server.seedOrder("13800000000", "K1003", tomorrow, "yc1", 1, StubServer.REFUNDED);
		StubServer.Order failed = server.seedOrder("13800000000", "K1005", tomorrow, "yc1", 1, StubServer.PAY_FAILED);
		synchronized (server) {
			// The compound assignment first moves updateTime back 20 days (1,728,000,000 ms) and
			// then copies that value to opTime. This puts the order outside the default seven-day
			// list but inside the thirty-day period used below.
			old.tickets.get(0).opTime = old.tickets.get(0).updateTime -= 20 * 86400000L;
			// Fifteen minutes back is past the 10-minute unpaid limit, so both LOCKED tickets are
			// expected to turn into status 3 (支付超时).
			late.tickets.forEach(t -> t.opTime = t.updateTime -= 15 * 60000L);
		}
		MyTicketActivity list = openAsMember();
		// The REFUNDED order is the signal that the first week's list is in.
		TestSupport.waitFor("a week's orders", () -> shown(list).containsKey(refunded.orderNo), 20);
		Map<String, String> rows = shown(list);
		assertTrue(rows.containsKey(issued.orderNo));
		assertFalse(rows.containsKey(old.orderNo));
		assertEquals("支付超时", rows.get(late.orderNo));
		assertEquals(2, new TicketInfoRepository(list).countWhere("TKORDER_NO = ? and TKORDER_STATUS = 3", late.orderNo));

		// Seeded after the list loaded, so it can only show if 查询 pulls newer orders from the
		// server.
		StubServer.Order later = server.seedOrder("13800000000", "K1004", tomorrow, "wz1", 1, StubServer.ISSUED);
		search(list, R.id.status_selled, R.id.period_thirty);
		TestSupport.waitFor("issued within a month", () -> shown(list).containsKey(old.orderNo), 20);
		assertTrue(shown(list).containsKey(issued.orderNo));
		assertTrue(shown(list).containsKey(later.orderNo));
		assertFalse(shown(list).containsKey(refunded.orderNo));

		search(list, R.id.status_cancel, R.id.period_seven);
		// Each wait checks for a row that should now appear and for one from the previous filter
		// that should be gone, so it holds until the list is replaced and not just added to.
		TestSupport.waitFor("voided", () -> shown(list).containsKey(late.orderNo) && !shown(list).containsKey(issued.orderNo), 20);
		search(list, R.id.status_refunded, R.id.period_seven);
		TestSupport.waitFor("refunded", () -> shown(list).containsKey(refunded.orderNo) && !shown(list).containsKey(late.orderNo), 20);
		search(list, R.id.status_error, R.id.period_seven);
		TestSupport.waitFor("error group", () -> shown(list).containsKey(failed.orderNo) && !shown(list).containsKey(refunded.orderNo), 20);
	}

	/**
	 * A guest taps 查询车票 on the login screen: the dialog refuses an empty field, then finds the
	 * tickets the server holds for that ID number and phone, and not those of another phone.
	 */
	@Test
	public void guestFindsTicketsByIdAndPhone() throws Exception {
		// 14 fixed digits plus 4 from the clock, zero-padded. A nanoTime ending in 0042 gives an
		// ID ending 0042, 18 characters in all.
		String cerNo = String.format("50010119850303%04d", System.nanoTime() % 10000);
		StubServer.Order mine = server.seedOrder("13800000000", "K1004", tomorrow, "wz1", 1, StubServer.ISSUED);
		StubServer.Order other = server.seedOrder("13800000000", "K1004", tomorrow, "wz1", 1, StubServer.ISSUED);
		synchronized (server) {
			// Both tickets share the ID number and differ only in phone, so the phone field alone
			// decides which one the guest sees.
			mine.tickets.get(0).cerNo = other.tickets.get(0).cerNo = cerNo;
			mine.tickets.get(0).tel = "13911112222";
			other.tickets.get(0).tel = "13700000000";
		}
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.optionsLayout).performClick();
		Dialog query = ShadowDialog.getLatestDialog();
		((TextView) query.findViewById(R.id.startField)).setText(cerNo);
		query.findViewById(R.id.okButton).performClick();
		// Only the ID field is filled, so the dialog should refuse and stay open.
		TestSupport.waitForToast("请输入完整查询条件", 5);
		assertTrue(query.isShowing());
		((TextView) query.findViewById(R.id.endField)).setText("13911112222");
		query.findViewById(R.id.okButton).performClick();
		// Idling lets the click's work post the start of the list activity before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(login).getNextStartedActivity();
		MyTicketActivity list = Robolectric.buildActivity(MyTicketActivity.class, intent).setup().get();
		TestSupport.waitFor("the guest's tickets", () -> shown(list).containsKey(mine.orderNo), 20);
		assertFalse(shown(list).containsKey(other.orderNo));
		// A guest list run through 查询 is expected to end with no progress dialog showing and the
		// guest's ticket still listed.
		search(list, R.id.status_all, R.id.period_fifteen);
		assertFalse(list.progressDialog.isShowing());
		assertTrue(shown(list).containsKey(mine.orderNo));
		// Screens that go back to the list (order details, refunds) start it with no extras.
		MyTicketActivity back = Robolectric.buildActivity(MyTicketActivity.class, new Intent(login, MyTicketActivity.class)).setup().get();
		TestSupport.waitFor("the guest's tickets again", () -> shown(back).containsKey(mine.orderNo), 20);
	}

	/** Picks a status and a period from the two pop-up menus and taps 查询. */
	private static void search(MyTicketActivity a, int status, int period) {
		// Clicking the button creates the menu. Its listener is then called directly with the item
		// found by id. Status must come before period, because getLatestPopupMenu returns only the
		// most recent menu.
		a.statusButton.performClick();
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(status));
		a.periodButton.performClick();
		menu = ShadowPopupMenu.getLatestPopupMenu();
		shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(period));
		a.findViewById(R.id.m_search).performClick();
	}

	private MyTicketActivity openAsMember() throws Exception {
		return openAsMember("13800000000");
	}

	/**
	 * Saves credentials so MainActivity logs in at start. Clicks the first view with the 我的车票
	 * text, then drains started intents until the list's one, skipping any other activity the home
	 * screen started first.
	 */
	private MyTicketActivity openAsMember(String code) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		AccountUtil.saveCredentials(app, code, "123456");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestSupport.waitFor("auto-login", () -> MainActivity.loginState == 1, 20);
		ArrayList<View> found = new ArrayList<>();
		main.getWindow().getDecorView().findViewsWithText(found, "我的车票", View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		while (!MyTicketActivity.class.getName().equals(intent.getComponent().getClassName()))
			intent = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(MyTicketActivity.class, intent).setup().get();
	}

	/** Order number to status text, as the list's rows show them. */
	private static Map<String, String> shown(MyTicketActivity a) {
		// LinkedHashMap keeps list order. Each row is inflated fresh with a null convertView. A
		// null adapter gives an empty map, and a repeated order number keeps the status of its
		// last row.
		Map<String, String> rows = new LinkedHashMap<>();
		ListAdapter adapter = a.ticketList.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, a.ticketList);
			rows.put(((TextView) row.findViewById(R.id.value_code)).getText().toString(),
					((TextView) row.findViewById(R.id.statusTextView)).getText().toString());
		}
		return rows;
	}
}
