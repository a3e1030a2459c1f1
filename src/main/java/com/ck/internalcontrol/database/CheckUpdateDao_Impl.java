/*
 * Implements CheckUpdateDao over the check_update table, which holds one timestamp per combination
 * of audit turns id, model and audit type. The constructor builds an insert adapter, an update
 * adapter and two reusable shared statements, and each write method runs inside a transaction.
 * getAllListByAuditType returns its list at once. getTimestamp binds its arguments immediately but
 * defers the query to a Single. Shared and pooled statements are handed back in finally blocks,
 * except the getTimestamp query, which is released when its callable is finalized.
 */
package com.ck.internalcontrol.database;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CheckUpdateDao_Impl implements CheckUpdateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCheckUpdateData;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCheckUpdateData;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTimestamp;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CheckUpdateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE lets saveData overwrite a row that clashes on a unique key instead of failing.
    // Parameters 1-6 follow the column list, and timestamp is a primitive long, so it is always
    // bound and never NULL.
    this.__insertionAdapterOfCheckUpdateData = new EntityInsertionAdapter<CheckUpdateData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `check_update`(`id`,`auditTurnsId`,`auditTurnsNo`,`auditType`,`model`,`timestamp`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckUpdateData value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.auditTurnsId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.auditTurnsId);
        }
        if (value.auditTurnsNo == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.auditTurnsNo);
        }
        if (value.auditType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.auditType);
        }
        if (value.model == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.model);
        }
        stmt.bindLong(6, value.timestamp);
      }
    };
    // Parameter 7 repeats the id for the WHERE clause, so an entity whose id matches no row
    // updates nothing.
    this.__updateAdapterOfCheckUpdateData = new EntityDeletionOrUpdateAdapter<CheckUpdateData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `check_update` SET `id` = ?,`auditTurnsId` = ?,`auditTurnsNo` = ?,`auditType` = ?,`model` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckUpdateData value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.auditTurnsId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.auditTurnsId);
        }
        if (value.auditTurnsNo == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.auditTurnsNo);
        }
        if (value.auditType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.auditType);
        }
        if (value.model == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.model);
        }
        stmt.bindLong(6, value.timestamp);
        if (value.id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.id);
        }
      }
    };
    // Compiled once and reused across calls to updateTimestamp, so every acquire must be paired
    // with a release.
    this.__preparedStmtOfUpdateTimestamp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder order is timestamp, auditTurnsId, model, auditType, which differs from
        // the method's argument order. The binding below maps each argument to its slot.
        final String _query = "UPDATE check_update SET timestamp = ? WHERE auditTurnsId = ? AND model = ? AND auditType = ?";
        return _query;
      }
    };
    // There is no WHERE clause, so every row in check_update is removed.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM check_update";
        return _query;
      }
    };
  }

  @Override
  public void saveData(CheckUpdateData checkUpdateData) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCheckUpdateData.insert(checkUpdateData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CheckUpdateData checkUpdateData) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCheckUpdateData.handle(checkUpdateData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTimestamp(String auditType, long timestamp, String auditTurnsId, String model) {
    // For example, updateTimestamp("A", 500, "T1", "M") binds 500 to slot 1, "T1" to slot 2, "M"
    // to slot 3 and "A" to slot 4. A null key binds NULL, which never matches, so no row is
    // updated.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTimestamp.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, timestamp);
      _argIndex = 2;
      if (auditTurnsId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, auditTurnsId);
      }
      _argIndex = 3;
      if (model == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, model);
      }
      _argIndex = 4;
      if (auditType == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, auditType);
      }
      // If no row has this combination of keys, nothing is inserted. The affected count is
      // ignored, so the caller cannot tell whether anything changed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction, so the shared statement is free for reuse only
      // once the transaction has closed, whether or not the update threw.
      __preparedStmtOfUpdateTimestamp.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CheckUpdateData> getAllListByAuditType(String auditType) {
    // A null auditType matches no rows and gives an empty list.
    final String _sql = "SELECT * FROM check_update WHERE auditType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (auditType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, auditType);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAuditTurnsId = _cursor.getColumnIndexOrThrow("auditTurnsId");
      final int _cursorIndexOfAuditTurnsNo = _cursor.getColumnIndexOrThrow("auditTurnsNo");
      final int _cursorIndexOfAuditType = _cursor.getColumnIndexOrThrow("auditType");
      final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final List<CheckUpdateData> _result = new ArrayList<CheckUpdateData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CheckUpdateData _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpAuditTurnsId;
        _tmpAuditTurnsId = _cursor.getString(_cursorIndexOfAuditTurnsId);
        final String _tmpAuditTurnsNo;
        _tmpAuditTurnsNo = _cursor.getString(_cursorIndexOfAuditTurnsNo);
        final String _tmpAuditType;
        _tmpAuditType = _cursor.getString(_cursorIndexOfAuditType);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        // CheckUpdateData's constructor takes (id, model, auditTurnsId, auditTurnsNo, timestamp,
        // auditType), not column order, so the arguments are reordered to match. Swapping two
        // adjacent strings would still compile but would put values in the wrong fields.
        _item = new CheckUpdateData(_tmpId,_tmpModel,_tmpAuditTurnsId,_tmpAuditTurnsNo,_tmpTimestamp,_tmpAuditType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even when a missing column makes
      // getColumnIndexOrThrow throw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<Long> getTimestamp(String auditType, String auditTurnsId, String model) {
    final String _sql = "SELECT timestamp FROM check_update WHERE auditTurnsId = ? AND model = ? AND auditType = ?";
    // The arguments are bound here, before any subscription, and the Single below reuses this one
    // bound statement every time it is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (auditTurnsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, auditTurnsId);
    }
    _argIndex = 2;
    if (model == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, model);
    }
    _argIndex = 3;
    if (auditType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, auditType);
    }
    // fromCallable holds off the query until subscription, so the read runs on the subscriber's
    // scheduler and each subscription queries afresh.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Long _result;
          // Only the first row is read, so if several rows share the three keys, whichever SQLite
          // returns first wins.
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // No row and a NULL timestamp both end here: the Single fails with
          // EmptyResultSetException instead of emitting null, which an RxJava Single cannot carry.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage-collected, because it has
      // to stay bound for every subscription.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
