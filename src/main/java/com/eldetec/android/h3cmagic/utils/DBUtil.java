/*
 * Lazily creates one shared GeekDb named H3CMagic at version 6, with DbUpdateManager for upgrades,
 * under a lock so concurrent first calls create it once.
 */
package com.eldetec.android.h3cmagic.utils;

import com.eldetec.android.geek.db.GeekDb;
import com.eldetec.android.h3cmagic.controller.BaseApplication;

/**
 * 数据库操作工具
 * 
 */
public class DBUtil {

	private static GeekDb geekDb = null;

	public static GeekDb getDb() {

		if (geekDb == null) {
			synchronized (GeekDb.class) {
				if (geekDb == null) {
					geekDb = GeekDb.create(BaseApplication.getContext(),
							"H3CMagic", false, 6, new DbUpdateManager());
				}
			}
		}
		return geekDb;
	}

}
