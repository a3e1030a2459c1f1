/*
 * Implements MaoDatabase by building the open helper. Its delegate creates the polling_order
 * table, records a schema identity hash in room_master_table and checks an existing table against
 * the expected column layout. It also registers polling_order with an invalidation tracker, so
 * PollingDao's LiveData queries re-run after writes. Finally, it clears the table on demand and
 * lazily creates the single PollingDao_Impl bound to this database.
 */
package com.example.shimaostaff.tools.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class MaoDatabase_Impl extends MaoDatabase {
  private volatile PollingDao _pollingDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 must match the version in the @Database annotation. The two hash strings
    // passed at the end are checked against room_master_table when an existing file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `polling_order` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `task_id` TEXT, `response` TEXT, `submit_val` TEXT, `upload_val` TEXT, `val_type` TEXT, `val1` TEXT, `val2` TEXT, `val3` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the same identity hash that is passed to the helper below, so later opens of this
        // file pass the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"391ccaa83c43b168e51716805b823341\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called when the tables are rebuilt, for example by the destructive migration fallback
        // chosen in MaoDatabase.
        _db.execSQL("DROP TABLE IF EXISTS `polling_order`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and the invalidation tracker are set before any added callbacks
        // run.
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
        // Each Column gives name, type, not-null flag and primary-key position. Only id is NOT
        // NULL, with key position 1. The table has no foreign keys or indices, so task_id is not
        // unique.
        final HashMap<String, TableInfo.Column> _columnsPollingOrder = new HashMap<String, TableInfo.Column>(9);
        _columnsPollingOrder.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPollingOrder.put("task_id", new TableInfo.Column("task_id", "TEXT", false, 0));
        _columnsPollingOrder.put("response", new TableInfo.Column("response", "TEXT", false, 0));
        _columnsPollingOrder.put("submit_val", new TableInfo.Column("submit_val", "TEXT", false, 0));
        _columnsPollingOrder.put("upload_val", new TableInfo.Column("upload_val", "TEXT", false, 0));
        _columnsPollingOrder.put("val_type", new TableInfo.Column("val_type", "TEXT", false, 0));
        _columnsPollingOrder.put("val1", new TableInfo.Column("val1", "TEXT", false, 0));
        _columnsPollingOrder.put("val2", new TableInfo.Column("val2", "TEXT", false, 0));
        _columnsPollingOrder.put("val3", new TableInfo.Column("val3", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPollingOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPollingOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPollingOrder = new TableInfo("polling_order", _columnsPollingOrder, _foreignKeysPollingOrder, _indicesPollingOrder);
        final TableInfo _existingPollingOrder = TableInfo.read(_db, "polling_order");
        // Any mismatch after a migration aborts opening, and the exception shows both layouts.
        if (! _infoPollingOrder.equals(_existingPollingOrder)) {
          throw new IllegalStateException("Migration didn't properly handle polling_order(com.example.shimaostaff.tools.db.PollingDbBean).\n"
                  + " Expected:\n" + _infoPollingOrder + "\n"
                  + " Found:\n" + _existingPollingOrder);
        }
      }
    }, "391ccaa83c43b168e51716805b823341", "5379df34508fc41240fd66b58e406e98");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "polling_order");
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread. Rows are deleted inside a transaction.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `polling_order`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint runs. When no outer transaction is open,
      // a VACUUM follows to shrink the file on disk.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PollingDao pollingDao() {
    // Double-checked locking on this instance creates the DAO once and returns it on every later
    // call.
    if (_pollingDao != null) {
      return _pollingDao;
    } else {
      synchronized(this) {
        if(_pollingDao == null) {
          _pollingDao = new PollingDao_Impl(this);
        }
        return _pollingDao;
      }
    }
  }
}
