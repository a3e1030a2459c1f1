/*
 * Room database holding the meter operate, meter change and photo list tables, shared as one
 * lazily built static instance. Callers reach each table's DAO through getInstance(), and clear()
 * closes that instance so the next getInstance() opens a fresh one.
 */
package com.example.shimaostaff.ckaddpage.database;

import androidx.room.RoomDatabase;

import com.ck.internalcontrol.aac.DBHelper;

public abstract class MyDatabase extends RoomDatabase {
    private static volatile MyDatabase instance;//静态实例，volatile防止指令重排
    public static final String DB_NAME = "maoguanjia_db";//数据库名
    public static final String TABLE_METER_OPERATE = "table_meter_operate";//表名
    public static final String TABLE_METER_CHANGE = "table_meter_changee";//表名
    public static final String TABLE_METER_CHANGE_PHONE = "table_meter_changee_phone";//表名
    public abstract MeterOperateDao meterOperateDao();
    public abstract MeterChangeDao meterChangeDao();
    public abstract PhotoListDao photoListDao();

    public static MyDatabase getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner one stops two threads that both saw null from building it twice.
        if (instance == null) {
            synchronized (MyDatabase.class) {
                if (instance == null) {
                    instance = DBHelper.provider(MyDatabase.class, DB_NAME);
                }
            }
        }
        return instance;
    }

    public static void clear() {
        if (instance != null) {
            instance.close();
        }
        instance = null;
    }
}
