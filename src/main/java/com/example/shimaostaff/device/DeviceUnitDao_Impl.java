/*
 * Implements DeviceUnitDao with Room for the device_unit_list table of Building rows. Writes use a
 * prepared insertion adapter or a shared delete statement. Each write is wrapped in begin, mark
 * successful and end, so a thrown exception rolls it back. selectAll instead returns a Single that
 * runs the query only when subscribed and maps each row to a new Building. All work uses the
 * single RoomDatabase passed in, and nothing here switches threads.
 */
package com.example.shimaostaff.device;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.shimaostaff.opendoor.been.Building;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access object for the building table device_unit_list; every write runs in its own
 * transaction.
 */
@SuppressWarnings("unchecked")
public final class DeviceUnitDao_Impl implements DeviceUnitDao {
  /**
   * Every statement and transaction goes through this database; the caller's thread decides where
   * writes run.
   */
  private final RoomDatabase __db;

  /**
   * Declared with a raw type, which causes the unchecked warnings the class suppresses.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBuilding;

  /**
   * Compiled once and reused: acquire hands the statement out and release returns it, so each
   * acquire needs a matching release.
   */
  private final SharedSQLiteStatement __deleteAllStatement;

  public DeviceUnitDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE: a building whose id is already stored is overwritten, so saving the
    // same plot's buildings again refreshes them instead of duplicating.
    this.__insertionAdapterOfBuilding = new EntityInsertionAdapter<Building>(__db) {
      @Override
      public String createQuery() {
        // Lists all ten columns in the order the bind indexes use; changing a column means
        // changing both together.
        return "INSERT OR REPLACE INTO `device_unit_list`(`chkDisabled`,`parentName`,`code`,`level`,`parentCode`,`name`,`checked`,`id`,`parentId`,`divideCode`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind indexes follow the column order in the INSERT above.
      @Override
      public void bind(SupportSQLiteStatement stmt, Building value) {
        if (value.getChkDisabled() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChkDisabled());
        }
        if (value.getParentName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParentName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        // level is a primitive int and is always bound, never NULL; checked and parentId below are
        // handled the same way.
        stmt.bindLong(4, value.getLevel());
        if (value.getParentCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParentCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        stmt.bindLong(7, value.getChecked());
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
        stmt.bindLong(9, value.getParentId());
        if (value.getDivideCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDivideCode());
        }
      }
    };
    // Empties the building table only; devices in device_detail_list stay.
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM device_unit_list";
        return _query;
      }
    };
  }

  @Override
  public void saveData(Building data) {
    // setTransactionSuccessful is reached only if insert returns normally; endTransaction then
    // commits, otherwise it rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBuilding.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is written in one transaction, so either every building is stored or none is.
   */
  @Override
  public void saveList(List<Building> list) {
    __db.beginTransaction();
    try {
      // The adapter runs its one compiled statement for every element. An empty list writes
      // nothing but still commits an empty transaction.
      __insertionAdapterOfBuilding.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Buildings saved for one plot: saveDeviceUnit stamps each building's divideCode with the plot
   * code before saving, and this query selects by that code. The query runs on subscription.
   */
  @Override
  public Single<List<Building>> selectAll(final String code) {
    final String _sql = "SELECT * FROM device_unit_list WHERE divideCode = ?";
    // The pooled query is bound now, when selectAll is called, so the code is fixed before anyone
    // subscribes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds NULL, and divideCode = NULL matches no row in SQL, so null gives an empty
    // list.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    return Single.fromCallable(new Callable<List<Building>>() {
      @Override
      public List<Building> call() throws Exception {
        // Runs on the thread that subscribes to the Single.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name once per query, so the table's column order does not
          // matter; a missing column throws.
          final int _cursorIndexOfChkDisabled = _cursor.getColumnIndexOrThrow("chkDisabled");
          final int _cursorIndexOfParentName = _cursor.getColumnIndexOrThrow("parentName");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
          final int _cursorIndexOfParentCode = _cursor.getColumnIndexOrThrow("parentCode");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfChecked = _cursor.getColumnIndexOrThrow("checked");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
          final int _cursorIndexOfDivideCode = _cursor.getColumnIndexOrThrow("divideCode");
          // Presized to the row count. With no rows the Single still succeeds, with an empty list.
          final List<Building> _result = new ArrayList<Building>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Building _item;
            _item = new Building();
            final String _tmpChkDisabled;
            _tmpChkDisabled = _cursor.getString(_cursorIndexOfChkDisabled);
            _item.setChkDisabled(_tmpChkDisabled);
            final String _tmpParentName;
            _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
            _item.setParentName(_tmpParentName);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            _item.setCode(_tmpCode);
            final int _tmpLevel;
            // A NULL stored in an integer column reads back as 0 through getInt.
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            _item.setLevel(_tmpLevel);
            final String _tmpParentCode;
            _tmpParentCode = _cursor.getString(_cursorIndexOfParentCode);
            _item.setParentCode(_tmpParentCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpChecked;
            _tmpChecked = _cursor.getInt(_cursorIndexOfChecked);
            _item.setChecked(_tmpChecked);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpParentId;
            _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final String _tmpDivideCode;
            _tmpDivideCode = _cursor.getString(_cursorIndexOfDivideCode);
            _item.setDivideCode(_tmpDivideCode);
            _result.add(_item);
          }
          // Each subscription runs the query again and builds new Building objects.
          return _result;
        } finally {
          // The cursor is closed even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this callable is finalized, so it stays held
        // while the Single is still referenced.
        _statement.release();
      }
    });
  }
}
