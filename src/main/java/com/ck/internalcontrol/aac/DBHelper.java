/*
 * Builds a Room database on the Application held by CoreManage, so CoreManage.init has to run
 * first.
 */
package com.ck.internalcontrol.aac;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ck.internalcontrol.CoreManage;

public class DBHelper {
    /**
     * 创建db 传入参数
     * @param databaseClass
     * @param name
     * @param <T>
     * @return
     */
    public static <T extends RoomDatabase> T provider(Class<T> databaseClass, String name) {
        // fallbackToDestructiveMigration drops and recreates the tables when the schema version
        // changes without a migration, so stored rows are lost then.
        return Room.databaseBuilder(CoreManage.getContext(), databaseClass, name).fallbackToDestructiveMigration().build();
    }
}
