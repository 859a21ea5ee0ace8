/*
 * Reads, saves and clears rows of home_table through a DBController, opening it before and closing
 * it after every call; getDbManager keeps a single shared instance.
 */
package com.bralevan.fan97.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.bralevan.fan97.db.model.HomeDbModel;

import java.util.ArrayList;
import java.util.List;

public class DataSourceManager {
	DBController mDbController;
	Cursor mCursor;

	private static DataSourceManager mManager;

	public DataSourceManager(DBController dbUtil) {
		mDbController = dbUtil;
	}

	public static DataSourceManager getDbManager(DBController dbController) {
		if (mManager == null) {
			// Only the first call's controller is kept; controllers passed in later calls are
			// ignored.
			mManager = new DataSourceManager(dbController);
		}
		return mManager;
	}

	public void deleteUserFriend() {
		mDbController.open();
		mDbController.delete("home_table", null);
		mDbController.close();
	}

	public List<HomeDbModel> getFriend() {
		List<HomeDbModel> mFriendList = new ArrayList<HomeDbModel>();
		mDbController.open();
		Cursor cursor = mDbController.queryAll("home_table",
				HomeDbModel.PROJECTION);
		cursor.moveToFirst();
		// An empty table yields an empty list; otherwise each row becomes one HomeDbModel.
		if (cursor.getCount() > 0) {
			do {
				mFriendList.add(new HomeDbModel(cursor));
			} while (cursor.moveToNext());
		}
		cursor.close();
		mDbController.close();
		return mFriendList;
	}

	public void saveFriend(HomeDbModel mFriendDb) {
		ContentValues mFriendValues = mFriendDb.toContentValues();
		mDbController.open();
		mDbController.save("home_table", mFriendValues);
		mDbController.close();
	}

}
