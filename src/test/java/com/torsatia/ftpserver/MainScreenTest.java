/*
 * Drives the app's main activity through Robolectric and checks what the user sees. Each test
 * opens a fresh FtpserverActivity with setup, which runs it through resume so the service listener
 * is set. The base class has already stored loopback, a free port and a temporary home folder. The
 * tests cover the two pages and swiping between them, the start/stop toggle and its status text,
 * the failure messages, and the intents of the menu and the purchase button.
 */
package com.torsatia.ftpserver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.torsatia.ftpserverlib.FTPService;

import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainScreenTest extends AppTest {

	private FtpserverActivity open() {
		return Robolectric.buildActivity(FtpserverActivity.class).setup().get();
	}

	private static String text(FtpserverActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void opensBothPagesWithAdsAndSwipes() {
		FtpserverActivity activity = open();
		assertNotNull(activity.findViewById(R.id.mainParent).findViewById(R.id.adView));
		assertNotNull(activity.findViewById(R.id.aboutParent).findViewById(R.id.adView));
		assertEquals("Server", text(activity, R.id.viewflowindic));
		assertEquals("Version 1.0", text(activity, R.id.aboutTextView2));

		View flow = activity.findViewById(R.id.viewflow);
		// A swipe from x 300 to x 10 within 10 ms moves the flow from the server page to the about
		// page.
		flow.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
		flow.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 100, 0));
		assertEquals("About", text(activity, R.id.viewflowindic));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.aboutParent).getVisibility());
	}

	@Test
	public void toggleStartsAndStopsServer() {
		FtpserverActivity activity = open();
		assertEquals("Start", text(activity, R.id.textView3));
		activity.findViewById(R.id.imageView1).performClick();
		// The test must run the started service itself; its start command sets FTPService.data and
		// calls the listener, which puts the address into the status line.
		startedService();
		assertTrue(text(activity, R.id.textView2).contains("ftp://127.0.0.1:" + port));
		assertEquals("Stop", text(activity, R.id.textView3));

		activity.findViewById(R.id.imageView1).performClick();
		assertNull(FTPService.server);
		assertEquals(app.getString(R.string.hello), text(activity, R.id.textView2));
		assertEquals("Start", text(activity, R.id.textView3));
	}

	@Test
	public void failedStartsSayWhy() throws Exception {
		// No interface name begins with this prefix; the test expects the notConnect text.
		store(app, "interfaces=nosuchinterface");
		FtpserverActivity activity = open();
		activity.findViewById(R.id.imageView1).performClick();
		assertEquals(app.getString(R.string.notConnect), text(activity, R.id.textView2));

		store(app, "interfaces=lo");
		// Holding the port makes the start fail with an exception, which the screen reports under
		// errorRunServer.
		try (ServerSocket taken = new ServerSocket(port)) {
			activity.findViewById(R.id.imageView1).performClick();
		}
		assertTrue(text(activity, R.id.textView2).startsWith(app.getString(R.string.errorRunServer)));
		assertNull(FTPService.server);
	}

	@Test
	public void menuOpensPreferencesAndBuyProOpensMarket() {
		FtpserverActivity activity = open();
		// Resolving the intent checks which activity ACTION_PREFERENCES reaches within this
		// package.
		shadowOf(activity).clickMenuItem(R.id.menu_preference);
		Intent prefs = shadowOf(activity).getNextStartedActivity();
		assertEquals(PrefsActivityDisabled.class.getName(),
				app.getPackageManager().resolveActivity(prefs, 0).activityInfo.name);

		activity.findViewById(R.id.btnBuyPro).performClick();
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.torsatia.ftpserverpro", market.getDataString());
	}
}
