package com.torsatia.ftpserverlib;

import android.app.Application;
import android.content.Context;

/**
 * Application class that keeps the application context for the broadcast receivers.
 */
public class FtpserverApp extends Application {

	private static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		// Null until Application.onCreate has run in this process.
		context = getApplicationContext();
	}

	public static Context getAppContext() {
		return context;
	}
}
