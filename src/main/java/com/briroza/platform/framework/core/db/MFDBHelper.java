/*
 * Creates the tables of a SQLiteOpenHelper database from the map that subclasses return. The map
 * key is the table name and the value is the column list in parentheses, which is joined into a
 * CREATE TABLE IF NOT EXISTS statement.
 */
package com.briroza.platform.framework.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Map;

/**
 * 数据库帮助类基类：子类在 initTable 里给出“表名 → 列定义”，
 * 列定义形如 "(_id INTEGER PRIMARY KEY AUTOINCREMENT, day TEXT)"。
 * 建库时建出全部表；升级时补建新增的表，已有表和数据保留。
 */
public abstract class MFDBHelper extends SQLiteOpenHelper {

    public MFDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Called again on every create and upgrade, so it should return the full current schema.
     */
    protected abstract Map<String, String> initTable();

    @Override
    public void onCreate(SQLiteDatabase db) {
        // For example, the entry "day_log" → "(_id INTEGER PRIMARY KEY AUTOINCREMENT, day TEXT)"
        // runs CREATE TABLE IF NOT EXISTS day_log (_id INTEGER PRIMARY KEY AUTOINCREMENT, day
        // TEXT).
        for (Map.Entry<String, String> table : initTable().entrySet()) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table.getKey() + " " + table.getValue());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only tables that do not exist yet are created; new columns on an existing table are not
        // added.
        onCreate(db);
    }
}
