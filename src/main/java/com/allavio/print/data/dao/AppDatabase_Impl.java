/*
 * Opens, creates, checks and clears the SQLite file behind AppDatabase, which holds the one table
 * connect_device_info. createOpenHelper wires a RoomOpenHelper whose delegate builds the tables on
 * first open, drops them on destructive migration and, on each open, compares the table on disk
 * with the expected layout. The DAO is built lazily and uses this database's connection and
 * transactions.
 */
package com.allavio.print.data.dao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the form Room's annotation processor gives a database implementation. The
 * identity hash is this schema's own; it is stored in room_master_table when the file is created
 * or migrated and checked each time the file is opened.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that the double-checked creation in connectDeviceInfoDao hands other threads a
  // fully built DAO.
  private volatile ConnectDeviceInfoDao _connectDeviceInfoDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 5 is the schema version; RoomOpenHelper compares it with the file's version to decide
    // between creating, migrating or doing nothing.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The primary key is the pair (address, id), so one address may sit in several rows with
        // different ids; every column is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `connect_device_info` (`id` INTEGER NOT NULL, `connectType` INTEGER NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `update_time` INTEGER NOT NULL, `defaultSize` TEXT NOT NULL, `printerVendor` INTEGER NOT NULL, PRIMARY KEY(`address`, `id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 keeps a single row, which is replaced rather than added to each time
        // the tables are created.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '25974bfd64a678c4c881b0ccf4490405')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Reached when Room falls back to a destructive migration; the callbacks hear of it only
        // after the table is gone.
        db.execSQL("DROP TABLE IF EXISTS `connect_device_info`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Set before the tracker and the callbacks run, so both work on the database just opened.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Clears any full-text sync triggers before migrations run; this schema has no FTS table,
        // so normally there are none.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsConnectDeviceInfo = new HashMap<String, TableInfo.Column>(7);
        // The fourth argument is the column's place in the primary key: address is 1 and id is 2,
        // matching PRIMARY KEY(`address`, `id`), and 0 means not in the key. A change to the
        // entity needs the same change here, in createAllTables and in the identity hash.
        _columnsConnectDeviceInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectDeviceInfo.put("connectType", new TableInfo.Column("connectType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectDeviceInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectDeviceInfo.put("address", new TableInfo.Column("address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectDeviceInfo.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectDeviceInfo.put("defaultSize", new TableInfo.Column("defaultSize", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectDeviceInfo.put("printerVendor", new TableInfo.Column("printerVendor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConnectDeviceInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConnectDeviceInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConnectDeviceInfo = new TableInfo("connect_device_info", _columnsConnectDeviceInfo, _foreignKeysConnectDeviceInfo, _indicesConnectDeviceInfo);
        final TableInfo _existingConnectDeviceInfo = TableInfo.read(db, "connect_device_info");
        // Any difference in columns, types, nullability, key order, foreign keys or indices fails
        // the open, with a message showing the expected and the found layout.
        if (!_infoConnectDeviceInfo.equals(_existingConnectDeviceInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "connect_device_info(com.allavio.print.data.entity.ConnectDeviceInfo).\n"
                  + " Expected:\n" + _infoConnectDeviceInfo + "\n"
                  + " Found:\n" + _existingConnectDeviceInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "25974bfd64a678c4c881b0ccf4490405", "25974bfd64a678c4c881b0ccf4490405");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers of connect_device_info are told when writes touch it; there are no views or FTS
    // shadow tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "connect_device_info");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the delete, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `connect_device_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoints the write-ahead log so the deleted rows are also written through to the main
      // file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open and the file then keeps its size.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, so it maps to an empty list.
    _typeConvertersMap.put(ConnectDeviceInfoDao.class, ConnectDeviceInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations or specs are declared, so nothing here moves the file between schema
    // versions.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ConnectDeviceInfoDao connectDeviceInfoDao() {
    // Fast path without locking once the DAO exists; the second null check inside the lock stops
    // two threads from each building one.
    if (_connectDeviceInfoDao != null) {
      return _connectDeviceInfoDao;
    } else {
      synchronized(this) {
        if(_connectDeviceInfoDao == null) {
          _connectDeviceInfoDao = new ConnectDeviceInfoDao_Impl(this);
        }
        return _connectDeviceInfoDao;
      }
    }
  }
}
