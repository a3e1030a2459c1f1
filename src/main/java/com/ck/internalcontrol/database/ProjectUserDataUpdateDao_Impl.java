/*
 * Room's implementation of ProjectUserDataUpdateDao over one RoomDatabase. Writes go through a
 * cached insertion adapter or one of two shared UPDATE statements, each inside its own
 * transaction. Reads map cursor columns by name into ProjectUserDataUpdate through its
 * five-argument constructor. The two Single methods bind their arguments at call time but run the
 * query only when subscribed, while selectById2 and selectTimeStamp query on the calling thread.
 * Booleans are stored as 1 or 0.
 */
package com.ck.internalcontrol.database;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProjectUserDataUpdateDao_Impl implements ProjectUserDataUpdateDao {
  private final RoomDatabase __db;

  // Prepared INSERT OR REPLACE for whole rows, built once here and reused by every saveData call.
  private final EntityInsertionAdapter __insertionAdapterOfProjectUserDataUpdate;

  // These two shared statements hold the UPDATE SQL. acquire hands out the compiled statement, and
  // release must follow so the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateListState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateState;

  public ProjectUserDataUpdateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProjectUserDataUpdate = new EntityInsertionAdapter<ProjectUserDataUpdate>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind indexes below: 1 auditTurnsId, 2 auditTurnsPrjId, 3 id,
        // 4 localCacheNoUpload, 5 timeStamp. OR REPLACE removes an existing row with the same id
        // before inserting, so saving a known id overwrites all its columns.
        return "INSERT OR REPLACE INTO `table_project_user_data_update`(`auditTurnsId`,`auditTurnsPrjId`,`id`,`localCacheNoUpload`,`timeStamp`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProjectUserDataUpdate value) {
        if (value.auditTurnsId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.auditTurnsId);
        }
        if (value.auditTurnsPrjId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.auditTurnsPrjId);
        }
        // id is the @NonNull primary key, so Room declares the column NOT NULL and binding null
        // here makes the insert fail.
        if (value.id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.id);
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is bound as an integer: true gives 1, false
        // gives 0.
        _tmp = value.localCacheNoUpload ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.timeStamp);
      }
    };
    this.__preparedStmtOfUpdateListState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE table_project_user_data_update SET localCacheNoUpload = ? WHERE auditTurnsId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE table_project_user_data_update SET localCacheNoUpload = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void saveData(ProjectUserDataUpdate projectUserDatas) {
    // setTransactionSuccessful is reached only if insert returns normally. endTransaction in
    // finally then commits, or rolls back when the insert threw.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProjectUserDataUpdate.insert(projectUserDatas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateListState(String auditTurnsId, boolean localCacheNoUpload) {
    // The statement is acquired before the transaction and released in finally, after
    // endTransaction, so it goes back to the shared slot even when binding or executing throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateListState.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = localCacheNoUpload ? 1 : 0;
      // Index 1 is the SET value and index 2 the WHERE value, matching the placeholder order in
      // the SQL.
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      // A null auditTurnsId binds NULL. Because NULL = NULL is not true in SQL, the update then
      // changes no rows rather than the rows whose turn id is null.
      if (auditTurnsId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, auditTurnsId);
      }
      // Every row of this audit turn changes in one statement. Zero matches is not an error, and
      // the affected-row count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateListState.release(_stmt);
    }
  }

  @Override
  public void updateState(String id, boolean localCacheNoUpload) {
    // Same pattern for a single row addressed by primary key. An unknown or null id updates
    // nothing, without an error.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateState.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = localCacheNoUpload ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateState.release(_stmt);
    }
  }

  @Override
  public Single<List<ProjectUserDataUpdate>> selectAll() {
    final String _sql = "SELECT * FROM table_project_user_data_update";
    // A pooled query object is taken for zero bind arguments. It is released only in finalize
    // below, so the same statement runs again on each subscription to the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<ProjectUserDataUpdate>>() {
      @Override
      public List<ProjectUserDataUpdate> call() throws Exception {
        // The query runs only when the Single is subscribed, on the subscriber's thread. Room's
        // query rejects the main thread unless the database allows main-thread queries.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws IllegalArgumentException if a column is missing from the result.
          final int _cursorIndexOfAuditTurnsId = _cursor.getColumnIndexOrThrow("auditTurnsId");
          final int _cursorIndexOfAuditTurnsPrjId = _cursor.getColumnIndexOrThrow("auditTurnsPrjId");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLocalCacheNoUpload = _cursor.getColumnIndexOrThrow("localCacheNoUpload");
          final int _cursorIndexOfTimeStamp = _cursor.getColumnIndexOrThrow("timeStamp");
          // The list is pre-sized to the row count. An empty table yields an empty list, not an
          // error.
          final List<ProjectUserDataUpdate> _result = new ArrayList<ProjectUserDataUpdate>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProjectUserDataUpdate _item;
            final String _tmpAuditTurnsId;
            _tmpAuditTurnsId = _cursor.getString(_cursorIndexOfAuditTurnsId);
            final String _tmpAuditTurnsPrjId;
            _tmpAuditTurnsPrjId = _cursor.getString(_cursorIndexOfAuditTurnsPrjId);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final boolean _tmpLocalCacheNoUpload;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocalCacheNoUpload);
            // Any nonzero stored value reads as true. For example, 1 or 2 gives true and only 0
            // gives false.
            _tmpLocalCacheNoUpload = _tmp != 0;
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            _item = new ProjectUserDataUpdate(_tmpId,_tmpAuditTurnsId,_tmpAuditTurnsPrjId,_tmpTimeStamp,_tmpLocalCacheNoUpload);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<ProjectUserDataUpdate> selectById(String id) {
    final String _sql = "SELECT * FROM table_project_user_data_update WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the Single then fails with
    // EmptyResultSetException.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Single.fromCallable(new Callable<ProjectUserDataUpdate>() {
      @Override
      public ProjectUserDataUpdate call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfAuditTurnsId = _cursor.getColumnIndexOrThrow("auditTurnsId");
          final int _cursorIndexOfAuditTurnsPrjId = _cursor.getColumnIndexOrThrow("auditTurnsPrjId");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLocalCacheNoUpload = _cursor.getColumnIndexOrThrow("localCacheNoUpload");
          final int _cursorIndexOfTimeStamp = _cursor.getColumnIndexOrThrow("timeStamp");
          final ProjectUserDataUpdate _result;
          // Only the first row is read. Since id is the primary key, at most one row can match.
          if(_cursor.moveToFirst()) {
            final String _tmpAuditTurnsId;
            _tmpAuditTurnsId = _cursor.getString(_cursorIndexOfAuditTurnsId);
            final String _tmpAuditTurnsPrjId;
            _tmpAuditTurnsPrjId = _cursor.getString(_cursorIndexOfAuditTurnsPrjId);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final boolean _tmpLocalCacheNoUpload;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocalCacheNoUpload);
            _tmpLocalCacheNoUpload = _tmp != 0;
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            _result = new ProjectUserDataUpdate(_tmpId,_tmpAuditTurnsId,_tmpAuditTurnsPrjId,_tmpTimeStamp,_tmpLocalCacheNoUpload);
          } else {
            _result = null;
          }
          // An empty result becomes EmptyResultSetException, delivered to the subscriber through
          // onError. Callers must handle that error rather than check for null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ProjectUserDataUpdate selectById2(String id) {
    final String _sql = "SELECT * FROM table_project_user_data_update WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAuditTurnsId = _cursor.getColumnIndexOrThrow("auditTurnsId");
      final int _cursorIndexOfAuditTurnsPrjId = _cursor.getColumnIndexOrThrow("auditTurnsPrjId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLocalCacheNoUpload = _cursor.getColumnIndexOrThrow("localCacheNoUpload");
      final int _cursorIndexOfTimeStamp = _cursor.getColumnIndexOrThrow("timeStamp");
      final ProjectUserDataUpdate _result;
      if(_cursor.moveToFirst()) {
        final String _tmpAuditTurnsId;
        _tmpAuditTurnsId = _cursor.getString(_cursorIndexOfAuditTurnsId);
        final String _tmpAuditTurnsPrjId;
        _tmpAuditTurnsPrjId = _cursor.getString(_cursorIndexOfAuditTurnsPrjId);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final boolean _tmpLocalCacheNoUpload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocalCacheNoUpload);
        _tmpLocalCacheNoUpload = _tmp != 0;
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _result = new ProjectUserDataUpdate(_tmpId,_tmpAuditTurnsId,_tmpAuditTurnsPrjId,_tmpTimeStamp,_tmpLocalCacheNoUpload);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Here the statement is released right after use, because no deferred callable keeps it.
      _statement.release();
    }
  }

  @Override
  public Long selectTimeStamp(String id) {
    // The SQL says timestamp while the column is timeStamp. SQLite matches column names without
    // regard to case, so this reads the timeStamp column.
    final String _sql = "SELECT timestamp FROM table_project_user_data_update WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only selected column. The method returns null both when no row matches
        // and when the stored value is NULL, so callers cannot tell these cases apart.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
