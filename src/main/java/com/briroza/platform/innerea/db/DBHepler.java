/*
 * Declares the schema for the local time-stamp store. MFDBHelper gets schema version 12 through
 * the constructor and a map from table name to column list through initTable. The two log tables
 * share one layout: an autoincrement id, a day text and a time text. The session table holds sid
 * and ctype texts.
 */
package com.briroza.platform.innerea.db;

import android.content.Context;

import com.briroza.platform.framework.core.db.MFDBHelper;

import java.util.HashMap;
import java.util.Map;

public class DBHepler extends MFDBHelper {


    public static final int DB_VERSION = 12;

    /**
     * Written as a parenthesized column list meant to follow a table name.
     */
    public static final String Table_LOG_SQL = "(_id INTEGER PRIMARY KEY AUTOINCREMENT, day TEXT,time TEXT)";
    private static final String Table_LOG_WY_SQL = "(_id INTEGER PRIMARY KEY AUTOINCREMENT, day TEXT,time TEXT)";

    private static final String TABLE_SESSION_SQL = "(_id INTEGER PRIMARY KEY AUTOINCREMENT, sid TEXT,ctype TEXT)";


    public final static String Table_LOG = "gps_log";
    public final static String Table_LOG_WY = "gps_log_wy";

    public final static String Table_SESSION = "session";

    public DBHepler(Context context, String name) {
        super(context, name, null, DB_VERSION);
    }

    @Override
    protected Map<String, String> initTable() {
        Map<String, String> tableMap = new HashMap<String, String>();

        tableMap.put(Table_SESSION, TABLE_SESSION_SQL);

        tableMap.put(Table_LOG, Table_LOG_SQL);
        tableMap.put(Table_LOG_WY, Table_LOG_WY_SQL);

        return tableMap;
    }


}
