/*
 * Runs the server on loopback and talks to it with an FTP client to check that each preference
 * changes what the server does. start stops any running server, stores the given preferences over
 * those of the base class and starts again. broadcast sends an intent limited to the package and
 * idles the main looper, so the receiver has run before the next line. The tests cover the start
 * and stop broadcasts, a busy port, login rules, read-only mode, hidden files, and the service's
 * notification and wake lock.
 */
package com.torsatia.ftpserver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import com.torsatia.ftpserverlib.FTPService;
import com.torsatia.ftpserverlib.Helper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;

import org.apache.commons.net.ftp.FTPClient;
import org.junit.Test;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

public class ServerTest extends AppTest {

	private void start(String... prefs) throws Exception {
		// A server from an earlier start is stopped first, so the new preferences are used by the
		// next start.
		stopServer();
		store(app, prefs);
		Helper.StartServer(app, FtpserverActivity.class);
	}

	/** A client logged in as the user, or null when the login is refused. */
	private FTPClient login(String user, String password) throws Exception {
		FTPClient client = new FTPClient();
		client.connect("127.0.0.1", port);
		// Passive mode makes the client open each data connection to the server.
		client.enterLocalPassiveMode();
		return client.login(user, password) ? client : null;
	}

	private void broadcast(String action) {
		app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()));
		// Receivers run on the main looper; idling it delivers the broadcast before the test goes
		// on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startBroadcastServesUserAndStopBroadcastEnds() throws Exception {
		broadcast("com.torsatia.ftpserver.START_FTP_SERVER");
		FTPClient client = login("ftp", "ftp");
		byte[] data = "hello".getBytes();
		assertTrue(client.storeFile("up.txt", new ByteArrayInputStream(data)));
		// The upload lands in the custom home folder the base class set.
		assertTrue(new File(home, "up.txt").isFile());
		ByteArrayOutputStream down = new ByteArrayOutputStream();
		assertTrue(client.retrieveFile("up.txt", down));
		assertArrayEquals(data, down.toByteArray());

		broadcast("com.torsatia.ftpserver.STOP_FTP_SERVER");
		assertNull(FTPService.server);
		// With the server stopped, nothing listens on the port, so the connection attempt fails.
		try {
			login("ftp", "ftp");
			throw new AssertionError("server still answers");
		} catch (ConnectException expected) {
		}
	}

	@Test
	public void startBroadcastLogsWhyThePortIsNotServed() throws Exception {
		// Bound on loopback with a backlog of 1, so the server cannot bind this port while the
		// socket is open.
		try (ServerSocket busy = new ServerSocket(port, 1, InetAddress.getLoopbackAddress())) {
			broadcast("com.torsatia.ftpserver.START_FTP_SERVER");
		}
		assertNull(FTPService.server);
		// The test expects the failure to be logged with its exception under the StartFtpServer
		// tag, not thrown.
		assertNotNull(ShadowLog.getLogsForTag("StartFtpServer").get(0).throwable);
	}

	@Test
	public void loginFollowsAnonymousAndUserName() throws Exception {
		start("anonymous=false");
		// With anonymous off, both the anonymous user and a wrong password are refused.
		assertNull(login("anonymous", "me@example.com"));
		assertNull(login("ftp", "wrong"));
		// Anonymous on with an empty user name: anonymous logins work and the ftp user is refused.
		start("anonymous=true", "username=");
		assertNotNull(login("anonymous", "me@example.com"));
		assertNull(login("ftp", "ftp"));
	}

	@Test
	public void readOnlyRefusesWrites() throws Exception {
		start("readonly=true");
		// The upload is refused and leaves no file behind.
		assertFalse(login("ftp", "ftp").storeFile("up.txt", new ByteArrayInputStream(new byte[1])));
		assertFalse(new File(home, "up.txt").exists());
	}

	@Test
	public void hiddenFilesListedOnlyWhenShown() throws Exception {
		new File(home, ".secret").createNewFile();
		new File(home, "plain").createNewFile();
		start("showhidden=false");
		// Only plain is listed while hidden files are off.
		assertEquals(Arrays.asList("plain"), Arrays.asList(login("ftp", "ftp").listNames()));
		start("showhidden=true");
		assertTrue(Arrays.asList(login("ftp", "ftp").listNames()).contains(".secret"));
	}

	@Test
	public void serviceNotifiesHoldsWakeLockAndStopsServerOnDestroy() throws Exception {
		// Energy save off gives a partial wake lock; foreground off posts a plain notification.
		start("energysave=false", "foreground=false");
		ServiceController<FTPService> service = startedService();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(nm).getAllNotifications().get(0);
		assertTrue(notification.extras.getString(Notification.EXTRA_TEXT).contains("ftp://127.0.0.1:" + port));
		assertEquals(FtpserverActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());

		// destroy releases the lock, stops the server and cancels the notification.
		service.destroy();
		assertFalse(lock.isHeld());
		assertNull(FTPService.server);
		assertTrue(shadowOf(nm).getAllNotifications().isEmpty());

		// Reset so getLatestWakeLock shows whether the next start takes any lock at all.
		ShadowPowerManager.reset();
		start("energysave=true", "foreground=true");
		assertNull(ShadowPowerManager.getLatestWakeLock());
		// With foreground on, the notification goes to startForeground instead of notify.
		assertNotNull(shadowOf(startedService().get()).getLastForegroundNotification());
	}
}
