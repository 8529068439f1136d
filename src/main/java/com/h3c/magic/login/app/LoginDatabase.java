/*
 * Room database holding the login module's device and device-function tables, kept as a single
 * process-wide instance that init builds and getInstance returns.
 */
package com.h3c.magic.login.app;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.h3c.magic.login.mvp.model.dao.DeviceFuncIdOrderDao;
import com.h3c.magic.login.mvp.model.dao.DeviceinfoDao;

public abstract class LoginDatabase extends RoomDatabase {
    private static LoginDatabase instance;

    public abstract DeviceinfoDao getDeviceinfoDao();
    public abstract DeviceFuncIdOrderDao getDeviceFuncIdOrderDao();

    /**
     * Builds the instance only on the first call; later calls do nothing, even when given a
     * different context.
     */
    public static void init(Context context){
        if (instance == null){
            Builder<LoginDatabase> builder = Room.databaseBuilder(context,LoginDatabase.class,"LoginDatabase");
            // Both migrations are registered so a version 1 file upgrades through 1→2 and then 2→3
            // in order; without a complete path, Room cannot open an older file.
            builder.addMigrations(MIGRATION_1_2);
            builder.addMigrations(MIGRATION_2_3);
            instance = builder.build();
        }
    }
    /**
     * Returns null until init has run, which AppLifecyclesImpl.onCreate does at startup.
     */
    public static LoginDatabase getInstance(){
        return instance;
    }

    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The NOT NULL column needs a default so rows that already exist receive 0.
            final String sql = "ALTER TABLE device  ADD COLUMN gwSupportWifi6 INTEGER NOT NULL DEFAULT 0";
            database.execSQL(sql);
        }
    };

    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            final String sql = "create table deviceFunction (id integer PRIMARY KEY autoincrement NOT NULL, accessToken TEXT, gwSn TEXT, funcIdOrder text, updateTime text)";
            database.execSQL(sql);
        }
    };
}
