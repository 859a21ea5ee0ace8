package com.bralevan.fan97.util;

import android.content.Context;

import java.io.File;

public class FileUtil {

	public static final String MY_FOLDER = "fan97";

	/**
	 * Makes the app's own folder, MY_FOLDER in the app's external files folder, where it is
	 * missing.
	 */
	public static void createMyFolder(Context context) {
		File folder = new File(context.getExternalFilesDir(null), MY_FOLDER);
		if (!folder.exists()) {
			folder.mkdirs();
		}
	}
}
