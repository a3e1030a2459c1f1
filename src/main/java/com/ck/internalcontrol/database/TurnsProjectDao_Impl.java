/*
 * Persists and reads rows of the turns_project table as MainListBean.ValueBean objects for Room.
 * The constructor builds two reusable statements against the shared RoomDatabase: an insert
 * adapter that maps the 21 bean fields to columns in a fixed order, and a delete of every row.
 * saveList and deleteAll each run their statement inside a transaction. selectAll returns a
 * Flowable that reruns its query and rebuilds the whole list whenever Room reports a change to
 * turns_project. The column order in the insert SQL, the bind indexes and the cursor reads must
 * stay in step when a field is added.
 */
package com.ck.internalcontrol.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ck.internalcontrol.bean.MainListBean;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TurnsProjectDao_Impl implements TurnsProjectDao {
  // Database that every statement and the Flowable query run against; it also holds the
  // transaction state used by saveList and deleteAll.
  private final RoomDatabase db;

  // Built once in the constructor and reused for every saveList call; it binds each bean in turn
  // into the same INSERT.
  private final EntityInsertionAdapter insertionAdapterOfValueBean;

  // Shared DELETE statement that must be acquired and released around each use, as deleteAll does.
  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  public TurnsProjectDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfValueBean = new EntityInsertionAdapter<MainListBean.ValueBean>(db) {
      @Override
      public String createQuery() {
        // Placeholder n maps to the nth column listed, so index 9 writes projectName. With INSERT
        // OR REPLACE, a row that clashes on a unique or primary key overwrites the stored row
        // instead of failing. The seventh placeholder is wrapped in nullif, so a bean whose id is
        // 0 is inserted with id NULL rather than 0.
        return "INSERT OR REPLACE INTO `turns_project`(`auditType`,`checkStatus`,`checkType`,`complainStatus`,`confirmStatus`,`goReview`,`id`,`projectId`,`projectName`,`reviewStatus`,`score`,`finalScore`,`confirmDate`,`scoreStatus`,`status`,`targetYear`,`turnsId`,`turnsNo`,`turnsProjectsId`,`checkDate`,`checkLevel`) VALUES (?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 21 placeholders from one bean and is called once per element by the insertion
      // adapter. String getters may return null, and those values are stored as SQL NULL through
      // bindNull; primitive fields always have a value and go through bindLong.
      @Override
      public void bind(SupportSQLiteStatement stmt, MainListBean.ValueBean value) {
        if (value.getAuditType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAuditType());
        }
        stmt.bindLong(2, value.getCheckStatus());
        if (value.getCheckType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCheckType());
        }
        stmt.bindLong(4, value.getComplainStatus());
        stmt.bindLong(5, value.getConfirmStatus());
        stmt.bindLong(6, value.getGoReview());
        // The id is passed as a long; because of the nullif in the SQL, a value of 0 here becomes
        // NULL in the table.
        stmt.bindLong(7, value.getId());
        if (value.getProjectId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProjectId());
        }
        if (value.getProjectName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProjectName());
        }
        stmt.bindLong(10, value.getReviewStatus());
        if (value.getScore() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getScore());
        }
        if (value.getFinalScore() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFinalScore());
        }
        if (value.getConfirmDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getConfirmDate());
        }
        stmt.bindLong(14, value.getScoreStatus());
        stmt.bindLong(15, value.getStatus());
        if (value.getTargetYear() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTargetYear());
        }
        if (value.getTurnsId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTurnsId());
        }
        if (value.getTurnsNo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTurnsNo());
        }
        if (value.getTurnsProjectsId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTurnsProjectsId());
        }
        if (value.getCheckDate() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCheckDate());
        }
        if (value.getCheckLevel() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCheckLevel());
        }
      }
    };
    // Statement text for deleteAll; it has no placeholders, so the acquired statement needs no
    // binding before it runs.
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM turns_project";
        return _query;
      }
    };
  }

  // Inserts every bean of the list in one transaction. If any insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back, so either all rows are
  // written or none are. An empty list commits an empty transaction.
  @Override
  public void saveList(List<MainListBean.ValueBean> list) {
    db.beginTransaction();
    try {
      insertionAdapterOfValueBean.insert(list);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Removes every row of turns_project inside a transaction.
  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Release comes after endTransaction and sits in finally, so the statement returns for reuse
      // even when the delete throws.
      preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Emits the full table as a fresh list, first on subscribe and again whenever turns_project is
  // invalidated by a write through this database, such as saveList or deleteAll.
  @Override
  public Flowable<List<MainListBean.ValueBean>> selectAll() {
    final String _sql = "SELECT * FROM turns_project";
    // The query has no arguments, so it is acquired with 0 bind slots. The same RoomSQLiteQuery is
    // reused by every rerun of the Callable, which is why it is released only in finalize and not
    // after each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(db, new String[]{"turns_project"}, new Callable<List<MainListBean.ValueBean>>() {
      @Override
      public List<MainListBean.ValueBean> call() throws Exception {
        final Cursor _cursor = db.query(_statement);
        try {
          // Column positions are looked up by name once per run. getColumnIndexOrThrow throws
          // IllegalArgumentException if a column is absent, which fails the Flowable.
          final int _cursorIndexOfAuditType = _cursor.getColumnIndexOrThrow("auditType");
          final int _cursorIndexOfCheckStatus = _cursor.getColumnIndexOrThrow("checkStatus");
          final int _cursorIndexOfCheckType = _cursor.getColumnIndexOrThrow("checkType");
          final int _cursorIndexOfComplainStatus = _cursor.getColumnIndexOrThrow("complainStatus");
          final int _cursorIndexOfConfirmStatus = _cursor.getColumnIndexOrThrow("confirmStatus");
          final int _cursorIndexOfGoReview = _cursor.getColumnIndexOrThrow("goReview");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("projectId");
          final int _cursorIndexOfProjectName = _cursor.getColumnIndexOrThrow("projectName");
          final int _cursorIndexOfReviewStatus = _cursor.getColumnIndexOrThrow("reviewStatus");
          final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
          final int _cursorIndexOfFinalScore = _cursor.getColumnIndexOrThrow("finalScore");
          final int _cursorIndexOfConfirmDate = _cursor.getColumnIndexOrThrow("confirmDate");
          final int _cursorIndexOfScoreStatus = _cursor.getColumnIndexOrThrow("scoreStatus");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfTargetYear = _cursor.getColumnIndexOrThrow("targetYear");
          final int _cursorIndexOfTurnsId = _cursor.getColumnIndexOrThrow("turnsId");
          final int _cursorIndexOfTurnsNo = _cursor.getColumnIndexOrThrow("turnsNo");
          final int _cursorIndexOfTurnsProjectsId = _cursor.getColumnIndexOrThrow("turnsProjectsId");
          final int _cursorIndexOfCheckDate = _cursor.getColumnIndexOrThrow("checkDate");
          final int _cursorIndexOfCheckLevel = _cursor.getColumnIndexOrThrow("checkLevel");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<MainListBean.ValueBean> _result = new ArrayList<MainListBean.ValueBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MainListBean.ValueBean _item;
            _item = new MainListBean.ValueBean();
            final String _tmpAuditType;
            _tmpAuditType = _cursor.getString(_cursorIndexOfAuditType);
            _item.setAuditType(_tmpAuditType);
            final int _tmpCheckStatus;
            _tmpCheckStatus = _cursor.getInt(_cursorIndexOfCheckStatus);
            _item.setCheckStatus(_tmpCheckStatus);
            final String _tmpCheckType;
            _tmpCheckType = _cursor.getString(_cursorIndexOfCheckType);
            _item.setCheckType(_tmpCheckType);
            final int _tmpComplainStatus;
            _tmpComplainStatus = _cursor.getInt(_cursorIndexOfComplainStatus);
            _item.setComplainStatus(_tmpComplainStatus);
            final int _tmpConfirmStatus;
            _tmpConfirmStatus = _cursor.getInt(_cursorIndexOfConfirmStatus);
            _item.setConfirmStatus(_tmpConfirmStatus);
            final int _tmpGoReview;
            _tmpGoReview = _cursor.getInt(_cursorIndexOfGoReview);
            _item.setGoReview(_tmpGoReview);
            // Read as a long to match the long bound for this column in the insert.
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpProjectId;
            _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            _item.setProjectId(_tmpProjectId);
            final String _tmpProjectName;
            _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            _item.setProjectName(_tmpProjectName);
            final int _tmpReviewStatus;
            _tmpReviewStatus = _cursor.getInt(_cursorIndexOfReviewStatus);
            _item.setReviewStatus(_tmpReviewStatus);
            final String _tmpScore;
            _tmpScore = _cursor.getString(_cursorIndexOfScore);
            _item.setScore(_tmpScore);
            final String _tmpFinalScore;
            _tmpFinalScore = _cursor.getString(_cursorIndexOfFinalScore);
            _item.setFinalScore(_tmpFinalScore);
            final String _tmpConfirmDate;
            _tmpConfirmDate = _cursor.getString(_cursorIndexOfConfirmDate);
            _item.setConfirmDate(_tmpConfirmDate);
            final int _tmpScoreStatus;
            _tmpScoreStatus = _cursor.getInt(_cursorIndexOfScoreStatus);
            _item.setScoreStatus(_tmpScoreStatus);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpTargetYear;
            _tmpTargetYear = _cursor.getString(_cursorIndexOfTargetYear);
            _item.setTargetYear(_tmpTargetYear);
            final String _tmpTurnsId;
            _tmpTurnsId = _cursor.getString(_cursorIndexOfTurnsId);
            _item.setTurnsId(_tmpTurnsId);
            final String _tmpTurnsNo;
            _tmpTurnsNo = _cursor.getString(_cursorIndexOfTurnsNo);
            _item.setTurnsNo(_tmpTurnsNo);
            final String _tmpTurnsProjectsId;
            _tmpTurnsProjectsId = _cursor.getString(_cursorIndexOfTurnsProjectsId);
            _item.setTurnsProjectsId(_tmpTurnsProjectsId);
            final String _tmpCheckDate;
            _tmpCheckDate = _cursor.getString(_cursorIndexOfCheckDate);
            _item.setCheckDate(_tmpCheckDate);
            final String _tmpCheckLevel;
            _tmpCheckLevel = _cursor.getString(_cursorIndexOfCheckLevel);
            _item.setCheckLevel(_tmpCheckLevel);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor on every path, including an exception while
          // reading a row.
          _cursor.close();
        }
      }

      // Returns the pooled query when the Callable is garbage-collected, since the Flowable may
      // call it any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
