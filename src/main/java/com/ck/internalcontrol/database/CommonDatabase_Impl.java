/*
 * Defines the Room database behind the app's offline audit data: ten tables covering turns,
 * dimensions, projects, remark items, user audits and their items, common issues, audit levels and
 * two kinds of update records. Room calls createOpenHelper once during initialisation, and the
 * returned helper's callback then decides, from schema version 14 and the stored identity hash,
 * whether to create every table, run migrations and check the result with validateMigration, or
 * simply open the file. Opening stores the database handle and starts the invalidation tracker,
 * which watches the same ten table names. clearAllTables empties those tables in one transaction,
 * and the DAO getters hand out one lazily built DAO per kind, sharing this object's monitor as
 * their lock.
 */
package com.ck.internalcontrol.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database class that the Room builder instantiates for CommonDatabase; every abstract
 * DAO accessor and schema hook of the parent is answered here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommonDatabase_Impl extends CommonDatabase {
  // Each DAO field starts null and is set at most once, on first use of its getter; volatile lets
  // the unlocked fast path in the getters see a fully built instance published by another thread.
  private volatile CheckUpdateDao _checkUpdateDao;

  private volatile ProjectUserDataUpdateDao _projectUserDataUpdateDao;

  private volatile TurnsDao _turnsDao;

  private volatile TurnsDimensionDao _turnsDimensionDao;

  private volatile TurnsProjectDao _turnsProjectDao;

  private volatile TurnsRemarkItemsDao _turnsRemarkItemsDao;

  private volatile TurnsUserAuditDao _turnsUserAuditDao;

  private volatile TurnsUserAuditItemDao _turnsUserAuditItemDao;

  private volatile CommonIssuesDao _commonIssuesDao;

  private volatile AuditLevelDao _auditLevelDao;

  // Builds the SQLite open helper from the builder's configuration; the helper opens nothing until
  // a database is first requested, and the callback below then creates, migrates or validates the
  // schema.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 14 is the schema version handed to RoomOpenHelper; the two strings after the delegate are
    // its identity hash and legacy hash, and the first must equal the value written into
    // room_master_table by createAllTables or opening an existing file fails the identity check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
      // Runs only for a brand-new file, or after dropAllTables during a destructive migration; IF
      // NOT EXISTS makes each statement harmless if a table is already there, and since no table
      // has foreign keys the creation order does not matter.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The text key auditTurnsId identifies a turn, so a second insert with the same id
        // conflicts instead of adding a row; targetYear is an INTEGER here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `turns` (`auditTurnsId` TEXT NOT NULL, `auditType` TEXT, `targetYear` INTEGER NOT NULL, `turnsNo` TEXT, PRIMARY KEY(`auditTurnsId`))");
        // localId is an auto-assigned surrogate key, so nothing stops several rows with the same
        // auditTurnsId and bizDimId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `turns_dimension` (`auditTurnsId` TEXT, `bizDimCode` TEXT, `bizDimId` TEXT, `bizDimName` TEXT, `dimensionWeight` TEXT, `localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The auto-numbered id is the key, while projectId and turnsProjectsId are plain nullable
        // text; targetYear is stored as TEXT in this table, unlike the INTEGER column of the same
        // name in turns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `turns_project` (`auditType` TEXT, `checkStatus` INTEGER NOT NULL, `checkType` TEXT, `complainStatus` INTEGER NOT NULL, `confirmStatus` INTEGER NOT NULL, `goReview` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `projectId` TEXT, `projectName` TEXT, `reviewStatus` INTEGER NOT NULL, `score` TEXT, `finalScore` TEXT, `confirmDate` TEXT, `scoreStatus` INTEGER NOT NULL, `status` INTEGER NOT NULL, `targetYear` TEXT, `turnsId` TEXT, `turnsNo` TEXT, `turnsProjectsId` TEXT, `checkDate` TEXT, `checkLevel` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `check_update` (`id` TEXT NOT NULL, `auditTurnsId` TEXT, `auditTurnsNo` TEXT, `auditType` TEXT, `model` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Like turns_dimension, rows are keyed by an auto-assigned localId; settingScore is the
        // only non-null value column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `turns_remark_items` (`auditTurnsId` TEXT, `bizDimId` TEXT, `bizDimName` TEXT, `bizSubDimId` TEXT, `bizSubDimName` TEXT, `checkMethods` TEXT, `functionDimId` TEXT, `functionDimName` TEXT, `itemCode` TEXT, `itemId` TEXT, `localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sampling` TEXT, `settingScore` INTEGER NOT NULL, `standardsOfGrading` TEXT, `terms` TEXT, `sn` TEXT)");
        // appId is the text primary key; all integer score and status columns are NOT NULL, while
        // the final scores are kept as nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `turns_user_audit` (`appId` TEXT NOT NULL, `auditTurnsId` TEXT, `auditTurnsPrjId` TEXT, `bizDimCode` TEXT, `bizDimId` TEXT, `bizDimName` TEXT, `checkDeductScore` INTEGER NOT NULL, `checkFinalScore` TEXT, `checkStatus` INTEGER NOT NULL, `localCacheNoUpload` INTEGER NOT NULL, `noCheckScore` INTEGER NOT NULL, `noReviewScore` INTEGER NOT NULL, `reviewDeductScore` INTEGER NOT NULL, `reviewFinalScore` TEXT, `reviewStatus` INTEGER NOT NULL, `auditorsName` TEXT, PRIMARY KEY(`appId`))");
        // checkDeductScore and reviewDeductScore are the only nullable INTEGER columns here, so a
        // missing deduction can be stored as NULL instead of zero; every other integer column is
        // NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_turns_user_audit_item` (`appId` TEXT NOT NULL, `auditTurnsId` TEXT, `auditTurnsPrjId` TEXT, `bizDimId` TEXT, `checkBy` TEXT, `checkComment` TEXT, `checkDate` TEXT, `checkDeductScore` INTEGER, `checkPictures` TEXT, `commonRate` INTEGER NOT NULL, `doCheck` INTEGER NOT NULL, `doReviewCheck` INTEGER NOT NULL, `isCommonIssue` INTEGER NOT NULL, `itemCode` TEXT, `itemId` TEXT, `localCacheNoUpload` INTEGER NOT NULL, `noCheckScore` INTEGER NOT NULL, `noReviewScore` INTEGER NOT NULL, `oldDeductScore` INTEGER NOT NULL, `oldNoCheckScore` INTEGER NOT NULL, `reviewBy` TEXT, `reviewComment` TEXT, `reviewDate` TEXT, `reviewDeductScore` INTEGER, `reviewPictures` TEXT, `settingScore` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `turnsFlag` INTEGER NOT NULL, `funcDimName` TEXT, `funcDimId` TEXT, PRIMARY KEY(`appId`))");
        // Holds one row per text id with an integer timestamp and the localCacheNoUpload flag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_project_user_data_update` (`auditTurnsId` TEXT, `auditTurnsPrjId` TEXT, `id` TEXT NOT NULL, `localCacheNoUpload` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Apart from id and localCacheNoUpload every column is nullable, and oldDeductScore,
        // oldNoCheckScore and commonRate are TEXT here although the audit item table stores them
        // as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_turns_common_issues` (`id` TEXT NOT NULL, `itemId` TEXT, `itemCode` TEXT, `oldDeductScore` TEXT, `oldNoCheckScore` TEXT, `isCommonIssue` INTEGER, `commonRate` TEXT, `turnsFlag` INTEGER, `bizDimId` TEXT, `funcDimId` TEXT, `funcDimName` TEXT, `auditTurnsId` TEXT, `auditTurnsPrjId` TEXT, `sampling` TEXT, `terms` TEXT, `checkMethods` TEXT, `standardsOfGrading` TEXT, `settingScore` INTEGER, `doCheck` INTEGER, `noCheckScore` INTEGER, `checkDeductScore` INTEGER, `checkPictures` TEXT, `checkComment` TEXT, `checkBy` TEXT, `doReviewCheck` INTEGER, `noReviewScore` INTEGER, `reviewDeductScore` INTEGER, `reviewPictures` TEXT, `reviewComment` TEXT, `reviewBy` TEXT, `bizDimName` TEXT, `bizSubDimName` TEXT, `localCacheNoUpload` INTEGER NOT NULL, `sn` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_turns_audit_level` (`id` TEXT NOT NULL, `auditType` TEXT, `name` TEXT, `checkLevel` TEXT, PRIMARY KEY(`id`))");
        // Room's own bookkeeping table, outside the ten entity tables; it holds a single row whose
        // identity_hash is compared on each later open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed row id keeps exactly one hash row even if this runs again,
        // and the hash string must stay identical to the identity hash passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b0990e4c100be7293b76b82ca7277e32\")");
      }

      // Drops the same ten tables that createAllTables creates, and nothing else, so
      // room_master_table survives; any table added to one method has to be added to the other or
      // a destructive rebuild leaves stale or missing tables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `turns`");
        _db.execSQL("DROP TABLE IF EXISTS `turns_dimension`");
        _db.execSQL("DROP TABLE IF EXISTS `turns_project`");
        _db.execSQL("DROP TABLE IF EXISTS `check_update`");
        _db.execSQL("DROP TABLE IF EXISTS `turns_remark_items`");
        _db.execSQL("DROP TABLE IF EXISTS `turns_user_audit`");
        _db.execSQL("DROP TABLE IF EXISTS `table_turns_user_audit_item`");
        _db.execSQL("DROP TABLE IF EXISTS `table_project_user_data_update`");
        _db.execSQL("DROP TABLE IF EXISTS `table_turns_common_issues`");
        _db.execSQL("DROP TABLE IF EXISTS `table_turns_audit_level`");
      }

      // Forwards creation to the callbacks registered on the builder, in their registration order,
      // after the tables exist; mCallbacks stays null when none were added, hence the guard.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is assigned before the invalidation tracker is initialised and before user
      // callbacks run, so both can already issue statements through this database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Sets up the tracker's bookkeeping on this connection; without it, writes to the ten
        // tables would not notify observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations have brought an older file up to version 14: for every table it
      // builds the expected TableInfo, reads the live one, and throws on the first difference, so
      // a migration must reproduce exactly these column names, type affinities, nullability and
      // primary key positions, with no foreign keys or indices.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The map's initial capacity equals the number of columns put into it, here four.
        final HashMap<String, TableInfo.Column> _columnsTurns = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are name, declared type, not-null flag and primary key position;
        // position 1 marks the sole key column, matching PRIMARY KEY(auditTurnsId) in the CREATE
        // statement, and 0 means the column is not part of the key.
        _columnsTurns.put("auditTurnsId", new TableInfo.Column("auditTurnsId", "TEXT", true, 1));
        _columnsTurns.put("auditType", new TableInfo.Column("auditType", "TEXT", false, 0));
        _columnsTurns.put("targetYear", new TableInfo.Column("targetYear", "INTEGER", true, 0));
        _columnsTurns.put("turnsNo", new TableInfo.Column("turnsNo", "TEXT", false, 0));
        // Both sets are empty because no table declares foreign keys or indices; adding either to
        // the schema needs matching entries here and in createAllTables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTurns = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTurns = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTurns = new TableInfo("turns", _columnsTurns, _foreignKeysTurns, _indicesTurns);
        final TableInfo _existingTurns = TableInfo.read(_db, "turns");
        // A table missing from the file reads back with no columns, so it fails this comparison
        // just as a wrong column would.
        if (!_infoTurns.equals(_existingTurns)) {
          // The message names the table and its entity class and prints the expected and found
          // descriptions, so a failed migration shows exactly which column differs.
          throw new IllegalStateException("Migration didn't properly handle turns(com.ck.internalcontrol.bean.OfflineTurnsBean.ValueBean.TurnsBean).\n"
                  + " Expected:\n" + _infoTurns + "\n"
                  + " Found:\n" + _existingTurns);
        }
        // Six columns; only localId is not-null, and it is the single primary key column.
        final HashMap<String, TableInfo.Column> _columnsTurnsDimension = new HashMap<String, TableInfo.Column>(6);
        _columnsTurnsDimension.put("auditTurnsId", new TableInfo.Column("auditTurnsId", "TEXT", false, 0));
        _columnsTurnsDimension.put("bizDimCode", new TableInfo.Column("bizDimCode", "TEXT", false, 0));
        _columnsTurnsDimension.put("bizDimId", new TableInfo.Column("bizDimId", "TEXT", false, 0));
        _columnsTurnsDimension.put("bizDimName", new TableInfo.Column("bizDimName", "TEXT", false, 0));
        _columnsTurnsDimension.put("dimensionWeight", new TableInfo.Column("dimensionWeight", "TEXT", false, 0));
        // localId is checked as a not-null INTEGER at key position 1, matching the INTEGER PRIMARY
        // KEY AUTOINCREMENT NOT NULL declaration.
        _columnsTurnsDimension.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTurnsDimension = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTurnsDimension = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTurnsDimension = new TableInfo("turns_dimension", _columnsTurnsDimension, _foreignKeysTurnsDimension, _indicesTurnsDimension);
        final TableInfo _existingTurnsDimension = TableInfo.read(_db, "turns_dimension");
        if (!_infoTurnsDimension.equals(_existingTurnsDimension)) {
          throw new IllegalStateException("Migration didn't properly handle turns_dimension(com.ck.internalcontrol.bean.OfflineTurnsDimenBean.ValueBean.TurnsDimsBean).\n"
                  + " Expected:\n" + _infoTurnsDimension + "\n"
                  + " Found:\n" + _existingTurnsDimension);
        }
        // Twenty-one columns, in the same set as the CREATE statement for turns_project; the map
        // order does not matter to the comparison.
        final HashMap<String, TableInfo.Column> _columnsTurnsProject = new HashMap<String, TableInfo.Column>(21);
        _columnsTurnsProject.put("auditType", new TableInfo.Column("auditType", "TEXT", false, 0));
        _columnsTurnsProject.put("checkStatus", new TableInfo.Column("checkStatus", "INTEGER", true, 0));
        _columnsTurnsProject.put("checkType", new TableInfo.Column("checkType", "TEXT", false, 0));
        _columnsTurnsProject.put("complainStatus", new TableInfo.Column("complainStatus", "INTEGER", true, 0));
        _columnsTurnsProject.put("confirmStatus", new TableInfo.Column("confirmStatus", "INTEGER", true, 0));
        _columnsTurnsProject.put("goReview", new TableInfo.Column("goReview", "INTEGER", true, 0));
        // id is the only key column; the seven non-null INTEGER status and flag columns around it
        // must also stay NOT NULL after any migration.
        _columnsTurnsProject.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTurnsProject.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0));
        _columnsTurnsProject.put("projectName", new TableInfo.Column("projectName", "TEXT", false, 0));
        _columnsTurnsProject.put("reviewStatus", new TableInfo.Column("reviewStatus", "INTEGER", true, 0));
        _columnsTurnsProject.put("score", new TableInfo.Column("score", "TEXT", false, 0));
        _columnsTurnsProject.put("finalScore", new TableInfo.Column("finalScore", "TEXT", false, 0));
        _columnsTurnsProject.put("confirmDate", new TableInfo.Column("confirmDate", "TEXT", false, 0));
        _columnsTurnsProject.put("scoreStatus", new TableInfo.Column("scoreStatus", "INTEGER", true, 0));
        _columnsTurnsProject.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        // Expected as TEXT, so a migration that copies targetYear in from turns as INTEGER would
        // fail this check.
        _columnsTurnsProject.put("targetYear", new TableInfo.Column("targetYear", "TEXT", false, 0));
        _columnsTurnsProject.put("turnsId", new TableInfo.Column("turnsId", "TEXT", false, 0));
        _columnsTurnsProject.put("turnsNo", new TableInfo.Column("turnsNo", "TEXT", false, 0));
        _columnsTurnsProject.put("turnsProjectsId", new TableInfo.Column("turnsProjectsId", "TEXT", false, 0));
        _columnsTurnsProject.put("checkDate", new TableInfo.Column("checkDate", "TEXT", false, 0));
        _columnsTurnsProject.put("checkLevel", new TableInfo.Column("checkLevel", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTurnsProject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTurnsProject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTurnsProject = new TableInfo("turns_project", _columnsTurnsProject, _foreignKeysTurnsProject, _indicesTurnsProject);
        final TableInfo _existingTurnsProject = TableInfo.read(_db, "turns_project");
        if (!_infoTurnsProject.equals(_existingTurnsProject)) {
          throw new IllegalStateException("Migration didn't properly handle turns_project(com.ck.internalcontrol.bean.MainListBean.ValueBean).\n"
                  + " Expected:\n" + _infoTurnsProject + "\n"
                  + " Found:\n" + _existingTurnsProject);
        }
        // id is a not-null text key and timestamp a not-null integer; the other four columns may
        // be NULL.
        final HashMap<String, TableInfo.Column> _columnsCheckUpdate = new HashMap<String, TableInfo.Column>(6);
        _columnsCheckUpdate.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsCheckUpdate.put("auditTurnsId", new TableInfo.Column("auditTurnsId", "TEXT", false, 0));
        _columnsCheckUpdate.put("auditTurnsNo", new TableInfo.Column("auditTurnsNo", "TEXT", false, 0));
        _columnsCheckUpdate.put("auditType", new TableInfo.Column("auditType", "TEXT", false, 0));
        _columnsCheckUpdate.put("model", new TableInfo.Column("model", "TEXT", false, 0));
        _columnsCheckUpdate.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckUpdate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckUpdate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckUpdate = new TableInfo("check_update", _columnsCheckUpdate, _foreignKeysCheckUpdate, _indicesCheckUpdate);
        final TableInfo _existingCheckUpdate = TableInfo.read(_db, "check_update");
        if (!_infoCheckUpdate.equals(_existingCheckUpdate)) {
          throw new IllegalStateException("Migration didn't properly handle check_update(com.ck.internalcontrol.database.CheckUpdateData).\n"
                  + " Expected:\n" + _infoCheckUpdate + "\n"
                  + " Found:\n" + _existingCheckUpdate);
        }
        // Sixteen columns keyed by the auto-numbered localId, with settingScore the only other
        // not-null column.
        final HashMap<String, TableInfo.Column> _columnsTurnsRemarkItems = new HashMap<String, TableInfo.Column>(16);
        _columnsTurnsRemarkItems.put("auditTurnsId", new TableInfo.Column("auditTurnsId", "TEXT", false, 0));
        _columnsTurnsRemarkItems.put("bizDimId", new TableInfo.Column("bizDimId", "TEXT", false, 0));
        _columnsTurnsRemarkItems.put("bizDimName", new TableInfo.Column("bizDimName", "TEXT", false, 0));
        _columnsTurnsRemarkItems.put("bizSubDimId", new TableInfo.Column("bizSubDimId", "TEXT", false, 0));
        _columnsTurnsRemarkItems.put("bizSubDimName", new TableInfo.Column("bizSubDimName", "TEXT", false, 0));
        _columnsTurnsRemarkItems.put("checkMethods", new TableInfo.Column("checkMethods", "TEXT", false, 0));
        _columnsTurnsRemarkItems.put("functionDimId", new TableInfo.Column("functionDimId", "TEXT", false, 0));
        _columnsTurnsRemarkItems.put("functionDimName", new TableInfo.Column("functionDimName", "TEXT", false, 0));
        _columnsTurnsRemarkItems.put("itemCode", new TableInfo.Column("itemCode", "TEXT", false, 0));
        _columnsTurnsRemarkItems.put("itemId", new TableInfo.Column("itemId", "TEXT", false, 0));
        _columnsTurnsRemarkItems.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1));
        _columnsTurnsRemarkItems.put("sampling", new TableInfo.Column("sampling", "TEXT", false, 0));
        _columnsTurnsRemarkItems.put("settingScore", new TableInfo.Column("settingScore", "INTEGER", true, 0));
        _columnsTurnsRemarkItems.put("standardsOfGrading", new TableInfo.Column("standardsOfGrading", "TEXT", false, 0));
        _columnsTurnsRemarkItems.put("terms", new TableInfo.Column("terms", "TEXT", false, 0));
        // sn is the last column of the CREATE statement; it is nullable text.
        _columnsTurnsRemarkItems.put("sn", new TableInfo.Column("sn", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTurnsRemarkItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTurnsRemarkItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTurnsRemarkItems = new TableInfo("turns_remark_items", _columnsTurnsRemarkItems, _foreignKeysTurnsRemarkItems, _indicesTurnsRemarkItems);
        final TableInfo _existingTurnsRemarkItems = TableInfo.read(_db, "turns_remark_items");
        if (!_infoTurnsRemarkItems.equals(_existingTurnsRemarkItems)) {
          throw new IllegalStateException("Migration didn't properly handle turns_remark_items(com.ck.internalcontrol.bean.OfflineTurnsItemsBean.ValueBean.ItemsBean).\n"
                  + " Expected:\n" + _infoTurnsRemarkItems + "\n"
                  + " Found:\n" + _existingTurnsRemarkItems);
        }
        // Sixteen columns keyed by appId; seven integer columns are not-null, and the final scores
        // and auditorsName are nullable text.
        final HashMap<String, TableInfo.Column> _columnsTurnsUserAudit = new HashMap<String, TableInfo.Column>(16);
        _columnsTurnsUserAudit.put("appId", new TableInfo.Column("appId", "TEXT", true, 1));
        _columnsTurnsUserAudit.put("auditTurnsId", new TableInfo.Column("auditTurnsId", "TEXT", false, 0));
        _columnsTurnsUserAudit.put("auditTurnsPrjId", new TableInfo.Column("auditTurnsPrjId", "TEXT", false, 0));
        _columnsTurnsUserAudit.put("bizDimCode", new TableInfo.Column("bizDimCode", "TEXT", false, 0));
        _columnsTurnsUserAudit.put("bizDimId", new TableInfo.Column("bizDimId", "TEXT", false, 0));
        _columnsTurnsUserAudit.put("bizDimName", new TableInfo.Column("bizDimName", "TEXT", false, 0));
        _columnsTurnsUserAudit.put("checkDeductScore", new TableInfo.Column("checkDeductScore", "INTEGER", true, 0));
        _columnsTurnsUserAudit.put("checkFinalScore", new TableInfo.Column("checkFinalScore", "TEXT", false, 0));
        _columnsTurnsUserAudit.put("checkStatus", new TableInfo.Column("checkStatus", "INTEGER", true, 0));
        // localCacheNoUpload is a not-null integer here, as it is in the audit item, update and
        // common issue tables.
        _columnsTurnsUserAudit.put("localCacheNoUpload", new TableInfo.Column("localCacheNoUpload", "INTEGER", true, 0));
        _columnsTurnsUserAudit.put("noCheckScore", new TableInfo.Column("noCheckScore", "INTEGER", true, 0));
        _columnsTurnsUserAudit.put("noReviewScore", new TableInfo.Column("noReviewScore", "INTEGER", true, 0));
        _columnsTurnsUserAudit.put("reviewDeductScore", new TableInfo.Column("reviewDeductScore", "INTEGER", true, 0));
        _columnsTurnsUserAudit.put("reviewFinalScore", new TableInfo.Column("reviewFinalScore", "TEXT", false, 0));
        _columnsTurnsUserAudit.put("reviewStatus", new TableInfo.Column("reviewStatus", "INTEGER", true, 0));
        _columnsTurnsUserAudit.put("auditorsName", new TableInfo.Column("auditorsName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTurnsUserAudit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTurnsUserAudit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTurnsUserAudit = new TableInfo("turns_user_audit", _columnsTurnsUserAudit, _foreignKeysTurnsUserAudit, _indicesTurnsUserAudit);
        final TableInfo _existingTurnsUserAudit = TableInfo.read(_db, "turns_user_audit");
        if (!_infoTurnsUserAudit.equals(_existingTurnsUserAudit)) {
          throw new IllegalStateException("Migration didn't properly handle turns_user_audit(com.ck.internalcontrol.bean.OfflineTurnsAuditDataBean.ValueBean.DimetionsBean).\n"
                  + " Expected:\n" + _infoTurnsUserAudit + "\n"
                  + " Found:\n" + _existingTurnsUserAudit);
        }
        // Thirty columns keyed by appId, the widest check after table_turns_common_issues.
        final HashMap<String, TableInfo.Column> _columnsTableTurnsUserAuditItem = new HashMap<String, TableInfo.Column>(30);
        _columnsTableTurnsUserAuditItem.put("appId", new TableInfo.Column("appId", "TEXT", true, 1));
        _columnsTableTurnsUserAuditItem.put("auditTurnsId", new TableInfo.Column("auditTurnsId", "TEXT", false, 0));
        _columnsTableTurnsUserAuditItem.put("auditTurnsPrjId", new TableInfo.Column("auditTurnsPrjId", "TEXT", false, 0));
        _columnsTableTurnsUserAuditItem.put("bizDimId", new TableInfo.Column("bizDimId", "TEXT", false, 0));
        _columnsTableTurnsUserAuditItem.put("checkBy", new TableInfo.Column("checkBy", "TEXT", false, 0));
        _columnsTableTurnsUserAuditItem.put("checkComment", new TableInfo.Column("checkComment", "TEXT", false, 0));
        _columnsTableTurnsUserAuditItem.put("checkDate", new TableInfo.Column("checkDate", "TEXT", false, 0));
        // Expected nullable, unlike most integer columns of this table; a migration declaring it
        // NOT NULL would be rejected.
        _columnsTableTurnsUserAuditItem.put("checkDeductScore", new TableInfo.Column("checkDeductScore", "INTEGER", false, 0));
        _columnsTableTurnsUserAuditItem.put("checkPictures", new TableInfo.Column("checkPictures", "TEXT", false, 0));
        _columnsTableTurnsUserAuditItem.put("commonRate", new TableInfo.Column("commonRate", "INTEGER", true, 0));
        _columnsTableTurnsUserAuditItem.put("doCheck", new TableInfo.Column("doCheck", "INTEGER", true, 0));
        _columnsTableTurnsUserAuditItem.put("doReviewCheck", new TableInfo.Column("doReviewCheck", "INTEGER", true, 0));
        _columnsTableTurnsUserAuditItem.put("isCommonIssue", new TableInfo.Column("isCommonIssue", "INTEGER", true, 0));
        _columnsTableTurnsUserAuditItem.put("itemCode", new TableInfo.Column("itemCode", "TEXT", false, 0));
        _columnsTableTurnsUserAuditItem.put("itemId", new TableInfo.Column("itemId", "TEXT", false, 0));
        _columnsTableTurnsUserAuditItem.put("localCacheNoUpload", new TableInfo.Column("localCacheNoUpload", "INTEGER", true, 0));
        _columnsTableTurnsUserAuditItem.put("noCheckScore", new TableInfo.Column("noCheckScore", "INTEGER", true, 0));
        _columnsTableTurnsUserAuditItem.put("noReviewScore", new TableInfo.Column("noReviewScore", "INTEGER", true, 0));
        _columnsTableTurnsUserAuditItem.put("oldDeductScore", new TableInfo.Column("oldDeductScore", "INTEGER", true, 0));
        _columnsTableTurnsUserAuditItem.put("oldNoCheckScore", new TableInfo.Column("oldNoCheckScore", "INTEGER", true, 0));
        _columnsTableTurnsUserAuditItem.put("reviewBy", new TableInfo.Column("reviewBy", "TEXT", false, 0));
        _columnsTableTurnsUserAuditItem.put("reviewComment", new TableInfo.Column("reviewComment", "TEXT", false, 0));
        _columnsTableTurnsUserAuditItem.put("reviewDate", new TableInfo.Column("reviewDate", "TEXT", false, 0));
        // Nullable for the same reason as checkDeductScore, so both deductions can be absent.
        _columnsTableTurnsUserAuditItem.put("reviewDeductScore", new TableInfo.Column("reviewDeductScore", "INTEGER", false, 0));
        _columnsTableTurnsUserAuditItem.put("reviewPictures", new TableInfo.Column("reviewPictures", "TEXT", false, 0));
        _columnsTableTurnsUserAuditItem.put("settingScore", new TableInfo.Column("settingScore", "INTEGER", true, 0));
        // timeStamp is a not-null integer, as in table_project_user_data_update.
        _columnsTableTurnsUserAuditItem.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0));
        _columnsTableTurnsUserAuditItem.put("turnsFlag", new TableInfo.Column("turnsFlag", "INTEGER", true, 0));
        _columnsTableTurnsUserAuditItem.put("funcDimName", new TableInfo.Column("funcDimName", "TEXT", false, 0));
        _columnsTableTurnsUserAuditItem.put("funcDimId", new TableInfo.Column("funcDimId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableTurnsUserAuditItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableTurnsUserAuditItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableTurnsUserAuditItem = new TableInfo("table_turns_user_audit_item", _columnsTableTurnsUserAuditItem, _foreignKeysTableTurnsUserAuditItem, _indicesTableTurnsUserAuditItem);
        final TableInfo _existingTableTurnsUserAuditItem = TableInfo.read(_db, "table_turns_user_audit_item");
        if (!_infoTableTurnsUserAuditItem.equals(_existingTableTurnsUserAuditItem)) {
          throw new IllegalStateException("Migration didn't properly handle table_turns_user_audit_item(com.ck.internalcontrol.bean.OfflineTurnsAuditDataBean.ValueBean.ItemsBean).\n"
                  + " Expected:\n" + _infoTableTurnsUserAuditItem + "\n"
                  + " Found:\n" + _existingTableTurnsUserAuditItem);
        }
        // Five columns with the text id as key; both integer columns are not-null.
        final HashMap<String, TableInfo.Column> _columnsTableProjectUserDataUpdate = new HashMap<String, TableInfo.Column>(5);
        _columnsTableProjectUserDataUpdate.put("auditTurnsId", new TableInfo.Column("auditTurnsId", "TEXT", false, 0));
        _columnsTableProjectUserDataUpdate.put("auditTurnsPrjId", new TableInfo.Column("auditTurnsPrjId", "TEXT", false, 0));
        _columnsTableProjectUserDataUpdate.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsTableProjectUserDataUpdate.put("localCacheNoUpload", new TableInfo.Column("localCacheNoUpload", "INTEGER", true, 0));
        _columnsTableProjectUserDataUpdate.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableProjectUserDataUpdate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableProjectUserDataUpdate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableProjectUserDataUpdate = new TableInfo("table_project_user_data_update", _columnsTableProjectUserDataUpdate, _foreignKeysTableProjectUserDataUpdate, _indicesTableProjectUserDataUpdate);
        final TableInfo _existingTableProjectUserDataUpdate = TableInfo.read(_db, "table_project_user_data_update");
        if (!_infoTableProjectUserDataUpdate.equals(_existingTableProjectUserDataUpdate)) {
          throw new IllegalStateException("Migration didn't properly handle table_project_user_data_update(com.ck.internalcontrol.database.ProjectUserDataUpdate).\n"
                  + " Expected:\n" + _infoTableProjectUserDataUpdate + "\n"
                  + " Found:\n" + _existingTableProjectUserDataUpdate);
        }
        // Thirty-four columns; the expected map mirrors the mostly nullable CREATE statement, so
        // tightening any column to NOT NULL in a migration fails here.
        final HashMap<String, TableInfo.Column> _columnsTableTurnsCommonIssues = new HashMap<String, TableInfo.Column>(34);
        _columnsTableTurnsCommonIssues.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsTableTurnsCommonIssues.put("itemId", new TableInfo.Column("itemId", "TEXT", false, 0));
        _columnsTableTurnsCommonIssues.put("itemCode", new TableInfo.Column("itemCode", "TEXT", false, 0));
        // Declared TEXT in this table although table_turns_user_audit_item uses INTEGER for the
        // same name; each table is checked against its own types.
        _columnsTableTurnsCommonIssues.put("oldDeductScore", new TableInfo.Column("oldDeductScore", "TEXT", false, 0));
        _columnsTableTurnsCommonIssues.put("oldNoCheckScore", new TableInfo.Column("oldNoCheckScore", "TEXT", false, 0));
        _columnsTableTurnsCommonIssues.put("isCommonIssue", new TableInfo.Column("isCommonIssue", "INTEGER", false, 0));
        _columnsTableTurnsCommonIssues.put("commonRate", new TableInfo.Column("commonRate", "TEXT", false, 0));
        _columnsTableTurnsCommonIssues.put("turnsFlag", new TableInfo.Column("turnsFlag", "INTEGER", false, 0));
        _columnsTableTurnsCommonIssues.put("bizDimId", new TableInfo.Column("bizDimId", "TEXT", false, 0));
        _columnsTableTurnsCommonIssues.put("funcDimId", new TableInfo.Column("funcDimId", "TEXT", false, 0));
        _columnsTableTurnsCommonIssues.put("funcDimName", new TableInfo.Column("funcDimName", "TEXT", false, 0));
        _columnsTableTurnsCommonIssues.put("auditTurnsId", new TableInfo.Column("auditTurnsId", "TEXT", false, 0));
        _columnsTableTurnsCommonIssues.put("auditTurnsPrjId", new TableInfo.Column("auditTurnsPrjId", "TEXT", false, 0));
        _columnsTableTurnsCommonIssues.put("sampling", new TableInfo.Column("sampling", "TEXT", false, 0));
        _columnsTableTurnsCommonIssues.put("terms", new TableInfo.Column("terms", "TEXT", false, 0));
        _columnsTableTurnsCommonIssues.put("checkMethods", new TableInfo.Column("checkMethods", "TEXT", false, 0));
        _columnsTableTurnsCommonIssues.put("standardsOfGrading", new TableInfo.Column("standardsOfGrading", "TEXT", false, 0));
        _columnsTableTurnsCommonIssues.put("settingScore", new TableInfo.Column("settingScore", "INTEGER", false, 0));
        _columnsTableTurnsCommonIssues.put("doCheck", new TableInfo.Column("doCheck", "INTEGER", false, 0));
        _columnsTableTurnsCommonIssues.put("noCheckScore", new TableInfo.Column("noCheckScore", "INTEGER", false, 0));
        _columnsTableTurnsCommonIssues.put("checkDeductScore", new TableInfo.Column("checkDeductScore", "INTEGER", false, 0));
        _columnsTableTurnsCommonIssues.put("checkPictures", new TableInfo.Column("checkPictures", "TEXT", false, 0));
        _columnsTableTurnsCommonIssues.put("checkComment", new TableInfo.Column("checkComment", "TEXT", false, 0));
        _columnsTableTurnsCommonIssues.put("checkBy", new TableInfo.Column("checkBy", "TEXT", false, 0));
        _columnsTableTurnsCommonIssues.put("doReviewCheck", new TableInfo.Column("doReviewCheck", "INTEGER", false, 0));
        _columnsTableTurnsCommonIssues.put("noReviewScore", new TableInfo.Column("noReviewScore", "INTEGER", false, 0));
        _columnsTableTurnsCommonIssues.put("reviewDeductScore", new TableInfo.Column("reviewDeductScore", "INTEGER", false, 0));
        _columnsTableTurnsCommonIssues.put("reviewPictures", new TableInfo.Column("reviewPictures", "TEXT", false, 0));
        _columnsTableTurnsCommonIssues.put("reviewComment", new TableInfo.Column("reviewComment", "TEXT", false, 0));
        _columnsTableTurnsCommonIssues.put("reviewBy", new TableInfo.Column("reviewBy", "TEXT", false, 0));
        _columnsTableTurnsCommonIssues.put("bizDimName", new TableInfo.Column("bizDimName", "TEXT", false, 0));
        _columnsTableTurnsCommonIssues.put("bizSubDimName", new TableInfo.Column("bizSubDimName", "TEXT", false, 0));
        // The only non-key column of this table that must be NOT NULL.
        _columnsTableTurnsCommonIssues.put("localCacheNoUpload", new TableInfo.Column("localCacheNoUpload", "INTEGER", true, 0));
        _columnsTableTurnsCommonIssues.put("sn", new TableInfo.Column("sn", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableTurnsCommonIssues = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableTurnsCommonIssues = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableTurnsCommonIssues = new TableInfo("table_turns_common_issues", _columnsTableTurnsCommonIssues, _foreignKeysTableTurnsCommonIssues, _indicesTableTurnsCommonIssues);
        final TableInfo _existingTableTurnsCommonIssues = TableInfo.read(_db, "table_turns_common_issues");
        if (!_infoTableTurnsCommonIssues.equals(_existingTableTurnsCommonIssues)) {
          throw new IllegalStateException("Migration didn't properly handle table_turns_common_issues(com.ck.internalcontrol.database.CommonIssuesData).\n"
                  + " Expected:\n" + _infoTableTurnsCommonIssues + "\n"
                  + " Found:\n" + _existingTableTurnsCommonIssues);
        }
        // Four text columns with id as the sole key; this is the last check, so passing it means
        // every table matched.
        final HashMap<String, TableInfo.Column> _columnsTableTurnsAuditLevel = new HashMap<String, TableInfo.Column>(4);
        _columnsTableTurnsAuditLevel.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsTableTurnsAuditLevel.put("auditType", new TableInfo.Column("auditType", "TEXT", false, 0));
        _columnsTableTurnsAuditLevel.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTableTurnsAuditLevel.put("checkLevel", new TableInfo.Column("checkLevel", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableTurnsAuditLevel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableTurnsAuditLevel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableTurnsAuditLevel = new TableInfo("table_turns_audit_level", _columnsTableTurnsAuditLevel, _foreignKeysTableTurnsAuditLevel, _indicesTableTurnsAuditLevel);
        final TableInfo _existingTableTurnsAuditLevel = TableInfo.read(_db, "table_turns_audit_level");
        if (!_infoTableTurnsAuditLevel.equals(_existingTableTurnsAuditLevel)) {
          throw new IllegalStateException("Migration didn't properly handle table_turns_audit_level(com.ck.internalcontrol.database.AuditLevelData).\n"
                  + " Expected:\n" + _infoTableTurnsAuditLevel + "\n"
                  + " Found:\n" + _existingTableTurnsAuditLevel);
        }
      }
    }, "b0990e4c100be7293b76b82ca7277e32", "b26ef806e9cf09616b7528cf31b62ffa");
    // Carries the builder's context and database name into the SQLite configuration together with
    // the callback above; on Android a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so a custom SQLite helper factory set
    // there replaces the platform one here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Names every entity table so writes to any of them can notify observers and refresh observed
  // queries; a new table missing from this list would never trigger them.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "turns","turns_dimension","turns_project","check_update","turns_remark_items","turns_user_audit","table_turns_user_audit_item","table_project_user_data_update","table_turns_common_issues","table_turns_audit_level");
  }

  // Deletes every row but keeps the schema and room_master_table, so the database stays at version
  // 14 and reopens without recreation.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All ten deletes share one transaction, so if any statement throws,
      // setTransactionSuccessful is skipped and endTransaction rolls every delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `turns`");
      _db.execSQL("DELETE FROM `turns_dimension`");
      _db.execSQL("DELETE FROM `turns_project`");
      _db.execSQL("DELETE FROM `check_update`");
      _db.execSQL("DELETE FROM `turns_remark_items`");
      _db.execSQL("DELETE FROM `turns_user_audit`");
      _db.execSQL("DELETE FROM `table_turns_user_audit_item`");
      _db.execSQL("DELETE FROM `table_project_user_data_update`");
      _db.execSQL("DELETE FROM `table_turns_common_issues`");
      _db.execSQL("DELETE FROM `table_turns_audit_level`");
      // Marks success only after the last delete; reaching this line is what makes endTransaction
      // commit.
      super.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure so the transaction is never left open.
      super.endTransaction();
      // A full checkpoint moves pages from the write-ahead log into the main file before VACUUM;
      // the cursor is closed at once because its rows are not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; when clearAllTables is called within an outer
      // transaction, the inner endTransaction does not close it, so the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns the cached DAO without locking once it exists; otherwise it locks this database,
  // checks again and builds it, so concurrent first calls all get one instance bound to this
  // database.
  @Override
  public CheckUpdateDao checkUpdateDao() {
    if (_checkUpdateDao != null) {
      return _checkUpdateDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock because another thread may have built the DAO while this one
        // was waiting.
        if(_checkUpdateDao == null) {
          _checkUpdateDao = new CheckUpdateDao_Impl(this);
        }
        // Returning inside the synchronized block reads the field after it is set, whichever
        // thread set it.
        return _checkUpdateDao;
      }
    }
  }

  // Same lazy single-instance pattern; the DAO lives as long as this database object and is never
  // replaced.
  @Override
  public ProjectUserDataUpdateDao projectUserDataUpdateDao() {
    if (_projectUserDataUpdateDao != null) {
      return _projectUserDataUpdateDao;
    } else {
      synchronized(this) {
        if(_projectUserDataUpdateDao == null) {
          _projectUserDataUpdateDao = new ProjectUserDataUpdateDao_Impl(this);
        }
        return _projectUserDataUpdateDao;
      }
    }
  }

  // Built on first use with this database passed in, so its queries run against the same open
  // helper and invalidation tracker.
  @Override
  public TurnsDao turnsDao() {
    if (_turnsDao != null) {
      return _turnsDao;
    } else {
      synchronized(this) {
        if(_turnsDao == null) {
          _turnsDao = new TurnsDao_Impl(this);
        }
        return _turnsDao;
      }
    }
  }

  @Override
  public TurnsDimensionDao turnsDimensionDao() {
    if (_turnsDimensionDao != null) {
      return _turnsDimensionDao;
    } else {
      synchronized(this) {
        if(_turnsDimensionDao == null) {
          _turnsDimensionDao = new TurnsDimensionDao_Impl(this);
        }
        return _turnsDimensionDao;
      }
    }
  }

  // Lazy creation keeps constructing the database cheap, since no DAO exists until a caller asks
  // for it.
  @Override
  public TurnsProjectDao turnsProjectDao() {
    if (_turnsProjectDao != null) {
      return _turnsProjectDao;
    } else {
      synchronized(this) {
        if(_turnsProjectDao == null) {
          _turnsProjectDao = new TurnsProjectDao_Impl(this);
        }
        return _turnsProjectDao;
      }
    }
  }

  @Override
  public TurnsRemarkItemsDao turnsRemarkItemsDao() {
    if (_turnsRemarkItemsDao != null) {
      return _turnsRemarkItemsDao;
    } else {
      synchronized(this) {
        if(_turnsRemarkItemsDao == null) {
          _turnsRemarkItemsDao = new TurnsRemarkItemsDao_Impl(this);
        }
        return _turnsRemarkItemsDao;
      }
    }
  }

  // As with the other getters, two threads racing here both lock this object, so only one
  // TurnsUserAuditDao_Impl is ever stored.
  @Override
  public TurnsUserAuditDao turnsUserAuditDao() {
    if (_turnsUserAuditDao != null) {
      return _turnsUserAuditDao;
    } else {
      synchronized(this) {
        if(_turnsUserAuditDao == null) {
          _turnsUserAuditDao = new TurnsUserAuditDao_Impl(this);
        }
        return _turnsUserAuditDao;
      }
    }
  }

  @Override
  public TurnsUserAuditItemDao turnsUserAuditItemDao() {
    if (_turnsUserAuditItemDao != null) {
      return _turnsUserAuditItemDao;
    } else {
      synchronized(this) {
        if(_turnsUserAuditItemDao == null) {
          _turnsUserAuditItemDao = new TurnsUserAuditItemDao_Impl(this);
        }
        return _turnsUserAuditItemDao;
      }
    }
  }

  // Same double-checked pattern on the volatile _commonIssuesDao field.
  @Override
  public CommonIssuesDao commonIssuesDao() {
    if (_commonIssuesDao != null) {
      return _commonIssuesDao;
    } else {
      synchronized(this) {
        if(_commonIssuesDao == null) {
          _commonIssuesDao = new CommonIssuesDao_Impl(this);
        }
        return _commonIssuesDao;
      }
    }
  }

  // Last DAO getter; a new DAO needs its own volatile field and a getter of this form.
  @Override
  public AuditLevelDao auditLevelDao() {
    if (_auditLevelDao != null) {
      return _auditLevelDao;
    } else {
      synchronized(this) {
        if(_auditLevelDao == null) {
          _auditLevelDao = new AuditLevelDao_Impl(this);
        }
        return _auditLevelDao;
      }
    }
  }
}
