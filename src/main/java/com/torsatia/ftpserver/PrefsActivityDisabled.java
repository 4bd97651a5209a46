/*
 * Preferences activity that keeps the inherited PrefsActivity behavior, only passing onCreate
 * through.
 */
package com.torsatia.ftpserver;

import android.os.Bundle;

import com.torsatia.ftpserverlib.PrefsActivity;

public class PrefsActivityDisabled extends PrefsActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
