/*
 * Runs the app's start-up inside Robolectric from a plain `main`, then serves until Enter is
 * pressed. `main` passes its arguments to the JUnit test through a system property. The `start`
 * test stores them as preferences and builds the activity. It clicks the toggle and creates the
 * FTP service from the intent the click started, then prints the screen. On Enter it clicks again
 * and destroys the service.
 */
package com.torsatia.ftpserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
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
		// Arguments travel newline-joined and `start` splits them again, so `["a=1", "b=2"]`
		// becomes `"a=1\nb=2"`. An argument that itself contains a newline would arrive as two.
		System.setProperty("start.args", String.join("\n", args));
		Result result = JUnitCore.runClasses(StartApp.class);
		result.getFailures().forEach(f -> System.err.println(f.getTrace()));
		// The exit status is 0 only if the `start` test passed.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		String args = System.getProperty("start.args", "");
		if (!args.isEmpty()) {
			AppTest.store(app, args.split("\n"));
		}
		FtpserverActivity activity = Robolectric.buildActivity(FtpserverActivity.class).setup().get();
		print(activity);
		View toggle = activity.findViewById(R.id.imageView1);
		toggle.performClick();
		// the host's part: Android creates the service that the app started
		Intent started = shadowOf(app).getNextStartedService();
		// This is null when the click started no service; the later `destroy` is then skipped.
		ServiceController<FTPService> service = started == null ? null
				: Robolectric.buildService(FTPService.class, started).create().startCommand(0, 1);
		print(activity);
		System.out.println("Serving; press Enter to stop.");
		System.in.read();
		toggle.performClick();
		if (service != null) {
			service.destroy();
		}
		print(activity);
	}

	/**
	 * Prints the page indicator's text and the toggle label, then `textView2`'s text.
	 */
	private static void print(FtpserverActivity activity) {
		System.out.println("[" + ((TextView) activity.findViewById(R.id.viewflowindic)).getText() + "] toggle: "
				+ ((TextView) activity.findViewById(R.id.textView3)).getText());
		System.out.println(((TextView) activity.findViewById(R.id.textView2)).getText());
	}
}
