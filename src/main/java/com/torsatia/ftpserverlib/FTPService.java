/*
 * Keeps the running server visible to the user and to the main screen while it runs.
 * onStartCommand takes the configuration text, wake lock level and tag, address text and
 * foreground flag from the intent extras, and onDestroy undoes each of them and stops the server
 * held in the static field server. The static fields server, callerClass, data and listener are
 * shared with the activity and the stop receiver; callerClass is the activity a tap on the
 * notification opens. listener runs after each start command and on destroy so the screen can
 * redraw.
 */
package com.torsatia.ftpserverlib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;

import org.apache.ftpserver.FtpServer;

/**
 * Service that shows the running server's notification and holds its wake lock; Helper starts it
 * with the configuration text and the settings as extras.
 */
public class FTPService extends Service {

	/**
	 * The running server; non-null means started. Cleared by onDestroy or by
	 * StopFtpServerLib.stopServer.
	 */
	public static FtpServer server;
	public static Class<?> callerClass;

	/** Configuration text of the running server, shown by the main screen. */
	static String data;
	/** Called on the main thread when the service starts or stops. */
	static Runnable listener;

	private static final int NOTIFICATION_ID = 1;
	private static final String CHANNEL_ID = "ftpserver";

	private PowerManager.WakeLock wakeLock;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		data = intent.getStringExtra("Data");
		// 0 means no wake lock, which is what Prefs.getLock returns when energy save is on.
		int lock = intent.getIntExtra("WakeLock", 0);
		// The null check makes a repeated start command reuse the one lock that onDestroy
		// releases.
		if (lock != 0 && wakeLock == null) {
			PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
			wakeLock = pm.newWakeLock(lock, intent.getStringExtra("WakeLockTag"));
			wakeLock.acquire();
		}
		Notification notification = createNotification(intent.getStringExtra("IpDetail"));
		// In the foreground the notification is tied to the service; otherwise it is posted as a
		// plain ongoing notification under the same id, and onDestroy cancels it either way.
		if (intent.getBooleanExtra("Foreground", false)) {
			startForeground(NOTIFICATION_ID, notification);
		} else {
			getNotificationManager().notify(NOTIFICATION_ID, notification);
		}
		if (listener != null) {
			listener.run();
		}
		// START_NOT_STICKY: if the process is killed, the system does not recreate the service.
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
		// stopForeground(true) removes a foreground notification, and cancel covers the plain one.
		stopForeground(true);
		getNotificationManager().cancel(NOTIFICATION_ID);
		// Also stops the server when the service is destroyed by something other than stopServer,
		// which nulls the field before stopping the service.
		if (server != null) {
			server.stop();
			server = null;
		}
		// Cleared before the listener runs, so the main screen reads no old configuration.
		data = null;
		if (listener != null) {
			listener.run();
		}
		super.onDestroy();
	}

	private NotificationManager getNotificationManager() {
		return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	}

	private Notification createNotification(String ipDetail) {
		Notification.Builder builder;
		// Notification channels exist from Android O; creating one with an existing id updates it
		// rather than adding another.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			getNotificationManager().createNotificationChannel(new NotificationChannel(CHANNEL_ID,
					getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
			builder = new Notification.Builder(this, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(this);
		}
		PendingIntent pi = PendingIntent.getActivity(this, 0, new Intent(this, callerClass), 0);
		return builder.setSmallIcon(R.drawable.icon)
				.setContentTitle(getString(R.string.notification_started_title))
				.setContentText(getString(R.string.notification_started_text) + " " + ipDetail)
				.setContentIntent(pi)
				.setOngoing(true)
				.build();
	}
}
