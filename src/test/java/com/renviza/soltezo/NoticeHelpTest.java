/*
 * Robolectric tests of the notice and help screens, reached from MainActivity. Each test starts
 * the next screen from the intent TestSupport.started returns for the activity that opened it,
 * waits for that screen's progress dialog to close, finds a row by its server id, clicks it, and
 * checks the content screen's title and WebView data. The notice test also checks that the read
 * mark survives a second sync and shows in the home badge. The help test swipes the guide's
 * slideshow.
 */
package com.renviza.soltezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.renviza.soltezo.database.NoticeInfoRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NoticeHelpTest {
	private Application app;

	@Before
	public void setUp() throws Exception {
		TestSupport.freshApp();
		app = RuntimeEnvironment.getApplication();
	}

	@Test
	public void noticeListAndContentShowAndStayRead() throws Exception {
		// The controller is kept so the home screen can be taken through stop and restart later.
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		NoticeInfoRepository notices = new NoticeInfoRepository(app);
		// Start-up is expected to store three undeleted notices before the list is opened.
		TestSupport.waitFor("notices synced at start", () -> notices.queryRaw(" where IS_DELETE=0").size() == 3, 20);
		home.get().goNotice(null);
		NoticeActivity list = Robolectric.buildActivity(NoticeActivity.class, TestSupport.started(home.get(), NoticeActivity.class)).setup().get();
		TestSupport.waitFor("notice list", () -> !list.progressDialog.isShowing(), 20);
		ListView rows = list.findViewById(R.id.notice_list);
		assertEquals(3, rows.getAdapter().getCount());
		// The row is found by server id, not by a fixed position, because the test does not fix
		// the list order.
		int position = 0;
		while (list.notices.get(position).getServerId() != 3)
			position++;
		View row = rows.getAdapter().getView(position, null, rows);
		assertEquals("退票规则调整", ((TextView) row.findViewById(R.id.titleTextView)).getText().toString());
		rows.performItemClick(row, position, position);
		NoticeCotentActivity content = Robolectric
				.buildActivity(NoticeCotentActivity.class, TestSupport.started(list, NoticeCotentActivity.class)).setup().get();
		TestSupport.waitFor("notice content", () -> !content.progressDialog.isShowing(), 20);
		assertEquals("退票规则调整", ((TextView) content.findViewById(R.id.notice_title)).getText().toString());
		WebView web = content.findViewById(R.id.notice_content);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("开车前24小时以上退票收取10%手续费"));
		// Opening the list again syncs again; the notice stays read and the home badge counts the others.
		NoticeActivity again = Robolectric.buildActivity(NoticeActivity.class).setup().get();
		TestSupport.waitFor("notice list again", () -> !again.progressDialog.isShowing(), 20);
		assertEquals(1, notices.findByServerId(3).getReadType());
		// The restart makes the home screen reread its badge: of the three notices, one is read,
		// so "2" is left.
		home.pause().stop().restart().start().resume();
		assertEquals("2", ((TextView) home.get().findViewById(R.id.notice_count_text)).getText().toString());
	}

	@Test
	public void helpTopicsShowTheirContentAndTheGuideSwipes() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.goHelp(null);
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class, TestSupport.started(main, HelpActivity.class)).setup().get();
		TestSupport.waitFor("help list", () -> !help.progressDialog.isShowing(), 20);
		ListView rows = help.findViewById(R.id.help_list);
		assertEquals(4, rows.getAdapter().getCount());
		// Same lookup as for notices: server id 2 decides the row, not its position.
		int position = 0;
		while (help.helpItems.get(position).getServerId() != 2)
			position++;
		View row = rows.getAdapter().getView(position, null, rows);
		assertEquals("如何退票", ((TextView) row.findViewById(R.id.helpTitle)).getText().toString());
		rows.performItemClick(row, position, position);
		HelpCotentActivity content = Robolectric
				.buildActivity(HelpCotentActivity.class, TestSupport.started(help, HelpCotentActivity.class)).setup().get();
		TestSupport.waitFor("help content", () -> !content.progressDialog.isShowing(), 20);
		assertEquals("如何退票", ((TextView) content.findViewById(R.id.help_title)).getText().toString());
		WebView web = content.findViewById(R.id.help_content);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("退款按原支付渠道返还"));
		// The fixed first row is the ticket-buying guide, a slideshow turned by a swipe to the left.
		rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
		LoadingActivity guide = Robolectric.buildActivity(LoadingActivity.class, TestSupport.started(help, LoadingActivity.class)).setup().get();
		ViewFlipper flipper = guide.findViewById(R.id.img_bg_flipper);
		assertEquals(0, flipper.getDisplayedChild());
		// A leftward drag at y=300 from x 600 to 150, 450 pixels in 30 ms, is expected to move the
		// flipper from child 0 to child 1.
		long t = SystemClock.uptimeMillis();
		flipper.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 300, 0));
		flipper.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 450, 300, 0));
		flipper.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 300, 300, 0));
		flipper.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 150, 300, 0));
		assertEquals(1, flipper.getDisplayedChild());
	}
}
