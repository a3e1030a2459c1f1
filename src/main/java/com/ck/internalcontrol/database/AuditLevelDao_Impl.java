/*
 * Implements AuditLevelDao over the table_turns_audit_level table of a RoomDatabase. The
 * constructor prepares an insert adapter and an update adapter once, and saveData and update run
 * them inside a transaction. getAllList fills a pooled query, walks the cursor and turns each row
 * into an AuditLevelData. Every column is a string, and a null field is stored as SQL NULL.
 */
package com.ck.internalcontrol.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class AuditLevelDao_Impl implements AuditLevelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAuditLevelData;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAuditLevelData;

  public AuditLevelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert uses OR REPLACE, so a row that clashes with an existing one on a unique or
    // primary key replaces it instead of failing. Parameters 1-4 must follow the column list id,
    // auditType, name, checkLevel.
    this.__insertionAdapterOfAuditLevelData = new EntityInsertionAdapter<AuditLevelData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `table_turns_audit_level`(`id`,`auditType`,`name`,`checkLevel`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuditLevelData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAuditType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAuditType());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getCheckLevel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCheckLevel());
        }
      }
    };
    // Parameters 1-4 carry the new values and parameter 5 repeats the id for the WHERE clause, so
    // the row is found by the entity's id. OR ABORT makes a constraint violation fail the
    // statement.
    this.__updateAdapterOfAuditLevelData = new EntityDeletionOrUpdateAdapter<AuditLevelData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `table_turns_audit_level` SET `id` = ?,`auditType` = ?,`name` = ?,`checkLevel` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuditLevelData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAuditType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAuditType());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getCheckLevel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCheckLevel());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
  }

  @Override
  public void saveData(List<AuditLevelData> list) {
    // If insert throws partway through the list, setTransactionSuccessful is skipped and
    // endTransaction rolls back every row already written in this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAuditLevelData.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(AuditLevelData auditLevelData) {
    __db.beginTransaction();
    try {
      // An entity whose id matches no row changes nothing and raises no error, because the
      // affected count from handle is discarded.
      __updateAdapterOfAuditLevelData.handle(auditLevelData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AuditLevelData> getAllList(String auditType) {
    final String _sql = "SELECT * FROM table_turns_audit_level WHERE auditType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null auditType binds NULL, and "auditType = NULL" is never true in SQL, so the result is
    // then an empty list.
    if (auditType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, auditType);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAuditType = _cursor.getColumnIndexOrThrow("auditType");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCheckLevel = _cursor.getColumnIndexOrThrow("checkLevel");
      // The list is sized to the cursor's row count, so an empty result gives an empty list, never
      // null.
      final List<AuditLevelData> _result = new ArrayList<AuditLevelData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AuditLevelData _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpAuditType;
        _tmpAuditType = _cursor.getString(_cursorIndexOfAuditType);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpCheckLevel;
        _tmpCheckLevel = _cursor.getString(_cursorIndexOfCheckLevel);
        _item = new AuditLevelData(_tmpId,_tmpAuditType,_tmpName,_tmpCheckLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even when a missing column makes
      // getColumnIndexOrThrow throw.
      _cursor.close();
      _statement.release();
    }
  }
}
