package com.torsatia.ftpserver;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
