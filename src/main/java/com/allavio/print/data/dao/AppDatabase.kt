/*
 * Room database with one table, connect_device_info, whose rows map to ConnectDeviceInfo.
 * buildDatabase opens the database file by name and registers four migrations, so Room can move an
 * older file up to version 5 one step at a time. The first three migrations rebuild the table:
 * create connect_device_info_new, copy the rows across, drop the old table, then rename the new
 * one. That sequence lets a step change the primary key or add a NOT NULL column. The step from 4
 * to 5 only appends a column.
 */
package com.allavio.print.data.dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.allavio.print.data.entity.ConnectDeviceInfo

/**
 * Version must equal the highest endVersion among the registered migrations. Raising it without
 * adding a matching Migration makes Room fail to open existing files.
 */
@Database(entities = [ConnectDeviceInfo::class], version = 5)
abstract class AppDatabase : RoomDatabase() {
    abstract fun connectDeviceInfoDao(): ConnectDeviceInfoDao

    companion object {
        const val DB_NAME = "ConnectDeviceInfo.db"

        /**
         * Each call returns a new instance, so callers are expected to build once and keep it.
         */
        fun buildDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(context, AppDatabase::class.java, DB_NAME)
                .addMigrations(migration1_2, migration2_3, migration3_4, migration4_5)
                .build()
        }

        /**
         * Adds the NOT NULL defaultSize column. Because the column has no SQL default, the copy
         * supplies '' for every existing row.
         */
        val migration1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                val createSql =
                    "CREATE TABLE connect_device_info_new (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, connectType INTEGER NOT NULL, name TEXT NOT NULL, address TEXT NOT NULL, update_time INTEGER NOT NULL, defaultSize TEXT NOT NULL)"
                database.execSQL(createSql)

                val copySql =
                    "INSERT INTO connect_device_info_new (id, connectType, name, address, update_time, defaultSize) " +
                        "SELECT id, connectType, name, address, update_time, '' FROM connect_device_info"
                database.execSQL(copySql)

                // The old table must be dropped before the rename, because the target name is
                // still taken until then.
                database.execSQL("DROP TABLE connect_device_info")

                database.execSQL("ALTER TABLE connect_device_info_new RENAME TO connect_device_info")
            }
        }

        /**
         * Rebuilds the table with the same schema as version 2 and copies defaultSize across
         * unchanged.
         */
        val migration2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                val createSql =
                    "CREATE TABLE connect_device_info_new (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, connectType INTEGER NOT NULL, name TEXT NOT NULL, address TEXT NOT NULL, update_time INTEGER NOT NULL, defaultSize TEXT NOT NULL)"
                database.execSQL(createSql)

                val copySql =
                    "INSERT INTO connect_device_info_new (id, connectType, name, address, update_time, defaultSize) " +
                        "SELECT id, connectType, name, address, update_time, defaultSize FROM connect_device_info"
                database.execSQL(copySql)

                database.execSQL("DROP TABLE connect_device_info")

                database.execSQL("ALTER TABLE connect_device_info_new RENAME TO connect_device_info")
            }
        }

        /**
         * The primary key changes from an autoincrement id to the composite (address, id), and id
         * loses AUTOINCREMENT. This matches the keys declared on ConnectDeviceInfo.
         */
        val migration3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                val createSql =
                    "CREATE TABLE connect_device_info_new (id INTEGER NOT NULL, connectType INTEGER NOT NULL, name TEXT NOT NULL, address TEXT NOT NULL, update_time INTEGER NOT NULL, defaultSize TEXT NOT NULL, PRIMARY KEY(address, id))"
                database.execSQL(createSql)

                // GROUP BY address leaves one row per address. Other rows sharing an address are
                // not carried over. With MAX, SQLite takes the bare columns from the newest row.
                val copySql =
                    "INSERT INTO connect_device_info_new (id, connectType, name, address, update_time, defaultSize) " +
                        "SELECT id, connectType, name, address, MAX(update_time), defaultSize FROM connect_device_info GROUP BY address"
                database.execSQL(copySql)

                database.execSQL("DROP TABLE connect_device_info")

                database.execSQL("ALTER TABLE connect_device_info_new RENAME TO connect_device_info")
            }
        }

        /**
         * Existing rows get printerVendor 0, which matches the entity's default.
         */
        val migration4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE connect_device_info ADD COLUMN printerVendor INTEGER NOT NULL DEFAULT 0")
            }
        }
    }
}
