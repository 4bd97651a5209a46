/*
 * Stops the server held in FTPService.server and the service that shows it, either from a
 * broadcast or from a direct call to stopServer.
 */
package com.torsatia.ftpserverlib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver that stops the running server and its service.
 */
public class StopFtpServerLib extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		stopServer(context);
	}

	public static void stopServer(Context context) {
		// Does nothing when no server runs, so repeated stops have no effect.
		if (FTPService.server != null) {
			FTPService.server.stop();
			FTPService.server = null;
			context.stopService(new Intent(context, FTPService.class));
		}
	}
}
