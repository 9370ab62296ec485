/*
 * Checks refunds end to end: a ticket refund and an insurance-only refund, each started from an
 * issued order of the member 13800000000 that is seeded three days ahead. openRefundScreen logs
 * that member in through auto-login and lets My tickets sync the order. It then opens the order's
 * detail and follows its action button to the refund screen. Each test then reads the server's
 * ticket states and the local TICKET_INFO rows the app updated.
 */
package com.renviza.soltezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renviza.soltezo.database.TicketInfoRepository;
import com.renviza.soltezo.dialog.SumDialog;
import com.renviza.soltezo.util.AccountUtil;
import com.soltezo.greendao.TicketInfo;

import java.time.LocalDate;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RefundTest {
	private StubServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.freshApp();
		app = RuntimeEnvironment.getApplication();
	}

	@Test
	public void memberRefundsOneOfTwoIssuedTickets() throws Exception {
		// Two issued seats of K1002 to node dz1, three days ahead.
		StubServer.Order order = server.seedOrder("13800000000", "K1002", LocalDate.now().plusDays(3).toString(), "dz1", 2,
				StubServer.ISSUED);
		BackTicketActivity back = openRefundScreen(order.orderNo);
		LinearLayout rows = back.findViewById(R.id.ticket_no_list);
		assertEquals(2, rows.getChildCount());
		((CheckBox) rows.getChildAt(0)).performClick();
		// A first tap while the network is down is refused, then the network is back.
		ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = manager.getActiveNetworkInfo();
		ShadowConnectivityManager net = shadowOf(manager);
		// With no active network the first tap is refused, so only the tap after the network is
		// restored reaches the fee dialog.
		net.setActiveNetworkInfo(null);
		back.findViewById(R.id.refund_all_ticket_button).performClick();
		net.setActiveNetworkInfo(online);
		back.findViewById(R.id.refund_all_ticket_button).performClick();
		TestSupport.waitFor("fee dialog", () -> ShadowDialog.getLatestDialog() instanceof SumDialog, 20);
		SumDialog sum = (SumDialog) ShadowDialog.getLatestDialog();
		// The seat that was ticked, read back from the screen's selection so the checks below can
		// tell the two seats apart.
		int seat = back.selectedTickets.get(0).getTKSeat();
		// The fee dialog shows the total the refund of this seat costs.
		assertEquals("6.5", ((TextView) sum.findViewById(R.id.totalView)).getText().toString());
		sum.findViewById(R.id.sumConfirmButton).performClick();
		TestSupport.waitForToast(app.getString(R.string.back_sucess), 20);
		for (StubServer.Ticket t : server.order(order.orderNo).tickets)
			assertEquals(t.seat == seat ? StubServer.REFUNDED : StubServer.ISSUED, t.status);
		assertEquals(MyTicketActivity.class.getName(),
				shadowOf(back).getNextStartedActivity().getComponent().getClassName());
		List<TicketInfo> local = new TicketInfoRepository(app).queryRaw(" where TKORDER_NO = ? order by TKSEAT",
				new Object[] { order.orderNo });
		for (TicketInfo t : local)
			assertEquals(t.getTKSeat() == seat ? 2 : 1, (int) t.getTKStatus());
		// the order details show the refunded seat as refunded, the other as valid
		MyTicketAssistActivity details = Robolectric.buildActivity(MyTicketAssistActivity.class,
				new Intent(app, MyTicketAssistActivity.class).putExtra("ORDER_NO", order.orderNo)).setup().get();
		ListView seats = details.findViewById(R.id.ticket_list_view);
		// The seat rows are only shown after toggleText is tapped.
		details.toggleText.performClick();
		assertEquals(2, seats.getAdapter().getCount());
		for (int i = 0; i < 2; i++) {
			View row = seats.getAdapter().getView(i, null, seats);
			String seatText = ((TextView) row.findViewById(R.id.ticketlistSeat)).getText().toString();
			// Rows are matched by seat number: the refunded seat reads "已退票" and the other "有效".
			assertEquals(seatText.equals(String.valueOf(seat)) ? "已退票" : "有效",
					((TextView) row.findViewById(R.id.ticketlistStatus)).getText().toString());
		}
	}

	@Test
	public void memberRefundsTheInsuranceOfAnInsuredTicket() throws Exception {
		StubServer.Order order = server.seedOrder("13800000000", "K1002", LocalDate.now().plusDays(3).toString(), "dz1", 1,
				StubServer.ISSUED);
		// An empty string leaves the insurance unrefunded.
		insure(order.tickets.get(0), "");
		BackTicketActivity back = openRefundScreen(order.orderNo);
		((CheckBox) ((LinearLayout) back.findViewById(R.id.ticket_no_list)).getChildAt(0)).performClick();
		back.findViewById(R.id.refund_insurance_only_button).performClick();
		// The insurance-only button starts the insurance screen for a result; it is built here
		// from that intent.
		Intent intent = shadowOf(back).getNextStartedActivityForResult().intent;
		BackInsuranceActivity insurance = Robolectric.buildActivity(BackInsuranceActivity.class, intent).setup().get();
		((CheckBox) ((LinearLayout) insurance.findViewById(R.id.insurance_list)).getChildAt(0)).performClick();
		insurance.findViewById(R.id.insurance_button).performClick();
		TestSupport.waitForToast(app.getString(R.string.back_ins_sucess), 20);
		String bill = order.tickets.get(0).insBill;
		// After the refund the server ticket's backInsBill equals its insurance bill, the screen
		// returns RESULT_OK and the local row stores the same bill.
		assertEquals(bill, server.order(order.orderNo).tickets.get(0).backInsBill);
		assertEquals(Activity.RESULT_OK, shadowOf(insurance).getResultCode());
		assertEquals(bill, new TicketInfoRepository(app).queryRaw(" where TKORDER_NO = ?", new Object[] { order.orderNo }).get(0)
				.getBackInsBill());
	}

	@Test
	public void refundWithoutTicketsOrWithRefundedInsuranceIsRefused() throws Exception {
		StubServer.Order order = server.seedOrder("13800000000", "K1003", LocalDate.now().plusDays(3).toString(), "rc1", 1,
				StubServer.ISSUED);
		insure(order.tickets.get(0), "already");
		BackTicketActivity back = openRefundScreen(order.orderNo);
		back.findViewById(R.id.refund_all_ticket_button).performClick();
		// With no seat ticked, both the ticket refund and the insurance-only refund are refused
		// with toasts.
		TestSupport.waitForToast(app.getString(R.string.back_please_choose_seat_least_one), 5);
		back.findViewById(R.id.refund_insurance_only_button).performClick();
		TestSupport.waitForToast("请至少选择一张已购买保险的车票", 5);
		((CheckBox) ((LinearLayout) back.findViewById(R.id.ticket_no_list)).getChildAt(0)).performClick();
		back.findViewById(R.id.refund_insurance_only_button).performClick();
		// A ticked seat whose insurance was already refunded is refused too.
		TestSupport.waitForToast("选中车票已全部退保险，请重新选择", 5);
		// Nothing was started and the server recorded no refund for this order.
		assertNull(shadowOf(back).getNextStartedActivity());
		assertTrue(server.refunds().stream().noneMatch(r -> r.orderNo.equals(order.orderNo)));
	}

	/** Gives the seeded ticket one insurance bill, as if bought with it; "already" marks it refunded. */
	private static void insure(StubServer.Ticket ticket, String refunded) {
		ticket.insBill = "Q" + ticket.orderNo;
		ticket.insFee = "2";
		ticket.insCom = "示例财产保险";
		// Any non-empty refunded value, not only "already", copies insBill into backInsBill.
		ticket.backInsBill = refunded.isEmpty() ? "" : ticket.insBill;
	}

	/** Logs the member in, lets My tickets sync the order and opens it, then its refund screen. */
	private BackTicketActivity openRefundScreen(String orderNo) throws Exception {
		AccountUtil.saveCredentials(app, "13800000000", "123456");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestSupport.waitFor("auto-login", () -> MainActivity.loginState == 1, 20);
		main.goMyTicket(null);
		MyTicketActivity tickets = Robolectric.buildActivity(MyTicketActivity.class, TestSupport.started(main, MyTicketActivity.class))
				.setup().get();
		ListView list = tickets.findViewById(R.id.listview_tickets);
		// Held in an array so the lambda below can store the row it found.
		int[] position = { -1 };
		TestSupport.waitFor("synced order", () -> {
			// Other orders of this fixed member may be listed as well, so the row is found by its
			// order number rather than taken as the only one.
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
				if (orderNo.equals(tickets.ticketItems.get(i).getTKOrderNo()))
					position[0] = i;
			return position[0] >= 0;
		}, 20);
		list.performItemClick(list.getAdapter().getView(position[0], null, list), position[0], 0);
		MyTicketAssistActivity assist = Robolectric
				.buildActivity(MyTicketAssistActivity.class, TestSupport.started(tickets, MyTicketAssistActivity.class)).setup().get();
		// For an issued order the detail's action button opens the refund screen.
		assist.findViewById(R.id.action_button).performClick();
		return Robolectric.buildActivity(BackTicketActivity.class, TestSupport.started(assist, BackTicketActivity.class)).setup().get();
	}
}
