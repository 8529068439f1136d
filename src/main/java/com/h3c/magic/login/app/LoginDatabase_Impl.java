/*
 * Concrete Room database for LoginDatabase: it creates the device and deviceFunction tables at
 * schema version 3, checks both tables after a migration and lazily hands out one DAO of each
 * type. RoomOpenHelper drives the open path: a new file goes through createAllTables and then
 * onCreate, while an older file runs the registered migrations between onPreMigrate and
 * onPostMigrate and is then checked by validateMigration; every open ends in onOpen. The
 * invalidation tracker watches both tables so that writes reach observers, and clearAllTables
 * empties both tables in one transaction.
 */
package com.h3c.magic.login.app;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.h3c.magic.login.mvp.model.dao.DeviceFuncIdOrderDao;
import com.h3c.magic.login.mvp.model.dao.DeviceFuncIdOrderDao_Impl;
import com.h3c.magic.login.mvp.model.dao.DeviceinfoDao;
import com.h3c.magic.login.mvp.model.dao.DeviceinfoDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LoginDatabase_Impl extends LoginDatabase {
  // Built lazily by getDeviceinfoDao; volatile so that a thread skipping the lock still sees a
  // fully constructed instance.
  private volatile DeviceinfoDao _deviceinfoDao;

  // Uses the same lazy, volatile pattern, filled by getDeviceFuncIdOrderDao.
  private volatile DeviceFuncIdOrderDao _deviceFuncIdOrderDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 3 must equal the last migration target; opening a version 1 file runs MIGRATION_1_2
    // and then MIGRATION_2_3 before validateMigration checks the outcome.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns and NOT NULL flags here must match what validateMigration expects, or a
        // migrated file would fail where a fresh one passes; gwSn is the only primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device` (`gwSn` TEXT NOT NULL, `gwName` TEXT, `gwLanIp` TEXT, `gwVersion` TEXT, `gwFactoryCfg` INTEGER NOT NULL, `gwPdtNumber` TEXT, `gwPdtSeriesId` TEXT, `gwSupportAndroidVer` TEXT, `gwCommVersion` INTEGER NOT NULL, `gwPrimaryRouteSn` TEXT, `gwDevicePicUrl` TEXT, `gwDeviceWhitePicUrl` TEXT, `gwSupportWifi6` INTEGER NOT NULL, `InterfaceAvailableBits` INTEGER, `InterfaceCapability01` INTEGER, `InterfaceCapability02` INTEGER, `InterfaceCapability03` INTEGER, `InterfaceCapability04` INTEGER, `RouteAvailableBits` INTEGER, `RouteCapability01` INTEGER, `RouteCapability02` INTEGER, `RouteCapability03` INTEGER, `RouteCapability04` INTEGER, `StorageAvailableBits` INTEGER, `StorageCapability01` INTEGER, `StorageCapability02` INTEGER, `StorageCapability03` INTEGER, `StorageCapability04` INTEGER, PRIMARY KEY(`gwSn`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `deviceFunction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accessToken` TEXT, `gwSn` TEXT, `funcIdOrder` TEXT, `updateTime` TEXT)");
        // Stores the identity hash that RoomOpenHelper compares on later opens with the hashes
        // passed below; if none matches, the open fails. The fixed row id lets INSERT OR REPLACE
        // keep a single row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"210622cafa94804fd9b6938bb31907c7\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when no migration path exists and destructive fallback is allowed, and is followed
        // by createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `device`");
        _db.execSQL("DROP TABLE IF EXISTS `deviceFunction`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks stays null when the builder registered no callbacks, which is why it is
        // checked first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the tracker is initialized before any user callbacks run, so
        // those callbacks can already query through this database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column is given as name, type, not-null flag and primary key position, where 1
        // marks the key column and 0 a non-key column; types compare by SQLite affinity, so the
        // lowercase types written by MIGRATION_2_3 still match.
        final HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(28);
        _columnsDevice.put("gwSn", new TableInfo.Column("gwSn", "TEXT", true, 1));
        _columnsDevice.put("gwName", new TableInfo.Column("gwName", "TEXT", false, 0));
        _columnsDevice.put("gwLanIp", new TableInfo.Column("gwLanIp", "TEXT", false, 0));
        _columnsDevice.put("gwVersion", new TableInfo.Column("gwVersion", "TEXT", false, 0));
        _columnsDevice.put("gwFactoryCfg", new TableInfo.Column("gwFactoryCfg", "INTEGER", true, 0));
        _columnsDevice.put("gwPdtNumber", new TableInfo.Column("gwPdtNumber", "TEXT", false, 0));
        _columnsDevice.put("gwPdtSeriesId", new TableInfo.Column("gwPdtSeriesId", "TEXT", false, 0));
        _columnsDevice.put("gwSupportAndroidVer", new TableInfo.Column("gwSupportAndroidVer", "TEXT", false, 0));
        _columnsDevice.put("gwCommVersion", new TableInfo.Column("gwCommVersion", "INTEGER", true, 0));
        _columnsDevice.put("gwPrimaryRouteSn", new TableInfo.Column("gwPrimaryRouteSn", "TEXT", false, 0));
        _columnsDevice.put("gwDevicePicUrl", new TableInfo.Column("gwDevicePicUrl", "TEXT", false, 0));
        _columnsDevice.put("gwDeviceWhitePicUrl", new TableInfo.Column("gwDeviceWhitePicUrl", "TEXT", false, 0));
        // NOT NULL is expected here, which MIGRATION_1_2 meets by adding the column with NOT NULL
        // DEFAULT 0.
        _columnsDevice.put("gwSupportWifi6", new TableInfo.Column("gwSupportWifi6", "INTEGER", true, 0));
        _columnsDevice.put("InterfaceAvailableBits", new TableInfo.Column("InterfaceAvailableBits", "INTEGER", false, 0));
        _columnsDevice.put("InterfaceCapability01", new TableInfo.Column("InterfaceCapability01", "INTEGER", false, 0));
        _columnsDevice.put("InterfaceCapability02", new TableInfo.Column("InterfaceCapability02", "INTEGER", false, 0));
        _columnsDevice.put("InterfaceCapability03", new TableInfo.Column("InterfaceCapability03", "INTEGER", false, 0));
        _columnsDevice.put("InterfaceCapability04", new TableInfo.Column("InterfaceCapability04", "INTEGER", false, 0));
        _columnsDevice.put("RouteAvailableBits", new TableInfo.Column("RouteAvailableBits", "INTEGER", false, 0));
        _columnsDevice.put("RouteCapability01", new TableInfo.Column("RouteCapability01", "INTEGER", false, 0));
        _columnsDevice.put("RouteCapability02", new TableInfo.Column("RouteCapability02", "INTEGER", false, 0));
        _columnsDevice.put("RouteCapability03", new TableInfo.Column("RouteCapability03", "INTEGER", false, 0));
        _columnsDevice.put("RouteCapability04", new TableInfo.Column("RouteCapability04", "INTEGER", false, 0));
        _columnsDevice.put("StorageAvailableBits", new TableInfo.Column("StorageAvailableBits", "INTEGER", false, 0));
        _columnsDevice.put("StorageCapability01", new TableInfo.Column("StorageCapability01", "INTEGER", false, 0));
        _columnsDevice.put("StorageCapability02", new TableInfo.Column("StorageCapability02", "INTEGER", false, 0));
        _columnsDevice.put("StorageCapability03", new TableInfo.Column("StorageCapability03", "INTEGER", false, 0));
        _columnsDevice.put("StorageCapability04", new TableInfo.Column("StorageCapability04", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevice = new TableInfo("device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        // Reads the live schema of the table; any difference in columns, foreign keys or indices
        // throws, so a half-migrated file is never used.
        final TableInfo _existingDevice = TableInfo.read(_db, "device");
        if (! _infoDevice.equals(_existingDevice)) {
          throw new IllegalStateException("Migration didn't properly handle device(com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity).\n"
                  + " Expected:\n" + _infoDevice + "\n"
                  + " Found:\n" + _existingDevice);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceFunction = new HashMap<String, TableInfo.Column>(5);
        // id must read back as NOT NULL with primary key position 1, which matches the create
        // statement in MIGRATION_2_3.
        _columnsDeviceFunction.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDeviceFunction.put("accessToken", new TableInfo.Column("accessToken", "TEXT", false, 0));
        _columnsDeviceFunction.put("gwSn", new TableInfo.Column("gwSn", "TEXT", false, 0));
        _columnsDeviceFunction.put("funcIdOrder", new TableInfo.Column("funcIdOrder", "TEXT", false, 0));
        _columnsDeviceFunction.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceFunction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceFunction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceFunction = new TableInfo("deviceFunction", _columnsDeviceFunction, _foreignKeysDeviceFunction, _indicesDeviceFunction);
        final TableInfo _existingDeviceFunction = TableInfo.read(_db, "deviceFunction");
        if (! _infoDeviceFunction.equals(_existingDeviceFunction)) {
          throw new IllegalStateException("Migration didn't properly handle deviceFunction(com.h3c.magic.login.mvp.model.entity.DeviceFunctionOrderEntity).\n"
                  + " Expected:\n" + _infoDeviceFunction + "\n"
                  + " Found:\n" + _existingDeviceFunction);
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "210622cafa94804fd9b6938bb31907c7", "a1b14c60dafa16a4e00b5d7e925d6f1e");
    // The file name comes from configuration and is set to LoginDatabase by LoginDatabase.init;
    // the callback above handles creating, upgrading and opening the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only device and
    // deviceFunction are observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "device","deviceFunction");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is;
      // endTransaction in finally rolls back if setTransactionSuccessful was never reached.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `device`");
      _db.execSQL("DELETE FROM `deviceFunction`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint cursor is closed at once. VACUUM then reclaims file space, but only
      // outside a transaction, because SQLite rejects VACUUM inside one, for example an enclosing
      // transaction held by the caller.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked locking: the unlocked read serves the common case, and the second null check
  // inside the lock stops two threads from each building a DAO.
  @Override
  public DeviceinfoDao getDeviceinfoDao() {
    if (_deviceinfoDao != null) {
      return _deviceinfoDao;
    } else {
      synchronized(this) {
        if(_deviceinfoDao == null) {
          _deviceinfoDao = new DeviceinfoDao_Impl(this);
        }
        return _deviceinfoDao;
      }
    }
  }

  // Uses the same pattern as getDeviceinfoDao, so each database instance builds at most one
  // DeviceFuncIdOrderDao_Impl.
  @Override
  public DeviceFuncIdOrderDao getDeviceFuncIdOrderDao() {
    if (_deviceFuncIdOrderDao != null) {
      return _deviceFuncIdOrderDao;
    } else {
      synchronized(this) {
        if(_deviceFuncIdOrderDao == null) {
          _deviceFuncIdOrderDao = new DeviceFuncIdOrderDao_Impl(this);
        }
        return _deviceFuncIdOrderDao;
      }
    }
  }
}
