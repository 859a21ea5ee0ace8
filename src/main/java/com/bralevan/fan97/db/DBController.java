package com.bralevan.fan97.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

/**
 * Database access contract. Call init first, then open() before any read or write, and close()
 * afterwards.
 */
public interface DBController {

	/**
	 * The database name and version that MyApplication passes to init.
	 */
	public static final String DB_NAME = "duoduofanli.db";
	public static final int    DB_VERSION = 1;


	/**
	 * 初始化数据库
	 */
	public  void init(Context mContext,String dbName, int dbVersion, int datascriptId);


	/**
	 * Returns this so a call can be chained after opening.
	 */
	public DBController open() throws SQLException;

	public void close();

	/**
	 * 删除表
	 * @param tableName 表名
	 */
	public  void dropTable(String tableName) throws SQLException;


	/**
	 * 删除表数据
	 * @param tableName 表名称
	 * @param whereClause 条件
	 */
	public boolean delete(String tableName, String whereClause);


	/**
	 * 表查询
	 * @param tableName 表名称
	 * @param columns 字段数组
	 * @param where 条件
	 */
	public Cursor query(String tableName, String[] columns,
			String where);


	/**
	 * 表查询
	 * @param tableName 表名称
	 * @param columns 字段数组
	 */
	public Cursor queryAll(String tableName,
			String[] columns);


	/**
	 * 保存数据
	 * @param tableName 表名称
	 * @param initialValues 插入键值对
	 */
	public long save(String tableName , ContentValues initialValues);


	/**
	 * 修改数据
	 * @param tableName 表名称
	 * @param whereClause 条件
	 * @param initialValues 修改的字段
	 */
	public boolean update(String tableName, String whereClause,
			ContentValues initialValues);
}
