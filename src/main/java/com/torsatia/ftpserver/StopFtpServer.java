/*
 * Uses the library's stop behavior unchanged, adding nothing of its own.
 */
package com.torsatia.ftpserver;

import com.torsatia.ftpserverlib.StopFtpServerLib;

public class StopFtpServer extends StopFtpServerLib {}
