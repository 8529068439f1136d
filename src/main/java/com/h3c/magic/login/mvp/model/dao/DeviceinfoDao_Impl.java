/*
 * Maps gateway device records to and from the 28 columns of the device table through Room. insert
 * and update both run one INSERT OR REPLACE statement from the insertion adapter inside a
 * transaction, so update acts as an upsert. queryAll reads every row and rebuilds each entity
 * column by column. It turns three groups of five capability columns back into nested capability
 * objects, or into null when a whole group is NULL. The bind code and the read code share column
 * names and positions, so changing one side alone breaks the round trip.
 */
package com.h3c.magic.login.mvp.model.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.h3c.app.sdk.entity.GwStorageCapability;
import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;
import com.h3c.app.sdk.entity.GwInterfaceCapability;
import com.h3c.app.sdk.entity.GwRouteCapability;

import java.util.ArrayList;
import java.util.List;

public final class DeviceinfoDao_Impl implements DeviceinfoDao {

    /**
     * Database that every statement and transaction here runs against. The caller supplies it, and
     * the insertion adapter shares it.
     */
    private final RoomDatabase __db;

    /**
     * Holds the upsert statement; it is built once and reused by every insert and update call,
     * each binding fresh values.
     */
    private final EntityInsertionAdapter<DeviceInfoEntity> __insertionAdapterOfDeviceInfoEntity;

    /**
     * Only binds the adapters to this database; no statement runs until insert, update or queryAll
     * is called.
     */
    public DeviceinfoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Room takes the SQL text from createQuery and calls bind once per entity before it runs
        // the statement.
        this.__insertionAdapterOfDeviceInfoEntity = new EntityInsertionAdapter<DeviceInfoEntity>(__db) {
            @Override
            public String createQuery() {
                // The 28 placeholders line up one to one with the column list, so placeholder n
                // fills the nth column. OR REPLACE deletes any existing row that conflicts on a
                // unique or primary key, then inserts.
                return "INSERT OR REPLACE INTO `device`(`gwSn`,`gwName`,`gwLanIp`,`gwVersion`,`gwFactoryCfg`,`gwPdtNumber`,`gwPdtSeriesId`,`gwSupportAndroidVer`,`gwCommVersion`,`gwPrimaryRouteSn`,`gwDevicePicUrl`,`gwDeviceWhitePicUrl`,`gwSupportWifi6`,`InterfaceAvailableBits`,`InterfaceCapability01`,`InterfaceCapability02`,`InterfaceCapability03`,`InterfaceCapability04`,`RouteAvailableBits`,`RouteCapability01`,`RouteCapability02`,`RouteCapability03`,`RouteCapability04`,`StorageAvailableBits`,`StorageCapability01`,`StorageCapability02`,`StorageCapability03`,`StorageCapability04`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceInfoEntity value) {
                // Strings are checked for null first, because a null string has to go through
                // bindNull rather than bindString.
                if (value.getGwSn() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getGwSn());
                }
                if (value.getGwName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getGwName());
                }
                if (value.getGwLanIp() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getGwLanIp());
                }
                if (value.getGwVersion() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getGwVersion());
                }
                // gwFactoryCfg, gwCommVersion and gwSupportWifi6 go through bindLong with no null
                // check, so these columns always hold a number and never NULL.
                stmt.bindLong(5, value.getGwFactoryCfg());
                if (value.getGwPdtNumber() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getGwPdtNumber());
                }
                if (value.getGwPdtSeriesId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getGwPdtSeriesId());
                }
                if (value.getGwSupportAndroidVer() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getGwSupportAndroidVer());
                }
                stmt.bindLong(9, value.getGwCommVersion());
                if (value.getGwPrimaryRouteSn() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getGwPrimaryRouteSn());
                }
                if (value.getGwDevicePicUrl() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getGwDevicePicUrl());
                }
                if (value.getGwDeviceWhitePicUrl() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getGwDeviceWhitePicUrl());
                }
                stmt.bindLong(13, value.getGwSupportWifi6());
                // A null capability object writes NULL to all five of its columns. queryAll turns
                // five NULLs back into a null object, so null survives the round trip.
                final GwInterfaceCapability _tmpGwInterfaceCapability = value.getGwInterfaceCapability();
                if (_tmpGwInterfaceCapability != null) {
                    // The five getters fill columns 14 to 18 in that order. queryAll reads them
                    // back through the matching setters in the same order, so both sides
                    // must change together.
                    stmt.bindLong(14, _tmpGwInterfaceCapability.getInterfaceAvailableBits());
                    stmt.bindLong(15, _tmpGwInterfaceCapability.getInterfaceCapability01());
                    stmt.bindLong(16, _tmpGwInterfaceCapability.getInterfaceCapability02());
                    stmt.bindLong(17, _tmpGwInterfaceCapability.getInterfaceCapability03());
                    stmt.bindLong(18, _tmpGwInterfaceCapability.getInterfaceCapability04());
                } else {
                    // All five slots are bound as NULL together, which is exactly the all-NULL
                    // case that queryAll checks for.
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                }
                // The route capability fills columns 19 to 23 under the same null rule, and
                // queryAll reads them back in the same order.
                final GwRouteCapability _tmpGwRouteCapability = value.getGwRouteCapability();
                if (_tmpGwRouteCapability != null) {
                    stmt.bindLong(19, _tmpGwRouteCapability.getRouteAvailableBits());
                    stmt.bindLong(20, _tmpGwRouteCapability.getRouteCapability01());
                    stmt.bindLong(21, _tmpGwRouteCapability.getRouteCapability02());
                    stmt.bindLong(22, _tmpGwRouteCapability.getRouteCapability03());
                    stmt.bindLong(23, _tmpGwRouteCapability.getRouteCapability04());
                } else {
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                }
                // The storage capability fills the last five columns, 24 to 28, so column 28 takes
                // the final placeholder of the statement.
                final GwStorageCapability _tmp = value.getGwStorageCapability();
                if (_tmp != null) {
                    stmt.bindLong(24, _tmp.getStorageAvailableBits());
                    stmt.bindLong(25, _tmp.getStorageCapability01());
                    stmt.bindLong(26, _tmp.getStorageCapability02());
                    stmt.bindLong(27, _tmp.getStorageCapability03());
                    stmt.bindLong(28, _tmp.getStorageCapability04());
                } else {
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<DeviceInfoEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `device` WHERE `gwSn` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceInfoEntity value) {
                if (value.getGwSn() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getGwSn());
                }
            }
        };
    }

    @Override
    public void insert(DeviceInfoEntity... deviceInfoEntity) {
        // All entities passed in one call share one transaction. If any of them throws,
        // setTransactionSuccessful is skipped and every row of the call is rolled back. An empty
        // array inserts nothing and commits.
        __db.beginTransaction();
        try {
            __insertionAdapterOfDeviceInfoEntity.insert(deviceInfoEntity);
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally so the transaction is always closed; it commits only
            // if it was marked successful.
            __db.endTransaction();
        }
    }

    /**
     * Rewrites the row with the entity's gwSn through the INSERT OR REPLACE of insert.
     */
    @Override
    public void update(DeviceInfoEntity deviceInfoEntity) {
        // Because the statement is INSERT OR REPLACE, an entity with no conflicting row is added
        // as a new row instead of being ignored. The work runs inside insert's own transaction.
        insert(deviceInfoEntity);
    }

    @Override
    public List<DeviceInfoEntity> queryAll() {
        // Reads every row with no filter and no ORDER BY, so the list follows whatever order the
        // database returns. An empty table gives an empty list.
        final String _sql = "Select * from device";
        // Takes zero bound arguments. The query object comes from Room's pool and goes back to it
        // in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Columns are found by name, not position, so the table's column order does not matter
            // here. A missing column makes getColumnIndexOrThrow throw before any row is read, and
            // the finally block still closes the cursor.
            final int _cursorIndexOfGwSn = CursorUtil.getColumnIndexOrThrow(_cursor, "gwSn");
            final int _cursorIndexOfGwName = CursorUtil.getColumnIndexOrThrow(_cursor, "gwName");
            final int _cursorIndexOfGwLanIp = CursorUtil.getColumnIndexOrThrow(_cursor, "gwLanIp");
            final int _cursorIndexOfGwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "gwVersion");
            final int _cursorIndexOfGwFactoryCfg = CursorUtil.getColumnIndexOrThrow(_cursor, "gwFactoryCfg");
            final int _cursorIndexOfGwPdtNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "gwPdtNumber");
            final int _cursorIndexOfGwPdtSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "gwPdtSeriesId");
            final int _cursorIndexOfGwSupportAndroidVer = CursorUtil.getColumnIndexOrThrow(_cursor, "gwSupportAndroidVer");
            final int _cursorIndexOfGwCommVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "gwCommVersion");
            final int _cursorIndexOfGwPrimaryRouteSn = CursorUtil.getColumnIndexOrThrow(_cursor, "gwPrimaryRouteSn");
            final int _cursorIndexOfGwDevicePicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gwDevicePicUrl");
            final int _cursorIndexOfGwDeviceWhitePicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gwDeviceWhitePicUrl");
            final int _cursorIndexOfGwSupportWifi6 = CursorUtil.getColumnIndexOrThrow(_cursor, "gwSupportWifi6");
            final int _cursorIndexOfInterfaceAvailableBits = CursorUtil.getColumnIndexOrThrow(_cursor, "InterfaceAvailableBits");
            final int _cursorIndexOfInterfaceCapability01 = CursorUtil.getColumnIndexOrThrow(_cursor, "InterfaceCapability01");
            final int _cursorIndexOfInterfaceCapability02 = CursorUtil.getColumnIndexOrThrow(_cursor, "InterfaceCapability02");
            final int _cursorIndexOfInterfaceCapability03 = CursorUtil.getColumnIndexOrThrow(_cursor, "InterfaceCapability03");
            final int _cursorIndexOfInterfaceCapability04 = CursorUtil.getColumnIndexOrThrow(_cursor, "InterfaceCapability04");
            final int _cursorIndexOfRouteAvailableBits = CursorUtil.getColumnIndexOrThrow(_cursor, "RouteAvailableBits");
            final int _cursorIndexOfRouteCapability01 = CursorUtil.getColumnIndexOrThrow(_cursor, "RouteCapability01");
            final int _cursorIndexOfRouteCapability02 = CursorUtil.getColumnIndexOrThrow(_cursor, "RouteCapability02");
            final int _cursorIndexOfRouteCapability03 = CursorUtil.getColumnIndexOrThrow(_cursor, "RouteCapability03");
            final int _cursorIndexOfRouteCapability04 = CursorUtil.getColumnIndexOrThrow(_cursor, "RouteCapability04");
            final int _cursorIndexOfStorageAvailableBits = CursorUtil.getColumnIndexOrThrow(_cursor, "StorageAvailableBits");
            final int _cursorIndexOfStorageCapability01 = CursorUtil.getColumnIndexOrThrow(_cursor, "StorageCapability01");
            final int _cursorIndexOfStorageCapability02 = CursorUtil.getColumnIndexOrThrow(_cursor, "StorageCapability02");
            final int _cursorIndexOfStorageCapability03 = CursorUtil.getColumnIndexOrThrow(_cursor, "StorageCapability03");
            final int _cursorIndexOfStorageCapability04 = CursorUtil.getColumnIndexOrThrow(_cursor, "StorageCapability04");
            // Sized to the row count, so the list does not grow while rows are added.
            final List<DeviceInfoEntity> _result = new ArrayList<DeviceInfoEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DeviceInfoEntity _tmp;
                // Each row gets a new entity, filled only through setters, one column at a time.
                _tmp = new DeviceInfoEntity();
                final String _tmpGwSn;
                // getString returns null for a NULL column, so a null string written by insert
                // reads back as null.
                _tmpGwSn = _cursor.getString(_cursorIndexOfGwSn);
                _tmp.setGwSn(_tmpGwSn);
                final String _tmpGwName;
                _tmpGwName = _cursor.getString(_cursorIndexOfGwName);
                _tmp.setGwName(_tmpGwName);
                final String _tmpGwLanIp;
                _tmpGwLanIp = _cursor.getString(_cursorIndexOfGwLanIp);
                _tmp.setGwLanIp(_tmpGwLanIp);
                final String _tmpGwVersion;
                _tmpGwVersion = _cursor.getString(_cursorIndexOfGwVersion);
                _tmp.setGwVersion(_tmpGwVersion);
                final int _tmpGwFactoryCfg;
                // The three int columns are read with getInt; insert always wrote a number to them
                // through bindLong.
                _tmpGwFactoryCfg = _cursor.getInt(_cursorIndexOfGwFactoryCfg);
                _tmp.setGwFactoryCfg(_tmpGwFactoryCfg);
                final String _tmpGwPdtNumber;
                _tmpGwPdtNumber = _cursor.getString(_cursorIndexOfGwPdtNumber);
                _tmp.setGwPdtNumber(_tmpGwPdtNumber);
                final String _tmpGwPdtSeriesId;
                _tmpGwPdtSeriesId = _cursor.getString(_cursorIndexOfGwPdtSeriesId);
                _tmp.setGwPdtSeriesId(_tmpGwPdtSeriesId);
                final String _tmpGwSupportAndroidVer;
                _tmpGwSupportAndroidVer = _cursor.getString(_cursorIndexOfGwSupportAndroidVer);
                _tmp.setGwSupportAndroidVer(_tmpGwSupportAndroidVer);
                final int _tmpGwCommVersion;
                _tmpGwCommVersion = _cursor.getInt(_cursorIndexOfGwCommVersion);
                _tmp.setGwCommVersion(_tmpGwCommVersion);
                final String _tmpGwPrimaryRouteSn;
                _tmpGwPrimaryRouteSn = _cursor.getString(_cursorIndexOfGwPrimaryRouteSn);
                _tmp.setGwPrimaryRouteSn(_tmpGwPrimaryRouteSn);
                final String _tmpGwDevicePicUrl;
                _tmpGwDevicePicUrl = _cursor.getString(_cursorIndexOfGwDevicePicUrl);
                _tmp.setGwDevicePicUrl(_tmpGwDevicePicUrl);
                final String _tmpGwDeviceWhitePicUrl;
                _tmpGwDeviceWhitePicUrl = _cursor.getString(_cursorIndexOfGwDeviceWhitePicUrl);
                _tmp.setGwDeviceWhitePicUrl(_tmpGwDeviceWhitePicUrl);
                final int _tmpGwSupportWifi6;
                _tmpGwSupportWifi6 = _cursor.getInt(_cursorIndexOfGwSupportWifi6);
                _tmp.setGwSupportWifi6(_tmpGwSupportWifi6);
                final GwInterfaceCapability _tmpGwInterfaceCapability;
                // The capability object is rebuilt when at least one of its five columns is not
                // NULL. For example, an entity saved with a null interface capability has NULL in
                // all five columns, so this yields null. One saved with the values 0, 0, 0, 0, 0
                // holds zeros rather than NULLs, so it comes back as an object holding zeros.
                if (_cursor.isNull(_cursorIndexOfInterfaceAvailableBits) && _cursor.isNull(_cursorIndexOfInterfaceCapability01) && _cursor.isNull(_cursorIndexOfInterfaceCapability02) && _cursor.isNull(_cursorIndexOfInterfaceCapability03) && _cursor.isNull(_cursorIndexOfInterfaceCapability04)) {
                    _tmpGwInterfaceCapability = null;
                } else {
                    // The five values are set on the new object in the same order the insert bound
                    // them, columns 14 to 18.
                    _tmpGwInterfaceCapability = new GwInterfaceCapability();
                    final int _tmpAvailableBits;
                    _tmpAvailableBits = _cursor.getInt(_cursorIndexOfInterfaceAvailableBits);
                    _tmpGwInterfaceCapability.setInterfaceAvailableBits(_tmpAvailableBits);
                    final int _tmpCapability01;
                    _tmpCapability01 = _cursor.getInt(_cursorIndexOfInterfaceCapability01);
                    _tmpGwInterfaceCapability.setInterfaceCapability01(_tmpCapability01);
                    final int _tmpCapability02;
                    _tmpCapability02 = _cursor.getInt(_cursorIndexOfInterfaceCapability02);
                    _tmpGwInterfaceCapability.setInterfaceCapability02(_tmpCapability02);
                    final int _tmpCapability03;
                    _tmpCapability03 = _cursor.getInt(_cursorIndexOfInterfaceCapability03);
                    _tmpGwInterfaceCapability.setInterfaceCapability03(_tmpCapability03);
                    final int _tmpCapability04;
                    _tmpCapability04 = _cursor.getInt(_cursorIndexOfInterfaceCapability04);
                    _tmpGwInterfaceCapability.setInterfaceCapability04(_tmpCapability04);
                }
                // Set even when null, so the entity's field matches what was stored.
                _tmp.setGwInterfaceCapability(_tmpGwInterfaceCapability);
                final GwRouteCapability _tmpGwRouteCapability;
                // The route group follows the same all-NULL rule, over the columns
                // RouteAvailableBits to RouteCapability04.
                if (_cursor.isNull(_cursorIndexOfRouteAvailableBits) && _cursor.isNull(_cursorIndexOfRouteCapability01) && _cursor.isNull(_cursorIndexOfRouteCapability02) && _cursor.isNull(_cursorIndexOfRouteCapability03) && _cursor.isNull(_cursorIndexOfRouteCapability04)) {
                    _tmpGwRouteCapability = null;
                } else {
                    _tmpGwRouteCapability = new GwRouteCapability();
                    final int _tmpAvailableBits_1;
                    _tmpAvailableBits_1 = _cursor.getInt(_cursorIndexOfRouteAvailableBits);
                    _tmpGwRouteCapability.setRouteAvailableBits(_tmpAvailableBits_1);
                    final int _tmpCapability01_1;
                    _tmpCapability01_1 = _cursor.getInt(_cursorIndexOfRouteCapability01);
                    _tmpGwRouteCapability.setRouteCapability01(_tmpCapability01_1);
                    final int _tmpCapability02_1;
                    _tmpCapability02_1 = _cursor.getInt(_cursorIndexOfRouteCapability02);
                    _tmpGwRouteCapability.setRouteCapability02(_tmpCapability02_1);
                    final int _tmpCapability03_1;
                    _tmpCapability03_1 = _cursor.getInt(_cursorIndexOfRouteCapability03);
                    _tmpGwRouteCapability.setRouteCapability03(_tmpCapability03_1);
                    final int _tmpCapability04_1;
                    _tmpCapability04_1 = _cursor.getInt(_cursorIndexOfRouteCapability04);
                    _tmpGwRouteCapability.setRouteCapability04(_tmpCapability04_1);
                }
                _tmp.setGwRouteCapability(_tmpGwRouteCapability);
                final GwStorageCapability _tmpGwStorageCapability;
                // The storage group follows the same all-NULL rule; it is the last of the three
                // groups read from each row.
                if (_cursor.isNull(_cursorIndexOfStorageAvailableBits) && _cursor.isNull(_cursorIndexOfStorageCapability01) && _cursor.isNull(_cursorIndexOfStorageCapability02) && _cursor.isNull(_cursorIndexOfStorageCapability03) && _cursor.isNull(_cursorIndexOfStorageCapability04)) {
                    _tmpGwStorageCapability = null;
                } else {
                    _tmpGwStorageCapability = new GwStorageCapability();
                    final int _tmpStorageAvailableBits;
                    _tmpStorageAvailableBits = _cursor.getInt(_cursorIndexOfStorageAvailableBits);
                    _tmpGwStorageCapability.setStorageAvailableBits(_tmpStorageAvailableBits);
                    final int _tmpStorageCapability01;
                    _tmpStorageCapability01 = _cursor.getInt(_cursorIndexOfStorageCapability01);
                    _tmpGwStorageCapability.setStorageCapability01(_tmpStorageCapability01);
                    final int _tmpStorageCapability02;
                    _tmpStorageCapability02 = _cursor.getInt(_cursorIndexOfStorageCapability02);
                    _tmpGwStorageCapability.setStorageCapability02(_tmpStorageCapability02);
                    final int _tmpStorageCapability03;
                    _tmpStorageCapability03 = _cursor.getInt(_cursorIndexOfStorageCapability03);
                    _tmpGwStorageCapability.setStorageCapability03(_tmpStorageCapability03);
                    final int _tmpStorageCapability04;
                    _tmpStorageCapability04 = _cursor.getInt(_cursorIndexOfStorageCapability04);
                    _tmpGwStorageCapability.setStorageCapability04(_tmpStorageCapability04);
                }
                _tmp.setGwStorageCapability(_tmpGwStorageCapability);
                // The entity is added only after all three capability groups are set, so every
                // element is complete.
                _result.add(_tmp);
            }
            // The caller gets a new list built for this call only.
            return _result;
        } finally {
            // The cursor is closed and the statement released even if reading throws. After
            // release, the statement belongs to the pool and must not be reused here.
            _cursor.close();
            _statement.release();
        }
    }
}
