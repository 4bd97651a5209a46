/*
 * Turns the stored preferences into the values the server and service use. Each call reads the
 * default shared preferences again, so a change is seen on the next read. Each getter supplies its
 * own default, and settings stored as text, such as the port, are parsed here. CUSTOM_FOLDER,
 * USER_PASS and DISPLAY_PASS are shared with PrefsActivity, which writes and displays them.
 */
package com.torsatia.ftpserverlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.PowerManager;
import android.preference.PreferenceManager;

/**
 * Reads the preferences that the preferences screen stores, each with its default.
 */
public class Prefs {

	static final String CUSTOM_FOLDER = "customfolder";
	static final String USER_PASS = "userpass";
	static final String DISPLAY_PASS = "displaypass";

	private static SharedPreferences get(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static String getInterfaces(Context context) {
		return get(context).getString("interfaces", "all");
	}

	public static int getPort(Context context) {
		// Stored as text by the preferences screen; a non-numeric value throws
		// NumberFormatException.
		return Integer.parseInt(get(context).getString("port", "2121"));
	}

	public static String getPasivePort(Context context) {
		// A range as text, e.g. the default 2300-2399, returned without parsing.
		return get(context).getString("pasiveport", "2300-2399");
	}

	public static boolean getAnonymous(Context context) {
		return get(context).getBoolean("anonymous", false);
	}

	public static String getUserName(Context context) {
		return get(context).getString("username", "ftp");
	}

	public static String getUserPass(Context context) {
		return get(context).getString(USER_PASS, "ftp");
	}

	public static String getCustomFolder(Context context) {
		// Defaults to the external storage root when no folder has been chosen.
		return get(context).getString(CUSTOM_FOLDER, Environment.getExternalStorageDirectory().getPath());
	}

	/**
	 * The home folder: the SD card, the root, the custom folder or a public folder of the SD card.
	 */
	public static String getHomeDir(Context context) {
		// Any value other than custom, root and sdcard is taken as a public directory type, e.g.
		// "Music" gives the Music folder of external storage.
		String homeDir = get(context).getString("homedir", "sdcard");
		if (homeDir.equals("custom")) {
			return getCustomFolder(context);
		} else if (homeDir.equals("root")) {
			return "/";
		} else if (homeDir.equals("sdcard")) {
			return Environment.getExternalStorageDirectory().getPath();
		}
		return Environment.getExternalStoragePublicDirectory(homeDir).getPath();
	}

	public static boolean getReadonly(Context context) {
		return get(context).getBoolean("readonly", false);
	}

	public static boolean getShowHidden(Context context) {
		return get(context).getBoolean("showhidden", false);
	}

	/**
	 * The wake lock level: none when energy save is on, else a partial wake lock.
	 */
	public static int getLock(Context context) {
		// FTPService reads 0 as "take no lock".
		return get(context).getBoolean("energysave", false) ? 0 : PowerManager.PARTIAL_WAKE_LOCK;
	}

	public static boolean getForeground(Context context) {
		return get(context).getBoolean("foreground", false);
	}

	public static boolean getShowCredentials(Context context) {
		// The only switch here that defaults to true.
		return get(context).getBoolean("showcredentials", true);
	}
}
