package com.torsatia.ftpserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.torsatia.ftpserverlib.FTPService;
import com.torsatia.ftpserverlib.StopFtpServerLib;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Base of the tests: the app on loopback, a free port and a home folder of its own.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected Application app;
	protected int port;
	protected File home;

	@Before
	public void setUpApp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// Port 0 lets the system pick a free port; the socket closes before the server binds it.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		home = Files.createTempDirectory("home").toFile();
		// Loopback only, on the test's own port and with a temporary custom home folder.
		store(app, "interfaces=lo", "port=" + port, "homedir=custom", "customfolder=" + home);
	}

	@After
	public void stopServer() {
		// Runs after every test; it does nothing when no server was started.
		StopFtpServerLib.stopServer(app);
	}

	/** Stores key=value preferences as the preferences screen does ("true"/"false" as booleans). */
	static void store(Context context, String... pairs) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		for (String arg : pairs) {
			// The limit keeps an empty value: "username=" gives ["username", ""].
			String[] pair = arg.split("=", 2);
			// A string preference can't be stored as "true" or "false" here.
			if (pair[1].equals("true") || pair[1].equals("false")) {
				editor.putBoolean(pair[0], Boolean.parseBoolean(pair[1]));
			} else {
				editor.putString(pair[0], pair[1]);
			}
		}
		editor.commit();
	}

	/** The host's part: creates the service that the app started. */
	protected ServiceController<FTPService> startedService() {
		// Robolectric does not run started services; this creates the one the app last started and
		// delivers its intent.
		return Robolectric.buildService(FTPService.class, shadowOf(app).getNextStartedService()).create()
				.startCommand(0, 1);
	}
}
