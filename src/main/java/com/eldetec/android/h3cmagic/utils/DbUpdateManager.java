/*
 * Migrates the app's SQLite schema when GeekDb reports an upgrade. onUpgrade steps through
 * versions one at a time and runs updateTo6 on reaching 6. updateTo6 rebuilds the download and
 * upload file tables from their entity classes and copies rows across inside one transaction.
 */
package com.eldetec.android.h3cmagic.utils;

import android.database.sqlite.SQLiteDatabase;

import com.eldetec.android.geek.db.GeekDb;
import com.eldetec.android.geek.db.sqlite.SqlBuilder;
import com.eldetec.android.geek.utils.PrintUtil;
import com.eldetec.android.h3cmagic.entity.DownloadFile;
import com.eldetec.android.h3cmagic.entity.UploadFile;

public class DbUpdateManager implements GeekDb.DbUpdateListener {

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Example: old 4 and new 6 visit 5 (no step) and then 6 (updateTo6); equal versions run
		// nothing.
		while (newVersion > oldVersion) {
			switch (++oldVersion) {
			case 6:
				updateTo6(db);
				break;
			default:
				break;
			}
		}
	}

	private void updateTo6(SQLiteDatabase db) {
		try {
			db.beginTransaction();
			// Renaming first keeps existing rows in the temp tables while fresh tables are created
			// under the original names from DownloadFile and UploadFile.
			String downsql = " alter table h3c_download_file rename to h3c_download_file_temp ";
			db.execSQL(downsql);
			String upsql = " alter table h3c_upload_file rename to h3c_upload_file_temp ";
			db.execSQL(upsql);
			String dropDownString = " drop table if exists h3c_download_file ";
			db.execSQL(dropDownString);
			String dropUpString = " drop table if exists h3c_upload_file ";
			db.execSQL(dropUpString);
			
			db.execSQL(SqlBuilder.getCreatTableSQL(DownloadFile.class));
			db.execSQL(SqlBuilder.getCreatTableSQL(UploadFile.class));
			
			// Only the listed columns are copied, so each temp table must have them all; new
			// columns missing from the lists get their default or NULL.
			String insDown = "insert into h3c_download_file "
					+ "(id,time,userId,resume,path,loadType,url,"
					+ "fileSize,downloadUrl,name,date,serialVersionUID,"
					+ "partitionName,savePath) select id,time,userId,resume,"
					+ "path,loadType,url,fileSize,downloadUrl,name,"
					+ "date,serialVersionUID,partitionName,savePath from "
					+ "h3c_download_file_temp";
			db.execSQL(insDown);
			
			String insUp = "insert into h3c_upload_file " 
					+ "(id,saveDir,errorCode,pictureTime,userId,longitude,city,"
					+ "date,isDelFiles,county,province,partitionName,newTagNames,"
					+ "errorMsg,country,path,loadType,fileSize,tagRecoed,tagIds,"
					+ "name,latitude,serialVersionUID,ctrlPassword) "
					+ "select id,saveDir,errorCode,pictureTime,userId,"
					+ "longitude,city,date,isDelFiles,county,province,partitionName,"
					+ "newTagNames,errorMsg,country,path,loadType,fileSize,"
					+ "tagRecoed,tagIds,name,latitude,serialVersionUID,ctrlPassword "
					+ "from h3c_upload_file_temp";
			db.execSQL(insUp);
			
			String dropDownStringTemp = " drop table if exists h3c_download_file_temp ";
			db.execSQL(dropDownStringTemp);
			String dropUpStringTemp = " drop table if exists h3c_upload_file_temp ";
			db.execSQL(dropUpStringTemp);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			// The error is logged and swallowed. Because setTransactionSuccessful was not reached,
			// endTransaction rolls back the renames and copies, and onUpgrade still returns
			// normally.
			PrintUtil.log("dev [DbUpdateManager] exception:" + e.getMessage());
		} finally {
			db.endTransaction();
		}
	}

}
