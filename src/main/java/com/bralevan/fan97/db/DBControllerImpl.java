/*
 * Wraps one SQLite database in two ways: as the DBController used by app code and as a
 * ContentProvider that exposes its tables under AUTHORITY. init stores the script resource and
 * builds a helper in a static field; open gets the writable database, whose first creation runs
 * the raw SQL script, and the DBController methods act on that handle. Provider calls check the
 * URI authority, map the path to a real table name, open the shared database, act on it and notify
 * observers of the URI.
 */
package com.bralevan.fan97.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.bralevan.fan97.util.MyLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DBControllerImpl  extends ContentProvider implements DBController  {

	/**
	 * Each provider method throws IllegalArgumentException for a URI whose authority differs from
	 * this value.
	 */
	public static final String AUTHORITY = "com.bralevan.fan97.datashare";

	private static MyLogger logger = MyLogger.getLogger("DBControllerImpl");
	/**
	 * Static, so every instance in the process shares the helper built by the latest init call,
	 * including an instance created through the no-argument constructor.
	 */
	private static DatabaseHelper DBHelper;
	private Context mContext;
	private int dataScriptId;
	/**
	 * Set only by open(); the DBController methods dereference it, so open must be called before
	 * them.
	 */
	private SQLiteDatabase sqliteDB;

	public DBControllerImpl(){

	}

	@Override
	public void close() {
		// Closes the helper's database; sqliteDB still points at it, so open must be called again
		// before further use.
		DBHelper.close();
	}


	@Override
	public boolean delete(String tableName, String whereClause) {
		// A null whereClause deletes every row; the result is true only when at least one row was
		// removed.
		return sqliteDB.delete(tableName, whereClause, null) > 0;
	}

	@Override
	public void dropTable(String tableName) throws SQLException {
		sqliteDB.execSQL("DROP TABLE IF EXISTS  " + tableName);
	}

	@Override
	public void init(Context mContext, String dbName, int dbVersion,
                     int datascriptId) {
		this.mContext = mContext;
		this.dataScriptId = datascriptId;
		// Does not touch the database file; the file is created or upgraded on the first
		// getWritableDatabase or getReadableDatabase call.
		DBHelper = new DatabaseHelper(mContext,  dbName, null, dbVersion);
	}

	@Override
	public DBControllerImpl open() throws SQLException {
		sqliteDB = DBHelper.getWritableDatabase();

		return this;
	}

	// Resolves the table named by the URI path to an existing table of the database
	private String tableFromUri(Uri uri) {
		// Drops the leading '/', so the path "/Home_Table" gives "Home_Table", which the NOCASE
		// match resolves to a stored "home_table"; the stored spelling is returned, and a path
		// such as "/a/b" matches no table and throws.
		String name = uri.getPath().substring(1);
		SQLiteDatabase db = DBHelper.getReadableDatabase();
		Cursor c = db.rawQuery(
				"SELECT name FROM sqlite_master WHERE type = 'table' AND name = ? COLLATE NOCASE",
				new String[] { name });
		try {
			if (!c.moveToFirst()) {
				throw new IllegalArgumentException("Unknown URI " + uri);
			}
			return c.getString(0);
		} finally {
			c.close();
		}
	}

	private class DatabaseHelper extends SQLiteOpenHelper {

		public DatabaseHelper(Context context, String name,
                              SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		/**
		 * Filled from the script's "=name" lines by onCreate or onUpgrade; onUpgrade drops only
		 * what is listed here.
		 */
		private List<String> tables = new ArrayList<String>();


		// Runs the SQL script: "#" lines are comments, "=name" lines register a table,
		// statements end with ";". A null db only lists the tables.
		private void executeSqlScript(SQLiteDatabase db, BufferedReader bufReader) {

			// Collects one statement across lines, joining them with no separator, so "CREATE
			// TABLE t (" then "id INTEGER);" runs as "CREATE TABLE t (id INTEGER)".
			StringBuilder strBuffer = new StringBuilder();

			String line;

			try {

				while ((line = bufReader.readLine()) != null) {
					if (!line.startsWith("#") && !line.equals("")) {

						if (line.startsWith("=")) {
							// Removes every '=' in the line, not only the first, so "=home_table"
							// registers "home_table".
							String table = line.replaceAll("=", "");
							this.tables.add(table);
						} else {
							int s = line.indexOf(";");
							// Text after the first ';' on a line is dropped; a line whose first
							// character is ';' fails s > 0 and is appended whole.
							if (s > 0) {
								strBuffer.append(line.substring(0, s));
								if (db != null) {
									db.execSQL(strBuffer.toString());
								}
								strBuffer = new StringBuilder();
							} else {
								strBuffer.append(line);
							}
						}
					}
				}
				bufReader.close();

			} catch (SQLException e) {
				// SQL and read errors are printed and not rethrown, so onCreate returns with
				// whatever statements already ran, and the reader is left open.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onCreate(SQLiteDatabase sqliteDB) {

			// Reads the raw resource id given to init, decoded with the platform default charset.
			InputStream mInput = mContext.getResources().openRawResource(dataScriptId);

			InputStreamReader mSqlInput = new InputStreamReader(mInput);

			BufferedReader bufReader = new BufferedReader(mSqlInput);

			executeSqlScript(sqliteDB, bufReader);

		}


		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

			// A helper runs onCreate or onUpgrade, never both, so the script has not filled tables
			// here: a null db reads only its "=name" lines into them.
			executeSqlScript(null, new BufferedReader(new InputStreamReader(
					mContext.getResources().openRawResource(dataScriptId))));

			Iterator<String> ite = this.tables.iterator();

			while (ite.hasNext()) {

				String table = ite.next();

				db.execSQL("DROP TABLE IF EXISTS  " + table);

			}

			// Rebuilds the schema by running the whole script again on the same database.
			onCreate(db);
		}
	}


	@Override
	public Cursor query(String tableName, String[] columns, String where) {
		// The first argument requests DISTINCT, so identical rows come back only once.
		return sqliteDB.query(true, tableName, columns, where, null, null,
				null, null, null);
	}

	@Override
	public Cursor queryAll(String tableName, String[] columns) {
		return sqliteDB.query(true, tableName, columns, null, null, null,
				null, null, null);
	}

	@Override
	public long save(String tableName, ContentValues initialValues) {
		// Returns the new row id, or -1 when the insert fails.
		return sqliteDB.insert(tableName, null, initialValues);

	}

	@Override
	public boolean update(String tableName, String whereClause,
			ContentValues initialValues) {

		return sqliteDB.update(tableName, initialValues, whereClause, null) > 0;
	}


	 /****************************content provider***********************************/
	@Override
	public boolean onCreate() {
		// Returns true without opening anything; the database opens when a call first needs it.
		logger.e("--------------provider onCreate-------");
		return true;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		logger.e("--------------------provider insert---------------");

		// 校验URI
		if (!AUTHORITY.equals(uri.getAuthority())) {
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		// Throws IllegalArgumentException when no table of that name exists, before anything is
		// written.
		String tableName = tableFromUri(uri);

		// The provider leaves the shared database open: closing it would close it under any other
		// provider call or app use of the same static helper.
		open();

		// The returned row id is not used; the caller gets back the URI it passed in.
		save(tableName, values);

		// 通知数据改变
		getContext().getContentResolver().notifyChange(uri, null);

		return uri;
	}

	@Override
	public int delete(Uri uri, String where, String[] whereArgs) {
		logger.e("--------------------provider delete---------------");

		// 校验URI
		if (!AUTHORITY.equals(uri.getAuthority())) {
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		String tableName = tableFromUri(uri);

		open();

		// Unlike delete(String, String), this passes whereArgs, so the where clause may use ?
		// placeholders.
		int count = sqliteDB.delete(tableName, where, whereArgs);

		// 通知数据改变
		getContext().getContentResolver().notifyChange(uri, null);

		return count;
	}

	@Override
	public int update(Uri uri, ContentValues values, String where,
			String[] whereArgs) {
		logger.e("--------------------provider update---------------");
		// 校验URI
		if (!AUTHORITY.equals(uri.getAuthority())) {
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		String tableName = tableFromUri(uri);
		open();

		int count = sqliteDB.update(tableName, values, where, whereArgs);

		// 通知数据改变
		getContext().getContentResolver().notifyChange(uri, null);

		return count;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		logger.e("--------------------provider query---------------");
		// 校验URI
		if (!AUTHORITY.equals(uri.getAuthority())) {
			throw new IllegalArgumentException("Unknown URI " + uri);
		}


		SQLiteQueryBuilder sb = new SQLiteQueryBuilder();
		String tableName = tableFromUri(uri);
	    sb.setTables(tableName);
	    // Reads through the helper rather than sqliteDB, so a query works even if open was never
	    // called on this instance.
	    SQLiteDatabase sqlite = DBHelper.getReadableDatabase();

		Cursor cursor = sb.query(sqlite, projection, selection, selectionArgs,
				null, null, sortOrder);

		// Lets a notifyChange on the same URI, sent from insert, delete or update, reach observers
		// of this cursor.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}


	@Override
	public String getType(Uri uri) {
		logger.e("--------------------provider getType---------------");
		return null;
	}


}
