/*
 * Room database stored as app_base_db, holding the app menu table and the xcbill tables, kept as
 * one lazily built instance per process. getInstance creates it once under double-checked locking.
 * Callers reach the tables through the abstract DAO accessors. clear closes the database so that
 * the next getInstance builds a new one. Because of fallbackToDestructiveMigration, moving to a
 * new schema version with no migration drops and recreates every table, which loses all stored
 * rows.
 */
package com.ck.internalcontrol.database.appdao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ck.internalcontrol.bean.AppDefaultBean;
import com.ck.internalcontrol.database.xcbill.CheckBillOfflineBean;
import com.ck.internalcontrol.database.xcbill.CxBillIDListAuditDao;
import com.ck.internalcontrol.database.xcbill.CxBillIDListBean;
import com.ck.internalcontrol.database.xcbill.CxBillIDListCheckAuditDao;
import com.ck.internalcontrol.database.xcbill.CxBillIInfoAuditDao;

/**
 * Changing any entity's columns without raising version makes Room refuse to open the existing
 * file because the schema no longer matches.
 */
@Database(
        entities = {
                AppDefaultBean.class, CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean.class,
                CxBillIDListBean.class, CxBillIDListBean.ItemListBean.class
        },
        version = 6, exportSchema = false)
public abstract class AppBaseDao extends RoomDatabase {
    // File name of the database; changing it opens a separate, empty database.
    public static final String DB_NAME = "app_base_db";
    // Table names shared with the DAO @Query strings; AppObjectAuditDao builds its SQL from
    // APP_MENU.
    public static final String APP_MENU = "app_menu";
    public static final String TABLE_XCBILL_LISTINFO = "table_xcbill_listinfo";
    public static final String TABLE_XCBILL_LISTITEM = "table_xcbill_listitem";
    public static final String TABLE_XCBILL_LISTITEM_CHECK = "table_xcbill_listitem_check";

    // volatile makes the fully built database visible to threads that read instance outside the
    // lock.
    private static volatile AppBaseDao instance;

    public static AppBaseDao getInstance(Context context) {
        if (instance == null) {
            synchronized (AppBaseDao.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding on to an Activity.
                    // allowMainThreadQueries lets DAO calls run on the UI thread.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            AppBaseDao.class,
                            AppBaseDao.DB_NAME)
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    // Closes the current database and forgets it. DAOs obtained before this call still point at
    // the closed instance.
    public static void clear() {
        if (instance != null) {
            instance.close();
        }
        instance = null;
    }

    // Room supplies the implementations; each returned DAO works on this database instance.
    public abstract AppObjectAuditDao appObjectAuditDao();

    public abstract CxBillIInfoAuditDao infoAuditDao();

    public abstract CxBillIDListAuditDao listAuditDao();

    public abstract CxBillIDListCheckAuditDao listCheckAuditDao();
}
