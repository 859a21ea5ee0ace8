package com.bralevan.fan97.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's settings, kept in one SharedPreferences file of the app. Call init first; a flag
 * that was never saved reads 0.
 */
public class UserInfoUtil {

	private static final String PREFS_NAME = "user_info";
	private static final String MUSIC_FLAG = "music_flag";
	private static final String NOTIFY_FLAG = "notify_flag";

	private static SharedPreferences mPreferences;

	public static void init(Context context) {
		mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static int getMusicFlag() {
		return mPreferences.getInt(MUSIC_FLAG, 0);
	}

	public static void saveMusicFlag(int flag) {
		mPreferences.edit().putInt(MUSIC_FLAG, flag).commit();
	}

	public static int getNotifyFlag() {
		return mPreferences.getInt(NOTIFY_FLAG, 0);
	}

	public static void saveNotifyFlag(int flag) {
		mPreferences.edit().putInt(NOTIFY_FLAG, flag).commit();
	}
}
