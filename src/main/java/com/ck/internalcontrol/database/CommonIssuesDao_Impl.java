/*
 * Stores CommonIssuesData records in the Room table table_turns_common_issues and reads them back.
 * saveList writes a batch inside one transaction through an INSERT OR REPLACE adapter, and
 * deleteAll empties the table through a prepared statement that can be reused. selectByPrjId
 * returns an RxJava Single that runs a query filtered on two ids each time it is subscribed, and
 * turns every cursor row into a new CommonIssuesData. All three operations share the one
 * RoomDatabase handle passed to the constructor. The insert column order, the bind indexes and the
 * column names read by the query must all match the same table layout.
 */
package com.ck.internalcontrol.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The insertion adapter field uses the raw EntityInsertionAdapter type, so calls such as
 * insert(list) on it would otherwise raise unchecked warnings.
 */
@SuppressWarnings("unchecked")
public final class CommonIssuesDao_Impl implements CommonIssuesDao {
  /**
   * Every transaction, statement and query in this class runs against this handle, which the
   * caller supplies.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE text from createQuery and copies each entity's fields into its
   * placeholders through bind.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCommonIssuesData;

  /**
   * Reusable DELETE statement. Each acquire must be paired with a release, which deleteAll does in
   * its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds only the two statement holders here. No rows are read or written until one of the DAO
   * methods is called.
   */
  public CommonIssuesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommonIssuesData = new EntityInsertionAdapter<CommonIssuesData>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts with an existing row on a primary key or unique
        // constraint replaces that row instead of failing the insert. There are 34 columns and 34
        // placeholders, and the Nth column in the list takes the value bound at index N in bind.
        return "INSERT OR REPLACE INTO `table_turns_common_issues`(`id`,`itemId`,`itemCode`,`oldDeductScore`,`oldNoCheckScore`,`isCommonIssue`,`commonRate`,`turnsFlag`,`bizDimId`,`funcDimId`,`funcDimName`,`auditTurnsId`,`auditTurnsPrjId`,`sampling`,`terms`,`checkMethods`,`standardsOfGrading`,`settingScore`,`doCheck`,`noCheckScore`,`checkDeductScore`,`checkPictures`,`checkComment`,`checkBy`,`doReviewCheck`,`noReviewScore`,`reviewDeductScore`,`reviewPictures`,`reviewComment`,`reviewBy`,`bizDimName`,`bizSubDimName`,`localCacheNoUpload`,`sn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommonIssuesData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getItemId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getItemId());
        }
        if (value.getItemCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItemCode());
        }
        if (value.getOldDeductScore() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOldDeductScore());
        }
        if (value.getOldNoCheckScore() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOldNoCheckScore());
        }
        if (value.getIsCommonIssue() == null) {
          stmt.bindNull(6);
        } else {
          // isCommonIssue is a boxed number, so the null check must come first. A non-null value
          // is widened to long for bindLong.
          stmt.bindLong(6, value.getIsCommonIssue());
        }
        if (value.getCommonRate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCommonRate());
        }
        if (value.getTurnsFlag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTurnsFlag());
        }
        if (value.getBizDimId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBizDimId());
        }
        if (value.getFuncDimId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFuncDimId());
        }
        if (value.getFuncDimName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFuncDimName());
        }
        if (value.getAuditTurnsId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAuditTurnsId());
        }
        if (value.getAuditTurnsPrjId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAuditTurnsPrjId());
        }
        if (value.getSampling() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSampling());
        }
        if (value.getTerms() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTerms());
        }
        if (value.getCheckMethods() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCheckMethods());
        }
        if (value.getStandardsOfGrading() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStandardsOfGrading());
        }
        if (value.getSettingScore() == null) {
          stmt.bindNull(18);
        } else {
          // settingScore, doCheck and the score fields that follow are bound the same way: NULL
          // when null, otherwise as an integer.
          stmt.bindLong(18, value.getSettingScore());
        }
        if (value.getDoCheck() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getDoCheck());
        }
        if (value.getNoCheckScore() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getNoCheckScore());
        }
        if (value.getCheckDeductScore() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getCheckDeductScore());
        }
        if (value.getCheckPictures() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCheckPictures());
        }
        if (value.getCheckComment() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCheckComment());
        }
        if (value.getCheckBy() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCheckBy());
        }
        if (value.getDoReviewCheck() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getDoReviewCheck());
        }
        if (value.getNoReviewScore() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getNoReviewScore());
        }
        if (value.getReviewDeductScore() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getReviewDeductScore());
        }
        if (value.getReviewPictures() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getReviewPictures());
        }
        if (value.getReviewComment() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getReviewComment());
        }
        if (value.getReviewBy() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getReviewBy());
        }
        if (value.getBizDimName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getBizDimName());
        }
        if (value.getBizSubDimName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getBizSubDimName());
        }
        // localCacheNoUpload is a primitive boolean with no null case. It is stored as 1 for true
        // and 0 for false, and selectByPrjId reads any non-zero value back as true.
        final int _tmp;
        _tmp = value.isLocalCacheNoUpload() ? 1 : 0;
        stmt.bindLong(33, _tmp);
        if (value.getSn() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSn());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no WHERE clause, so it removes every row in the table whatever its
        // audit ids.
        final String _query = "DELETE FROM table_turns_common_issues";
        return _query;
      }
    };
  }

  @Override
  public void saveList(final List<CommonIssuesData> list) {
    // The whole list is written in one transaction: a failure on any row rolls back every row of
    // the batch. An empty list commits with no change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommonIssuesData.insert(list);
      // This line is reached only if insert returned without throwing. When endTransaction runs
      // without this mark, the transaction is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction on both the success path and the failure path, so
      // the database is never left inside an open transaction.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is taken from the shared holder before the transaction starts and is returned
    // after the transaction ends, both inside finally, so a failed delete still releases it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The returned count of deleted rows is discarded. A table that is already empty simply
      // deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<CommonIssuesData>> selectByPrjId(String auditTurnsId,
      String auditTurnsPrjId) {
    // Both ids must match exactly, and results come back sorted by itemCode. Because SQL treats "=
    // NULL" as never true, passing null for either id binds NULL and yields an empty list rather
    // than all rows.
    final String _sql = "SELECT * FROM table_turns_common_issues WHERE auditTurnsId = ? AND auditTurnsPrjId = ?  ORDER BY itemCode";
    // The 2 passed here is the number of arguments the query expects; they are bound at indexes 1
    // and 2 just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (auditTurnsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, auditTurnsId);
    }
    // The index moves to 2 for auditTurnsPrjId, matching the second "?" in the SQL.
    _argIndex = 2;
    if (auditTurnsPrjId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, auditTurnsPrjId);
    }
    // The arguments are bound once, when this method is called, but nothing is read until
    // subscription. Every subscription runs call() again with the same bound values, on whatever
    // thread the subscriber uses, and any exception thrown inside reaches the subscriber as
    // onError.
    return Single.fromCallable(new Callable<List<CommonIssuesData>>() {
      @Override
      public List<CommonIssuesData> call() throws Exception {
        // The cursor holds the filtered rows in itemCode order. It is closed in the finally block
        // below.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Each column position is looked up by name once, before the row loop.
          // getColumnIndexOrThrow throws IllegalArgumentException if a column name is missing from
          // the result, which fails the Single.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
          final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("itemCode");
          final int _cursorIndexOfOldDeductScore = _cursor.getColumnIndexOrThrow("oldDeductScore");
          final int _cursorIndexOfOldNoCheckScore = _cursor.getColumnIndexOrThrow("oldNoCheckScore");
          final int _cursorIndexOfIsCommonIssue = _cursor.getColumnIndexOrThrow("isCommonIssue");
          final int _cursorIndexOfCommonRate = _cursor.getColumnIndexOrThrow("commonRate");
          final int _cursorIndexOfTurnsFlag = _cursor.getColumnIndexOrThrow("turnsFlag");
          final int _cursorIndexOfBizDimId = _cursor.getColumnIndexOrThrow("bizDimId");
          final int _cursorIndexOfFuncDimId = _cursor.getColumnIndexOrThrow("funcDimId");
          final int _cursorIndexOfFuncDimName = _cursor.getColumnIndexOrThrow("funcDimName");
          final int _cursorIndexOfAuditTurnsId = _cursor.getColumnIndexOrThrow("auditTurnsId");
          final int _cursorIndexOfAuditTurnsPrjId = _cursor.getColumnIndexOrThrow("auditTurnsPrjId");
          final int _cursorIndexOfSampling = _cursor.getColumnIndexOrThrow("sampling");
          final int _cursorIndexOfTerms = _cursor.getColumnIndexOrThrow("terms");
          final int _cursorIndexOfCheckMethods = _cursor.getColumnIndexOrThrow("checkMethods");
          final int _cursorIndexOfStandardsOfGrading = _cursor.getColumnIndexOrThrow("standardsOfGrading");
          final int _cursorIndexOfSettingScore = _cursor.getColumnIndexOrThrow("settingScore");
          final int _cursorIndexOfDoCheck = _cursor.getColumnIndexOrThrow("doCheck");
          final int _cursorIndexOfNoCheckScore = _cursor.getColumnIndexOrThrow("noCheckScore");
          final int _cursorIndexOfCheckDeductScore = _cursor.getColumnIndexOrThrow("checkDeductScore");
          final int _cursorIndexOfCheckPictures = _cursor.getColumnIndexOrThrow("checkPictures");
          final int _cursorIndexOfCheckComment = _cursor.getColumnIndexOrThrow("checkComment");
          final int _cursorIndexOfCheckBy = _cursor.getColumnIndexOrThrow("checkBy");
          final int _cursorIndexOfDoReviewCheck = _cursor.getColumnIndexOrThrow("doReviewCheck");
          final int _cursorIndexOfNoReviewScore = _cursor.getColumnIndexOrThrow("noReviewScore");
          final int _cursorIndexOfReviewDeductScore = _cursor.getColumnIndexOrThrow("reviewDeductScore");
          final int _cursorIndexOfReviewPictures = _cursor.getColumnIndexOrThrow("reviewPictures");
          final int _cursorIndexOfReviewComment = _cursor.getColumnIndexOrThrow("reviewComment");
          final int _cursorIndexOfReviewBy = _cursor.getColumnIndexOrThrow("reviewBy");
          final int _cursorIndexOfBizDimName = _cursor.getColumnIndexOrThrow("bizDimName");
          final int _cursorIndexOfBizSubDimName = _cursor.getColumnIndexOrThrow("bizSubDimName");
          final int _cursorIndexOfLocalCacheNoUpload = _cursor.getColumnIndexOrThrow("localCacheNoUpload");
          final int _cursorIndexOfSn = _cursor.getColumnIndexOrThrow("sn");
          // The list is created with capacity equal to the number of rows the cursor reports, and
          // it stays empty when no row matches.
          final List<CommonIssuesData> _result = new ArrayList<CommonIssuesData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CommonIssuesData _item;
            _item = new CommonIssuesData();
            final String _tmpId;
            // Text columns are read with getString, which gives null for SQL NULL, so the setter
            // receives null directly.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            _item.setItemId(_tmpItemId);
            final String _tmpItemCode;
            _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
            _item.setItemCode(_tmpItemCode);
            final String _tmpOldDeductScore;
            _tmpOldDeductScore = _cursor.getString(_cursorIndexOfOldDeductScore);
            _item.setOldDeductScore(_tmpOldDeductScore);
            final String _tmpOldNoCheckScore;
            _tmpOldNoCheckScore = _cursor.getString(_cursorIndexOfOldNoCheckScore);
            _item.setOldNoCheckScore(_tmpOldNoCheckScore);
            final Integer _tmpIsCommonIssue;
            // Integer columns are checked with isNull before getInt, because getInt returns 0 for
            // NULL. Without this check, a NULL isCommonIssue would come back as 0 instead of null.
            if (_cursor.isNull(_cursorIndexOfIsCommonIssue)) {
              _tmpIsCommonIssue = null;
            } else {
              _tmpIsCommonIssue = _cursor.getInt(_cursorIndexOfIsCommonIssue);
            }
            _item.setIsCommonIssue(_tmpIsCommonIssue);
            final String _tmpCommonRate;
            _tmpCommonRate = _cursor.getString(_cursorIndexOfCommonRate);
            _item.setCommonRate(_tmpCommonRate);
            final Integer _tmpTurnsFlag;
            if (_cursor.isNull(_cursorIndexOfTurnsFlag)) {
              _tmpTurnsFlag = null;
            } else {
              _tmpTurnsFlag = _cursor.getInt(_cursorIndexOfTurnsFlag);
            }
            _item.setTurnsFlag(_tmpTurnsFlag);
            final String _tmpBizDimId;
            _tmpBizDimId = _cursor.getString(_cursorIndexOfBizDimId);
            _item.setBizDimId(_tmpBizDimId);
            final String _tmpFuncDimId;
            _tmpFuncDimId = _cursor.getString(_cursorIndexOfFuncDimId);
            _item.setFuncDimId(_tmpFuncDimId);
            final String _tmpFuncDimName;
            _tmpFuncDimName = _cursor.getString(_cursorIndexOfFuncDimName);
            _item.setFuncDimName(_tmpFuncDimName);
            final String _tmpAuditTurnsId;
            _tmpAuditTurnsId = _cursor.getString(_cursorIndexOfAuditTurnsId);
            _item.setAuditTurnsId(_tmpAuditTurnsId);
            final String _tmpAuditTurnsPrjId;
            _tmpAuditTurnsPrjId = _cursor.getString(_cursorIndexOfAuditTurnsPrjId);
            _item.setAuditTurnsPrjId(_tmpAuditTurnsPrjId);
            final String _tmpSampling;
            _tmpSampling = _cursor.getString(_cursorIndexOfSampling);
            _item.setSampling(_tmpSampling);
            final String _tmpTerms;
            _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
            _item.setTerms(_tmpTerms);
            final String _tmpCheckMethods;
            _tmpCheckMethods = _cursor.getString(_cursorIndexOfCheckMethods);
            _item.setCheckMethods(_tmpCheckMethods);
            final String _tmpStandardsOfGrading;
            _tmpStandardsOfGrading = _cursor.getString(_cursorIndexOfStandardsOfGrading);
            _item.setStandardsOfGrading(_tmpStandardsOfGrading);
            final Integer _tmpSettingScore;
            // The same isNull guard keeps NULL distinct from 0 for settingScore and for each score
            // or flag column that follows.
            if (_cursor.isNull(_cursorIndexOfSettingScore)) {
              _tmpSettingScore = null;
            } else {
              _tmpSettingScore = _cursor.getInt(_cursorIndexOfSettingScore);
            }
            _item.setSettingScore(_tmpSettingScore);
            final Integer _tmpDoCheck;
            if (_cursor.isNull(_cursorIndexOfDoCheck)) {
              _tmpDoCheck = null;
            } else {
              _tmpDoCheck = _cursor.getInt(_cursorIndexOfDoCheck);
            }
            _item.setDoCheck(_tmpDoCheck);
            final Integer _tmpNoCheckScore;
            if (_cursor.isNull(_cursorIndexOfNoCheckScore)) {
              _tmpNoCheckScore = null;
            } else {
              _tmpNoCheckScore = _cursor.getInt(_cursorIndexOfNoCheckScore);
            }
            _item.setNoCheckScore(_tmpNoCheckScore);
            final Integer _tmpCheckDeductScore;
            if (_cursor.isNull(_cursorIndexOfCheckDeductScore)) {
              _tmpCheckDeductScore = null;
            } else {
              _tmpCheckDeductScore = _cursor.getInt(_cursorIndexOfCheckDeductScore);
            }
            _item.setCheckDeductScore(_tmpCheckDeductScore);
            final String _tmpCheckPictures;
            _tmpCheckPictures = _cursor.getString(_cursorIndexOfCheckPictures);
            _item.setCheckPictures(_tmpCheckPictures);
            final String _tmpCheckComment;
            _tmpCheckComment = _cursor.getString(_cursorIndexOfCheckComment);
            _item.setCheckComment(_tmpCheckComment);
            final String _tmpCheckBy;
            _tmpCheckBy = _cursor.getString(_cursorIndexOfCheckBy);
            _item.setCheckBy(_tmpCheckBy);
            final Integer _tmpDoReviewCheck;
            if (_cursor.isNull(_cursorIndexOfDoReviewCheck)) {
              _tmpDoReviewCheck = null;
            } else {
              _tmpDoReviewCheck = _cursor.getInt(_cursorIndexOfDoReviewCheck);
            }
            _item.setDoReviewCheck(_tmpDoReviewCheck);
            final Integer _tmpNoReviewScore;
            if (_cursor.isNull(_cursorIndexOfNoReviewScore)) {
              _tmpNoReviewScore = null;
            } else {
              _tmpNoReviewScore = _cursor.getInt(_cursorIndexOfNoReviewScore);
            }
            _item.setNoReviewScore(_tmpNoReviewScore);
            final Integer _tmpReviewDeductScore;
            if (_cursor.isNull(_cursorIndexOfReviewDeductScore)) {
              _tmpReviewDeductScore = null;
            } else {
              _tmpReviewDeductScore = _cursor.getInt(_cursorIndexOfReviewDeductScore);
            }
            _item.setReviewDeductScore(_tmpReviewDeductScore);
            final String _tmpReviewPictures;
            _tmpReviewPictures = _cursor.getString(_cursorIndexOfReviewPictures);
            _item.setReviewPictures(_tmpReviewPictures);
            final String _tmpReviewComment;
            _tmpReviewComment = _cursor.getString(_cursorIndexOfReviewComment);
            _item.setReviewComment(_tmpReviewComment);
            final String _tmpReviewBy;
            _tmpReviewBy = _cursor.getString(_cursorIndexOfReviewBy);
            _item.setReviewBy(_tmpReviewBy);
            final String _tmpBizDimName;
            _tmpBizDimName = _cursor.getString(_cursorIndexOfBizDimName);
            _item.setBizDimName(_tmpBizDimName);
            final String _tmpBizSubDimName;
            _tmpBizSubDimName = _cursor.getString(_cursorIndexOfBizSubDimName);
            _item.setBizSubDimName(_tmpBizSubDimName);
            final boolean _tmpLocalCacheNoUpload;
            final int _tmp;
            // This column is read with no isNull check: a stored 1 becomes true, 0 becomes false,
            // and NULL also reads as 0 and becomes false. This mirrors the 1/0 written in bind.
            _tmp = _cursor.getInt(_cursorIndexOfLocalCacheNoUpload);
            _tmpLocalCacheNoUpload = _tmp != 0;
            _item.setLocalCacheNoUpload(_tmpLocalCacheNoUpload);
            final String _tmpSn;
            _tmpSn = _cursor.getString(_cursorIndexOfSn);
            _item.setSn(_tmpSn);
            // Items are added in cursor order, so the list keeps the itemCode sort from the SQL.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if reading or mapping a row throws, so a failed row does not
          // leave the cursor open.
          _cursor.close();
        }
      }

      // The bound query is returned to Room's pool only when this Callable is garbage-collected,
      // not after each call. This keeps the bound arguments available for repeated subscriptions.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
