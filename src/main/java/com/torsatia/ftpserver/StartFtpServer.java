/*
 * Handles each received intent by passing it, with FtpserverActivity as the activity class to use,
 * to the library's shared start logic.
 */
package com.torsatia.ftpserver;

import android.content.Context;
import android.content.Intent;

import com.torsatia.ftpserverlib.StartFtpServerLib;

public class StartFtpServer extends StartFtpServerLib {

    /* (non-Javadoc)
    * @see com.torsatia.ftpserverlib.StartFtpServerLib#onReceive(android.content.Context, android.content.Intent)
    */
    @Override
    public void onReceive(Context context, Intent intent) {
        onReceiveImplementation(context, intent, FtpserverActivity.class);
    }
}
