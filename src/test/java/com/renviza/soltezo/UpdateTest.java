/*
 * Exercises the update check, crash handling, registration and About screen under Robolectric
 * against the StubServer that TestSupport.freshApp starts and resets before each test. The update
 * test accepts the update dialog, runs the recorded SoftUpdateService start by hand, and checks
 * that the install intent points at a file holding the server's release bytes. The crash test
 * throws uncaught exceptions, first online and then with no active network, and waits for the
 * process to be marked killed each time. Because the app's worker threads post back to the main
 * looper, every wait idles that looper and gives up after 20 seconds.
 */
package com.renviza.soltezo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import com.renviza.util.KdApplication;
import com.renviza.util.service.SoftUpdateService;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Update check and download, crash reports, registration with the vendor service, About. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
	private StubServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		// Each test gets reset static fields and fresh database singletons, so it starts as a new
		// process would while sharing one server.
		server = TestSupport.freshApp();
		app = RuntimeEnvironment.getApplication();
	}

	/**
	 * setup() takes the screen through create, start and resume before the update row is clicked.
	 */
	private MoreActivity checkFromMore() {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		more.findViewById(R.id.layout_more_update).performClick();
		return more;
	}

	@Test
	public void newerReleaseIsDownloadedAndInstallOffered() throws Exception {
		// The test name treats this release as newer than the installed build.
		server.setRelease(2);
		checkFromMore();
		// Both checks are needed: a dialog must exist and its message must be the update text, not
		// some other dialog.
		TestSupport.waitFor("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& app.getString(R.string.app_update).equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())), 20);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(SoftUpdateService.class.getName(), start.getComponent().getClassName());
		// Robolectric only records service starts, so the recorded intent is replayed into a built
		// service with flags 0 and start id 1.
		Robolectric.buildService(SoftUpdateService.class, start).create().startCommand(0, 1);
		Intent[] install = new Intent[1];
		// The one-slot array lets the lambda keep the intent it polled, since captured locals must
		// be effectively final.
		TestSupport.waitFor("install offered", () -> (install[0] = shadowOf(app).getNextStartedActivity()) != null, 20);
		assertEquals(Intent.ACTION_VIEW, install[0].getAction());
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		File apk = new File(install[0].getData().getPath());
		assertEquals(app.getString(R.string.app_chinese_name) + ".apk", apk.getName());
		assertArrayEquals(server.releaseBytes(), Files.readAllBytes(apk.toPath()));
	}

	@Test
	public void noNewerReleaseSaysNoUpdate() throws Exception {
		// freshApp cleared any release, so the check finds nothing newer.
		checkFromMore();
		TestSupport.waitForToast(app.getString(R.string.version_no_update), 20);
	}

	@Test
	public void crashIsReportedOrLoggedOffline() throws Exception {
		crash("crash-online");
		TestSupport.waitFor("report", () -> server.crashReports().stream()
				.anyMatch(c -> "crash-online".equals(c.get("logDes"))), 20);
		assertTrue(ShadowToast.showedToast("程序出错啦:crash-online"));
		// offline, the report goes to the KDLOG file on the card
		ShadowProcess.clearKilledProcesses();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// A null active network makes the app take its offline path.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// Recorded so the final assert shows the offline crash sent no report.
		int reports = server.crashReports().size();
		crash("crash-offline");
		File log = new File(Environment.getExternalStorageDirectory(), "KDLOG/LOG.TXT");
		TestSupport.waitFor("log file", () -> log.exists()
				&& new String(readAll(log), StandardCharsets.UTF_8).contains("crash-offline--"), 20);
		assertEquals(reports, server.crashReports().size());
	}

	/** An exception no code catches, on a thread of its own; the app then ends itself. */
	private static void crash(String message) throws InterruptedException {
		new Thread(() -> {
			throw new IllegalStateException(message);
		}).start();
		// ShadowProcess records the kill instead of ending the test JVM, so wasKilled can be
		// polled.
		TestSupport.waitFor("app exit", () -> ShadowProcess.wasKilled(Process.myPid()), 20);
	}

	private static byte[] readAll(File f) {
		try {
			return Files.readAllBytes(f.toPath());
		} catch (java.io.IOException e) {
			// An unreadable file counts as empty, so the poll above simply retries.
			return new byte[0];
		}
	}

	@Test
	public void registrationReachesServerOncePerProcess() throws Exception {
		String name = app.getString(R.string.app_chinese_name);
		long before = registrations(name);
		// as in a new process: the app registers when it is created ...
		Field registered = KdApplication.class.getDeclaredField("registered");
		registered.setAccessible(true);
		registered.set(null, false);
		app.onCreate();
		TestSupport.waitFor("registration", () -> registrations(name) == before + 1, 20);
		// ... and not again in the same process
		app.onCreate();
		// A wait cannot prove that nothing arrives, so a fixed pause gives any second registration
		// time to land.
		Thread.sleep(2000);
		assertEquals(before + 1, registrations(name));
	}

	private long registrations(String name) {
		// Earlier tests in the same JVM may have registered too, which is why callers compare
		// against a baseline.
		return server.registrations().stream().map((Map<String, String> r) -> r.get("softName")).filter(name::equals).count();
	}

	@Test
	public void aboutShowsVersion() throws Exception {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		more.findViewById(R.id.layout_more_about_us).performClick();
		// The intent recorded from the click builds the About screen.
		Intent about = shadowOf(more).getNextStartedActivity();
		AboutUsActivity screen = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
		assertEquals("1.0", ((TextView) screen.findViewById(R.id.version)).getText().toString());
	}
}
