/*
 * Exercises the preferences screen as a user would: its layout, a typed port taking effect on the
 * next start, the password summary and the reset, and the folder dialog from browsing through
 * creating to selecting. Values are set on the widgets or through store, then read back with Prefs
 * or by connecting to the server. This checks the whole path from screen to stored value to use.
 * click calls a preference's listener directly rather than going through the list view.
 */
package com.torsatia.ftpserver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.widget.ListView;
import android.widget.TextView;

import com.torsatia.FileDialog;
import com.torsatia.ftpserverlib.Helper;
import com.torsatia.ftpserverlib.Prefs;

import java.io.File;
import java.net.Socket;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

public class PrefsTest extends AppTest {

	private PrefsActivityDisabled open() {
		return Robolectric.buildActivity(PrefsActivityDisabled.class).setup().get();
	}

	private static void click(Preference preference) {
		preference.getOnPreferenceClickListener().onPreferenceClick(preference);
	}

	@Test
	public void screenShowsCategoriesAndTypedPortApplies() throws Exception {
		PrefsActivityDisabled prefs = open();
		PreferenceScreen screen = prefs.getPreferenceScreen();
		// The level-8 branch runs on the test SDK, so homedir holds the home_dir_api8 entries.
		assertEquals(3, screen.getPreferenceCount());
		assertEquals("Advanced", screen.getPreference(2).getTitle());
		assertEquals(6, ((ListPreference) prefs.findPreference("homedir")).getEntries().length);

		// A port other than the stored one, so a successful connection shows that the typed value
		// reached the server.
		int typed = port + 1;
		((EditTextPreference) prefs.findPreference("port")).setText(String.valueOf(typed));
		Helper.StartServer(app, FtpserverActivity.class);
		new Socket("127.0.0.1", typed).close();
	}

	@Test
	public void passwordSummaryAndResetRestoreDefaults() {
		store(app, "userpass=secret");
		PrefsActivityDisabled prefs = open();
		Preference password = prefs.findPreference("userpass");
		// DISPLAY_PASS is off by default, so the summary hides the stored password.
		assertEquals(app.getString(R.string.pref_userpass_summary), password.getSummary());
		((CheckBoxPreference) prefs.findPreference("displaypass")).setChecked(true);
		// Checking the box stores the value and fires the change listener registered in onResume,
		// which updates the summary.
		assertEquals("secret", password.getSummary());

		// The reset clears everything, including the port and the home folder the base class
		// stored, so both the stored values and the rebuilt widgets show the defaults.
		click(prefs.findPreference("resetprefs"));
		assertEquals(2121, Prefs.getPort(app));
		assertEquals("ftp", Prefs.getUserPass(app));
		assertEquals("2121", ((EditTextPreference) prefs.findPreference("port")).getText());
		// Looked up again because the reset rebuilt the screen with new Preference objects.
		assertEquals(app.getString(R.string.pref_userpass_summary), prefs.findPreference("userpass").getSummary());
	}

	@Test
	public void folderDialogBrowsesCreatesAndSetsCustomHome() {
		File sub = new File(home, "sub");
		sub.mkdir();
		PrefsActivityDisabled prefs = open();
		// The custom folder entry starts FileDialog for a result instead of opening a text field.
		click(prefs.findPreference("customfolder"));
		IntentForResult request = shadowOf(prefs).getNextStartedActivityForResult();
		// Built from the requested intent, so START_PATH is the temporary home and creation is
		// allowed.
		FileDialog dialog = Robolectric.buildActivity(FileDialog.class, request.intent).setup().get();
		ListView list = dialog.getListView();
		// home has a parent and exactly one subfolder, so row 0 is ".." and row 1 is sub.
		assertEquals("..", ((Map<?, ?>) list.getAdapter().getItem(0)).get("key"));
		assertEquals("sub", ((Map<?, ?>) list.getAdapter().getItem(1)).get("key"));
		shadowOf(list).performItemClick(1);
		assertTrue(((TextView) dialog.findViewById(R.id.path)).getText().toString().endsWith(sub.getPath()));

		dialog.findViewById(R.id.fdButtonNew).performClick();
		// The name box is empty, so Create shows the toast.
		dialog.findViewById(R.id.fdButtonCreate).performClick();
		assertEquals(app.getString(R.string.cant_create_folder), ShadowToast.getTextOfLatestToast());
		((TextView) dialog.findViewById(R.id.fdEditTextFile)).setText("made");
		dialog.findViewById(R.id.fdButtonCreate).performClick();
		assertTrue(new File(sub, "made").isDirectory());

		// Select returns the folder being shown, sub, not the one just made inside it.
		dialog.findViewById(R.id.fdButtonSelect).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
		// Passing the dialog's result back stores it as the custom folder, and homedir=custom from
		// the base class makes it the home.
		shadowOf(prefs).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
		assertEquals(sub.getPath(), Prefs.getHomeDir(app));

		// A missing start folder can't be read, so onCreate shows the toast and then falls back to
		// the root.
		Intent unreadable = new Intent(app, FileDialog.class).putExtra(FileDialog.START_PATH, "/no/such/folder");
		Robolectric.buildActivity(FileDialog.class, unreadable).setup();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(app.getString(R.string.cant_read_folder)));
	}
}
