/*
 * Stores TurnsBean objects in the turns table and reads them back through a RoomDatabase. The
 * constructor builds two reusable statements: an insert-or-replace adapter that binds a bean's
 * four fields, and a shared delete-all statement. saveList and deleteAll each run their statement
 * inside a database transaction. selectAlls returns a Flowable that reruns one SELECT and maps
 * each cursor row to a new bean whenever the turns table is written.
 */
package com.ck.internalcontrol.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ck.internalcontrol.bean.OfflineTurnsBean.ValueBean.TurnsBean;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TurnsDao_Impl implements TurnsDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter insertionAdapterOfTurnsBean;
    private final SharedSQLiteStatement preparedStmtOfDeleteAll;

    public TurnsDao_Impl(RoomDatabase db) {
        this.db = db;
        // The adapter prepares the INSERT OR REPLACE once and rebinds it for each bean, so a row
        // that collides with an existing key replaces that row instead of failing the insert.
        this.insertionAdapterOfTurnsBean = new EntityInsertionAdapter<TurnsBean>(db) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO `turns`(`auditTurnsId`,`auditType`,`targetYear`,`turnsNo`) VALUES (?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, TurnsBean value) {
                // Each nullable string goes through bindNull, because every parameter position
                // must be set before the statement runs; positions 1 to 4 follow the column order
                // in the query above.
                if (value.getAuditTurnsId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getAuditTurnsId());
                }
                if (value.getAuditType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAuditType());
                }
                stmt.bindLong(3, value.getTargetYear());
                if (value.getTurnsNo() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTurnsNo());
                }
            }
        };
        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            public String createQuery() {
                return "DELETE FROM turns";
            }
        };
    }

    public void saveList(List<TurnsBean> list) {
        // All inserts share one transaction: if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row of the list; an empty list commits
        // nothing.
        this.db.beginTransaction();
        try {
            this.insertionAdapterOfTurnsBean.insert(list);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    public void deleteAll() {
        // The shared statement is acquired before the transaction and released only after
        // endTransaction, in finally, so it goes back for reuse even when the delete fails.
        SupportSQLiteStatement stmt = this.preparedStmtOfDeleteAll.acquire();
        this.db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfDeleteAll.release(stmt);
        }
    }

    public Flowable<List<TurnsBean>> selectAlls() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM turns", 0);
        // RxRoom reruns the callable and emits a fresh list each time the turns table is written,
        // for example after saveList or deleteAll commit.
        return RxRoom.createFlowable(this.db, new String[]{"turns"}, new Callable<List<TurnsBean>>() {
            public List<TurnsBean> call() throws Exception {
                Cursor _cursor = TurnsDao_Impl.this.db.query(statement);
                try {
                    // Column positions are looked up by name on each run; if a column is missing,
                    // getColumnIndexOrThrow throws instead of reading from a wrong index.
                    int _cursorIndexOfAuditTurnsId = _cursor.getColumnIndexOrThrow("auditTurnsId");
                    int _cursorIndexOfAuditType = _cursor.getColumnIndexOrThrow("auditType");
                    int _cursorIndexOfTargetYear = _cursor.getColumnIndexOrThrow("targetYear");
                    int _cursorIndexOfTurnsNo = _cursor.getColumnIndexOrThrow("turnsNo");
                    List<TurnsBean> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpAuditTurnsId;
                        String _tmpAuditType;
                        String _tmpTurnsNo;
                        TurnsBean _item = new TurnsBean();
                        if (_cursor.isNull(_cursorIndexOfAuditTurnsId)) {
                            _tmpAuditTurnsId = null;
                        } else {
                            _tmpAuditTurnsId = _cursor.getString(_cursorIndexOfAuditTurnsId);
                        }
                        _item.setAuditTurnsId(_tmpAuditTurnsId);
                        if (_cursor.isNull(_cursorIndexOfAuditType)) {
                            _tmpAuditType = null;
                        } else {
                            _tmpAuditType = _cursor.getString(_cursorIndexOfAuditType);
                        }
                        _item.setAuditType(_tmpAuditType);
                        _item.setTargetYear(_cursor.getInt(_cursorIndexOfTargetYear));
                        if (_cursor.isNull(_cursorIndexOfTurnsNo)) {
                            _tmpTurnsNo = null;
                        } else {
                            _tmpTurnsNo = _cursor.getString(_cursorIndexOfTurnsNo);
                        }
                        _item.setTurnsNo(_tmpTurnsNo);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The same query object serves every rerun and goes back to the pool only when this
            // callable is finalized, so releasing it inside call would break later emissions.
            protected void finalize() {
                statement.release();
            }
        });
    }
}
