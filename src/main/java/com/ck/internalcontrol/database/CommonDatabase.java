/*
 * Declares the app's Room database: its file name, the table names the entities use, and one
 * abstract accessor per DAO, which Room implements. getInstance creates one shared instance lazily
 * through DBHelper.provider. clear closes and drops that instance, and the next getInstance call
 * creates a fresh one.
 */
package com.ck.internalcontrol.database;

import androidx.room.RoomDatabase;

import com.ck.internalcontrol.aac.DBHelper;

public abstract class CommonDatabase extends RoomDatabase {

    public static final String DB_NAME = "nk_db";

    /**
     * These strings must match the table names written into the DAO queries; for example,
     * "check_update" and "table_turns_audit_level" appear literally in the SQL.
     */
    public static final String TABLE_TURNS = "turns";
    public static final String TABLE_TURNS_DIMEN = "turns_dimension";
    public static final String TABLE_TURNS_ITEMS = "turns_remark_items";
    public static final String TABLE_TURNS_PROJECT = "turns_project";
    public static final String TABLE_TURNS_USER_AUDIT = "turns_user_audit";
    public static final String TABLE_CHECK_UPDATE = "check_update";
    public static final String TABLE_PROJECT_USER_DATA_UPDATE = "table_project_user_data_update";
    public static final String TABLE_TURNS_COMMON_ISSUES = "table_turns_common_issues";
    public static final String TABLE_TURNS_USER_AUDIT_ITEM = "table_turns_user_audit_item";
    public static final String TABLE_TURNS_AUDIT_LEVEL = "table_turns_audit_level";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile CommonDatabase instance;

    public abstract TurnsDao turnsDao();

    public abstract TurnsDimensionDao turnsDimensionDao();

    public abstract TurnsRemarkItemsDao turnsRemarkItemsDao();

    public abstract TurnsProjectDao turnsProjectDao();

    public abstract TurnsUserAuditDao turnsUserAuditDao();

    public abstract CheckUpdateDao checkUpdateDao();

    public abstract ProjectUserDataUpdateDao projectUserDataUpdateDao();

    public abstract CommonIssuesDao commonIssuesDao();

    public abstract TurnsUserAuditItemDao turnsUserAuditItemDao();

    public abstract AuditLevelDao auditLevelDao();

    public static CommonDatabase getInstance() {
        if (instance == null) {
            synchronized (CommonDatabase.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a database.
                if (instance == null) {
                    instance = DBHelper.provider(CommonDatabase.class, DB_NAME);
                }
            }
        }
        return instance;
    }

    public static void clear() {
        if (instance != null) {
            // Closing before the reference is dropped releases the open database, and the next
            // getInstance call opens a new one.
            instance.close();
        }
        instance = null;
    }

}
