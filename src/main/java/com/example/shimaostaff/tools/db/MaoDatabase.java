/*
 * Declares the Room database holding PollingDbBean rows and hands out one process-wide instance.
 * It is built lazily with double-checked locking on the volatile field, so concurrent first calls
 * share a single database.
 */
package com.example.shimaostaff.tools.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ck.internalcontrol.CoreManage;

@Database(entities = {PollingDbBean.class}, version = 1, exportSchema = false)
public abstract class MaoDatabase extends RoomDatabase {
    private static volatile MaoDatabase instance;
    public static final String TABLE_POLLING_ORDER_NAME = "polling_order";
    public static final String TABLE_POLLING_ORDER_PHONE = "polling_order_phone";

    public abstract PollingDao pollingDao();

    public static MaoDatabase getInstance() {

        if (instance == null) {
            synchronized (MaoDatabase.class) {
                if (instance == null) {
                    // With the destructive fallback, a schema version change that has no migration
                    // drops and recreates the tables, losing the stored polling rows.
                    instance = Room.databaseBuilder(CoreManage.getContext(), MaoDatabase.class, DB_NAME)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    private static final String DB_NAME = "mao_db";
}
