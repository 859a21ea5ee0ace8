/*
 * Drives the database controller two ways and checks that both reach the same home_table: through
 * the app's content resolver at DBControllerImpl.AUTHORITY, and through the controller's own save,
 * query, update, delete and drop calls. The provider tests also count change notifications and
 * check that unknown tables and other authorities are refused. The last test raises the version to
 * check that an upgrade rebuilds the tables from R.raw.database.
 */
package com.bralevan.fan97.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import com.bralevan.fan97.R;
import com.bralevan.fan97.app.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DBControllerImplTest {

	/**
	 * The table is named by the path segment after the authority, written here in upper case.
	 */
	private static final Uri HOME = Uri.parse("content://" + DBControllerImpl.AUTHORITY + "/HOME_TABLE");

	/**
	 * Fills only title and price, so goods_id and pic_url stay unset in every row.
	 */
	private static ContentValues row(String title, String price) {
		ContentValues values = new ContentValues();
		values.put("title", title);
		values.put("price", price);
		return values;
	}

	/**
	 * Joins column 0 of every row and closes the cursor, so each assertion compares one string;
	 * rows b then a give "ba".
	 */
	private static String titles(Cursor cursor) {
		StringBuilder titles = new StringBuilder();
		while (cursor.moveToNext()) {
			titles.append(cursor.getString(0));
		}
		cursor.close();
		return titles.toString();
	}

	@Test
	public void providerReachesTheTableAndTellsObservers() {
		ContentResolver resolver = MyApplication.instance.getContentResolver();
		// A one-slot array lets the anonymous observer count the changes.
		int[] changes = { 0 };
		resolver.registerContentObserver(HOME, false, new ContentObserver(null) {
			@Override
			public void onChange(boolean selfChange) {
				changes[0]++;
			}
		});

		resolver.insert(HOME, row("a", "1"));
		resolver.insert(HOME, row("b", "1"));
		resolver.insert(HOME, row("c", "2"));
		// Rows a and b have price 1, and ordering by title DESC gives "ba".
		assertEquals("ba", titles(resolver.query(HOME, new String[] { "title" }, "price = ?",
				new String[] { "1" }, "title DESC")));

		assertEquals(1, resolver.update(HOME, row("d", "2"), "title = ?", new String[] { "a" }));
		assertEquals(1, resolver.delete(HOME, "title = ?", new String[] { "b" }));
		// Row a became d with price 2 and b was deleted, so c and d remain, giving "cd" in title
		// order.
		assertEquals("cd", titles(resolver.query(HOME, new String[] { "title" }, null, null, "title")));
		// Three inserts, one update and one delete make 5 notifications.
		assertEquals(5, changes[0]);
	}

	@Test
	public void providerRefusesUnknownTablesAndAuthorities() {
		ContentResolver resolver = MyApplication.instance.getContentResolver();
		Uri unknown = Uri.parse("content://" + DBControllerImpl.AUTHORITY + "/no_table");
		assertThrows(IllegalArgumentException.class, () -> resolver.insert(unknown, row("a", "1")));
		assertThrows(IllegalArgumentException.class, () -> resolver.query(unknown, null, null, null, null));

		// The resolver routes by authority, so a Uri with another authority reaches this provider
		// only when the provider is called directly.
		ContentProvider provider = resolver.acquireContentProviderClient(DBControllerImpl.AUTHORITY)
				.getLocalContentProvider();
		Uri other = Uri.parse("content://other.authority/home_table");
		assertThrows(IllegalArgumentException.class, () -> provider.insert(other, row("a", "1")));
		assertThrows(IllegalArgumentException.class, () -> provider.query(other, null, null, null, null));
		assertThrows(IllegalArgumentException.class, () -> provider.update(other, row("a", "1"), null, null));
		assertThrows(IllegalArgumentException.class, () -> provider.delete(other, null, null));
	}

	@Test
	public void directCallsChangeOnlyMatchingRows() {
		DBControllerImpl controller = MyApplication.instance.getDbController().open();
		// A provider call in between leaves the database that the app opened usable.
		MyApplication.instance.getContentResolver().delete(HOME, null, null);
		// save returns the new row id, which is above 0, and returns -1 once the table is gone.
		assertTrue(controller.save("home_table", row("a", "1")) > 0);
		controller.save("home_table", row("b", "1"));
		String[] columns = { "title" };
		assertEquals("a", titles(controller.query("home_table", columns, "title = 'a'")));

		assertTrue(controller.update("home_table", "title = 'a'", row("c", "2")));
		// update and delete return false when the where clause matches no row.
		assertFalse(controller.update("home_table", "title = 'x'", row("d", "2")));
		assertTrue(controller.delete("home_table", "title = 'b'"));
		assertFalse(controller.delete("home_table", "title = 'b'"));
		assertEquals("c", titles(controller.queryAll("home_table", columns)));

		// Dropping a table that is already dropped does not throw.
		controller.dropTable("home_table");
		controller.dropTable("home_table");
		assertEquals(-1, controller.save("home_table", row("e", "3")));
		controller.close();
	}

	@Test
	public void upgradeRecreatesTheScriptTables() {
		DBControllerImpl controller = MyApplication.instance.getDbController().open();
		controller.save("home_table", row("a", "1"));
		controller.close();
		// A new helper has not run the script, as in a new process after the version is raised.
		controller.init(MyApplication.instance, DBController.DB_NAME, DBController.DB_VERSION + 1,
				R.raw.database);
		// The row saved at DB_VERSION is gone after opening at DB_VERSION + 1, so the upgrade
		// rebuilt home_table instead of keeping its rows.
		assertEquals(0, controller.open().queryAll("home_table", new String[] { "title" }).getCount());
		controller.close();
	}
}
