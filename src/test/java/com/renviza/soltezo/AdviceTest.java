/*
 * Checks the complaint screens for member 13800000000: sending from AdviceActivity, listing in
 * AdviceResultActivity five per page, and showing one complaint with the station's reply in
 * AdviceAssistActivity. Every test reaches AdviceActivity through openAdvice, which logs in with
 * saved credentials and then follows the screens Main, More and complaints. Counts are taken
 * relative to the number of complaints the server already holds for the member, so the tests don't
 * depend on it.
 */
package com.renviza.soltezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renviza.soltezo.dialog.TipDialog;
import com.renviza.soltezo.remote.AdviceService;
import com.renviza.soltezo.util.AccountUtil;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AdviceTest {
	private static final String MEMBER = "13800000000";
	private StubServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.freshApp();
		app = RuntimeEnvironment.getApplication();
	}

	@Test
	public void memberSendsAComplaintAndFindsItInTheList() throws Exception {
		AdviceActivity advice = openAdvice();
		int before = server.advices(MEMBER).size();
		((EditText) advice.findViewById(R.id.advice_content)).setText("候车室空调不制冷");
		advice.findViewById(R.id.advice_button).performClick();
		TestSupport.waitFor("receipt", () -> ShadowDialog.getLatestDialog() instanceof TipDialog, 20);
		List<StubServer.Advice> sent = server.advices(MEMBER);
		assertEquals(before + 1, sent.size());
		// A complaint sent from this screen is stored with type "1".
		assertEquals("1", sent.get(sent.size() - 1).type);
		ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
		// the member leaves the list while it loads (the server answers only then) and comes back
		ActivityController<AdviceResultActivity> list = Robolectric
				.buildActivity(AdviceResultActivity.class, TestSupport.started(advice, AdviceResultActivity.class));
		// While the test holds the server's lock, the list's request gets no answer, so the answer
		// arrives only after the screen is paused and stopped. The screen must still show it once
		// restarted.
		synchronized (server) {
			list.setup().pause().stop();
		}
		AdviceResultActivity result = list.restart().start().resume().get();
		TestSupport.waitFor("complaint list", () -> result.pageList != null, 20);
		// Index 0 is the complaint just sent, so the list shows the newest first.
		assertEquals("候车室空调不制冷", result.pageList.get(0).Content);
	}

	@Test
	public void complaintsAreListedByFivesWithTheStationsReply() throws Exception {
		AdviceActivity advice = openAdvice();
		AdviceService service = new AdviceService(app);
		// Tops the member up to at least six complaints so the list has at least two pages.
		while (server.advices(MEMBER).size() < 6)
			assertEquals(1, service.submitAdvice("建议", "多开夜班车"));
		List<StubServer.Advice> all = server.advices(MEMBER);
		StubServer.Advice newest = all.get(all.size() - 1);
		server.replyAdvice(newest.id, "已增开23:50班次");
		advice.findViewById(R.id.advice_cancel_button).performClick();
		AdviceResultActivity result = Robolectric
				.buildActivity(AdviceResultActivity.class, TestSupport.started(advice, AdviceResultActivity.class)).setup().get();
		TestSupport.waitFor("complaint list", () -> result.pageList != null, 20);
		// Pages by ceiling division: 6 complaints give (6 + 4) / 5 = 2 pages, 10 give 2, and 11
		// give 3.
		int pages = (all.size() + 4) / 5;
		assertEquals("共" + pages + "页", result.pageTitle.getText().toString());
		ListView rows = result.findViewById(R.id.advice_list);
		assertEquals(5, rows.getAdapter().getCount());
		// On the first page, previous refuses with a toast, and on the last page next does the
		// same.
		result.findViewById(R.id.previous_page).performClick();
		TestSupport.waitForToast(app.getString(R.string.advice_before_page), 5);
		for (int page = 2; page <= pages; page++)
			result.findViewById(R.id.next_page).performClick();
		// The last page holds the remainder: with 6 complaints, 6 - 5 * 1 = 1 row.
		assertEquals(all.size() - 5 * (pages - 1), rows.getAdapter().getCount());
		result.findViewById(R.id.next_page).performClick();
		TestSupport.waitForToast(app.getString(R.string.advice_next_page), 5);
		for (int page = pages; page > 1; page--)
			result.findViewById(R.id.previous_page).performClick();
		// Back on page 1, row 0 is the newest complaint, the one given the reply.
		rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
		AdviceAssistActivity detail = Robolectric
				.buildActivity(AdviceAssistActivity.class, TestSupport.started(result, AdviceAssistActivity.class)).setup().get();
		assertEquals("建议", ((TextView) detail.findViewById(R.id.advice_type_text)).getText().toString());
		assertEquals("已增开23:50班次", ((TextView) detail.findViewById(R.id.advice_reply_text)).getText().toString());
		assertEquals(newest.replyTime, ((TextView) detail.findViewById(R.id.advice_reply_time)).getText().toString());
	}

	@Test
	public void emptyComplaintIsRefused() throws Exception {
		AdviceActivity advice = openAdvice();
		int before = server.advices(MEMBER).size();
		advice.findViewById(R.id.advice_button).performClick();
		TestSupport.waitForToast(app.getString(R.string.advice_failure), 5);
		assertEquals(before, server.advices(MEMBER).size());
		// An empty complaint is refused before any sending thread is created.
		assertNull(advice.sendThread);
	}

	/** Logs the member in at home and opens More, then its complaints row. */
	private AdviceActivity openAdvice() throws Exception {
		// The saved credentials let MainActivity log in by itself, and goMore(null) starts More
		// the same way its button would.
		AccountUtil.saveCredentials(app, MEMBER, "123456");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestSupport.waitFor("auto-login", () -> MainActivity.loginState == 1, 20);
		main.goMore(null);
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class, TestSupport.started(main, MoreActivity.class)).setup().get();
		more.findViewById(R.id.layout_more_advice).performClick();
		return Robolectric.buildActivity(AdviceActivity.class, TestSupport.started(more, AdviceActivity.class)).setup().get();
	}
}
