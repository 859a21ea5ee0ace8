package com.bralevan.fan97.util;

import android.util.Log;

/**
 * Writes the app's log lines to android.util.Log under the tag given to getLogger.
 */
public class MyLogger {

	private String tag;

	private MyLogger(String tag) {
		this.tag = tag;
	}

	public static MyLogger getLogger(String tag) {
		return new MyLogger(tag);
	}

	public void e(String msg) {
		Log.e(tag, msg);
	}
}
