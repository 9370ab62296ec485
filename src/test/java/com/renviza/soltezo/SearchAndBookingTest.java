/*
 * Covers searching and booking under Robolectric against a StubServer started for each test:
 * picking area, station and destination, stepping days, the map, re-booking a past route, ticket
 * counts, frequent passengers and placing an order. Search tests open SearchTicketActivity, fill
 * or choose its fields and follow the started intents into the result, ticket and passenger
 * screens. Each of those screens is built from the intent its predecessor started. signIn
 * registers a new member and sets MainActivity's static login state directly, so screens see a
 * logged-in member without the login screen. Static TicketLimits values are shared across screens,
 * and one test overwrites them to show that the server's system parameters replace them.
 */
package com.renviza.soltezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renviza.soltezo.database.HistoryInfoRepository;
import com.renviza.soltezo.database.MobileNodeDatabase;
import com.renviza.soltezo.database.TicketInfoRepository;
import com.renviza.soltezo.model.ContactInfo;
import com.renviza.soltezo.remote.ContactService;
import com.renviza.soltezo.remote.MemberService;
import com.renviza.soltezo.util.TicketLimits;
import com.renviza.util.DateTimeUtils;
import com.soltezo.greendao.TicketInfo;
import com.soltezo.greendao.UserInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Jobs 9-16: stations, schedules, days, map, re-booking, ticket counts, passengers, the order. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndBookingTest {
	/**
	 * One day in milliseconds.
	 */
	private static final long DAY = 86400000L;
	/**
	 * Starting serial for idNo, 0 to 799 from the clock, so runs rarely reuse the same ID numbers.
	 */
	private static int seq = (int) (System.nanoTime() / 1000 % 800);

	private StubServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.freshApp();
		app = RuntimeEnvironment.getApplication();
	}

	@Test
	public void memberPicksAreaStationAndDestinationFetchedAgainAfterSixDays() throws Exception {
		SearchTicketActivity search = openSearch();
		search.findViewById(R.id.TxtStartStation).performClick();
		// Tapping the start station before an area is chosen only shows the part_city toast.
		TestSupport.waitForToast(app.getString(R.string.part_city), 5);
		choose(search, R.id.layoutArea, "重庆主城", null);
		// Choosing an area resets the start station field to the generic area text.
		assertEquals(app.getString(R.string.area_generic), text(search, R.id.TxtStartStation));
		choose(search, R.id.layoutStartStation, "重庆菜园坝汽车站", null);
		// Typing "dz" filters the destination list; fetching destinations stores 4 nodes of
		// station 50001 locally.
		choose(search, R.id.layoutEndStation, "大足区", "dz");
		assertEquals("重庆主城", text(search, R.id.TxtArea));
		assertEquals("重庆菜园坝汽车站", text(search, R.id.TxtStartStation));
		assertEquals("大足区", text(search, R.id.TxtEndStation));
		assertEquals(4, nodeCount());

		SQLiteDatabase db = MobileNodeDatabase.getInstance(app).getDaoSession().getDatabase();
		// One node is deleted and the others are made 6 days old: choosing a destination again
		// does not fetch, so 3 remain.
		db.execSQL("delete from STATION_NODE_INFO where NDCODE = 'dz1'");
		db.execSQL("update STATION_NODE_INFO set UPDATE_TIME = ?", new Object[] { System.currentTimeMillis() - 6 * DAY });
		choose(search, R.id.layoutEndStation, "永川区", "永川");
		assertEquals(3, nodeCount());
		// At 8 days old the nodes are fetched again and the deleted one returns, giving 4.
		db.execSQL("update STATION_NODE_INFO set UPDATE_TIME = ?", new Object[] { System.currentTimeMillis() - 8 * DAY });
		choose(search, R.id.layoutEndStation, "大足区", "大足");
		assertEquals(4, nodeCount());
	}

	@Test
	public void searchBoxAsksTheServerWhileDestinationsRefresh() throws Exception {
		openSearch();
		List<Runnable> held = new ArrayList<Runnable>();
		// Background tasks are collected instead of run; two are queued by opening the destination
		// list and typing.
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		Intent i = new Intent(app, ChooseListActivity.class).putExtra("status", 3).putExtra("area", "重庆主城")
				.putExtra("station", "重庆菜园坝汽车站");
		ChooseListActivity dst = Robolectric.buildActivity(ChooseListActivity.class, i).setup().get();
		dst.searchInput.setText("yc");
		ShadowPausedAsyncTask.overrideExecutor(null);
		assertEquals(2, held.size());
		// Only the second one is run, on its own thread. It gives the list the server's match for
		// "yc", and since the other never runs no nodes are stored.
		new Thread(held.get(1)).start();
		TestSupport.waitFor("the server's destinations", () -> dst.items != null, 20);
		assertEquals(Arrays.asList("永川区"), Arrays.asList(dst.items));
		assertEquals(0, nodeCount());
	}

	@Test
	public void searchFindsTomorrowsSchedulesAndKeepsTheRoute() throws Exception {
		SearchTicketResultActivity result = search("重庆主城", "重庆菜园坝汽车站", "永川区", date(1));
		// The header shows 4 schedules, as the list has for this route tomorrow.
		assertEquals("4", result.headerText.getText().toString());
		ListView list = new ListView(result);
		View row = result.adapter.getView(0, null, list);
		assertEquals("菜园坝 - 永川区", text(row, R.id.stationNameTextView));
		assertEquals("45.0 元", text(row, R.id.stationPriceTextView));
		row = result.adapter.getView(2, null, list);
		assertEquals("14:30前乘坐有效", text(row, R.id.stationTimeTextView));
		// The row of schedule 2, which shows a "valid before 14:30" text, is reused for schedule
		// 1. It must show the plain time 10:00 at 14 sp again.
		TextView time = result.adapter.getView(1, row, list).findViewById(R.id.stationTimeTextView);
		assertEquals("10:00", time.getText().toString());
		assertEquals(14f, time.getTextSize() / app.getResources().getDisplayMetrics().scaledDensity, 0.01f);
		// The search is saved to history, and the next search form opens filled with the same
		// route.
		assertEquals("永川区", new HistoryInfoRepository(app).findLatest().getHisEndStation());

		SearchTicketActivity again = openSearch();
		assertEquals("重庆主城", text(again, R.id.TxtArea));
		assertEquals("重庆菜园坝汽车站", text(again, R.id.TxtStartStation));
		assertEquals("永川区", text(again, R.id.TxtEndStation));
	}

	@Test
	public void searchRefusesMissingDestinationAndDaysOutOfRange() throws Exception {
		SearchTicketActivity search = openSearch();
		setText(search, R.id.TxtArea, "重庆主城");
		search.findViewById(R.id.imgBtLeft).performClick();
		// An empty destination is refused with choose_case_empty.
		TestSupport.waitForToast(app.getString(R.string.choose_case_empty), 5);
		setText(search, R.id.TxtEndStation, "永川区");
		search.dateText.setText(date(7));
		search.findViewById(R.id.imgBtLeft).performClick();
		// Seven days from today is beyond the range the search allows, so nothing is started.
		TestSupport.waitForToast("只能查询7天内的车次", 5);
		assertEquals(null, shadowOf(search).getNextStartedActivity());

		// On the result screen the back button steps a day earlier, which is refused for today.
		search("重庆主城", "重庆菜园坝汽车站", "永川区", date(0)).findViewById(R.id.layoutBack).performClick();
		TestSupport.waitForToast(app.getString(R.string.warning_prior_days), 5);
		SearchTicketResultActivity last = search("重庆主城", "重庆菜园坝汽车站", "永川区", date(6));
		last.findViewById(R.id.layoutSort).performClick();
		// The forward button is refused on the sixth day and the date does not change.
		TestSupport.waitForToast(app.getString(R.string.warning_later_days), 5);
		assertEquals(date(6), last.dateText.getText().toString());
	}

	@Test
	public void resultsStepADayForwardAndBackAndSwapDirection() throws Exception {
		SearchTicketResultActivity result = search("重庆主城", "重庆菜园坝汽车站", "万州区", date(1));
		assertEquals("K1004", result.results.get(0).getSchLocalCode());
		// layoutSort steps a day forward and layoutBack a day back; results are fetched again each
		// time.
		requery(result, R.id.layoutSort);
		assertEquals(date(2), result.dateText.getText().toString());
		assertEquals(date(2), result.results.get(0).getSchDate());
		requery(result, R.id.layoutBack);
		assertEquals(date(1), result.results.get(0).getSchDate());

		// btnQuery swaps the direction: 万州区 becomes the area and 重庆主城 the destination, with the
		// single return schedule K4001.
		requery(result, R.id.btnQuery);
		assertEquals("万州区", result.areaText.getText().toString());
		assertEquals("重庆主城", result.endStationText.getText().toString());
		assertEquals(1, result.results.size());
		assertEquals("K4001", result.results.get(0).getSchLocalCode());
	}

	@Test
	public void likeSearchesMatchPercentAndUnderscoreOnlyLiterally() throws Exception {
		// A part of the station name finds the schedules, but "_" and "%" in the station or
		// destination match only themselves, so none are found.
		assertEquals(4, search("重庆主城", "菜园坝", "永川区", date(1)).results.size());
		assertEquals(0, search("重庆主城", "菜园_", "永川区", date(1)).results.size());
		assertEquals(0, search("重庆主城", "%", "永川区", date(1)).results.size());
		SearchTicketResultActivity swap = search("重庆主城", "重庆菜园坝汽车站", "_州", date(1));
		requery(swap, R.id.btnQuery);
		assertEquals(0, swap.results.size());
	}

	@Test
	public void mapShowsMyPosition() throws Exception {
		SearchTicketActivity search = openSearch();
		search.findViewById(R.id.getLocation).performClick();
		// With no fix yet, the first tap only shows the fresh_gps toast.
		TestSupport.waitForToast(app.getString(R.string.fresh_gps), 5);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(29.56);
		fix.setLongitude(106.55);
		shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		// After a GPS fix is set and 11 seconds of main-looper time pass, the second tap opens the
		// map at that position as a geo: URI.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
		search.findViewById(R.id.getLocation).performClick();
		Intent map = shadowOf(search).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, map.getAction());
		assertEquals("geo:29.56,106.55", map.getDataString());
	}

	@Test
	public void recentRouteIsBookedAgain() throws Exception {
		TicketInfo past = new TicketInfo();
		past.setCustID(signIn().getServerId());
		past.setTKOrderNo("20240101000001");
		past.setTKOwnerStationCode("50001");
		// The past ticket names its station 菜园坝 with code 50001; the re-booking intent carries the
		// full station name.
		past.setTKOwnerStationName("菜园坝");
		past.setTKDstName("永川区");
		past.setTKArea("重庆主城");
		past.setUpdateTime(System.currentTimeMillis());
		new TicketInfoRepository(app).save(past);

		BuyTicketListActivity list = Robolectric.buildActivity(BuyTicketListActivity.class).setup().get();
		TestSupport.waitFor("stations", () -> !list.loading, 20);
		ListView rows = list.findViewById(R.id.list_my_tickets);
		assertEquals(1, rows.getAdapter().getCount());
		// Tapping the route searches it again, for tomorrow, with the 4 schedules of that route.
		rows.performItemClick(null, 0, 0);
		Intent again = shadowOf(list).getNextStartedActivity();
		assertEquals("重庆菜园坝汽车站", again.getStringExtra("StartStation"));
		SearchTicketResultActivity result = Robolectric.buildActivity(SearchTicketResultActivity.class, again).setup().get();
		waitQuery(result, null);
		assertEquals(date(1), result.dateText.getText().toString());
		assertEquals(4, result.results.size());
	}

	@Test
	public void ticketCountsInsuranceAndContactType() throws Exception {
		SearchTicketResultActivity result = search("重庆主城", "重庆菜园坝汽车站", "永川区", date(1));
		ListView list = result.findViewById(R.id.queryResultLst);
		// The first tap, before signIn, sends the member to the login screen.
		list.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(LoginActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
		signIn();
		list.performItemClick(null, 0, 0);
		BuyTicketActivity buy = Robolectric.buildActivity(BuyTicketActivity.class,
				shadowOf(result).getNextStartedActivity()).setup().get();
		// The insurance fee shows once the ticket screen has loaded it.
		TestSupport.waitFor("insurance fee", () -> buy.tipText.getText().toString().equals("￥2.0元"), 20);

		buy.findViewById(R.id.btn_order_submit).performClick();
		// Submitting with no tickets is refused.
		TestSupport.waitForToast(app.getString(R.string.buy_ticete_toast_null_ticete), 5);
		buy.leftButton.performClick();
		pick("5");
		// With 5 full tickets already, adding a half ticket exceeds the 5 allowed per order.
		buy.centerButton.performClick();
		TestSupport.waitForToast("每次最多购买5张车票", 5);
		buy.leftButton.performClick();
		pick("2");
		// 2 full tickets at 45.0 give ￥90.0元; adding 1 half ticket brings it to ￥113.0元.
		assertEquals("￥90.0元", buy.titleText.getText().toString());
		buy.centerButton.performClick();
		pick("1");
		assertEquals("￥113.0元", buy.titleText.getText().toString());
		buy.confirmButton.performClick();
		// The confirm button shows the certificate type picked from its list, here 护照.
		pick("护照");
		assertEquals("护照", buy.confirmButton.getText().toString());

		buy.findViewById(R.id.btn_order_submit).performClick();
		Intent next = shadowOf(buy).getNextStartedActivity();
		assertEquals(ContactActivity.class.getName(), next.getComponent().getClassName());
		// The passenger screen is started with 2 full and 1 half ticket.
		assertEquals(2, next.getIntExtra("FullCount", -1));
		assertEquals(1, next.getIntExtra("HalfCount", -1));
	}

	@Test
	public void frequentPassengerIsAddedAndDeleted() throws Exception {
		signIn();
		ContactActivity contacts = openContacts(1);
		assertEquals(0, contacts.adapter.getCount());
		contacts.findViewById(R.id.cancel_button).performClick();
		// mobileText takes the passenger's name and nameText the phone number, as the asserted row
		// bears out.
		contacts.mobileText.setText("李雷");
		contacts.certNoText.setText(idNo());
		contacts.nameText.setText("13912345678");
		contacts.findViewById(R.id.save_button).performClick();
		TestSupport.waitFor("the new passenger", () -> contacts.adapter.getCount() == 1
				&& !contacts.progressDialog.isShowing(), 20);
		View row = contacts.adapter.getView(0, null, contacts.listView);
		// The saved phone is shown masked, with its middle four digits replaced by asterisks.
		assertEquals("139****5678", text(row, R.id.contactTel));

		row.findViewById(R.id.contactCheck).performClick();
		contacts.findViewById(R.id.delete_button).performClick();
		// Deleting asks first; the passenger is gone locally and on the server.
		ShadowDialog.getLatestDialog().findViewById(R.id.messageConfirmButton).performClick();
		TestSupport.waitFor("the deletion", () -> contacts.adapter.getCount() == 0
				&& !contacts.progressDialog.isShowing(), 20);
		assertEquals(0, new ContactService(app).queryContacts(MainActivity.currentUser.getServerId()).size());
	}

	@Test
	public void passengerFormRefusesBadIdNumberAndPhone() throws Exception {
		signIn();
		ContactActivity contacts = openContacts(1);
		contacts.findViewById(R.id.cancel_button).performClick();
		contacts.mobileText.setText("李雷");
		String id = idNo();
		// The check digit is replaced by one it cannot equal: '2' when it was '1', otherwise '1'.
		contacts.certNoText.setText(id.substring(0, 17) + (id.charAt(17) == '1' ? '2' : '1'));
		contacts.nameText.setText("13912345678");
		contacts.findViewById(R.id.save_button).performClick();
		TestSupport.waitForToast(app.getString(R.string.tip_wrong_certno), 5);
		assertEquals(0, contacts.adapter.getCount());

		// leaving the phone field checks the number typed there
		String badPhone = app.getString(R.string.text_mobile_invalid);
		ShadowToast.reset();
		// Moving focus away from nameText, which holds the phone here, checks the number: 11
		// digits pass, the 10-digit 1391234567 fails.
		contacts.nameText.requestFocus();
		contacts.mobileText.requestFocus();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ShadowToast.showedToast(badPhone));
		contacts.nameText.requestFocus();
		contacts.nameText.setText("1391234567");
		contacts.mobileText.requestFocus();
		TestSupport.waitForToast(badPhone, 5);
	}

	@Test
	public void orderLocksSeatsAndShowsThePrice() throws Exception {
		UserInfo user = signIn();
		// Three saved passengers under the new member's server id.
		for (String name : new String[] { "王一", "王二", "王小" })
			new ContactService(app).addContact(contact(user, name, idNo()));
		BuyTicketActivity buy = pickSchedule("重庆龙头寺汽车站", "涪陵区");
		TestSupport.waitFor("insurance fee", () -> BuyTicketActivity.insuranceSelected, 20);
		buy.leftButton.performClick();
		pick("2");
		buy.centerButton.performClick();
		pick("1");
		ContactActivity contacts = submit(buy);
		// The passenger screen counts 3 tickets for 2 full and 1 half.
		assertEquals("3", text(contacts.findViewById(R.id.adult_count)));
		int child = -1;
		for (int i = 0; i < 3; i++) {
			View row = contacts.adapter.getView(i, null, contacts.listView);
			row.findViewById(R.id.contactCheck).performClick();
			// All three rows are checked, and 王小 is marked a child; its index is kept for the
			// reuse check below.
			if (text(row, R.id.contactName).equals("王小")) {
				row.findViewById(R.id.contactTypeChild).performClick();
				child = i;
			}
		}
		// the child's row, bound again to an adult, shows the adult's type
		View recycled = contacts.adapter.getView(child, null, contacts.listView);
		// The next row modulo 3, so an adult's, is bound into the child's view.
		contacts.adapter.getView((child + 1) % 3, recycled, contacts.listView);
		assertTrue(((RadioButton) recycled.findViewById(R.id.contactTypeColleage)).isChecked());
		// an insurance count of 2 stays when its dialog opens again and closes without a pick
		recycled.findViewById(R.id.contactInsuranceButton).performClick();
		pick("2");
		recycled.findViewById(R.id.contactInsuranceButton).performClick();
		ShadowDialog.getLatestDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2", text(recycled, R.id.contactInsuranceButton));
		// offline, confirming leaves the button usable for when the network is back
		ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
		NetworkInfo online = network.getActiveNetworkInfo();
		shadowOf(network).setActiveNetworkInfo(null);
		// Offline, the confirm tap fails without disabling the button; the next tap goes through.
		contacts.confirmButton.performClick();
		assertTrue(contacts.confirmButton.isClickable());
		shadowOf(network).setActiveNetworkInfo(online);
		contacts.confirmButton.performClick();
		TestSupport.waitFor("price dialog", () -> contacts.payDialog != null && contacts.payDialog.isShowing(), 20);
		// The price dialog shows the total and discount of this three-ticket order.
		assertTrue(text(contacts.payDialog.findViewById(R.id.priceView)).contains("132.0"));
		assertTrue(text(contacts.payDialog.findViewById(R.id.discountView)).contains("7.0"));

		List<StubServer.Order> orders = server.orders(user.getCode());
		assertEquals(1, orders.size());
		StubServer.Order order = server.order(orders.get(0).orderNo);
		// The server holds one LOCKED order of 3 tickets; the third is 王小 as a half ticket.
		assertEquals(StubServer.LOCKED, order.status);
		assertEquals(3, order.tickets.size());
		assertEquals("王小 半", order.tickets.get(2).contactName + " " + order.tickets.get(2).type);

		// Backing out of the price dialog opens My tickets, which syncs all 3 seats into
		// TICKET_INFO.
		contacts.payDialog.onBackPressed();
		MyTicketActivity mine = Robolectric.buildActivity(MyTicketActivity.class,
				shadowOf(contacts).getNextStartedActivity()).setup().get();
		TicketInfoRepository tickets = new TicketInfoRepository(mine);
		TestSupport.waitFor("tickets in TICKET_INFO", () -> tickets.countWhere("TKORDER_NO = ?", order.orderNo) == 3, 20);
	}

	@Test
	public void orderRefusesMoreTicketsThanTheLimitForOneId() throws Exception {
		UserInfo user = signIn();
		// Seeds one ticket fewer than maxTicketCount for the member's own certificate. Booking 2
		// more under that number would go over: with a limit of L, L-1 plus 2 is L+1.
		server.seedOrder(user.getCode(), "K1001", date(1), "yc1", TicketLimits.maxTicketCount - 1, StubServer.LOCKED);
		new ContactService(app).addContact(contact(user, "赵六", user.getCerNo()));
		ContactActivity contacts = openContacts(2);
		contacts.adapter.getView(0, null, contacts.listView).findViewById(R.id.contactCheck).performClick();
		contacts.confirmButton.performClick();
		TestSupport.waitForToast("每个证件每天最多购买" + TicketLimits.maxTicketCount + "张车票", 20);
		// The refused booking adds no order beside the seeded one.
		assertEquals(1, server.orders(user.getCode()).size());
	}

	@Test
	public void bookingLimitsComeFromTheServer() throws Exception {
		// Small values are set first so that reaching custOnly 10 shows the home screen loaded the
		// server's parameters.
		TicketLimits.maxDays = TicketLimits.advanceDays = TicketLimits.preDay = 3;
		TicketLimits.maxTicketCount = TicketLimits.custOnly = 2;
		TicketLimits.maxSeats = TicketLimits.limit = 2;
		Robolectric.buildActivity(MainActivity.class).setup();
		TestSupport.waitFor("system parameters", () -> TicketLimits.custOnly == 10, 20);

		openSearch().findViewById(R.id.layoutDate).performClick();
		// The date dialog offers 7 days and the ticket screen's tip states 5 per order.
		assertEquals(7, dialogList().getAdapter().getCount());
		signIn();
		BuyTicketActivity buy = pickSchedule("重庆菜园坝汽车站", "永川区");
		assertEquals("5", text(buy.findViewById(R.id.txt_submit_tips)));
		// the full picker offers 0 to the stated per-order limit, and an order of that many is placed
		buy.leftButton.performClick();
		// 6 items are 0 to 5; an order of 5 tickets is then placed with one passenger.
		assertEquals(6, dialogList().getAdapter().getCount());
		pick("5");
		new ContactService(app).addContact(contact(MainActivity.currentUser, "钱七", idNo()));
		ContactActivity contacts = submit(buy);
		contacts.adapter.getView(0, null, contacts.listView).findViewById(R.id.contactCheck).performClick();
		contacts.confirmButton.performClick();
		TestSupport.waitFor("price dialog", () -> contacts.payDialog != null && contacts.payDialog.isShowing(), 20);
		assertEquals(5, server.orders(MainActivity.currentUser.getCode()).get(0).tickets.size());
	}

	// ---- helpers ----

	private static String date(int daysFromToday) {
		// daysFromToday * DAY is long arithmetic, so no int overflow.
		return DateTimeUtils.formatDate(System.currentTimeMillis() + daysFromToday * DAY);
	}

	/** An 18-digit ID number of its own for each call, with its ISO 7064 MOD 11-2 check digit. */
	private static String idNo() {
		// 17 digits: a fixed 14-digit prefix and a three-digit serial that wraps at 1000.
		String s = "5001121987" + "0612" + String.format("%03d", seq++ % 1000);
		int[] w = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
		int sum = 0;
		for (int i = 0; i < 17; i++)
			sum += (s.charAt(i) - '0') * w[i];
		// The weighted sum mod 11 picks the check character. For serial 000 the sum is 210, and
		// 210 % 11 = 1 gives '0'.
		return s + "10X98765432".charAt(sum % 11);
	}

	/** A member of its own, registered and logged in as the login screen leaves it. */
	private UserInfo signIn() {
		// The code is taken from the clock in microseconds, so calls in one test differ.
		String code = "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
		UserInfo u = new UserInfo();
		u.setCode(code);
		u.setPassword("123456");
		u.setName("李四");
		u.setSex("男");
		u.setMobile(code);
		u.setCerType("1");
		u.setCerNo(idNo());
		// The login state is set directly rather than through the login screen.
		MainActivity.loginState = 1;
		assertEquals(1, new MemberService(app).register(u));
		MainActivity.currentUser = new MemberService(app).login(code, "123456");
		assertNotNull(MainActivity.currentUser);
		// Some screens need a current home activity; a bare Activity stands in when none has been
		// built.
		if (MainActivity.currentActivity == null)
			MainActivity.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		return MainActivity.currentUser;
	}

	private static ContactInfo contact(UserInfo user, String name, String cerNo) {
		ContactInfo c = new ContactInfo();
		c.CustID = user.getServerId();
		c.Name = name;
		c.CerType = "身份证";
		c.CerNo = cerNo;
		c.Mobile = "13700000000";
		c.Addr = "cq";
		return c;
	}

	/** The passenger screen as the ticket screen opens it for a station without real-name sale. */
	private ContactActivity openContacts(int full) throws InterruptedException {
		Intent i = new Intent(app, ContactActivity.class).putExtra("FullCount", full).putExtra("HalfCount", 0)
				.putExtra("FreeCount", 0).putExtra("TicketPrice", 45.0f).putExtra("IsRealName", 0);
		ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class, i).setup().get();
		// Loaded once the adapter exists and the progress dialog is closed.
		TestSupport.waitFor("passengers", () -> contacts.adapter != null && !contacts.progressDialog.isShowing(), 20);
		return contacts;
	}

	/** Taps 下一步 on the ticket screen and waits for the passenger screen it opens. */
	private static ContactActivity submit(BuyTicketActivity buy) throws InterruptedException {
		buy.findViewById(R.id.btn_order_submit).performClick();
		ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class,
				shadowOf(buy).getNextStartedActivity()).setup().get();
		TestSupport.waitFor("passengers", () -> contacts.adapter != null && !contacts.progressDialog.isShowing(), 20);
		return contacts;
	}

	private SearchTicketActivity openSearch() throws InterruptedException {
		SearchTicketActivity search = Robolectric.buildActivity(SearchTicketActivity.class).setup().get();
		TestSupport.waitFor("stations", () -> !search.progressDialog.isShowing(), 20);
		return search;
	}

	/** Clicks a field of the search form, picks the item in the list it opens and hands it back. */
	private void choose(SearchTicketActivity search, int field, String item, String typed) throws InterruptedException {
		search.findViewById(field).performClick();
		IntentForResult req = shadowOf(search).getNextStartedActivityForResult();
		ChooseListActivity choose = Robolectric.buildActivity(ChooseListActivity.class, req.intent).setup().get();
		if (typed != null) {
			// Waits for the list to finish filtering before typing, or the typed filter could be
			// overtaken.
			TestSupport.waitFor("destinations", () -> !choose.filtering, 20);
			choose.searchInput.setText(typed);
		}
		int i = Arrays.asList(choose.items).indexOf(item);
		assertTrue(item + " in " + Arrays.toString(choose.items), i >= 0);
		choose.listView.performItemClick(null, i, i);
		// The list's result goes back to the search form as its activity result, which fills the
		// field.
		shadowOf(search).receiveResult(req.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
	}

	/** The search form filled as the lists leave it, searched, and the result screen loaded. */
	private SearchTicketResultActivity search(String area, String station, String dst, String date)
			throws InterruptedException {
		SearchTicketActivity search = openSearch();
		setText(search, R.id.TxtArea, area);
		setText(search, R.id.TxtStartStation, station);
		setText(search, R.id.TxtEndStation, dst);
		search.dateText.setText(date);
		// Fields are set directly, then the search button starts the result screen.
		search.findViewById(R.id.imgBtLeft).performClick();
		SearchTicketResultActivity result = Robolectric.buildActivity(SearchTicketResultActivity.class,
				shadowOf(search).getNextStartedActivity()).setup().get();
		waitQuery(result, null);
		return result;
	}

	/** Tomorrow's first schedule from a station of the main city, tapped by a logged-in member. */
	private BuyTicketActivity pickSchedule(String station, String dst) throws InterruptedException {
		SearchTicketResultActivity result = search("重庆主城", station, dst, date(1));
		((ListView) result.findViewById(R.id.queryResultLst)).performItemClick(null, 0, 0);
		return Robolectric.buildActivity(BuyTicketActivity.class, shadowOf(result).getNextStartedActivity()).setup().get();
	}

	private static void requery(SearchTicketResultActivity result, int button) throws InterruptedException {
		// The list object before the click: waitQuery waits for a new one, since a requery
		// replaces it.
		List<?> before = result.results;
		result.findViewById(button).performClick();
		waitQuery(result, before);
	}

	private static void waitQuery(SearchTicketResultActivity result, List<?> before) throws InterruptedException {
		// Done once the results list is set, differs from before and the progress dialog is
		// closed.
		TestSupport.waitFor("schedules", () -> result.results != null && result.results != before
				&& !result.progressDialog.isShowing(), 20);
	}

	private static ListView dialogList() {
		return ShadowDialog.getLatestDialog().findViewById(R.id.listView);
	}

	/** Taps an item of the list dialog just shown. */
	private static void pick(String item) {
		ListView list = dialogList();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (item.equals(list.getAdapter().getItem(i))) {
				list.performItemClick(null, i, i);
				shadowOf(Looper.getMainLooper()).idle();
				// Picking must close the dialog; an item the list does not offer fails the test.
				assertFalse(ShadowDialog.getLatestDialog().isShowing());
				return;
			}
		throw new AssertionError(item + " not offered");
	}

	private int nodeCount() {
		// Nodes stored locally for station 50001, 菜园坝.
		return MobileNodeDatabase.getInstance(app).getDaoSession().getStationNodeInfoDao()
				.queryRaw(" where NDSTATION = ?", "50001").size();
	}

	private static void setText(Activity a, int id, String s) {
		((TextView) a.findViewById(id)).setText(s);
	}

	private static String text(Activity a, int id) {
		// The text of the view with this id, read as a TextView.
		return text(a.findViewById(id));
	}

	private static String text(View parent, int id) {
		return text(parent.findViewById(id));
	}

	private static String text(View v) {
		return ((TextView) v).getText().toString();
	}
}
