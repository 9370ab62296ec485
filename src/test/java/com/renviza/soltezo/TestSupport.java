package com.renviza.soltezo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.renviza.soltezo.database.MobileNodeDatabase;
import com.renviza.soltezo.database.SolteZoDatabase;
import com.renviza.soltezo.dialog.TipDialog;
import com.renviza.soltezo.util.TicketLimits;
import com.renviza.soltezo.util.XmlRowParser;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Shared by the job tests: the stand-in server, the app's static state put back as a fresh
 * process has it, and waiting while the app's worker threads post to the main looper.
 */
final class TestSupport {
	private TestSupport() {
	}

	/** Starts (once per JVM) the stand-in server and clears what an earlier test left in the app. */
	static StubServer freshApp() throws Exception {
		StubServer server = StubServer.start(18765);
		server.setVersionEnabled(true);
		server.clearRelease();
		MainActivity.loginState = 0;
		MainActivity.currentUser = null;
		MainActivity.currentActivity = null;
		MyTicketActivity.selectedTicket = null;
		SearchTicketResultActivity.schStation = null;
		SearchTicketResultActivity.currentActivity = null;
		SearchTicketResultActivity.area = "";
		LoginActivity.queryCertNo = "";
		LoginActivity.queryTelNo = "";
		BuyTicketActivity.insuranceSelected = false;
		ContactActivity.passengers = null;
		TipDialog.confirmed = false;
		XmlRowParser.errorCode = 0;
		XmlRowParser.errorMessage = "";
		TicketLimits.maxDays = TicketLimits.advanceDays = TicketLimits.preDay = 7;
		TicketLimits.cutoffDays = TicketLimits.defaultOffsetDays = TicketLimits.dayOffset = 1;
		TicketLimits.maxTicketCount = TicketLimits.custOnly = 5;
		TicketLimits.maxSeats = TicketLimits.limit = 50;
		TicketLimits.loginFlag = 1;
		// The database singletons keep the previous test's application context.
		for (Class<?> c : new Class<?>[] { SolteZoDatabase.class, MobileNodeDatabase.class }) {
			Field f = c.getDeclaredField("instance");
			f.setAccessible(true);
			f.set(null, null);
		}
		return server;
	}

	/** Runs the main looper until the condition holds, failing after the given seconds. */
	static void waitFor(String what, BooleanSupplier condition, int seconds) throws InterruptedException {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			Thread.sleep(50);
		}
	}

	/**
	 * The intent of the latest start of this screen from the given one, after the main looper ran
	 * (Robolectric lists every start of a test, whichever screen asked for it).
	 */
	static Intent started(Activity from, Class<?> screen) {
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent;
		while ((intent = shadowOf(from).getNextStartedActivity()) != null)
			if (intent.getComponent().getClassName().equals(screen.getName()))
				return intent;
		throw new AssertionError("not started: " + screen.getSimpleName());
	}

	/** Waits until a toast with this text has been shown. */
	static void waitForToast(String text, int seconds) throws InterruptedException {
		waitFor("toast " + text, () -> ShadowToast.showedToast(text), seconds);
	}
}
