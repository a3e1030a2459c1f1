/*
 * Keeps time stamps in two local SQLite tables and reconciles them with a list from the server.
 * Each incoming string is normalized from the ISO form (T, optional fraction, Z) to "yyyy-MM-dd
 * HH:mm:ss". It is then split into a day, the first ten characters, and a time, from character
 * eleven on. insertGPSLog trims gps_log per work day (06:00 to 05:59 next morning), while
 * gps_log_wy only skips exact duplicates in batch inserts. mergeLogFroServe folds both sources
 * into one earliest/latest pair per day, and every data method reassigns the shared db field that
 * closeDb closes.
 */
package com.briroza.platform.innerea.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.briroza.platform.common.helper.DateListComparator;
import com.briroza.platform.framework.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class DBManager {

    private DBHepler dbHeple;
    /**
     * Reassigned by each data method with the helper's current database, so closeDb closes
     * whichever one was obtained last.
     */
    private SQLiteDatabase db;

    /**
     * Only builds the helper; no database is opened until the first query or insert.
     */
    public DBManager(Context context, String DB_NAME) throws SQLException {
        dbHeple = new DBHepler(context, DB_NAME);
    }

    /**
     * Returns the same list object it was given, cleared and refilled with "day time" strings: per
     * day, the earliest and latest of the server and local gps_log times, or a single time when
     * they coincide. If anything throws, the list is returned as it stood at that point, which may
     * be only partly rebuilt.
     */
    public ArrayList<String> mergeLogFroServe(ArrayList<String> serviceLogList) {
        try {
            HashMap<String, ArrayList<String>> logItem = new HashMap<>();
            for (String logstr : serviceLogList) {
                //将 yyyy-MM-ddTHH:mm:ss(.SSS)Z 格式转换为 yyyy-MM-dd HH:mm:ss
                String d = logstr;
                // A value ending in "T08:30:15.250Z" ends in " 08:30:15": T becomes a space, Z is
                // dropped and everything from the last dot is cut.
                if (logstr.contains("T") && logstr.contains("Z")) {
                    d = logstr.replace("T", " ");
                    d = d.replace("Z", "");
                    if (d.contains(".")) {
                        d = d.substring(0, d.lastIndexOf("."));
                    }
                }
                // Strings shorter than eleven characters throw here and end the whole merge
                // through the catch below.
                String day = d.substring(0, 10);
                String time = d.substring(11);

                ArrayList<String> list = logItem.get(day);
                if (list == null) {
                    list = new ArrayList<>();
                }
                // Each day keeps the first distinct time seen and the latest one added after it:
                // 08:00, 12:00, 18:00 give [08:00], then [08:00, 12:00], then 12:00 is dropped for
                // [08:00, 18:00]. These are earliest and latest only if the server list arrives in
                // time order.
                if (!list.contains(time)) {
                    if (list.size() >= 2) {
                        list.remove(list.size() - 1);
                    }
                    list.add(time);
                    logItem.put(day, list);
                }
            }
            Set<String> daySet = logItem.keySet();

            //读取本地记录的日期
            db = dbHeple.getReadableDatabase();
            // Every local day is collected, so days that exist only locally still appear in the
            // result.
            Cursor cur = db.rawQuery("select * from gps_log", null);

            ArrayList<String> list = new ArrayList<>();
            while (cur.moveToNext()) {
                String rowDay = cur.getString(cur.getColumnIndex("day"));
                list.add(rowDay);
            }

            if (!cur.isClosed()) {
                cur.close();
            }

            Set<String> allDays = new HashSet<>();
            allDays.addAll(daySet);
            allDays.addAll(list);
            // The set merges days present in both sources, and DateListComparator then sets the
            // output order.
            ArrayList<String> templist = new ArrayList<>(allDays);


            //将set列表重现排序
            Collections.sort(templist,  new DateListComparator());

            //清除所有日期
            serviceLogList.clear();
            // The caller's list has just been cleared, so from here it is rebuilt day by day in
            // templist order.
            for (String key : templist) {
                // Local times come back ascending, so get(0) is the earliest and get(1) the
                // latest; as text this matches clock order for zero-padded HH:mm:ss.
                cur = db.query(DBHepler.Table_LOG, null, "day = ? ", new String[]{key}, null, null, "time asc");
                ArrayList<String> servicelist = logItem.get(key);
                ArrayList<String> dblist = new ArrayList<>();
                while (cur.moveToNext()) {
                    String time = cur.getString(cur.getColumnIndex("time"));
                    dblist.add(time);
                }

                if (!cur.isClosed()) {
                    cur.close();
                }

                // The branch is picked by how many local rows and server times exist for the day,
                // zero to two each, and times are written earliest first.
                if (dblist.isEmpty()) {
                    //数据库没记录，取服务器记录
                    if (servicelist != null) {
                        for (String timeStr : servicelist) {
                            serviceLogList.add(key + " " + timeStr);
                        }
                    }
                } else if (dblist.size() == 1) {
                    //数据库有1条记录
                    if (servicelist == null || servicelist.isEmpty()) {
                        //服务器没记录，用数据库
                        serviceLogList.add(key + " " + dblist.get(0));
                    } else if (servicelist.size() == 1) {
                        Calendar logtime = DateUtils.str2Calendar(dblist.get(0), "HH:mm:ss");
                        Calendar tj_logtime = DateUtils.str2Calendar(servicelist.get(0), "HH:mm:ss");
                        // One local and one server time: both are written in order, or only one
                        // when they are equal, so local 09:00 and server 08:00 give 08:00 then
                        // 09:00.
                        if (logtime.getTimeInMillis() > tj_logtime.getTimeInMillis()) {
                            serviceLogList.add(key + " " + servicelist.get(0));
                            serviceLogList.add(key + " " + dblist.get(0));
                        } else if (logtime.getTimeInMillis() == tj_logtime.getTimeInMillis()) {
                            serviceLogList.add(key + " " + servicelist.get(0));
                        } else {
                            serviceLogList.add(key + " " + dblist.get(0));
                            serviceLogList.add(key + " " + servicelist.get(0));
                        }

                    } else if (servicelist.size() == 2) {
                        //服务器有2条记录，取最早和最晚的时间
                        Calendar logtime = DateUtils.str2Calendar(dblist.get(0), "HH:mm:ss");
                        Calendar tj_logtime_min = DateUtils.str2Calendar(servicelist.get(0), "HH:mm:ss");
                        Calendar tj_logtime_max = DateUtils.str2Calendar(servicelist.get(1), "HH:mm:ss");
                        // The local time replaces whichever server bound it lies outside; inside
                        // the range the server pair is kept, so local 07:30 against 08:00–18:00
                        // gives 07:30, 18:00.
                        if (logtime.getTimeInMillis() < tj_logtime_min.getTimeInMillis()) {
                            serviceLogList.add(key + " " + dblist.get(0));
                            serviceLogList.add(key + " " + servicelist.get(1));
                        } else if (logtime.getTimeInMillis() > tj_logtime_max.getTimeInMillis()) {
                            serviceLogList.add(key + " " + servicelist.get(0));
                            serviceLogList.add(key + " " + dblist.get(0));
                        } else {
                            serviceLogList.add(key + " " + servicelist.get(0));
                            serviceLogList.add(key + " " + servicelist.get(1));
                        }

                    }
                } else if (dblist.size() == 2) {
                    //数据库有2条记录
                    if (servicelist == null || servicelist.isEmpty()) {
                        //服务器没记录,取数据库
                        serviceLogList.add(key + " " + dblist.get(0));
                        serviceLogList.add(key + " " + dblist.get(1));
                    } else if (servicelist.size() == 1) {
                        Calendar tj_logtime_min = DateUtils.str2Calendar(dblist.get(0), "HH:mm:ss");
                        Calendar tj_logtime_max = DateUtils.str2Calendar(dblist.get(1), "HH:mm:ss");
                        Calendar serve_logtime = DateUtils.str2Calendar(servicelist.get(0), "HH:mm:ss");
                        // Same rule with roles swapped: a server time before or after the local
                        // pair replaces that bound, otherwise the local pair stays.
                        if (serve_logtime.getTimeInMillis() < tj_logtime_min.getTimeInMillis()) {
                            serviceLogList.add(key + " " + servicelist.get(0));
                            serviceLogList.add(key + " " + dblist.get(1));
                        } else if (serve_logtime.getTimeInMillis() > tj_logtime_max.getTimeInMillis()) {
                            serviceLogList.add(key + " " + dblist.get(0));
                            serviceLogList.add(key + " " + servicelist.get(0));
                        } else {
                            serviceLogList.add(key + " " + dblist.get(0));
                            serviceLogList.add(key + " " + dblist.get(1));
                        }
                    } else if (servicelist.size() == 2) {
                        //服务器记录有2条记录
                        Calendar tj_logtime_min = DateUtils.str2Calendar(dblist.get(0), "HH:mm:ss");
                        Calendar tj_logtime_max = DateUtils.str2Calendar(dblist.get(1), "HH:mm:ss");
                        Calendar serve_logtime_min = DateUtils.str2Calendar(servicelist.get(0), "HH:mm:ss");
                        Calendar serve_logtime_max = DateUtils.str2Calendar(servicelist.get(1), "HH:mm:ss");
                        // Start and end are chosen independently; on a tie the start comes from
                        // the local row and the end from the server. Local 08:00–17:00 with server
                        // 08:30–18:00 gives 08:00, 18:00.
                        if (tj_logtime_min.getTimeInMillis() > serve_logtime_min.getTimeInMillis()) {
                            serviceLogList.add(key + " " + servicelist.get(0));
                        } else {
                            serviceLogList.add(key + " " + dblist.get(0));
                        }

                        if (tj_logtime_max.getTimeInMillis() > serve_logtime_max.getTimeInMillis()) {
                            serviceLogList.add(key + " " + dblist.get(1));
                        } else {
                            serviceLogList.add(key + " " + servicelist.get(1));
                        }


                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return serviceLogList;
    }

    /**
     * Writes one gps_log row and returns its row id cast to int, which is -1 if the insert fails.
     * If the current work day already has two or more counted rows, the second id is deleted
     * first. A new stamp thus replaces the later one while the first stays: 08:00 and 12:00 plus a
     * new 18:00 leave 08:00 and 18:00.
     */
    public int insertGPSLog(String date) {

        String d = date;
        if (date.contains("T") && date.contains("Z")) {
            d = date.replace("T", " ").replace("Z", "");
            if (d.contains(".")) {
                d = d.substring(0, d.lastIndexOf("."));
            }
        }
        ArrayList<Integer> list = findLogByTime(d);
        if (list.size() > 1) {
            //已有两条记录，删除第二条
            int _id = list.get(1);
            deleteLogById(_id);
        }


        db = dbHeple.getWritableDatabase();
        ContentValues values = new ContentValues();

        String day = d.substring(0, 10);
        String time = d.substring(11);

        values.put("day", day);
        values.put("time", time);
        long sid = db.insert(DBHepler.Table_LOG, null, values);
        return (int) sid;
    }
//============================================================================
//	考勤保存到本地
//============================================================================

    public void insertWYGPSLog(String date) {
        //将 yyyy-MM-ddTHH:mm:ss(.SSS)Z 格式转换为 yyyy-MM-dd HH:mm:ss
        String d = date;
        // Unlike the list overload, this single insert does no duplicate check.
        if (date.contains("T") && date.contains("Z")) {
            d = date.replace("T", " ").replace("Z", "");
            if (d.contains(".")) {
                d = d.substring(0, d.lastIndexOf("."));
            }
        }

        db = dbHeple.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("day", d.substring(0, 10));
        values.put("time", d.substring(11));
        db.insert(DBHepler.Table_LOG_WY, null, values);
    }

    /**
     * Inserts the whole batch into gps_log_wy in one transaction, skipping rows whose exact day
     * and time already exist. Any exception skips setTransactionSuccessful, so endTransaction
     * rolls back every insert of the batch.
     */
    public void insertWYGPSLog(ArrayList<String> list) {
        try {
            db = dbHeple.getWritableDatabase();
            db.beginTransaction();
            for (String logTime : list) {

                String d = logTime;
                if (logTime.contains("T") && logTime.contains("Z")) {
                    d = logTime.replace("T", " ");
                    d = d.replace("Z", "");
                    if (d.contains(".")) {
                        d = d.substring(0, d.lastIndexOf("."));
                    }
                }
                //防止重复插入
                String day = d.substring(0, 10);
                String time = d.substring(11);
                boolean isexist = findLog(day, time);
                if (!isexist) {
                    ContentValues values = new ContentValues();

                    values.put("day", d.substring(0, 10));
                    values.put("time", d.substring(11));
                    db.insert(DBHepler.Table_LOG_WY, null, values);
                }

            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

    }

    /**
     * True when gps_log_wy already holds a row with this exact day and time text.
     */
    private boolean findLog(String day, String time) {
        db = dbHeple.getReadableDatabase();

        Cursor cur = db.query(DBHepler.Table_LOG_WY, null, "day = ? and time = ?", new String[]{day, time}, null, null, null);
        int count = cur.getCount();
        cur.close();
        if (count > 0) {
            return true;
        }
        return false;
    }
    /**
     * Returns ids of gps_log rows in the work day containing now, a "yyyy-MM-dd HH:mm:ss" string,
     * reading rows from now's day and the day before. Before 06:00, rows from either day at hour 6
     * or later count, so at 05:30 the previous evening's entries are still current. From 06:00 on,
     * only today's rows at 6 or later count, and rows stamped before 06:00 never count.
     */
    public ArrayList<Integer> findLogByTime(String now) {
        db = dbHeple.getReadableDatabase();
        String day = now.substring(0, 10);
        String time = now.substring(11);

        Calendar calDay = DateUtils.str2Calendar(day, "yyyy-MM-dd");
        Calendar calTime = DateUtils.str2Calendar(time, "HH:mm:ss");

        // Calendar.add carries into month and year, so going back from the first of a month yields
        // the last day of the previous month.
        calDay.add(Calendar.DAY_OF_YEAR, -1);
        String preDay = DateUtils.date2Str(calDay, "yyyy-MM-dd");

        Cursor cur = db.query(DBHepler.Table_LOG, null, "day = ? or day = ?", new String[]{day, preDay}, null, null, null);

        ArrayList<String> list = new ArrayList<>();
        ArrayList<Integer> idList = new ArrayList<>();
        while (cur.moveToNext()) {
            int _id = cur.getInt(cur.getColumnIndex("_id"));
            String rowDay = cur.getString(cur.getColumnIndex("day"));
            String rowTime = cur.getString(cur.getColumnIndex("time"));
            Calendar rowCalTime = DateUtils.str2Calendar(rowTime, "HH:mm:ss");

            if (calTime.get(Calendar.HOUR_OF_DAY) < 6) {
                //当前时间<6:00,不用考虑6点以前的记录
                if (rowCalTime.get(Calendar.HOUR_OF_DAY) >= 6) {
                    list.add(rowDay);
                    idList.add(_id);
                }
            } else {
                //当前时间>6:00,只考虑当天6点以后的记录
                if (rowDay.equals(day) && rowCalTime.get(Calendar.HOUR_OF_DAY) >= 6) {
                    list.add(rowDay);
                    idList.add(_id);
                }
            }

        }

        if (cur != null) {
            cur.close();
        }

        return idList;
    }

    /**
     * Returns "day time" strings for the work day running from 06:00 on now, a "yyyy-MM-dd"
     * string, until before 06:00 the next day. For day D, D 05:00 and D+1 08:00 are skipped while
     * D 07:00 and D+1 02:00 are kept. The rows are not sorted.
     */
    public ArrayList<String> getLogByDay(String now) {
        db = dbHeple.getReadableDatabase();


        Calendar calDay = DateUtils.str2Calendar(now, "yyyy-MM-dd");
        calDay.add(Calendar.DAY_OF_YEAR, 1);
        String nextDay = DateUtils.date2Str(calDay, "yyyy-MM-dd");
        Cursor cur = db.query(DBHepler.Table_LOG, null, "day = ? or day = ?", new String[]{now, nextDay}, null, null, null);

        ArrayList<String> list = new ArrayList<>();
        while (cur.moveToNext()) {
            String rowDay = cur.getString(cur.getColumnIndex("day"));
            String rowTime = cur.getString(cur.getColumnIndex("time"));

            if (rowDay.equals(now)) {
                Calendar calTime = DateUtils.str2Calendar(rowTime, "HH:mm:ss");
                if (calTime.get(Calendar.HOUR_OF_DAY) < 6) {
                    continue;
                }
            }
            if (rowDay.equals(nextDay)) {
                Calendar calTime = DateUtils.str2Calendar(rowTime, "HH:mm:ss");
                if (calTime.get(Calendar.HOUR_OF_DAY) >= 6) {
                    continue;
                }
            }
            list.add(rowDay + " " + rowTime);


        }

        if (cur != null) {
            cur.close();
        }

        return list;
    }

    /**
     * Returns all gps_log_wy entries for one day, sorted by time text; a query error returns the
     * list empty or partly filled.
     */
    public ArrayList<String> getWYLogByDay(String now) {
        ArrayList<String> list = new ArrayList<>();
        try {
            db = dbHeple.getReadableDatabase();

            Cursor cur = db.query(DBHepler.Table_LOG_WY, null, "day = ? ", new String[]{now}, null, null, "time");
            while (cur.moveToNext()) {
                String rowDay = cur.getString(cur.getColumnIndex("day"));
                String rowTime = cur.getString(cur.getColumnIndex("time"));
                list.add(rowDay + " " + rowTime);

            }
            if (!cur.isClosed()) {
                cur.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Removes a single gps_log row by its primary key; the id is passed as a bound string
     * argument.
     */
    public void deleteLogById(int listId) {
        db = dbHeple.getReadableDatabase();
        db.delete(DBHepler.Table_LOG, "_id=?", new String[]{listId + ""});
    }

    /**
     * Keeps only rows whose day equals today's device date, so at 03:00 the previous evening's
     * rows are deleted even though findLogByTime would still count them.
     */
    public void deleteAllLogsWithoutToday() {
        db = dbHeple.getReadableDatabase();
        Calendar now = Calendar.getInstance();
        String today = DateUtils.date2Str(now, "yyyy-MM-dd");
        db.delete(DBHepler.Table_LOG, "day != ? ", new String[]{today});
    }

    public void deleteAllLogs() {
        db = dbHeple.getReadableDatabase();
        db.delete(DBHepler.Table_LOG, null, null);
    }

    public void deleteAllWYLogs() {
        db = dbHeple.getReadableDatabase();
        db.delete(DBHepler.Table_LOG_WY, null, null);
    }


    /**
     * Closes the last obtained database and then the helper; exceptions are printed and not
     * rethrown.
     */
    public void closeDb() {
        try {
            if (db != null) db.close();
            if (dbHeple != null) dbHeple.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
