/*
 * Stores and reads rows of the deviceFunction table through Room. insert upserts one entity inside
 * a transaction and turns an id of 0 into NULL. queryByAccessTokenAndGwSn binds its two strings to
 * a select and rebuilds one entity per matching row from five columns. Both methods use the
 * database handle passed to the constructor.
 */
package com.h3c.magic.login.mvp.model.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.h3c.magic.login.mvp.model.entity.DeviceFunctionOrderEntity;

import java.util.ArrayList;
import java.util.List;

public final class DeviceFuncIdOrderDao_Impl implements DeviceFuncIdOrderDao {
  /**
   * Database that the insert transaction and the query run against; the insertion adapter below is
   * built on the same handle.
   */
  private final RoomDatabase __db;

  /**
   * Holds the upsert statement; it is built once in the constructor and reused by each insert
   * call, which binds fresh values into it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDeviceFunctionOrderEntity;

  public DeviceFuncIdOrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceFunctionOrderEntity = new EntityInsertionAdapter<DeviceFunctionOrderEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL in place of an id of 0. OR REPLACE deletes any existing row that
        // conflicts on a unique or primary key, then inserts, so a repeated key overwrites instead
        // of failing.
        return "INSERT OR REPLACE INTO `deviceFunction`(`id`,`accessToken`,`gwSn`,`funcIdOrder`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceFunctionOrderEntity value) {
        // Placeholders 1 to 5 follow the column list in order. The id is a number and is bound
        // with no null check, so an unset id of 0 becomes NULL through nullif.
        stmt.bindLong(1, value.getId());
        // Each string is checked first, because a null string has to go through bindNull rather
        // than bindString.
        if (value.getAccessToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccessToken());
        }
        if (value.getGwSn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGwSn());
        }
        if (value.getFuncIdOrder() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFuncIdOrder());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdateTime());
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from deviceFunction where accessToken = ? AND gwSn = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(DeviceFunctionOrderEntity deviceInfoEntity) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the row back. Otherwise it commits.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceFunctionOrderEntity.insert(deviceInfoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DeviceFunctionOrderEntity> queryByAccessTokenAndGwSn(String accessToken, String gwSn) {
    // In SQL, a comparison with NULL never matches, so a null accessToken or gwSn binds NULL and
    // returns an empty list rather than the rows whose column is NULL.
    final String _sql = "select * from deviceFunction where accessToken = ? AND gwSn = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accessToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accessToken);
    }
    _argIndex = 2;
    if (gwSn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gwSn);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are found by name, so their order in the table does not matter here. A missing
      // column throws before any row is read, and the finally block still closes the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfGwSn = CursorUtil.getColumnIndexOrThrow(_cursor, "gwSn");
      final int _cursorIndexOfFuncIdOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "funcIdOrder");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      // Sized to the row count, so the list does not grow while rows are added.
      final List<DeviceFunctionOrderEntity> _result = new ArrayList<DeviceFunctionOrderEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceFunctionOrderEntity _item;
        _item = new DeviceFunctionOrderEntity();
        final long _tmpId;
        // getString returns null for a NULL column, so a null written by insert reads back as
        // null.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpAccessToken;
        _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        _item.setAccessToken(_tmpAccessToken);
        final String _tmpGwSn;
        _tmpGwSn = _cursor.getString(_cursorIndexOfGwSn);
        _item.setGwSn(_tmpGwSn);
        final String _tmpFuncIdOrder;
        _tmpFuncIdOrder = _cursor.getString(_cursorIndexOfFuncIdOrder);
        _item.setFuncIdOrder(_tmpFuncIdOrder);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both steps run even when reading throws. Once released, the statement goes back to Room's
      // pool and must not be used again here.
      _cursor.close();
      _statement.release();
    }
  }
}
