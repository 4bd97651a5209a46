package com.torsatia.ftpserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.torsatia.ftpserverlib.FTPService;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The README's start: runs the app in Robolectric as Android would, with key=value preferences
 * as arguments; serves until Enter.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	public static void main(String[] args) {
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		System.setProperty("start.args", String.join("\n", args));
		Result result = JUnitCore.runClasses(StartApp.class);
		result.getFailures().forEach(f -> System.err.println(f.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(app).edit();
		for (String arg : System.getProperty("start.args", "").split("\n")) {
			String[] pair = arg.split("=", 2);
			if (pair.length < 2) {
				continue;
			}
			if (pair[1].equals("true") || pair[1].equals("false")) {
				editor.putBoolean(pair[0], Boolean.parseBoolean(pair[1]));
			} else {
				editor.putString(pair[0], pair[1]);
			}
		}
		editor.commit();

		FtpserverActivity activity = Robolectric.buildActivity(FtpserverActivity.class).setup().get();
		print(activity);
		activity.findViewById(R.id.imageView1).performClick();
		Intent started = shadowOf(app).getNextStartedService();
		ServiceController<FTPService> service = null;
		if (started != null) {
			// the host's part: Android creates the service that the app started
			service = Robolectric.buildService(FTPService.class, started).create().startCommand(0, 1);
		}
		print(activity);
		System.out.println("Serving; press Enter to stop.");
		System.in.read();
		activity.findViewById(R.id.imageView1).performClick();
		if (service != null) {
			service.destroy();
		}
		print(activity);
	}

	private static void print(FtpserverActivity activity) {
		System.out.println("[" + ((TextView) activity.findViewById(R.id.viewflowindic)).getText() + "] toggle: "
				+ ((TextView) activity.findViewById(R.id.textView3)).getText());
		System.out.println(((TextView) activity.findViewById(R.id.textView2)).getText());
	}
}
