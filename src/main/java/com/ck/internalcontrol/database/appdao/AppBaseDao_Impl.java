/*
 * Defines the SQLite schema for five tables, builds the open helper that creates, drops and checks
 * them, and hands out data-access objects bound to this database. createOpenHelper wraps a
 * delegate in a RoomOpenHelper whose callbacks create the tables on first run, record the identity
 * string, and after migrations compare each table's real columns against expected column maps,
 * throwing IllegalStateException on any mismatch. onOpen stores the open database and starts
 * invalidation tracking before any registered callbacks run. The same five table names recur in
 * the create, drop, validate, tracker and clear code, so adding or renaming a table means changing
 * every one of those places.
 */
package com.ck.internalcontrol.database.appdao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ck.internalcontrol.database.xcbill.CxBillIDListAuditDao;
import com.ck.internalcontrol.database.xcbill.CxBillIDListAuditDao_Impl;
import com.ck.internalcontrol.database.xcbill.CxBillIDListCheckAuditDao;
import com.ck.internalcontrol.database.xcbill.CxBillIDListCheckAuditDao_Impl;
import com.ck.internalcontrol.database.xcbill.CxBillIInfoAuditDao;
import com.ck.internalcontrol.database.xcbill.CxBillIInfoAuditDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database type that fills in the open helper, invalidation tracker, table clearing and
 * the four DAO accessors that its base type requires; each DAO is built at most once per instance
 * and shares this database.
 */
@SuppressWarnings("unchecked")
public final class AppBaseDao_Impl extends AppBaseDao {
  /**
   * Cached DAO, null until the first call to appObjectAuditDao; volatile so a thread that skips
   * the lock still sees a fully built object once another thread has published it.
   */
  private volatile AppObjectAuditDao _appObjectAuditDao;

  /**
   * Cached DAO for infoAuditDao, published under the same double-checked locking rule as the field
   * above.
   */
  private volatile CxBillIInfoAuditDao _cxBillIInfoAuditDao;

  /**
   * Cached DAO for listAuditDao, null until first requested.
   */
  private volatile CxBillIDListAuditDao _cxBillIDListAuditDao;

  /**
   * Cached DAO for listCheckAuditDao, null until first requested.
   */
  private volatile CxBillIDListCheckAuditDao _cxBillIDListCheckAuditDao;

  /**
   * Builds the helper the framework uses to open the file: a RoomOpenHelper callback carrying the
   * schema logic, placed into a helper configuration and turned into a helper by the factory
   * supplied in the database configuration.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 passed to the delegate is the schema version; the two strings after the delegate are
    // the identity string and a legacy identity string that RoomOpenHelper checks against the
    // value stored in room_master_table, so the first must stay equal to the literal written in
    // createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Runs when the file has no schema yet and when the helper rebuilds the schema; every
      // statement uses IF NOT EXISTS so a table already present is left untouched rather than
      // causing an error.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only id is NOT NULL because it is the primary key; the other three text columns accept
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_turns_audit_level` (`id` TEXT NOT NULL, `auditType` TEXT, `name` TEXT, `checkLevel` TEXT, PRIMARY KEY(`id`))");
        // Keyed by proc_inst_id_; the three INTEGER columns are NOT NULL, so the mapped fields
        // must never write null into them, while every TEXT column accepts null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_xcbill_listinfo` (`F_actual_completion_time` TEXT, `F_massif_name` TEXT, `F_line_name` TEXT, `F_processing_instructions` TEXT, `F_project_name` TEXT, `F_type_name` TEXT, `F_processing_time` TEXT, `proc_inst_id_` TEXT NOT NULL, `F_tit_name` TEXT, `F_config_type` TEXT, `F_principal_name` TEXT, `F_processing_person_id` TEXT, `F_processing_person_name` TEXT, `REF_ID_` TEXT, `F_project_id` TEXT, `F_line_id` TEXT, `F_inspection_work_plan_name` TEXT, `F_grid_id` TEXT, `F_hang_status` TEXT, `F_inspection_work_guidance_name` TEXT, `F_files` TEXT, `F_plan_work_order_state` INTEGER NOT NULL, `F_principal_id` TEXT, `id_` TEXT, `F_creation_date` TEXT, `F_type_id` TEXT, `F_line_code` TEXT, `F_massif_id` TEXT, `F_inspection_work_plan_id` TEXT, `F_grid_name` TEXT, `F_inspection_work_guidance_id` TEXT, `F_ot_hours` INTEGER NOT NULL, `F_completion_deadline` TEXT, `F_plan_work_order_code` TEXT, `F_is_time_out` INTEGER NOT NULL, PRIMARY KEY(`proc_inst_id_`))");
        // Keyed by id; qualityScore, qualityScoreScale, F_WK_SCORE and F_WK_SCALE are the only NOT
        // NULL value columns, matching the true flags given for them in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_xcbill_listitem` (`girdTypeName` TEXT, `id` TEXT NOT NULL, `procInstId` TEXT, `refId` TEXT, `qualityCheckId` TEXT, `girdType` TEXT, `checkName` TEXT, `checkTypeKey` TEXT, `checkTypeName` TEXT, `itemJson` TEXT, `qualityJson` TEXT, `qualityScore` INTEGER NOT NULL, `qualityScoreScale` INTEGER NOT NULL, `status` TEXT, `fwkId` TEXT, `fwkContent` TEXT, `fwkNode` TEXT, `fwkResult` TEXT, `F_WK_QUALITY_CHECK_ID` TEXT, `F_WK_GIRD_TYPE` TEXT, `F_WK_GIRD_TYPE_NAME` TEXT, `F_WK_CHECK_NAME` TEXT, `F_WK_CHECK_TYPE_KEY` TEXT, `F_WK_CHECK_TYPE_NAME` TEXT, `F_WK_ITEM_JSON` TEXT, `F_WK_QUALITY_JSON` TEXT, `F_WK_SCORE` INTEGER NOT NULL, `F_WK_SCALE` INTEGER NOT NULL, `F_WK_BAD` TEXT, `F_WK_VERY_BAD` TEXT, `F_WK_ID` TEXT, PRIMARY KEY(`id`))");
        // Keyed by id_id rather than id; id here is an ordinary nullable column, unlike in the
        // other tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_xcbill_listitem_check` (`id_id` TEXT NOT NULL, `id` TEXT, `checkId` TEXT, `checkName` TEXT, `instId` TEXT, `itemId` TEXT, `result` TEXT, `type` TEXT, `picUrl` TEXT, `content` TEXT, `pdType` TEXT, `pdStatus` TEXT, `pdTaskId` TEXT, `pdInstId` TEXT, `pdId` TEXT, PRIMARY KEY(`id_id`))");
        // Keyed by alias; enableMenu and open are NOT NULL integers, the rest nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_menu` (`alias` TEXT NOT NULL, `name` TEXT, `checked` TEXT, `enableMenu` INTEGER NOT NULL, `id` TEXT, `open` INTEGER NOT NULL, `parentId` TEXT, `path` TEXT, `sn` TEXT, `type` TEXT, `itemAliasList` TEXT, PRIMARY KEY(`alias`))");
        // Metadata table holding the identity string that lets the helper detect a schema that no
        // longer matches this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed key keeps exactly one metadata row, so re-running this
        // after a rebuild overwrites the old identity instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ec86054214981397ddf908c3ca33d6a6\")");
      }

      // Drops the five data tables but not room_master_table; createAllTables then replaces its
      // single row, so a drop followed by a create leaves consistent metadata.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `table_turns_audit_level`");
        _db.execSQL("DROP TABLE IF EXISTS `table_xcbill_listinfo`");
        _db.execSQL("DROP TABLE IF EXISTS `table_xcbill_listitem`");
        _db.execSQL("DROP TABLE IF EXISTS `table_xcbill_listitem_check`");
        _db.execSQL("DROP TABLE IF EXISTS `app_menu`");
      }

      // Forwards first-time creation to every callback registered on the database, in registration
      // order; a null list means none were registered and nothing is called.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Order matters here: the database reference is stored and invalidation tracking is set up
      // before user callbacks run, so a callback that queries or observes tables sees a working
      // database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored on the base class so later DAO work and clearAllTables reach this same connection
        // through the open helper.
        mDatabase = _db;
        // Prepares change tracking for the tables named in createInvalidationTracker on this
        // connection.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called after migrations run: for each table it builds the expected shape, reads the real
      // one from the file, and throws on the first table that differs, so a migration that forgets
      // a column, type or NOT NULL flag fails at open instead of corrupting later reads.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column takes name, declared type, NOT NULL flag and primary key position; for
        // example ("id","TEXT",true,1) means a non-null text column that is the first and only key
        // column, while position 0 means not part of the key.
        final HashMap<String, TableInfo.Column> _columnsTableTurnsAuditLevel = new HashMap<String, TableInfo.Column>(4);
        _columnsTableTurnsAuditLevel.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsTableTurnsAuditLevel.put("auditType", new TableInfo.Column("auditType", "TEXT", false, 0));
        _columnsTableTurnsAuditLevel.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTableTurnsAuditLevel.put("checkLevel", new TableInfo.Column("checkLevel", "TEXT", false, 0));
        // No foreign keys or indices are declared, so empty sets are expected; a migration that
        // adds an index to this table would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableTurnsAuditLevel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableTurnsAuditLevel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableTurnsAuditLevel = new TableInfo("table_turns_audit_level", _columnsTableTurnsAuditLevel, _foreignKeysTableTurnsAuditLevel, _indicesTableTurnsAuditLevel);
        // Reads the live column, foreign key and index layout of the table as it exists in the
        // file after migration.
        final TableInfo _existingTableTurnsAuditLevel = TableInfo.read(_db, "table_turns_audit_level");
        // Any difference in column set, type, NOT NULL flag or key position counts as a mismatch;
        // the message prints both shapes and the mapped entity class to locate the failing
        // migration.
        if (! _infoTableTurnsAuditLevel.equals(_existingTableTurnsAuditLevel)) {
          throw new IllegalStateException("Migration didn't properly handle table_turns_audit_level(com.ck.internalcontrol.database.AuditLevelData).\n"
                  + " Expected:\n" + _infoTableTurnsAuditLevel + "\n"
                  + " Found:\n" + _existingTableTurnsAuditLevel);
        }
        // Map capacity 35 equals the number of columns that follow and the number in the CREATE
        // statement for this table; a column added to one list and not the other trips the check.
        final HashMap<String, TableInfo.Column> _columnsTableXcbillListinfo = new HashMap<String, TableInfo.Column>(35);
        _columnsTableXcbillListinfo.put("F_actual_completion_time", new TableInfo.Column("F_actual_completion_time", "TEXT", false, 0));
        _columnsTableXcbillListinfo.put("F_massif_name", new TableInfo.Column("F_massif_name", "TEXT", false, 0));
        _columnsTableXcbillListinfo.put("F_line_name", new TableInfo.Column("F_line_name", "TEXT", false, 0));
        _columnsTableXcbillListinfo.put("F_processing_instructions", new TableInfo.Column("F_processing_instructions", "TEXT", false, 0));
        _columnsTableXcbillListinfo.put("F_project_name", new TableInfo.Column("F_project_name", "TEXT", false, 0));
        _columnsTableXcbillListinfo.put("F_type_name", new TableInfo.Column("F_type_name", "TEXT", false, 0));
        _columnsTableXcbillListinfo.put("F_processing_time", new TableInfo.Column("F_processing_time", "TEXT", false, 0));
        // The only primary key column here, position 1, matching PRIMARY KEY(`proc_inst_id_`) in
        // the create statement.
        _columnsTableXcbillListinfo.put("proc_inst_id_", new TableInfo.Column("proc_inst_id_", "TEXT", true, 1));
        _columnsTableXcbillListinfo.put("F_tit_name", new TableInfo.Column("F_tit_name", "TEXT", false, 0));
        _columnsTableXcbillListinfo.put("F_config_type", new TableInfo.Column("F_config_type", "TEXT", false, 0));
        _columnsTableXcbillListinfo.put("F_principal_name", new TableInfo.Column("F_principal_name", "TEXT", false, 0));
        _columnsTableXcbillListinfo.put("F_processing_person_id", new TableInfo.Column("F_processing_person_id", "TEXT", false, 0));
        _columnsTableXcbillListinfo.put("F_processing_person_name", new TableInfo.Column("F_processing_person_name", "TEXT", false, 0));
        _columnsTableXcbillListinfo.put("REF_ID_", new TableInfo.Column("REF_ID_", "TEXT", false, 0));
        _columnsTableXcbillListinfo.put("F_project_id", new TableInfo.Column("F_project_id", "TEXT", false, 0));
        _columnsTableXcbillListinfo.put("F_line_id", new TableInfo.Column("F_line_id", "TEXT", false, 0));
        _columnsTableXcbillListinfo.put("F_inspection_work_plan_name", new TableInfo.Column("F_inspection_work_plan_name", "TEXT", false, 0));
        _columnsTableXcbillListinfo.put("F_grid_id", new TableInfo.Column("F_grid_id", "TEXT", false, 0));
        _columnsTableXcbillListinfo.put("F_hang_status", new TableInfo.Column("F_hang_status", "TEXT", false, 0));
        _columnsTableXcbillListinfo.put("F_inspection_work_guidance_name", new TableInfo.Column("F_inspection_work_guidance_name", "TEXT", false, 0));
        _columnsTableXcbillListinfo.put("F_files", new TableInfo.Column("F_files", "TEXT", false, 0));
        // Flagged true because the create statement declares this INTEGER column NOT NULL; the
        // same holds for F_ot_hours and F_is_time_out below.
        _columnsTableXcbillListinfo.put("F_plan_work_order_state", new TableInfo.Column("F_plan_work_order_state", "INTEGER", true, 0));
        _columnsTableXcbillListinfo.put("F_principal_id", new TableInfo.Column("F_principal_id", "TEXT", false, 0));
        _columnsTableXcbillListinfo.put("id_", new TableInfo.Column("id_", "TEXT", false, 0));
        _columnsTableXcbillListinfo.put("F_creation_date", new TableInfo.Column("F_creation_date", "TEXT", false, 0));
        _columnsTableXcbillListinfo.put("F_type_id", new TableInfo.Column("F_type_id", "TEXT", false, 0));
        _columnsTableXcbillListinfo.put("F_line_code", new TableInfo.Column("F_line_code", "TEXT", false, 0));
        _columnsTableXcbillListinfo.put("F_massif_id", new TableInfo.Column("F_massif_id", "TEXT", false, 0));
        _columnsTableXcbillListinfo.put("F_inspection_work_plan_id", new TableInfo.Column("F_inspection_work_plan_id", "TEXT", false, 0));
        _columnsTableXcbillListinfo.put("F_grid_name", new TableInfo.Column("F_grid_name", "TEXT", false, 0));
        _columnsTableXcbillListinfo.put("F_inspection_work_guidance_id", new TableInfo.Column("F_inspection_work_guidance_id", "TEXT", false, 0));
        _columnsTableXcbillListinfo.put("F_ot_hours", new TableInfo.Column("F_ot_hours", "INTEGER", true, 0));
        _columnsTableXcbillListinfo.put("F_completion_deadline", new TableInfo.Column("F_completion_deadline", "TEXT", false, 0));
        _columnsTableXcbillListinfo.put("F_plan_work_order_code", new TableInfo.Column("F_plan_work_order_code", "TEXT", false, 0));
        _columnsTableXcbillListinfo.put("F_is_time_out", new TableInfo.Column("F_is_time_out", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableXcbillListinfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableXcbillListinfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableXcbillListinfo = new TableInfo("table_xcbill_listinfo", _columnsTableXcbillListinfo, _foreignKeysTableXcbillListinfo, _indicesTableXcbillListinfo);
        final TableInfo _existingTableXcbillListinfo = TableInfo.read(_db, "table_xcbill_listinfo");
        if (! _infoTableXcbillListinfo.equals(_existingTableXcbillListinfo)) {
          throw new IllegalStateException("Migration didn't properly handle table_xcbill_listinfo(com.ck.internalcontrol.database.xcbill.CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean).\n"
                  + " Expected:\n" + _infoTableXcbillListinfo + "\n"
                  + " Found:\n" + _existingTableXcbillListinfo);
        }
        // Thirty-one expected columns, matching the create statement for table_xcbill_listitem,
        // with id as the single key column.
        final HashMap<String, TableInfo.Column> _columnsTableXcbillListitem = new HashMap<String, TableInfo.Column>(31);
        _columnsTableXcbillListitem.put("girdTypeName", new TableInfo.Column("girdTypeName", "TEXT", false, 0));
        _columnsTableXcbillListitem.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsTableXcbillListitem.put("procInstId", new TableInfo.Column("procInstId", "TEXT", false, 0));
        _columnsTableXcbillListitem.put("refId", new TableInfo.Column("refId", "TEXT", false, 0));
        _columnsTableXcbillListitem.put("qualityCheckId", new TableInfo.Column("qualityCheckId", "TEXT", false, 0));
        _columnsTableXcbillListitem.put("girdType", new TableInfo.Column("girdType", "TEXT", false, 0));
        _columnsTableXcbillListitem.put("checkName", new TableInfo.Column("checkName", "TEXT", false, 0));
        _columnsTableXcbillListitem.put("checkTypeKey", new TableInfo.Column("checkTypeKey", "TEXT", false, 0));
        _columnsTableXcbillListitem.put("checkTypeName", new TableInfo.Column("checkTypeName", "TEXT", false, 0));
        _columnsTableXcbillListitem.put("itemJson", new TableInfo.Column("itemJson", "TEXT", false, 0));
        _columnsTableXcbillListitem.put("qualityJson", new TableInfo.Column("qualityJson", "TEXT", false, 0));
        _columnsTableXcbillListitem.put("qualityScore", new TableInfo.Column("qualityScore", "INTEGER", true, 0));
        _columnsTableXcbillListitem.put("qualityScoreScale", new TableInfo.Column("qualityScoreScale", "INTEGER", true, 0));
        _columnsTableXcbillListitem.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsTableXcbillListitem.put("fwkId", new TableInfo.Column("fwkId", "TEXT", false, 0));
        _columnsTableXcbillListitem.put("fwkContent", new TableInfo.Column("fwkContent", "TEXT", false, 0));
        _columnsTableXcbillListitem.put("fwkNode", new TableInfo.Column("fwkNode", "TEXT", false, 0));
        _columnsTableXcbillListitem.put("fwkResult", new TableInfo.Column("fwkResult", "TEXT", false, 0));
        _columnsTableXcbillListitem.put("F_WK_QUALITY_CHECK_ID", new TableInfo.Column("F_WK_QUALITY_CHECK_ID", "TEXT", false, 0));
        _columnsTableXcbillListitem.put("F_WK_GIRD_TYPE", new TableInfo.Column("F_WK_GIRD_TYPE", "TEXT", false, 0));
        _columnsTableXcbillListitem.put("F_WK_GIRD_TYPE_NAME", new TableInfo.Column("F_WK_GIRD_TYPE_NAME", "TEXT", false, 0));
        _columnsTableXcbillListitem.put("F_WK_CHECK_NAME", new TableInfo.Column("F_WK_CHECK_NAME", "TEXT", false, 0));
        _columnsTableXcbillListitem.put("F_WK_CHECK_TYPE_KEY", new TableInfo.Column("F_WK_CHECK_TYPE_KEY", "TEXT", false, 0));
        _columnsTableXcbillListitem.put("F_WK_CHECK_TYPE_NAME", new TableInfo.Column("F_WK_CHECK_TYPE_NAME", "TEXT", false, 0));
        _columnsTableXcbillListitem.put("F_WK_ITEM_JSON", new TableInfo.Column("F_WK_ITEM_JSON", "TEXT", false, 0));
        _columnsTableXcbillListitem.put("F_WK_QUALITY_JSON", new TableInfo.Column("F_WK_QUALITY_JSON", "TEXT", false, 0));
        _columnsTableXcbillListitem.put("F_WK_SCORE", new TableInfo.Column("F_WK_SCORE", "INTEGER", true, 0));
        _columnsTableXcbillListitem.put("F_WK_SCALE", new TableInfo.Column("F_WK_SCALE", "INTEGER", true, 0));
        _columnsTableXcbillListitem.put("F_WK_BAD", new TableInfo.Column("F_WK_BAD", "TEXT", false, 0));
        _columnsTableXcbillListitem.put("F_WK_VERY_BAD", new TableInfo.Column("F_WK_VERY_BAD", "TEXT", false, 0));
        _columnsTableXcbillListitem.put("F_WK_ID", new TableInfo.Column("F_WK_ID", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableXcbillListitem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableXcbillListitem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableXcbillListitem = new TableInfo("table_xcbill_listitem", _columnsTableXcbillListitem, _foreignKeysTableXcbillListitem, _indicesTableXcbillListitem);
        final TableInfo _existingTableXcbillListitem = TableInfo.read(_db, "table_xcbill_listitem");
        if (! _infoTableXcbillListitem.equals(_existingTableXcbillListitem)) {
          throw new IllegalStateException("Migration didn't properly handle table_xcbill_listitem(com.ck.internalcontrol.database.xcbill.CxBillIDListBean).\n"
                  + " Expected:\n" + _infoTableXcbillListitem + "\n"
                  + " Found:\n" + _existingTableXcbillListitem);
        }
        // Fifteen expected columns; the key is id_id, so id is checked as nullable text with key
        // position 0.
        final HashMap<String, TableInfo.Column> _columnsTableXcbillListitemCheck = new HashMap<String, TableInfo.Column>(15);
        _columnsTableXcbillListitemCheck.put("id_id", new TableInfo.Column("id_id", "TEXT", true, 1));
        _columnsTableXcbillListitemCheck.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsTableXcbillListitemCheck.put("checkId", new TableInfo.Column("checkId", "TEXT", false, 0));
        _columnsTableXcbillListitemCheck.put("checkName", new TableInfo.Column("checkName", "TEXT", false, 0));
        _columnsTableXcbillListitemCheck.put("instId", new TableInfo.Column("instId", "TEXT", false, 0));
        _columnsTableXcbillListitemCheck.put("itemId", new TableInfo.Column("itemId", "TEXT", false, 0));
        _columnsTableXcbillListitemCheck.put("result", new TableInfo.Column("result", "TEXT", false, 0));
        _columnsTableXcbillListitemCheck.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsTableXcbillListitemCheck.put("picUrl", new TableInfo.Column("picUrl", "TEXT", false, 0));
        _columnsTableXcbillListitemCheck.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsTableXcbillListitemCheck.put("pdType", new TableInfo.Column("pdType", "TEXT", false, 0));
        _columnsTableXcbillListitemCheck.put("pdStatus", new TableInfo.Column("pdStatus", "TEXT", false, 0));
        _columnsTableXcbillListitemCheck.put("pdTaskId", new TableInfo.Column("pdTaskId", "TEXT", false, 0));
        _columnsTableXcbillListitemCheck.put("pdInstId", new TableInfo.Column("pdInstId", "TEXT", false, 0));
        _columnsTableXcbillListitemCheck.put("pdId", new TableInfo.Column("pdId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableXcbillListitemCheck = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableXcbillListitemCheck = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableXcbillListitemCheck = new TableInfo("table_xcbill_listitem_check", _columnsTableXcbillListitemCheck, _foreignKeysTableXcbillListitemCheck, _indicesTableXcbillListitemCheck);
        final TableInfo _existingTableXcbillListitemCheck = TableInfo.read(_db, "table_xcbill_listitem_check");
        if (! _infoTableXcbillListitemCheck.equals(_existingTableXcbillListitemCheck)) {
          throw new IllegalStateException("Migration didn't properly handle table_xcbill_listitem_check(com.ck.internalcontrol.database.xcbill.CxBillIDListBean.ItemListBean).\n"
                  + " Expected:\n" + _infoTableXcbillListitemCheck + "\n"
                  + " Found:\n" + _existingTableXcbillListitemCheck);
        }
        // Eleven expected columns for app_menu; alias is the key and enableMenu and open are the
        // two NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsAppMenu = new HashMap<String, TableInfo.Column>(11);
        _columnsAppMenu.put("alias", new TableInfo.Column("alias", "TEXT", true, 1));
        _columnsAppMenu.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsAppMenu.put("checked", new TableInfo.Column("checked", "TEXT", false, 0));
        _columnsAppMenu.put("enableMenu", new TableInfo.Column("enableMenu", "INTEGER", true, 0));
        _columnsAppMenu.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsAppMenu.put("open", new TableInfo.Column("open", "INTEGER", true, 0));
        _columnsAppMenu.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0));
        _columnsAppMenu.put("path", new TableInfo.Column("path", "TEXT", false, 0));
        _columnsAppMenu.put("sn", new TableInfo.Column("sn", "TEXT", false, 0));
        _columnsAppMenu.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsAppMenu.put("itemAliasList", new TableInfo.Column("itemAliasList", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppMenu = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppMenu = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppMenu = new TableInfo("app_menu", _columnsAppMenu, _foreignKeysAppMenu, _indicesAppMenu);
        final TableInfo _existingAppMenu = TableInfo.read(_db, "app_menu");
        if (! _infoAppMenu.equals(_existingAppMenu)) {
          throw new IllegalStateException("Migration didn't properly handle app_menu(com.ck.internalcontrol.bean.AppDefaultBean).\n"
                  + " Expected:\n" + _infoAppMenu + "\n"
                  + " Found:\n" + _existingAppMenu);
        }
      }
    }, "ec86054214981397ddf908c3ca33d6a6", "59bf3cd25d17fcd3b5afb7c6e028a8df");
    // The helper configuration carries the application context, the database file name from the
    // Room configuration and the callback built above, which is what ties the schema logic to
    // actual file opening.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the caller's configuration, so the concrete SQLite helper is chosen
    // outside this type; this method only supplies its settings.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose writes should notify observers; a table missing from this list would
   * change without observers hearing about it.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "table_turns_audit_level","table_xcbill_listinfo","table_xcbill_listitem","table_xcbill_listitem_check","app_menu");
  }

  /**
   * Empties all five tables in one transaction, then compacts the file; throws if called on the
   * main thread.
   */
  @Override
  public void clearAllTables() {
    // Rejects main-thread calls before any work starts, so no transaction is opened on that
    // thread.
    super.assertNotMainThread();
    // Gets a writable connection so the DELETE statements and the later VACUUM can run.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Begun through the base class so the deletes below commit together; if any statement
      // throws, setTransactionSuccessful is skipped and all five tables keep their rows.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table_turns_audit_level`");
      _db.execSQL("DELETE FROM `table_xcbill_listinfo`");
      _db.execSQL("DELETE FROM `table_xcbill_listitem`");
      _db.execSQL("DELETE FROM `table_xcbill_listitem_check`");
      _db.execSQL("DELETE FROM `app_menu`");
      // Marks the transaction for commit only after every DELETE succeeded.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction is always closed and the
      // cleanup below always runs.
      super.endTransaction();
      // A full checkpoint moves pending write-ahead log pages into the main file; the returned
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside an open transaction, so it runs only when no outer
      // transaction is still active on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Lazily builds one AppObjectAuditDao bound to this database; the first null check avoids
   * locking once the DAO exists.
   */
  @Override
  public AppObjectAuditDao appObjectAuditDao() {
    if (_appObjectAuditDao != null) {
      return _appObjectAuditDao;
    } else {
      // All four getters lock on this same instance, so two threads asking for different DAOs at
      // once still take turns, briefly.
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // unlocked check and acquiring the lock; without it two instances could be created.
        if(_appObjectAuditDao == null) {
          _appObjectAuditDao = new AppObjectAuditDao_Impl(this);
        }
        return _appObjectAuditDao;
      }
    }
  }

  /**
   * Same lazy, locked construction as appObjectAuditDao, producing one CxBillIInfoAuditDao per
   * database instance.
   */
  @Override
  public CxBillIInfoAuditDao infoAuditDao() {
    if (_cxBillIInfoAuditDao != null) {
      return _cxBillIInfoAuditDao;
    } else {
      synchronized(this) {
        if(_cxBillIInfoAuditDao == null) {
          _cxBillIInfoAuditDao = new CxBillIInfoAuditDao_Impl(this);
        }
        return _cxBillIInfoAuditDao;
      }
    }
  }

  /**
   * Same pattern again; every caller of listAuditDao receives the single instance cached in
   * _cxBillIDListAuditDao.
   */
  @Override
  public CxBillIDListAuditDao listAuditDao() {
    if (_cxBillIDListAuditDao != null) {
      return _cxBillIDListAuditDao;
    } else {
      synchronized(this) {
        if(_cxBillIDListAuditDao == null) {
          _cxBillIDListAuditDao = new CxBillIDListAuditDao_Impl(this);
        }
        return _cxBillIDListAuditDao;
      }
    }
  }

  /**
   * Same pattern again; the DAO is given this database so its queries run on the connection opened
   * by createOpenHelper.
   */
  @Override
  public CxBillIDListCheckAuditDao listCheckAuditDao() {
    if (_cxBillIDListCheckAuditDao != null) {
      return _cxBillIDListCheckAuditDao;
    } else {
      synchronized(this) {
        if(_cxBillIDListCheckAuditDao == null) {
          _cxBillIDListCheckAuditDao = new CxBillIDListCheckAuditDao_Impl(this);
        }
        return _cxBillIDListCheckAuditDao;
      }
    }
  }
}
