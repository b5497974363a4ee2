/*
 * Implements ConnectDeviceInfoDao over a RoomDatabase. Writes go through statements built once in
 * the constructor and wrapped in a transaction; reads bind their arguments into a pooled query,
 * run it and turn the first cursor row into a ConnectDeviceInfo, or null. The adapters and shared
 * statements are reused by every call made on this DAO.
 */
package com.allavio.print.data.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.allavio.print.data.entity.ConnectDeviceInfo;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

/**
 * Written by hand in the form Room's annotation processor gives a DAO implementation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConnectDeviceInfoDao_Impl implements ConnectDeviceInfoDao {
  // The database whose connection and transactions every method here uses.
  private final RoomDatabase __db;

  // Compiles its INSERT once and binds one entity per call.
  private final EntityInsertionAdapter<ConnectDeviceInfo> __insertionAdapterOfConnectDeviceInfo;

  // Used by update; builds the UPDATE whose WHERE clause takes the key from the same entity.
  private final EntityDeletionOrUpdateAdapter<ConnectDeviceInfo> __updateAdapterOfConnectDeviceInfo;

  // A SharedSQLiteStatement hands out one compiled statement at a time, so each acquire must be
  // paired with a release, even when execution throws.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByAddressAndName;

  public ConnectDeviceInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConnectDeviceInfo = new EntityInsertionAdapter<ConnectDeviceInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE: when a row with the same (address, id) already exists, it is deleted and the
        // new row written in its place.
        return "INSERT OR REPLACE INTO `connect_device_info` (`id`,`connectType`,`name`,`address`,`update_time`,`defaultSize`,`printerVendor`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final ConnectDeviceInfo entity) {
        // Indexes are 1-based and follow the column list above; bindString gets no null check
        // because name, address and defaultSize are NOT NULL columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getConnectType());
        statement.bindString(3, entity.getName());
        statement.bindString(4, entity.getAddress());
        statement.bindLong(5, entity.getUpdateTime());
        statement.bindString(6, entity.getDefaultSize());
        statement.bindLong(7, entity.getPrinterVendor());
      }
    };
    this.__updateAdapterOfConnectDeviceInfo = new EntityDeletionOrUpdateAdapter<ConnectDeviceInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The key values in the WHERE come from the same entity, so this can only rewrite the row
        // that already has that address and id; OR ABORT undoes the statement on a constraint
        // failure.
        return "UPDATE OR ABORT `connect_device_info` SET `id` = ?,`connectType` = ?,`name` = ?,`address` = ?,`update_time` = ?,`defaultSize` = ?,`printerVendor` = ? WHERE `address` = ? AND `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final ConnectDeviceInfo entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getConnectType());
        statement.bindString(3, entity.getName());
        statement.bindString(4, entity.getAddress());
        statement.bindLong(5, entity.getUpdateTime());
        statement.bindString(6, entity.getDefaultSize());
        statement.bindLong(7, entity.getPrinterVendor());
        // Indexes 8 and 9 fill the WHERE clause, after the seven SET values.
        statement.bindString(8, entity.getAddress());
        statement.bindLong(9, entity.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM connect_device_info WHERE address = ? AND name = ?";
        return _query;
      }
    };
    // Holds the same DELETE text as the statement for delete, but as a separate object, so the two
    // do not share a compiled statement or its lock.
    this.__preparedStmtOfDeleteByAddressAndName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM connect_device_info WHERE address = ? AND name = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ConnectDeviceInfo info) {
    // Room's check that this blocking call is not made while a suspending transaction is running
    // on this database.
    __db.assertNotSuspendingTransaction();
    // The single write still opens a transaction, which joins any transaction the caller already
    // has open, so the row is committed only when that one is.
    __db.beginTransaction();
    try {
      __insertionAdapterOfConnectDeviceInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      // If the insert throws before setTransactionSuccessful, endTransaction rolls back and the
      // table is left unchanged.
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ConnectDeviceInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here; an entity with no
      // matching row changes nothing.
      __updateAdapterOfConnectDeviceInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String address, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null argument is bound as SQL NULL, and address = NULL is never true, so a null address or
    // name deletes no rows.
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    _argIndex = 2;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    // The outer finally returns the statement even when beginTransaction or the delete throws.
    try {
      __db.beginTransaction();
      try {
        // The number of deleted rows is not passed back to the caller.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Same steps as delete, on its own shared statement object.
  @Override
  public void deleteByAddressAndName(final String address, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAddressAndName.acquire();
    int _argIndex = 1;
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    _argIndex = 2;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByAddressAndName.release(_stmt);
    }
  }

  @Override
  public ConnectDeviceInfo getLast() {
    final String _sql = "SELECT * FROM connect_device_info ORDER BY update_time DESC LIMIT 1";
    // The pool hands out a query sized for 0 arguments; release in the finally returns it for
    // reuse.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor without copying it into memory, and no cancellation signal is
    // given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name, so SELECT * works whatever the column order on disk; a
      // missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConnectType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfDefaultSize = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultSize");
      final int _cursorIndexOfPrinterVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "printerVendor");
      final ConnectDeviceInfo _result;
      // Only the first row is read; an empty table gives null rather than an exception.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpConnectType;
        _tmpConnectType = _cursor.getInt(_cursorIndexOfConnectType);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final String _tmpDefaultSize;
        _tmpDefaultSize = _cursor.getString(_cursorIndexOfDefaultSize);
        final int _tmpPrinterVendor;
        _tmpPrinterVendor = _cursor.getInt(_cursorIndexOfPrinterVendor);
        _result = new ConnectDeviceInfo(_tmpId,_tmpConnectType,_tmpName,_tmpAddress,_tmpUpdateTime,_tmpDefaultSize,_tmpPrinterVendor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ConnectDeviceInfo getLast(final int connectType) {
    // Rows of other connection types are filtered out before sorting, so the newest row of this
    // type comes back even when a newer row of another type exists.
    final String _sql = "SELECT * FROM connect_device_info WHERE connectType = ? ORDER BY update_time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to long; being a primitive, it has no null case.
    _statement.bindLong(_argIndex, connectType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConnectType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfDefaultSize = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultSize");
      final int _cursorIndexOfPrinterVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "printerVendor");
      final ConnectDeviceInfo _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpConnectType;
        _tmpConnectType = _cursor.getInt(_cursorIndexOfConnectType);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final String _tmpDefaultSize;
        _tmpDefaultSize = _cursor.getString(_cursorIndexOfDefaultSize);
        final int _tmpPrinterVendor;
        _tmpPrinterVendor = _cursor.getInt(_cursorIndexOfPrinterVendor);
        _result = new ConnectDeviceInfo(_tmpId,_tmpConnectType,_tmpName,_tmpAddress,_tmpUpdateTime,_tmpDefaultSize,_tmpPrinterVendor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ConnectDeviceInfo getItemByAddress(final String address) {
    final String _sql = "SELECT * FROM connect_device_info WHERE address = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null address binds NULL, which matches no row, so the result is null.
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConnectType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfDefaultSize = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultSize");
      final int _cursorIndexOfPrinterVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "printerVendor");
      final ConnectDeviceInfo _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpConnectType;
        _tmpConnectType = _cursor.getInt(_cursorIndexOfConnectType);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final String _tmpDefaultSize;
        _tmpDefaultSize = _cursor.getString(_cursorIndexOfDefaultSize);
        final int _tmpPrinterVendor;
        _tmpPrinterVendor = _cursor.getInt(_cursorIndexOfPrinterVendor);
        _result = new ConnectDeviceInfo(_tmpId,_tmpConnectType,_tmpName,_tmpAddress,_tmpUpdateTime,_tmpDefaultSize,_tmpPrinterVendor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ConnectDeviceInfo getItemByName(final String name) {
    // Among rows with this name, the largest update_time wins: rows at 100 and 250 give the one at
    // 250.
    final String _sql = "SELECT * FROM connect_device_info WHERE name = ? ORDER BY update_time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConnectType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfDefaultSize = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultSize");
      final int _cursorIndexOfPrinterVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "printerVendor");
      final ConnectDeviceInfo _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpConnectType;
        _tmpConnectType = _cursor.getInt(_cursorIndexOfConnectType);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final String _tmpDefaultSize;
        _tmpDefaultSize = _cursor.getString(_cursorIndexOfDefaultSize);
        final int _tmpPrinterVendor;
        _tmpPrinterVendor = _cursor.getInt(_cursorIndexOfPrinterVendor);
        _result = new ConnectDeviceInfo(_tmpId,_tmpConnectType,_tmpName,_tmpAddress,_tmpUpdateTime,_tmpDefaultSize,_tmpPrinterVendor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ConnectDeviceInfo getItemByAddressAndName(final String address, final String name) {
    final String _sql = "SELECT * FROM connect_device_info WHERE address = ? AND name = ? LIMIT 1";
    // Two arguments, bound in placeholder order: address first, then name.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConnectType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfDefaultSize = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultSize");
      final int _cursorIndexOfPrinterVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "printerVendor");
      final ConnectDeviceInfo _result;
      // Both values must match exactly; SQLite compares TEXT case-sensitively by default, so
      // "Printer" does not match "printer".
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpConnectType;
        _tmpConnectType = _cursor.getInt(_cursorIndexOfConnectType);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final String _tmpDefaultSize;
        _tmpDefaultSize = _cursor.getString(_cursorIndexOfDefaultSize);
        final int _tmpPrinterVendor;
        _tmpPrinterVendor = _cursor.getInt(_cursorIndexOfPrinterVendor);
        // The values are passed in the table's column order; reordering the constructor's
        // parameters means changing all five read methods.
        _result = new ConnectDeviceInfo(_tmpId,_tmpConnectType,_tmpName,_tmpAddress,_tmpUpdateTime,_tmpDefaultSize,_tmpPrinterVendor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Read by AppDatabase_Impl.getRequiredTypeConverters; the list is empty because every column
  // maps to a primitive or a String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
