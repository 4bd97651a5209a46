/*
 * Starts the FTP server when a broadcast arrives and none is running, using the application
 * context.
 */
package com.torsatia.ftpserverlib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public abstract class StartFtpServerLib extends BroadcastReceiver {

	public void onReceiveImplementation(Context context, Intent intent,Class<?> activityCl) {
		try
		{
			if (FTPService.server==null)
			{
				Helper.StartServer(FtpserverApp.getAppContext(), activityCl);
			}
		}
		catch (Exception e)
		{
			// Failures are logged, not rethrown.
			Log.e("StartFtpServer", "Cannot start the server", e);
		}
	}
}
