/*
 * Drives the server page. A tap on the image starts the server through Helper or stops it through
 * StopFtpServerLib. updateView then redraws the image, the word and the status line from
 * FTPService.server, FTPService.data and the last failure message. While resumed, the activity is
 * FTPService.listener, so the service's start and stop also redraw it. postOnCreate looks up
 * views, so the content view must already be set; it also writes the package's version name onto
 * the about page.
 */
package com.torsatia.ftpserverlib;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import org.taptwo.android.widget.ViewFlow;

/**
 * Main screen of the library: the server page's start/stop toggle, the options menu and the about
 * page. The subclass sets the content view and the flow, then calls postOnCreate.
 */
public class MainActivity extends Activity {

	/** Action of the app's preferences activity. */
	public static final String ACTION_PREFERENCES = "com.torsatia.ftpserverlib.PREFERENCES";

	protected ViewFlow viewFlow;

	private ImageView toggle;
	private TextView toggleText;
	private TextView status;
	/** Why the last start failed, or null. */
	private String message;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// From Android M, storage permission is requested at run time.
			requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 0);
		}
	}

	public void postOnCreate(Bundle savedInstanceState) {
		toggle = (ImageView) findViewById(R.id.imageView1);
		toggleText = (TextView) findViewById(R.id.textView3);
		status = (TextView) findViewById(R.id.textView2);
		// the word lies over the image
		toggleText.bringToFront();
		toggle.setOnClickListener(v -> toggleServer());

		// Stays empty when the package info can't be found, so the about page then shows only the
		// word.
		String version = "";
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		((TextView) findViewById(R.id.aboutTextView2)).setText(getString(R.string.version) + " " + version);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registered on resume so service callbacks reach the activity only while it is shown;
		// onPause clears it.
		FTPService.listener = this::updateView;
		// Catches up with any start or stop that happened while paused.
		updateView();
	}

	@Override
	protected void onPause() {
		FTPService.listener = null;
		super.onPause();
	}

	private void toggleServer() {
		// Reset on each tap so an old failure doesn't hide the new state.
		message = null;
		if (FTPService.server == null) {
			try {
				// A null result from StartServer shows notConnect; an exception shows
				// errorRunServer followed by its message.
				if (Helper.StartServer(getApplicationContext(), getClass()) == null) {
					message = getString(R.string.notConnect);
				}
			} catch (Exception e) {
				message = getString(R.string.errorRunServer) + " " + e.getMessage();
			}
		} else {
			StopFtpServerLib.stopServer(this);
		}
		updateView();
	}

	private void updateView() {
		boolean running = FTPService.server != null;
		toggle.setImageResource(running ? R.drawable.on : R.drawable.off);
		toggleText.setText(running ? R.string.str_stop : R.string.str_start);
		// A failure message takes precedence over both the running and the idle text until the
		// next tap clears it.
		if (message != null) {
			status.setText(message);
		} else if (running) {
			status.setText(FTPService.data);
		} else {
			status.setText(R.string.hello);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.options_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_preference) {
			// setPackage limits resolution of ACTION_PREFERENCES to this app's own activity.
			startActivity(new Intent(ACTION_PREFERENCES).setPackage(getPackageName()));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
