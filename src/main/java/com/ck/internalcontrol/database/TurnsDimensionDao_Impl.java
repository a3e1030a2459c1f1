/*
 * Persists TurnsDimsBean objects in the turns_dimension table and reads them back. The constructor
 * prepares an insert-or-replace adapter and a shared delete-all statement, and saveList and
 * deleteAll each run inside a transaction. Both reads map cursor rows to new beans with the same
 * code. selectAll queries the whole table once per subscription through a Single. selectById
 * filters on auditTurnsId and returns a Flowable that queries again whenever turns_dimension
 * changes. Each read holds its own pooled query object, which is released only when its callable
 * is finalized.
 */
package com.ck.internalcontrol.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ck.internalcontrol.bean.OfflineTurnsDimenBean.ValueBean.TurnsDimsBean;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TurnsDimensionDao_Impl implements TurnsDimensionDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter insertionAdapterOfTurnsDimsBean;
    private final SharedSQLiteStatement preparedStmtOfDeleteAll;

    public TurnsDimensionDao_Impl(RoomDatabase db) {
        this.db = db;
        // The insert is prepared once and rebound for each bean; on a key collision the existing
        // row is replaced rather than the insert failing.
        this.insertionAdapterOfTurnsDimsBean = new EntityInsertionAdapter<TurnsDimsBean>(db) {
            public String createQuery() {
                // The last parameter is the bean's localId passed through nullif(?, 0). A localId
                // of 7 is written as 7 and replaces any row it collides with. A localId of 0 is
                // written as NULL, so the stored localId then depends on how the table treats a
                // NULL in that column.
                return "INSERT OR REPLACE INTO `turns_dimension`(`auditTurnsId`,`bizDimCode`,`bizDimId`,`bizDimName`,`dimensionWeight`,`localId`) VALUES (?,?,?,?,?,nullif(?, 0))";
            }

            public void bind(SupportSQLiteStatement stmt, TurnsDimsBean value) {
                // Every nullable string is bound with bindNull when absent, because each of the
                // six positions must be set before execution; the positions follow the column list
                // above.
                if (value.getAuditTurnsId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getAuditTurnsId());
                }
                if (value.getBizDimCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBizDimCode());
                }
                if (value.getBizDimId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBizDimId());
                }
                if (value.getBizDimName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBizDimName());
                }
                if (value.getDimensionWeight() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDimensionWeight());
                }
                // localId is read as a field rather than through a getter and is bound as a
                // number; the value 0 becomes NULL through the nullif in the query.
                stmt.bindLong(6, value.localId);
            }
        };
        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            public String createQuery() {
                return "DELETE FROM turns_dimension";
            }
        };
    }

    public void saveList(List<TurnsDimsBean> list) {
        // One transaction covers the whole list: if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row; an empty list commits nothing.
        this.db.beginTransaction();
        try {
            this.insertionAdapterOfTurnsDimsBean.insert(list);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    public void deleteAll() {
        // The shared statement is acquired before the transaction and released in finally after
        // endTransaction, so it returns for reuse even when the delete throws.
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

    public Single<List<TurnsDimsBean>> selectAll() {
        // The query has no placeholders, so it is acquired with a count of 0 and the same object
        // serves every subscription.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM turns_dimension", 0);
        // Single.fromCallable runs the query once per subscription on the subscribing thread and
        // emits nothing more when the table later changes, unlike selectById.
        return Single.fromCallable(new Callable<List<TurnsDimsBean>>() {
            public List<TurnsDimsBean> call() throws Exception {
                Cursor _cursor = TurnsDimensionDao_Impl.this.db.query(statement);
                try {
                    // Column positions are resolved by name on each run; if a column is missing,
                    // getColumnIndexOrThrow throws instead of reading a wrong index.
                    int _cursorIndexOfAuditTurnsId = _cursor.getColumnIndexOrThrow("auditTurnsId");
                    int _cursorIndexOfBizDimCode = _cursor.getColumnIndexOrThrow("bizDimCode");
                    int _cursorIndexOfBizDimId = _cursor.getColumnIndexOrThrow("bizDimId");
                    int _cursorIndexOfBizDimName = _cursor.getColumnIndexOrThrow("bizDimName");
                    int _cursorIndexOfDimensionWeight = _cursor.getColumnIndexOrThrow("dimensionWeight");
                    int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("localId");
                    // The list is sized to the cursor's row count, so an empty table yields an
                    // empty list rather than an error.
                    List<TurnsDimsBean> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpAuditTurnsId;
                        String _tmpBizDimCode;
                        String _tmpBizDimId;
                        String _tmpBizDimName;
                        String _tmpDimensionWeight;
                        TurnsDimsBean _item = new TurnsDimsBean();
                        // Each text column is checked with isNull before getString so that a NULL
                        // cell becomes a null field; the five string columns repeat this pattern
                        // in turn.
                        if (_cursor.isNull(_cursorIndexOfAuditTurnsId)) {
                            _tmpAuditTurnsId = null;
                        } else {
                            _tmpAuditTurnsId = _cursor.getString(_cursorIndexOfAuditTurnsId);
                        }
                        _item.setAuditTurnsId(_tmpAuditTurnsId);
                        if (_cursor.isNull(_cursorIndexOfBizDimCode)) {
                            _tmpBizDimCode = null;
                        } else {
                            _tmpBizDimCode = _cursor.getString(_cursorIndexOfBizDimCode);
                        }
                        _item.setBizDimCode(_tmpBizDimCode);
                        if (_cursor.isNull(_cursorIndexOfBizDimId)) {
                            _tmpBizDimId = null;
                        } else {
                            _tmpBizDimId = _cursor.getString(_cursorIndexOfBizDimId);
                        }
                        _item.setBizDimId(_tmpBizDimId);
                        if (_cursor.isNull(_cursorIndexOfBizDimName)) {
                            _tmpBizDimName = null;
                        } else {
                            _tmpBizDimName = _cursor.getString(_cursorIndexOfBizDimName);
                        }
                        _item.setBizDimName(_tmpBizDimName);
                        if (_cursor.isNull(_cursorIndexOfDimensionWeight)) {
                            _tmpDimensionWeight = null;
                        } else {
                            _tmpDimensionWeight = _cursor.getString(_cursorIndexOfDimensionWeight);
                        }
                        _item.setDimensionWeight(_tmpDimensionWeight);
                        // localId is read with getInt and assigned to the field directly, so the
                        // bean keeps whatever number is stored for the row.
                        _item.localId = _cursor.getInt(_cursorIndexOfLocalId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query object outlives each call and is returned to the pool only when this
            // callable is finalized.
            protected void finalize() {
                statement.release();
            }
        });
    }

    public Flowable<List<TurnsDimsBean>> selectById(String turnsId) {
        // The single placeholder is bound here, before the Flowable is built, so every requery
        // reuses the same turnsId.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM turns_dimension WHERE auditTurnsId = ?", 1);
        // A null turnsId binds NULL, and because auditTurnsId = NULL is never true in SQL, the
        // Flowable then emits empty lists, even when some rows have a NULL auditTurnsId.
        if (turnsId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, turnsId);
        }
        // The Flowable reruns this callable and emits a new list each time turns_dimension is
        // written; rows are mapped exactly as in selectAll.
        return RxRoom.createFlowable(this.db, new String[]{"turns_dimension"}, new Callable<List<TurnsDimsBean>>() {
            public List<TurnsDimsBean> call() throws Exception {
                Cursor _cursor = TurnsDimensionDao_Impl.this.db.query(statement);
                try {
                    int _cursorIndexOfAuditTurnsId = _cursor.getColumnIndexOrThrow("auditTurnsId");
                    int _cursorIndexOfBizDimCode = _cursor.getColumnIndexOrThrow("bizDimCode");
                    int _cursorIndexOfBizDimId = _cursor.getColumnIndexOrThrow("bizDimId");
                    int _cursorIndexOfBizDimName = _cursor.getColumnIndexOrThrow("bizDimName");
                    int _cursorIndexOfDimensionWeight = _cursor.getColumnIndexOrThrow("dimensionWeight");
                    int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("localId");
                    List<TurnsDimsBean> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpAuditTurnsId;
                        String _tmpBizDimCode;
                        String _tmpBizDimId;
                        String _tmpBizDimName;
                        String _tmpDimensionWeight;
                        TurnsDimsBean _item = new TurnsDimsBean();
                        if (_cursor.isNull(_cursorIndexOfAuditTurnsId)) {
                            _tmpAuditTurnsId = null;
                        } else {
                            _tmpAuditTurnsId = _cursor.getString(_cursorIndexOfAuditTurnsId);
                        }
                        _item.setAuditTurnsId(_tmpAuditTurnsId);
                        if (_cursor.isNull(_cursorIndexOfBizDimCode)) {
                            _tmpBizDimCode = null;
                        } else {
                            _tmpBizDimCode = _cursor.getString(_cursorIndexOfBizDimCode);
                        }
                        _item.setBizDimCode(_tmpBizDimCode);
                        if (_cursor.isNull(_cursorIndexOfBizDimId)) {
                            _tmpBizDimId = null;
                        } else {
                            _tmpBizDimId = _cursor.getString(_cursorIndexOfBizDimId);
                        }
                        _item.setBizDimId(_tmpBizDimId);
                        if (_cursor.isNull(_cursorIndexOfBizDimName)) {
                            _tmpBizDimName = null;
                        } else {
                            _tmpBizDimName = _cursor.getString(_cursorIndexOfBizDimName);
                        }
                        _item.setBizDimName(_tmpBizDimName);
                        if (_cursor.isNull(_cursorIndexOfDimensionWeight)) {
                            _tmpDimensionWeight = null;
                        } else {
                            _tmpDimensionWeight = _cursor.getString(_cursorIndexOfDimensionWeight);
                        }
                        _item.setDimensionWeight(_tmpDimensionWeight);
                        _item.localId = _cursor.getInt(_cursorIndexOfLocalId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Because the bound statement is reused by every requery, it is released only when
            // this callable is finalized, not after each call.
            protected void finalize() {
                statement.release();
            }
        });
    }
}
