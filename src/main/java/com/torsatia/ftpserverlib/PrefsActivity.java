/*
 * Shows the preference screen and keeps the summaries of the custom folder and the password in
 * step with the stored values. The custom folder entry opens FileDialog at the current folder with
 * folder creation allowed, and onActivityResult stores the folder it returns. The reset entry
 * clears everything, writes the XML defaults back and rebuilds the screen. The change listener is
 * registered only between onResume and onPause.
 */
package com.torsatia.ftpserverlib;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.os.Build;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.torsatia.FileDialog;
import com.torsatia.SelectionMode;

/**
 * Preferences screen; a change applies on the next start of the server.
 */
public class PrefsActivity extends PreferenceActivity implements OnSharedPreferenceChangeListener {

	/**
	 * Request code matched in onActivityResult.
	 */
	private static final int REQUEST_FOLDER = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadPreferences();
	}

	private void loadPreferences() {
		// Also called after a reset, once removeAll has emptied the screen, so the resource is not
		// added on top of the old entries.
		addPreferencesFromResource(R.xml.preference);
		// Level 8 and up get the home_dir_api8 entries and values instead of those in the XML.
		if (Build.VERSION.SDK_INT >= 8) {
			ListPreference homeDir = (ListPreference) findPreference("homedir");
			homeDir.setEntries(R.array.home_dir_api8);
			homeDir.setEntryValues(R.array.home_dir_values_api8);
		}
		findPreference(Prefs.CUSTOM_FOLDER).setOnPreferenceClickListener(preference -> {
			Intent intent = new Intent(this, FileDialog.class);
			intent.putExtra(FileDialog.START_PATH, Prefs.getCustomFolder(this));
			intent.putExtra(FileDialog.SELECTION_MODE, SelectionMode.MODE_CREATE);
			startActivityForResult(intent, REQUEST_FOLDER);
			return true;
		});
		findPreference("resetprefs").setOnPreferenceClickListener(preference -> {
			// commit writes at once, so setDefaultValues sees an empty store; its true argument
			// makes it apply the defaults again even though they were applied before.
			PreferenceManager.getDefaultSharedPreferences(this).edit().clear().commit();
			PreferenceManager.setDefaultValues(this, R.xml.preference, true);
			// show the defaults
			getPreferenceScreen().removeAll();
			loadPreferences();
			return true;
		});
		updateSummaries();
	}

	private void updateSummaries() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		findPreference(Prefs.CUSTOM_FOLDER).setSummary(Prefs.getCustomFolder(this));
		Preference password = findPreference(Prefs.USER_PASS);
		// The password appears in the summary only when DISPLAY_PASS is on; otherwise a fixed text
		// stands in its place.
		if (prefs.getBoolean(Prefs.DISPLAY_PASS, false)) {
			password.setSummary(Prefs.getUserPass(this));
		} else {
			password.setSummary(R.string.pref_userpass_summary);
		}
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		updateSummaries();
	}

	@Override
	protected void onResume() {
		super.onResume();
		PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	protected void onPause() {
		PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
		super.onPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancel or Back leave the stored folder as it was.
		if (requestCode == REQUEST_FOLDER && resultCode == RESULT_OK) {
			PreferenceManager.getDefaultSharedPreferences(this).edit()
					.putString(Prefs.CUSTOM_FOLDER, data.getStringExtra(FileDialog.RESULT_PATH)).commit();
			// onActivityResult runs before onResume, while the change listener is unregistered, so
			// the summary is updated here directly.
			updateSummaries();
		}
	}
}
