package com.bralevan.fan97.db.model;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * One item of the home list as a row of home_table.
 */
public class HomeDbModel {

	private static final String GOODS_ID = "goods_id";
	private static final String TITLE = "title";
	private static final String PIC_URL = "pic_url";
	private static final String PRICE = "price";

	/**
	 * The columns read back, in the order that HomeDbModel(Cursor) reads them.
	 */
	public static final String[] PROJECTION = { GOODS_ID, TITLE, PIC_URL, PRICE };

	public String goodsId;
	public String title;
	public String picUrl;
	public String price;

	public HomeDbModel() {
	}

	public HomeDbModel(Cursor cursor) {
		goodsId = cursor.getString(0);
		title = cursor.getString(1);
		picUrl = cursor.getString(2);
		price = cursor.getString(3);
	}

	public ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		values.put(GOODS_ID, goodsId);
		values.put(TITLE, title);
		values.put(PIC_URL, picUrl);
		values.put(PRICE, price);
		return values;
	}
}
