/*
 * Sets up process-wide state when the app starts: it stores itself and its context in static
 * fields, tracks live activities through lifecycle callbacks, builds the database controller and
 * data manager, and configures the shared image loader. onCreate runs initialize before
 * initImageLoader, so other code should read the static instance, context, options and
 * currentActivity only after this has run.
 */
package com.bralevan.fan97.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.bralevan.fan97.R;
import com.bralevan.fan97.db.DBController;
import com.bralevan.fan97.db.DBControllerImpl;
import com.bralevan.fan97.db.DataSourceManager;
import com.bralevan.fan97.util.FileUtil;
import com.bralevan.fan97.util.MyLogger;
import com.bralevan.fan97.util.UserInfoUtil;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Stack;

public class MyApplication extends Application{

	/**
	 * Static and shared by the whole process; onActivityCreated pushes and onActivityDestroyed
	 * removes, so the top is the most recently created activity still alive.
	 */
	private static Stack<Activity> activityStack = new Stack<Activity>();

	public static DisplayImageOptions options;
	public static Context applicationContext;
	private DBControllerImpl mDbController;
	private DataSourceManager mDbSourceManager;
	private MyLogger logger = MyLogger.getLogger("BaseActivity");
	/**
	 * Set in onCreate, and null until the framework has created the application.
	 */
	public static MyApplication instance = null;


	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		applicationContext = this;
		// Keeps activityStack in step with the activities that are alive, for currentActivity().
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				activityStack.push(activity);
			}

			@Override
			public void onActivityStarted(Activity activity) {
			}

			@Override
			public void onActivityResumed(Activity activity) {
			}

			@Override
			public void onActivityPaused(Activity activity) {
			}

			@Override
			public void onActivityStopped(Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				// Stack.remove drops the first matching element wherever it sits, because
				// activities need not be destroyed in the order they were created.
				activityStack.remove(activity);
			}
		});
		initialize();
		initImageLoader(getApplicationContext());
	}


	public void initialize() {
		try {
			UserInfoUtil.init(MyApplication.instance);
			FileUtil.createMyFolder(MyApplication.instance);
			mDbController = new DBControllerImpl();
			mDbController.init(MyApplication.this,
					DBController.DB_NAME, DBController.DB_VERSION, R.raw.database);
			mDbSourceManager = DataSourceManager.getDbManager(mDbController);
			// A stored 0 is replaced with 1; any other stored value is left as it is.
			if (UserInfoUtil.getMusicFlag() == 0) {
				UserInfoUtil.saveMusicFlag(1);
			}
			if (UserInfoUtil.getNotifyFlag() == 0) {
				UserInfoUtil.saveNotifyFlag(1);
			}
		} catch (Exception e) {
			// Any exception skips the remaining steps, so mDbController or mDbSourceManager can
			// stay null and their getters then return null; the full stack trace is logged as one
			// message.
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw,true));
			logger.e("---------> error: " + sw);
		}
	}

	public static void initImageLoader(Context context) {
		// Priority is NORM_PRIORITY - 2, that is 5 - 2 = 3; the disk cache holds 50 * 1024 * 1024
		// = 52,428,800 bytes under MD5-derived file names; LIFO serves the most recently queued
		// request first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCacheSize(50 * 1024 * 1024)
				.threadPoolSize(5).tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs().build();
		ImageLoader.getInstance().init(config);
		// Each call replaces the static options; loading, empty and failed states all show the
		// same placeholder, and RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.img_image_load_bg)
				.showImageForEmptyUri(R.drawable.img_image_load_bg)
				.showImageOnFail(R.drawable.img_image_load_bg).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	public static Activity currentActivity(){
		// Throws NoSuchElementException when no activity is alive, because lastElement needs a
		// non-empty stack.
		return activityStack.lastElement();
	}

	public DBControllerImpl getDbController(){
		return mDbController;
	}

	public DataSourceManager getDbSourceManager(){
		return mDbSourceManager;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
