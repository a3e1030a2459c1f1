/*
 * Provides the concrete Room database behind DeviceDatabase. Room calls createOpenHelper once
 * while building the database, and its delegate creates, drops and checks the two cache tables.
 * RoomOpenHelper compares the two identity strings with what is stored in room_master_table to
 * decide whether the on-disk schema matches. createInvalidationTracker registers both tables for
 * change notifications. clearAllTables empties them on a background thread, and the two DAO
 * getters each create their DAO at most once per database object.
 */
package com.example.shimaostaff.device;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class DeviceDatabase_Impl extends DeviceDatabase {
  /**
   * volatile so that the unlocked first check in deviceUnitDao sees a fully constructed DAO.
   */
  private volatile DeviceUnitDao _deviceUnitDao;

  private volatile DeviceLIstDao _deviceLIstDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Both tables use a TEXT id as the only primary key, so inserting a row whose id already
        // exists is a conflict. The DAO's IGNORE or REPLACE strategy then decides the outcome.
        // These column definitions must agree exactly with the expected maps in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_unit_list` (`chkDisabled` TEXT, `parentName` TEXT, `code` TEXT, `level` INTEGER NOT NULL, `parentCode` TEXT, `name` TEXT, `checked` INTEGER NOT NULL, `id` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `divideCode` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_detail_list` (`id` TEXT NOT NULL, `equipName` TEXT, `equipCode` TEXT, `equipStatusCode` TEXT, `equipStatusName` TEXT, `orgId` TEXT, `orgName` TEXT, `buildingId` TEXT, `buildingName` TEXT, `unitId` TEXT, `unitCode` TEXT, `activationCode` TEXT, `supplierCode` TEXT, `zoneCode` TEXT, `equipTypeCode` TEXT, `equipNo` TEXT, `devMac` TEXT, `appEkey` TEXT, `isCanBLOpen` INTEGER NOT NULL, `isCanOpenDoor` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The master table stores the schema identity so that a later open can tell whether the
        // tables were created for this same schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5421d0baea8b23f85f036fc810d6c24b\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped here; Room uses this when it recreates the
        // database destructively.
        _db.execSQL("DROP TABLE IF EXISTS `device_unit_list`");
        _db.execSQL("DROP TABLE IF EXISTS `device_detail_list`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added on the database builder and is null when none were
        // added, hence the check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open connection is stored and the invalidation tracker is set up before the builder
        // callbacks run, so those callbacks already see a working database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // In each expected column, the boolean marks NOT NULL and the last number is the column's
        // position in the primary key. Here id is 1 and every other column is 0, making id the
        // only key column.
        final HashMap<String, TableInfo.Column> _columnsDeviceUnitList = new HashMap<String, TableInfo.Column>(10);
        _columnsDeviceUnitList.put("chkDisabled", new TableInfo.Column("chkDisabled", "TEXT", false, 0));
        _columnsDeviceUnitList.put("parentName", new TableInfo.Column("parentName", "TEXT", false, 0));
        _columnsDeviceUnitList.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsDeviceUnitList.put("level", new TableInfo.Column("level", "INTEGER", true, 0));
        _columnsDeviceUnitList.put("parentCode", new TableInfo.Column("parentCode", "TEXT", false, 0));
        _columnsDeviceUnitList.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsDeviceUnitList.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0));
        _columnsDeviceUnitList.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsDeviceUnitList.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0));
        _columnsDeviceUnitList.put("divideCode", new TableInfo.Column("divideCode", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceUnitList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceUnitList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceUnitList = new TableInfo("device_unit_list", _columnsDeviceUnitList, _foreignKeysDeviceUnitList, _indicesDeviceUnitList);
        final TableInfo _existingDeviceUnitList = TableInfo.read(_db, "device_unit_list");
        // Any difference in columns, types, nullability, keys, foreign keys or indices throws, so
        // opening stops instead of querying a table with the wrong shape.
        if (! _infoDeviceUnitList.equals(_existingDeviceUnitList)) {
          throw new IllegalStateException("Migration didn't properly handle device_unit_list(com.example.shimaostaff.opendoor.been.Building).\n"
                  + " Expected:\n" + _infoDeviceUnitList + "\n"
                  + " Found:\n" + _existingDeviceUnitList);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceDetailList = new HashMap<String, TableInfo.Column>(20);
        _columnsDeviceDetailList.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsDeviceDetailList.put("equipName", new TableInfo.Column("equipName", "TEXT", false, 0));
        _columnsDeviceDetailList.put("equipCode", new TableInfo.Column("equipCode", "TEXT", false, 0));
        _columnsDeviceDetailList.put("equipStatusCode", new TableInfo.Column("equipStatusCode", "TEXT", false, 0));
        _columnsDeviceDetailList.put("equipStatusName", new TableInfo.Column("equipStatusName", "TEXT", false, 0));
        _columnsDeviceDetailList.put("orgId", new TableInfo.Column("orgId", "TEXT", false, 0));
        _columnsDeviceDetailList.put("orgName", new TableInfo.Column("orgName", "TEXT", false, 0));
        _columnsDeviceDetailList.put("buildingId", new TableInfo.Column("buildingId", "TEXT", false, 0));
        _columnsDeviceDetailList.put("buildingName", new TableInfo.Column("buildingName", "TEXT", false, 0));
        _columnsDeviceDetailList.put("unitId", new TableInfo.Column("unitId", "TEXT", false, 0));
        _columnsDeviceDetailList.put("unitCode", new TableInfo.Column("unitCode", "TEXT", false, 0));
        _columnsDeviceDetailList.put("activationCode", new TableInfo.Column("activationCode", "TEXT", false, 0));
        _columnsDeviceDetailList.put("supplierCode", new TableInfo.Column("supplierCode", "TEXT", false, 0));
        _columnsDeviceDetailList.put("zoneCode", new TableInfo.Column("zoneCode", "TEXT", false, 0));
        _columnsDeviceDetailList.put("equipTypeCode", new TableInfo.Column("equipTypeCode", "TEXT", false, 0));
        _columnsDeviceDetailList.put("equipNo", new TableInfo.Column("equipNo", "TEXT", false, 0));
        _columnsDeviceDetailList.put("devMac", new TableInfo.Column("devMac", "TEXT", false, 0));
        _columnsDeviceDetailList.put("appEkey", new TableInfo.Column("appEkey", "TEXT", false, 0));
        _columnsDeviceDetailList.put("isCanBLOpen", new TableInfo.Column("isCanBLOpen", "INTEGER", true, 0));
        _columnsDeviceDetailList.put("isCanOpenDoor", new TableInfo.Column("isCanOpenDoor", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceDetailList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceDetailList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceDetailList = new TableInfo("device_detail_list", _columnsDeviceDetailList, _foreignKeysDeviceDetailList, _indicesDeviceDetailList);
        final TableInfo _existingDeviceDetailList = TableInfo.read(_db, "device_detail_list");
        // The device table gets the same check; a migration that leaves either table mismatched
        // fails here.
        if (! _infoDeviceDetailList.equals(_existingDeviceDetailList)) {
          throw new IllegalStateException("Migration didn't properly handle device_detail_list(com.example.shimaostaff.opendoor.been.GetDevicesReq.Device).\n"
                  + " Expected:\n" + _infoDeviceDetailList + "\n"
                  + " Found:\n" + _existingDeviceDetailList);
        }
      }
    }, "5421d0baea8b23f85f036fc810d6c24b", "78c85f339559386ffca71d095f365166");
    // The helper gets its file name and the callback above from the builder's configuration; the
    // factory chosen on the builder creates it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both tables are listed so that observers of queries on either one are told when it changes.
    return new InvalidationTracker(this, "device_unit_list", "device_detail_list");
  }

  @Override
  public void clearAllTables() {
    // Room's check throws on the main thread unless the builder allowed main-thread queries,
    // because the deletes and VACUUM below can be slow.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, if one fails,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `device_unit_list`");
      _db.execSQL("DELETE FROM `device_detail_list`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves pending pages into the main file.
      // VACUUM then shrinks the file, but SQLite refuses it inside a transaction, so it is skipped
      // while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DeviceUnitDao deviceUnitDao() {
    // Fast path without locking once the DAO exists. The synchronized block checks again, so two
    // threads racing here still create a single DAO.
    if (_deviceUnitDao != null) {
      return _deviceUnitDao;
    } else {
      synchronized(this) {
        if(_deviceUnitDao == null) {
          _deviceUnitDao = new DeviceUnitDao_Impl(this);
        }
        return _deviceUnitDao;
      }
    }
  }

  @Override
  public DeviceLIstDao deviceLIstDao() {
    // Same lazy creation as deviceUnitDao, guarded by the same lock on this database object.
    if (_deviceLIstDao != null) {
      return _deviceLIstDao;
    } else {
      synchronized(this) {
        if(_deviceLIstDao == null) {
          _deviceLIstDao = new DeviceLIstDao_Impl(this);
        }
        return _deviceLIstDao;
      }
    }
  }
}
