/*
 * Checks that the application's DataSourceManager saves HomeDbModel items, reads them back with
 * every field, and clears them.
 */
package com.bralevan.fan97.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bralevan.fan97.app.MyApplication;
import com.bralevan.fan97.db.model.HomeDbModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataSourceManagerTest {

	/**
	 * Derives all four fields from the id, so "1" gives title "title 1" and price "1.50".
	 */
	private static HomeDbModel item(String goodsId) {
		HomeDbModel model = new HomeDbModel();
		model.goodsId = goodsId;
		model.title = "title " + goodsId;
		model.picUrl = "http://pic/" + goodsId;
		model.price = goodsId + ".50";
		return model;
	}

	@Test
	public void homeListIsSavedReadAndCleared() {
		DataSourceManager manager = MyApplication.instance.getDbSourceManager();
		assertTrue(manager.getFriend().isEmpty());

		manager.saveFriend(item("2"));
		manager.saveFriend(item("1"));
		manager.saveFriend(item("3"));
		// Saved as 2, 1, 3, the items come back in that order: index 1 holds "1" and index 2 holds
		// "3".
		List<HomeDbModel> list = manager.getFriend();
		assertEquals(3, list.size());
		assertEquals("1", list.get(1).goodsId);
		assertEquals("title 1", list.get(1).title);
		assertEquals("http://pic/1", list.get(1).picUrl);
		assertEquals("1.50", list.get(1).price);
		assertEquals("3", list.get(2).goodsId);

		// deleteUserFriend removes every saved item, which leaves getFriend empty.
		manager.deleteUserFriend();
		assertTrue(manager.getFriend().isEmpty());
	}
}
