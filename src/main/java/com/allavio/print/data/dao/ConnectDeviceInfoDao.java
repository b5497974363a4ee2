/*
 * Declares the reads and writes on connect_device_info that hold past printer connections. Each
 * call blocks the calling thread, and each single-row read returns null when no row matches.
 */
package com.allavio.print.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.allavio.print.data.entity.ConnectDeviceInfo;

/**
 * Printers this phone has connected to (table connect_device_info).
 */
@Dao
public interface ConnectDeviceInfoDao {

    /**
     * A row with the same (address, id) key is replaced rather than rejected, so this also serves
     * as an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ConnectDeviceInfo info);

    /**
     * Finds the row by its (address, id); when none matches, nothing changes and no error is
     * raised.
     */
    @Update
    void update(ConnectDeviceInfo info);

    /** The most recently connected printer. */
    @Query("SELECT * FROM connect_device_info ORDER BY update_time DESC LIMIT 1")
    ConnectDeviceInfo getLast();

    /** The most recently connected printer of one connection type. */
    @Query("SELECT * FROM connect_device_info WHERE connectType = :connectType ORDER BY update_time DESC LIMIT 1")
    ConnectDeviceInfo getLast(int connectType);

    /**
     * With several rows for one address, which one comes back is not fixed, since the query has no
     * ORDER BY.
     */
    @Query("SELECT * FROM connect_device_info WHERE address = :address LIMIT 1")
    ConnectDeviceInfo getItemByAddress(String address);

    @Query("SELECT * FROM connect_device_info WHERE name = :name ORDER BY update_time DESC LIMIT 1")
    ConnectDeviceInfo getItemByName(String name);

    @Query("SELECT * FROM connect_device_info WHERE address = :address AND name = :name LIMIT 1")
    ConnectDeviceInfo getItemByAddressAndName(String address, String name);

    /**
     * delete and deleteByAddressAndName run the same statement and remove every row matching both
     * values.
     */
    @Query("DELETE FROM connect_device_info WHERE address = :address AND name = :name")
    void delete(String address, String name);

    @Query("DELETE FROM connect_device_info WHERE address = :address AND name = :name")
    void deleteByAddressAndName(String address, String name);
}
