/*
 * Declares a Room database that caches building-unit rows and door-device rows in two tables. It
 * hands out one shared instance, created on first use through DBHelper.provider under the file
 * name DB_NAME. clear closes that instance and forgets it, so the next getInstance call opens a
 * new one.
 */
package com.example.shimaostaff.device;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.ck.internalcontrol.aac.DBHelper;
import com.example.shimaostaff.opendoor.been.Building;
import com.example.shimaostaff.opendoor.been.GetDevicesReq;

/**
 * 设备缓存库
 */
@Database(entities = {Building.class, GetDevicesReq.Device.class}, version = 1, exportSchema = false)
public abstract class DeviceDatabase extends RoomDatabase {

    public static final String DB_NAME = "device_db";
    // These strings equal the table names used in the schema and in the DAO queries, so renaming
    // one means changing those too.
    public static final String DEVICE_UNIT_LIST = "device_unit_list";
    public static final String DEVICE_DETAIL_LIST = "device_detail_list";

    public abstract DeviceUnitDao deviceUnitDao();

    public abstract DeviceLIstDao deviceLIstDao();

    // volatile makes a fully built instance visible to other threads that read it outside the lock
    // in getInstance.
    private static volatile DeviceDatabase instance;

    public static DeviceDatabase getInstance() {
        if (instance == null) {
            synchronized (DeviceDatabase.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from creating two databases.
                if (instance == null) {
                    instance = DBHelper.provider(DeviceDatabase.class, DB_NAME);
                }
            }
        }
        return instance;
    }

    public static void clear() {
        if (instance != null)
            instance.close();
        // After close, nulling the field forces the next caller to build a new instance rather
        // than use a closed one.
        instance = null;
    }
}
