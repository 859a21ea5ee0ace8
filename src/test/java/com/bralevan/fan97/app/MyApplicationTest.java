/*
 * Runs the application under Robolectric and checks what its start leaves in place: the static
 * instance and context, saved settings, the app folder, an empty database, a ready image loader,
 * and tracking of live activities. Robolectric starts a fresh application for each test, so no
 * state carries between them.
 */
package com.bralevan.fan97.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.bralevan.fan97.R;
import com.bralevan.fan97.db.model.HomeDbModel;
import com.bralevan.fan97.util.FileUtil;
import com.bralevan.fan97.util.UserInfoUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.NoSuchElementException;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

	@Test
	public void startSetsUpTheApp() {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		assertSame(app, MyApplication.instance);
		assertSame(app, MyApplication.applicationContext);
		assertTrue(ShadowLog.getLogsForTag("BaseActivity").isEmpty());

		// A flag that was never saved reads 0, so reading 1 shows that start saved both flags.
		assertEquals(1, UserInfoUtil.getMusicFlag());
		assertEquals(1, UserInfoUtil.getNotifyFlag());
		assertTrue(new File(app.getExternalFilesDir(null), FileUtil.MY_FOLDER).isDirectory());

		// The controller is opened before querying, and a count of 0 shows that home_table exists
		// and starts empty.
		assertNotNull(app.getDbSourceManager());
		app.getDbController().open();
		assertEquals(0, app.getDbController().queryAll("home_table", HomeDbModel.PROJECTION).getCount());
		assertTrue(app.getDatabasePath("duoduofanli.db").exists());

		assertTrue(ImageLoader.getInstance().isInited());
		// The view is filled through MyApplication.options, and the drawable it ends up with must
		// come from img_image_load_bg.
		ImageView imageView = new ImageView(app);
		ImageLoader.getInstance().displayImage("", imageView, MyApplication.options);
		assertEquals(R.drawable.img_image_load_bg,
				shadowOf(imageView.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void currentActivityIsTheLastOneAlive() {
		// With no activity alive, currentActivity throws NoSuchElementException rather than
		// returning null. Once second is created it is current, and destroying it makes first
		// current again.
		assertThrows(NoSuchElementException.class, MyApplication::currentActivity);
		ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create();
		ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create();
		assertSame(second.get(), MyApplication.currentActivity());
		second.destroy();
		assertSame(first.get(), MyApplication.currentActivity());
		first.destroy();
		assertThrows(NoSuchElementException.class, MyApplication::currentActivity);
	}
}
