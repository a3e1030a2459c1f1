/*
 * Wraps the eoop.db organization database as a single instance. On first construction, a
 * downloaded eoop.db is copied into the app database path if there is no local copy; the database
 * is then opened and both tables are created if missing. Sync code wraps a batch of
 * updateOrgByFlags and updateUserByFlags calls in beginTransaction, setTransactionSuccessful and
 * endTransaction. deleteDb discards the file and the instance so that the next getInstance starts
 * over.
 */
package com.briroza.platform.common.module.user.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.briroza.platform.common.constants.CommConstants;
import com.briroza.platform.common.module.organization.entities.OrganizationTree;
import com.briroza.platform.common.module.user.entities.UserInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 组织架构库（eoop.db）：表 organization 存组织，表 user_info 存用户。
 * 库文件放在应用的数据库目录；目录里没有而下载目录里有解压好的 eoop.db 时，先复制过来再打开。
 */
public class UserDao {

    public static final String DB_NAME = "eoop.db";

    private static UserDao instance;

    private final File dbFile;

    /**
     * Not final, because deleteDb closes this handle; after that the object cannot be used and a
     * new one must come from getInstance.
     */
    private SQLiteDatabase db;

    private UserDao(Context context) {
        dbFile = context.getApplicationContext().getDatabasePath(DB_NAME);
        // Depends on CommConstants.initHost having set SD_DOWNLOAD.
        File downloaded = new File(CommConstants.SD_DOWNLOAD, DB_NAME);
        // An existing local file always wins; a newer download replaces it only after deleteDb
        // removes the local copy.
        if (!dbFile.exists() && downloaded.exists()) {
            copy(downloaded, dbFile);
        }
        File parent = dbFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        // IF NOT EXISTS keeps the tables and rows of a copied database and creates empty ones only
        // for a fresh file.
        db.execSQL("CREATE TABLE IF NOT EXISTS organization (id TEXT PRIMARY KEY, parentId TEXT, orgName TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS user_info (id TEXT PRIMARY KEY, empId TEXT, empAdname TEXT, empCname TEXT, gender TEXT, avatar TEXT, mail TEXT)");
    }

    /**
     * Static synchronized, so it locks UserDao.class, the same monitor deleteDb uses; the context
     * is only used the first time.
     */
    public static synchronized UserDao getInstance(Context context) {
        if (instance == null) {
            instance = new UserDao(context);
        }
        return instance;
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    /**
     * If setTransactionSuccessful was not called, the work since beginTransaction is rolled back.
     */
    public void endTransaction() {
        db.endTransaction();
    }

    /**
     * flags 为 "delete" 时删除该组织，否则新增或覆盖
     */
    public void updateOrgByFlags(OrganizationTree org) {
        if ("delete".equals(org.getFlags())) {
            db.delete("organization", "id = ?", new String[]{org.getId()});
            return;
        }
        ContentValues values = new ContentValues();
        values.put("id", org.getId());
        values.put("parentId", org.getParentId());
        values.put("orgName", org.getOrgName());
        // replace is INSERT OR REPLACE on the id primary key, so a repeated id overwrites the
        // earlier row instead of failing.
        db.replace("organization", null, values);
    }

    /**
     * flags 为 "delete" 时删除该用户，否则新增或覆盖
     */
    public void updateUserByFlags(UserInfo user) {
        // Deletes by id; deleting an id that has no row changes nothing.
        if ("delete".equals(user.getFlags())) {
            db.delete("user_info", "id = ?", new String[]{user.getId()});
            return;
        }
        // Only seven columns are stored; openFireToken, callCount and flags are not kept in the
        // table.
        ContentValues values = new ContentValues();
        values.put("id", user.getId());
        values.put("empId", user.getEmpId());
        values.put("empAdname", user.getEmpAdname());
        values.put("empCname", user.getEmpCname());
        values.put("gender", user.getGender());
        values.put("avatar", user.getAvatar());
        values.put("mail", user.getMail());
        db.replace("user_info", null, values);
    }

    /**
     * 关闭并删除本地库，下次 getInstance 时重新取下载目录里的库
     */
    public void deleteDb() {
        synchronized (UserDao.class) {
            db.close();
            SQLiteDatabase.deleteDatabase(dbFile);
            // The check keeps a stale object from clearing a newer instance that was created after
            // it.
            if (instance == this) {
                instance = null;
            }
        }
    }

    private static void copy(File from, File to) {
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at end of file, which ends the loop; the last chunk may be shorter
            // than 8192 bytes, so only len bytes are written.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            // Errors are only printed, and the constructor then goes on to open whatever file is
            // at the destination.
            e.printStackTrace();
        }
    }
}
