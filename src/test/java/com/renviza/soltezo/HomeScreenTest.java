/*
 * Robolectric tests of the home screen, run against the StubServer that setUp gets from
 * TestSupport.freshApp. Each test puts the device in some state before MainActivity is built
 * (saved credentials, ticket rows in the local repository, a GPS fix, or server flags), then
 * builds it, waits on the static MainActivity.loginState or on dialogs, and checks views, started
 * intents and static limits. The ticket helper writes local rows, blockingExit turns System.exit
 * into a checked exception, and the small view helpers read texts and drawables. Server and device
 * changes must come before the activity is built, because the tests expect the start-up work to
 * read them.
 */
package com.renviza.soltezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renviza.soltezo.database.TicketInfoRepository;
import com.renviza.soltezo.dialog.NoticeDialog;
import com.renviza.soltezo.dialog.TipDialog;
import com.renviza.soltezo.util.AccountUtil;
import com.renviza.soltezo.util.PrefsHelper;
import com.renviza.soltezo.util.TicketLimits;
import com.renviza.util.service.SoftUpdateService;
import com.soltezo.greendao.TicketInfo;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
	/**
	 * The server handle; guestModeShowsTipThenForcedUpdate changes its flags before MainActivity
	 * is built, so the start-up version check sees them.
	 */
	private StubServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.freshApp();
		app = RuntimeEnvironment.getApplication();
	}

	/** A ticket row as the app keeps it for an order of member 1001 (张三). */
	private void ticket(String orderNo, int seat, int orderStatus, String date, String opTime) {
		// Each call saves one row, one seat. Two calls with the same order number make one order
		// of two seats: H1 with seats 1 and 2 gives the next-trip count "2". The orderStatus
		// argument is what separates the panels: the H1 rows (2) are the next trip, and the H2 row
		// (1) is the recent count "1" once the panel rotates.
		TicketInfo t = new TicketInfo();
		t.setTKOrderNo(orderNo);
		t.setTKSeat(seat);
		t.setTKStatus(1);
		t.setTKOrderStatus(orderStatus);
		t.setCustID("1001");
		t.setTKOwnerStationName("菜园坝");
		t.setTKDstName("永川区");
		t.setTKDate(date);
		t.setTKTime("08:30");
		t.setTKOpTime(opTime);
		t.setIsDelete(false);
		new TicketInfoRepository(app).save(t);
	}

	@Test
	public void startShowsTripsWeatherAndNotices() throws Exception {
		AccountUtil.saveCredentials(app, "13800000000", "123456");
		// LocalDate.toString gives yyyy-MM-dd, so tomorrow + " 08:30" is the date line the panel
		// is expected to show; opTime is now, so the rows count as recent purchases.
		String tomorrow = LocalDate.now().plusDays(1).toString();
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		ticket("H1", 1, 2, tomorrow, now);
		ticket("H1", 2, 2, tomorrow, now);
		ticket("H2", 1, 1, tomorrow, now);
		// The fix is set before the activity exists, so the app finds it as the last known GPS
		// location at start. The test expects these coordinates to give a weather line that starts
		// with 重庆.
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLongitude(106.55);
		fix.setLatitude(29.56);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The login runs off the main thread, so the test polls the static state rather than
		// asserting at once.
		TestSupport.waitFor("auto-login", () -> MainActivity.loginState == 1, 20);
		assertEquals("13800000000", MainActivity.currentUser.getCode());
		TestSupport.waitForToast(app.getString(R.string.login_success), 5);
		// next trip
		assertEquals(tomorrow + " 08:30", text(main, R.id.ticket_date_text));
		assertEquals("菜园坝 - 永川区", text(main, R.id.ticket_route_text));
		assertEquals("2", text(main, R.id.ticket_count_text));
		// the panel is high enough for its last line, the date, in full
		TextView dateLine = main.findViewById(R.id.ticket_date_text);
		// The positions are in window coordinates. The date line must end inside the panel. For
		// example, a panel at y=300 with height 200 and a 40-high line at y=460 gives 500 <= 500
		// and passes.
		int[] panel = new int[2], date = new int[2];
		main.findViewById(R.id.recent_ticket_layout).getLocationInWindow(panel);
		dateLine.getLocationInWindow(date);
		assertTrue(dateLine.getHeight() >= dateLine.getLineHeight()
				&& date[1] + dateLine.getHeight() <= panel[1] + main.findViewById(R.id.recent_ticket_layout).getHeight());
		// the panel rotates to the recent purchases
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(View.VISIBLE, main.findViewById(R.id.recent_layout).getVisibility());
		assertEquals("1", text(main, R.id.recent_count_text));

		// weather for the fix, icons loaded into the line
		TextView weather = (TextView) main.findViewById(R.id.image_title);
		TestSupport.waitFor("weather icons", () -> {
			// A plain String means the icons are not in yet. The wait ends only when exactly two
			// ImageSpans hold drawables other than the placeholder bitmap.
			if (!(weather.getText() instanceof Spanned))
				return false;
			Spanned s = (Spanned) weather.getText();
			ImageSpan[] icons = s.getSpans(0, s.length(), ImageSpan.class);
			return icons.length == 2 && !placeholder(icons[0].getDrawable()) && !placeholder(icons[1].getDrawable());
		}, 20);
		assertTrue(weather.getText().toString(), weather.getText().toString().startsWith("重庆"));
		assertTrue(weather.getText().toString(), weather.getText().toString().contains("晴"));
		// the fix's time, which the 2-hour re-location check reads
		assertTrue(new PrefsHelper(app, "SP").getLong("LOCATION_LAST_TIME", 0) > 0);
		main.findViewById(R.id.promo_layout).performClick();
		Intent page = shadowOf(main).getNextStartedActivity();
		assertEquals(BaiduWeatherActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(app.getString(R.string.weather_page_url), page.getStringExtra("URL_VALUE"));
		// the weather page's own host gets the location, a linked site does not
		BaiduWeatherActivity weatherPage = Robolectric.buildActivity(BaiduWeatherActivity.class, page).setup().get();
		// The chrome client is taken from the shadow and its prompt is called directly. The
		// callback records origin + allow, so the list order follows the loop's order of origins.
		WebChromeClient chrome = shadowOf((WebView) weatherPage.findViewById(R.id.web_view)).getWebChromeClient();
		List<String> granted = new ArrayList<>();
		for (String origin : new String[] { "http://127.0.0.1:18765/", "http://ads.example.com/" })
			chrome.onGeolocationPermissionsShowPrompt(origin, (o, allow, retain) -> granted.add(o + allow));
		assertEquals(List.of("http://127.0.0.1:18765/true", "http://ads.example.com/false"), granted);
		// the server's system parameters (Limit 5, CustOnly 10) reached the booking limits
		assertEquals(5, TicketLimits.maxSeats);
		assertEquals(5, TicketLimits.maxTicketCount);
		// both banners loaded from the server (Glide's image, cross-faded or from its cache, in place of the placeholder)
		TestSupport.waitFor("banners", () -> loaded(banner(main, R.id.banner_image1))
				&& loaded(banner(main, R.id.banner_image2)), 20);
		// the server's pop-up notice; confirming it leaves two unread in the badge
		TestSupport.waitFor("notice dialog", () -> ShadowDialog.getLatestDialog() instanceof NoticeDialog, 20);
		// The wait has already made the latest dialog a NoticeDialog, so this cast-free read gets
		// that notice.
		Dialog notice = ShadowDialog.getLatestDialog();
		assertEquals("系统升级公告", ((TextView) notice.findViewById(R.id.noticeTitleButton)).getText().toString());
		notice.findViewById(R.id.noticeConfirmButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, main.findViewById(R.id.notice_layout).getVisibility());
		assertEquals("2", text(main, R.id.notice_count_text));
	}

	@Test
	public void panelOpensNextTripThenRecentPurchases() throws Exception {
		AccountUtil.saveCredentials(app, "13800000000", "123456");
		String tomorrow = LocalDate.now().plusDays(1).toString();
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		ticket("P1", 1, 2, tomorrow, now);
		ticket("P2", 1, 1, tomorrow, now);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestSupport.waitFor("auto-login", () -> MainActivity.loginState == 1, 20);
		View panel = main.findViewById(R.id.recent_ticket_layout);
		panel.performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(MyTicketAssistActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("P1", MyTicketActivity.selectedTicket.getTKOrderNo());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		panel.performClick();
		Intent recent = shadowOf(main).getNextStartedActivity();
		assertEquals(MyTicketActivity.class.getName(), recent.getComponent().getClassName());
		assertEquals(1, recent.getIntExtra("status", 0));
	}

	@Test
	public void guestModeShowsTipThenForcedUpdate() throws Exception {
		// Both flags are set before the build, so the first version check already sees the
		// disabled version and the newer release.
		server.setVersionEnabled(false);
		server.setRelease(2);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestSupport.waitFor("tip dialog", () -> ShadowDialog.getLatestDialog() instanceof TipDialog, 20);
		Dialog tip = ShadowDialog.getLatestDialog();
		assertEquals("请更新最新版本，该版本暂停使用", ((TextView) tip.findViewById(R.id.messageView)).getText().toString());
		assertFalse(shadowOf(tip).isCancelable());
		tip.findViewById(R.id.confirmButton).performClick();
		// String.valueOf lets a dialog with no message compare as "null" instead of throwing, so
		// the wait keeps polling until the update dialog is the latest.
		TestSupport.waitFor("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& app.getString(R.string.app_update).equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())), 20);
		AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
		// No credentials were saved, so the app stays in guest mode.
		assertEquals(0, MainActivity.loginState);
		// yes starts the download and ends the process
		blockingExit(() -> {
			update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		});
		// The positive button is expected to have started the download service before exiting, so
		// the service intent is checked after blockingExit returns.
		Intent download = shadowOf(app).getNextStartedService();
		assertEquals(SoftUpdateService.class.getName(), download.getComponent().getClassName());
		assertTrue(download.getStringExtra("URL").startsWith("http://127.0.0.1:18765/download/"));
		assertTrue(main.isFinishing());
	}

	@Test
	public void exitButtonThenBackEndsTheApp() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ArrayList<View> exit = new ArrayList<>();
		// The exit control is found by its visible text, and the first match is clicked.
		main.getWindow().getDecorView().findViewsWithText(exit, "退出", View.FIND_VIEWS_WITH_TEXT);
		exit.get(0).performClick();
		TestSupport.waitForToast(app.getString(R.string.press_again_exit), 5);
		assertFalse(main.isFinishing());
		// Only the second press, within the toast's window, is expected to call System.exit.
		blockingExit(main::onBackPressed);
		assertTrue(main.isFinishing());
	}

	/** Runs the action with System.exit refused; fails unless the action called it. */
	private static void blockingExit(Runnable action) {
		// The replacement's checkPermission allows everything, so only exit is refused and the old
		// manager can be put back in finally. fail throws an AssertionError, which the
		// SecurityException catch does not take, so an action that never exits fails the test.
		// Only status 0 passes the message check.
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(java.security.Permission perm) {
			}
		});
		try {
			action.run();
			fail("no System.exit");
		} catch (SecurityException expected) {
			assertEquals("exit 0", expected.getMessage());
		} finally {
			System.setSecurityManager(old);
		}
	}

	/** The icon the weather line shows until the server's icon is in. */
	private boolean placeholder(Drawable icon) {
		// Passes only when both drawables share one Bitmap object. A drawable that is not a
		// BitmapDrawable throws ClassCastException.
		return ((BitmapDrawable) icon).getBitmap() == ((BitmapDrawable) app.getDrawable(R.drawable.icon_nothing)).getBitmap();
	}

	private static Drawable banner(MainActivity main, int id) {
		return ((ImageView) main.findViewById(id)).getDrawable();
	}

	private static boolean loaded(Drawable banner) {
		// Any BitmapDrawable counts as not loaded, whatever bitmap it holds, and so does a view
		// with no drawable.
		return banner != null && !(banner instanceof BitmapDrawable);
	}

	/**
	 * Reads the view's current text as a String; spans are dropped.
	 */
	private static String text(MainActivity main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}
}
