/*
 * Stores and reads meter records in the Room table table_meter_changee, mapping each
 * MeterChangeInfoBean.ValueBean to one row of 83 columns, every one bound and read as a string.
 * Writes run synchronously inside a transaction on the shared RoomDatabase. saveData binds every
 * bean property into a reusable INSERT OR REPLACE statement, and deleteAll empties the table.
 * Reads are prepared when called but run later: selectByMeterId and selectAll bind their argument
 * into a pooled query at once, and the returned RxJava Single runs that query and copies cursor
 * columns onto new beans each time it is subscribed. Bean properties and table columns are linked
 * only by the bind order on the write side and the by-name cursor lookups on the read side, so
 * both sides must list the same columns.
 */
package com.example.shimaostaff.ckaddpage.database;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.shimaostaff.ckaddpage.bean.MeterChangeInfoBean;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The insertion adapter field is declared with a raw type, so calling insert on it with a bean is
 * an unchecked call. This annotation silences the resulting compiler warnings for the whole class
 * and has no effect at run time.
 */
@SuppressWarnings("unchecked")
public final class MeterChangeDao_Impl implements MeterChangeDao {
    /**
     * All four operations go through this database object. The writes begin and end transactions
     * on it, the insertion adapter and delete statement compile their SQL against it, and the read
     * callables pass their bound queries to its query method.
     */
    private final RoomDatabase db;

    /**
     * Holds the INSERT OR REPLACE statement together with the code that binds one bean into it.
     * EntityInsertionAdapter keeps the compiled statement and hands it out again on later calls to
     * saveData, so the long column list is compiled once rather than on every save.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Reusable DELETE statement for deleteAll. Each acquire has to be paired with a release, as
     * deleteAll does in its finally block. A statement that is acquired and never released stays
     * marked as in use, and every later acquire then compiles a fresh statement instead of reusing
     * this one.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Only builds the two statement holders and does not touch the database. The SQL from each
     * createQuery is compiled when a statement is first acquired. The db passed in is captured
     * both by the two anonymous statement classes and by the callables that the query methods
     * create later.
     */
    public MeterChangeDao_Impl(RoomDatabase db) {
        this.db = db;
        // Anonymous adapter typed to the bean: createQuery supplies the SQL and bind copies one
        // bean into it. insert acquires the statement, calls bind, executes the insert and
        // releases the statement again. When saveData has already opened a transaction, all of
        // this runs inside it.
        this.insertionAdapter = new EntityInsertionAdapter<MeterChangeInfoBean.ValueBean>(db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes SQLite resolve a uniqueness or primary-key conflict by deleting
                // the existing row and inserting the new one. Saving two beans with the same key
                // therefore leaves one row holding the second bean's values, and any property the
                // second bean leaves null is written as NULL rather than keeping the old value.
                // Which column is the key comes from the table definition, not from this SQL. The
                // order of this column list fixes the meaning of every placeholder position used
                // in bind.
                return "INSERT OR REPLACE INTO `table_meter_changee`(`divideId`,`readMeterType`,`baseId`,`meterCode`,`bigType`,`basicBrand`,`basicCanopyDiameter`,`basicDbh`,`basicHeightRange`,`basicImportanceDegree`,`basicMeasurementUnit`,`basicNumber`,`basicRemark`,`basicSpecificationType`,`buildingFloor`,`buildingName`,`buildingNumber`,`buildingUnitNumber`,`className`,`createdBy`,`creationDate`,`electricCurrent`,`electricMagnification`,`electricMaxCurrent`,`electricPositiveReading`,`electricPowerFactor`,`electricRate`,`electricReverseReading`,`electricTotalReading`,`electricVoltage`,`enabledFlag`,`isDeleted`,`massifId`,`massifName`,`meterAttribute`,`meterAttributeName`,`meterEquipmentCode`,`meterHouseId`,`meterHouseNum`,`meterRange`,`meterReadingFlat`,`meterReadingPeak`,`meterReadingSharp`,`meterReadingValley`,`meterType`,`meterTypeName`,`meterUpperNumber`,`propertyAttribute`,`purpose`,`purposeType`,`resourceClassification`,`resourceClassificationPath`,`resourceCode`,`resourceLocationType`,`resourceLocationTypeName`,`resourceName`,`resourceNameKey`,`resourceProfessional`,`resourceProfessionalName`,`resourceSequentialCode`,`resourceStatus`,`resourceType`,`rowTime`,`rowVersion`,`spaceName`,`spaceNames`,`spaceType`,`spaceTypeName`,`specificLocation`,`sysChildName`,`sysName`,`tenantId`,`typeName`,`unitName`,`updatedBy`,`updationDate`,`waterMaximumReading`,`waterMeterGrade`,`waterMinimumFlow`,`waterMinimumReading`,`waterNominalDiameter`,`meterReadingAll`,`oldMeterCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MeterChangeInfoBean.ValueBean value) {
                // Each value is checked for null first, because the Android statement API rejects
                // a null passed to bindString; a missing property is bound as SQL NULL instead.
                // divideId and readMeterType are read here as plain fields, while every later
                // position uses a getter. The read code below mirrors this split by assigning
                // those two fields directly.
                if (value.divideId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.divideId);
                }
                if (value.readMeterType == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.readMeterType);
                }
                // From position 3 onward, values come from getters. For example, a bean whose
                // getBaseId returns "B7" puts the text B7 into the baseId column, and one whose
                // getter returns null leaves baseId as NULL for that row.
                if (value.getBaseId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBaseId());
                }
                // meterCode at position 4 is the column that selectByMeterId filters on. A bean
                // saved with a null meter code is stored with NULL here. SQL equality never
                // matches NULL, so such a row can never be returned by selectByMeterId, whatever
                // argument is passed.
                if (value.getMeterCode() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMeterCode());
                }
                if (value.getBigType() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getBigType());
                }
                // Positions 6 to 14 take the basic properties in column-list order. This method
                // does no parsing or validation, so a value such as "12.5" is handed to SQLite
                // exactly as the bean holds it, and a malformed value is stored just as readily.
                if (value.getBasicBrand() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getBasicBrand());
                }
                if (value.getBasicCanopyDiameter() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getBasicCanopyDiameter());
                }
                if (value.getBasicDbh() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getBasicDbh());
                }
                if (value.getBasicHeightRange() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getBasicHeightRange());
                }
                if (value.getBasicImportanceDegree() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getBasicImportanceDegree());
                }
                if (value.getBasicMeasurementUnit() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getBasicMeasurementUnit());
                }
                if (value.getBasicNumber() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getBasicNumber());
                }
                if (value.getBasicRemark() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getBasicRemark());
                }
                if (value.getBasicSpecificationType() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getBasicSpecificationType());
                }
                // Positions 15 to 18 hold the building properties. Each is bound independently, so
                // a bean may carry a building name while its floor or unit number is null; each
                // null becomes its own SQL NULL without affecting the others.
                if (value.getBuildingFloor() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getBuildingFloor());
                }
                if (value.getBuildingName() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getBuildingName());
                }
                if (value.getBuildingNumber() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getBuildingNumber());
                }
                if (value.getBuildingUnitNumber() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getBuildingUnitNumber());
                }
                if (value.getClassName() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getClassName());
                }
                // The audit values at positions 20 and 21 are copied from the bean as they are,
                // and nothing here fills them in. A bean saved without a creation date is stored
                // with NULL. A replacing save overwrites an earlier stored date with whatever the
                // new bean holds, even null.
                if (value.getCreatedBy() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getCreatedBy());
                }
                if (value.getCreationDate() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getCreationDate());
                }
                // Positions 22 to 30 are the electric values. Like every other property they pass
                // through as text, so a reading such as electricTotalReading keeps the exact
                // digits the bean carries. Any numeric work on them happens outside this class.
                if (value.getElectricCurrent() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getElectricCurrent());
                }
                if (value.getElectricMagnification() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getElectricMagnification());
                }
                if (value.getElectricMaxCurrent() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getElectricMaxCurrent());
                }
                if (value.getElectricPositiveReading() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getElectricPositiveReading());
                }
                if (value.getElectricPowerFactor() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getElectricPowerFactor());
                }
                if (value.getElectricRate() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getElectricRate());
                }
                if (value.getElectricReverseReading() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getElectricReverseReading());
                }
                if (value.getElectricTotalReading() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getElectricTotalReading());
                }
                if (value.getElectricVoltage() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getElectricVoltage());
                }
                // The flag columns at positions 31 and 32 are plain strings to this class and are
                // never interpreted. Neither query filters on isDeleted, so a row whose isDeleted
                // value marks it as deleted is still returned by selectAll and selectByMeterId.
                if (value.getEnabledFlag() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getEnabledFlag());
                }
                if (value.getIsDeleted() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getIsDeleted());
                }
                if (value.getMassifId() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getMassifId());
                }
                if (value.getMassifName() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getMassifName());
                }
                if (value.getMeterAttribute() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getMeterAttribute());
                }
                if (value.getMeterAttributeName() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getMeterAttributeName());
                }
                if (value.getMeterEquipmentCode() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getMeterEquipmentCode());
                }
                // Positions 38 and 39 link the meter to a house by id and number. The two values
                // are bound separately and never checked against each other, so the row stores
                // whatever pair the bean holds.
                if (value.getMeterHouseId() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getMeterHouseId());
                }
                if (value.getMeterHouseNum() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.getMeterHouseNum());
                }
                if (value.getMeterRange() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.getMeterRange());
                }
                // Positions 41 to 44 hold the flat, peak, sharp and valley readings, and position
                // 82 further down holds meterReadingAll. No total is computed or checked here: the
                // stored all-reading is whatever the bean carries, even if it differs from the sum
                // of the four parts.
                if (value.getMeterReadingFlat() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getMeterReadingFlat());
                }
                if (value.getMeterReadingPeak() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.getMeterReadingPeak());
                }
                if (value.getMeterReadingSharp() == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, value.getMeterReadingSharp());
                }
                if (value.getMeterReadingValley() == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.getMeterReadingValley());
                }
                if (value.getMeterType() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, value.getMeterType());
                }
                if (value.getMeterTypeName() == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, value.getMeterTypeName());
                }
                if (value.getMeterUpperNumber() == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindString(47, value.getMeterUpperNumber());
                }
                if (value.getPropertyAttribute() == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindString(48, value.getPropertyAttribute());
                }
                if (value.getPurpose() == null) {
                    stmt.bindNull(49);
                } else {
                    stmt.bindString(49, value.getPurpose());
                }
                if (value.getPurposeType() == null) {
                    stmt.bindNull(50);
                } else {
                    stmt.bindString(50, value.getPurposeType());
                }
                // Positions 51 to 62 carry the resource properties. The code and name columns are
                // bound independently, so a resource code may be stored next to a null resource
                // name or the reverse.
                if (value.getResourceClassification() == null) {
                    stmt.bindNull(51);
                } else {
                    stmt.bindString(51, value.getResourceClassification());
                }
                if (value.getResourceClassificationPath() == null) {
                    stmt.bindNull(52);
                } else {
                    stmt.bindString(52, value.getResourceClassificationPath());
                }
                if (value.getResourceCode() == null) {
                    stmt.bindNull(53);
                } else {
                    stmt.bindString(53, value.getResourceCode());
                }
                if (value.getResourceLocationType() == null) {
                    stmt.bindNull(54);
                } else {
                    stmt.bindString(54, value.getResourceLocationType());
                }
                if (value.getResourceLocationTypeName() == null) {
                    stmt.bindNull(55);
                } else {
                    stmt.bindString(55, value.getResourceLocationTypeName());
                }
                if (value.getResourceName() == null) {
                    stmt.bindNull(56);
                } else {
                    stmt.bindString(56, value.getResourceName());
                }
                if (value.getResourceNameKey() == null) {
                    stmt.bindNull(57);
                } else {
                    stmt.bindString(57, value.getResourceNameKey());
                }
                if (value.getResourceProfessional() == null) {
                    stmt.bindNull(58);
                } else {
                    stmt.bindString(58, value.getResourceProfessional());
                }
                if (value.getResourceProfessionalName() == null) {
                    stmt.bindNull(59);
                } else {
                    stmt.bindString(59, value.getResourceProfessionalName());
                }
                if (value.getResourceSequentialCode() == null) {
                    stmt.bindNull(60);
                } else {
                    stmt.bindString(60, value.getResourceSequentialCode());
                }
                if (value.getResourceStatus() == null) {
                    stmt.bindNull(61);
                } else {
                    stmt.bindString(61, value.getResourceStatus());
                }
                if (value.getResourceType() == null) {
                    stmt.bindNull(62);
                } else {
                    stmt.bindString(62, value.getResourceType());
                }
                // rowTime and rowVersion at positions 63 and 64 are stored but never compared. A
                // later save with the same key replaces the row whichever rowVersion is larger, so
                // an older bean saved last wins.
                if (value.getRowTime() == null) {
                    stmt.bindNull(63);
                } else {
                    stmt.bindString(63, value.getRowTime());
                }
                if (value.getRowVersion() == null) {
                    stmt.bindNull(64);
                } else {
                    stmt.bindString(64, value.getRowVersion());
                }
                if (value.getSpaceName() == null) {
                    stmt.bindNull(65);
                } else {
                    stmt.bindString(65, value.getSpaceName());
                }
                if (value.getSpaceNames() == null) {
                    stmt.bindNull(66);
                } else {
                    stmt.bindString(66, value.getSpaceNames());
                }
                if (value.getSpaceType() == null) {
                    stmt.bindNull(67);
                } else {
                    stmt.bindString(67, value.getSpaceType());
                }
                if (value.getSpaceTypeName() == null) {
                    stmt.bindNull(68);
                } else {
                    stmt.bindString(68, value.getSpaceTypeName());
                }
                if (value.getSpecificLocation() == null) {
                    stmt.bindNull(69);
                } else {
                    stmt.bindString(69, value.getSpecificLocation());
                }
                if (value.getSysChildName() == null) {
                    stmt.bindNull(70);
                } else {
                    stmt.bindString(70, value.getSysChildName());
                }
                if (value.getSysName() == null) {
                    stmt.bindNull(71);
                } else {
                    stmt.bindString(71, value.getSysName());
                }
                // tenantId at position 72 is just another bound value. Neither query filters on
                // it, so rows belonging to different tenant ids but sharing a divideId are
                // returned together by selectAll.
                if (value.getTenantId() == null) {
                    stmt.bindNull(72);
                } else {
                    stmt.bindString(72, value.getTenantId());
                }
                if (value.getTypeName() == null) {
                    stmt.bindNull(73);
                } else {
                    stmt.bindString(73, value.getTypeName());
                }
                if (value.getUnitName() == null) {
                    stmt.bindNull(74);
                } else {
                    stmt.bindString(74, value.getUnitName());
                }
                if (value.getUpdatedBy() == null) {
                    stmt.bindNull(75);
                } else {
                    stmt.bindString(75, value.getUpdatedBy());
                }
                if (value.getUpdationDate() == null) {
                    stmt.bindNull(76);
                } else {
                    stmt.bindString(76, value.getUpdationDate());
                }
                // Positions 77 to 81 hold the water values, again as text. Minimum and maximum
                // readings are bound independently; nothing here checks that the minimum is below
                // the maximum.
                if (value.getWaterMaximumReading() == null) {
                    stmt.bindNull(77);
                } else {
                    stmt.bindString(77, value.getWaterMaximumReading());
                }
                if (value.getWaterMeterGrade() == null) {
                    stmt.bindNull(78);
                } else {
                    stmt.bindString(78, value.getWaterMeterGrade());
                }
                if (value.getWaterMinimumFlow() == null) {
                    stmt.bindNull(79);
                } else {
                    stmt.bindString(79, value.getWaterMinimumFlow());
                }
                if (value.getWaterMinimumReading() == null) {
                    stmt.bindNull(80);
                } else {
                    stmt.bindString(80, value.getWaterMinimumReading());
                }
                if (value.getWaterNominalDiameter() == null) {
                    stmt.bindNull(81);
                } else {
                    stmt.bindString(81, value.getWaterNominalDiameter());
                }
                // meterReadingAll sits at position 82, out of alphabetical order and after the
                // water columns, because it follows the column list in the SQL. Its index must
                // keep tracking that list rather than its place among the other meter readings.
                if (value.getMeterReadingAll() == null) {
                    stmt.bindNull(82);
                } else {
                    stmt.bindString(82, value.getMeterReadingAll());
                }
                // oldMeterCode at position 83 is the last placeholder. A new column appended to
                // the list also needs bind position 84 here and a matching column lookup and
                // setter in both query methods. Otherwise the value is written but never read
                // back, or read but never written.
                if (value.getOldMeterCode() == null) {
                    stmt.bindNull(83);
                } else {
                    stmt.bindString(83, value.getOldMeterCode());
                }
            }
        };
        // The DELETE has no WHERE clause, so it removes every row in the table whatever its
        // divideId or meterCode.
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM table_meter_changee";
            }
        };
    }

    /**
     * Writes one bean synchronously on the calling thread, unlike the reads, which return a
     * Single. The transaction wraps the single insert so that either the whole row is stored or
     * nothing is.
     */
    @Override
    public void saveData(MeterChangeInfoBean.ValueBean data) {
        // Opened before the insert so that the statement executes inside it. If the caller already
        // holds a transaction, this one is nested and its work commits only when the outer one
        // does.
        db.beginTransaction();
        try {
            // If insert throws, for example on a constraint failure other than the conflicts OR
            // REPLACE resolves, setTransactionSuccessful is skipped. The exception then propagates
            // to the caller once the finally block has run.
            insertionAdapter.insert(data);
            // Marks the transaction for commit. Without this call, endTransaction would roll back
            // and the inserted row would be discarded without any error.
            db.setTransactionSuccessful();
        } finally {
            // Always runs. It commits when the success mark was set and rolls back otherwise, and
            // in both cases ends the transaction so the connection is not left inside one.
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // Acquired before the transaction starts and released only after it ends, so the shared
        // statement is held for the whole delete.
        final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
            // The number of deleted rows returned by executeUpdateDelete is discarded. Deleting
            // from an already empty table removes zero rows and is not an error.
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Runs after endTransaction in the same finally block, so the statement is handed back
            // even when execution threw and the transaction rolled back. The next deleteAll can
            // then reuse it instead of compiling a new one.
            deleteAllStatement.release(stmt);
        }
    }

    /**
     * The argument is bound now, on the calling thread, but the query runs only when the Single is
     * subscribed, on whatever thread performs the subscription. Each subscription runs the query
     * again, so two subscriptions with a saveData in between can emit two different beans.
     */
    @Override
    public Single<MeterChangeInfoBean.ValueBean> selectByMeterId(final String meterCode) {
        // Matches on meterCode with SQL equality and no ORDER BY or LIMIT. Any number of rows may
        // match, and the code below keeps only the first.
        final String _sql = "SELECT * FROM table_meter_changee WHERE meterCode = ?";
        // Takes a query object from Room's shared pool with room for one argument. That count has
        // to equal the number of placeholders in _sql.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null meterCode is bound as SQL NULL. Because meterCode = NULL is never true in SQL,
        // the query then returns no rows and the Single fails with EmptyResultSetException, rather
        // than finding rows whose meterCode is NULL.
        if (meterCode == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, meterCode);
        }
        // fromCallable defers the work, so nothing reaches the database until subscribe. An
        // exception thrown inside call, including the empty-result one below, goes to the
        // subscriber's error callback instead of being thrown from this method.
        return Single.fromCallable(new Callable<MeterChangeInfoBean.ValueBean>() {
            @Override
            public MeterChangeInfoBean.ValueBean call() throws Exception {
                // Runs the bound query and returns a cursor over every matching row. The cursor is
                // closed in the finally block below, whatever happens while reading.
                final Cursor _cursor = db.query(statement);
                try {
                    // Column positions are looked up by name once, before any row is read, so the
                    // code does not depend on the column order that SELECT * takes from the table
                    // definition. getColumnIndexOrThrow throws IllegalArgumentException when a
                    // name is absent, so a table lacking any of these 83 columns fails the Single
                    // before a bean is built.
                    final int _cursorIndexOfDivideId = _cursor.getColumnIndexOrThrow("divideId");
                    final int _cursorIndexOfReadMeterType = _cursor.getColumnIndexOrThrow("readMeterType");
                    final int _cursorIndexOfBaseId = _cursor.getColumnIndexOrThrow("baseId");
                    final int _cursorIndexOfMeterCode = _cursor.getColumnIndexOrThrow("meterCode");
                    final int _cursorIndexOfBigType = _cursor.getColumnIndexOrThrow("bigType");
                    final int _cursorIndexOfBasicBrand = _cursor.getColumnIndexOrThrow("basicBrand");
                    final int _cursorIndexOfBasicCanopyDiameter = _cursor.getColumnIndexOrThrow("basicCanopyDiameter");
                    final int _cursorIndexOfBasicDbh = _cursor.getColumnIndexOrThrow("basicDbh");
                    final int _cursorIndexOfBasicHeightRange = _cursor.getColumnIndexOrThrow("basicHeightRange");
                    final int _cursorIndexOfBasicImportanceDegree = _cursor.getColumnIndexOrThrow("basicImportanceDegree");
                    final int _cursorIndexOfBasicMeasurementUnit = _cursor.getColumnIndexOrThrow("basicMeasurementUnit");
                    final int _cursorIndexOfBasicNumber = _cursor.getColumnIndexOrThrow("basicNumber");
                    final int _cursorIndexOfBasicRemark = _cursor.getColumnIndexOrThrow("basicRemark");
                    final int _cursorIndexOfBasicSpecificationType = _cursor.getColumnIndexOrThrow("basicSpecificationType");
                    final int _cursorIndexOfBuildingFloor = _cursor.getColumnIndexOrThrow("buildingFloor");
                    final int _cursorIndexOfBuildingName = _cursor.getColumnIndexOrThrow("buildingName");
                    final int _cursorIndexOfBuildingNumber = _cursor.getColumnIndexOrThrow("buildingNumber");
                    final int _cursorIndexOfBuildingUnitNumber = _cursor.getColumnIndexOrThrow("buildingUnitNumber");
                    final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("className");
                    final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("createdBy");
                    final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
                    final int _cursorIndexOfElectricCurrent = _cursor.getColumnIndexOrThrow("electricCurrent");
                    final int _cursorIndexOfElectricMagnification = _cursor.getColumnIndexOrThrow("electricMagnification");
                    final int _cursorIndexOfElectricMaxCurrent = _cursor.getColumnIndexOrThrow("electricMaxCurrent");
                    final int _cursorIndexOfElectricPositiveReading = _cursor.getColumnIndexOrThrow("electricPositiveReading");
                    final int _cursorIndexOfElectricPowerFactor = _cursor.getColumnIndexOrThrow("electricPowerFactor");
                    final int _cursorIndexOfElectricRate = _cursor.getColumnIndexOrThrow("electricRate");
                    final int _cursorIndexOfElectricReverseReading = _cursor.getColumnIndexOrThrow("electricReverseReading");
                    final int _cursorIndexOfElectricTotalReading = _cursor.getColumnIndexOrThrow("electricTotalReading");
                    final int _cursorIndexOfElectricVoltage = _cursor.getColumnIndexOrThrow("electricVoltage");
                    final int _cursorIndexOfEnabledFlag = _cursor.getColumnIndexOrThrow("enabledFlag");
                    final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
                    final int _cursorIndexOfMassifId = _cursor.getColumnIndexOrThrow("massifId");
                    final int _cursorIndexOfMassifName = _cursor.getColumnIndexOrThrow("massifName");
                    final int _cursorIndexOfMeterAttribute = _cursor.getColumnIndexOrThrow("meterAttribute");
                    final int _cursorIndexOfMeterAttributeName = _cursor.getColumnIndexOrThrow("meterAttributeName");
                    final int _cursorIndexOfMeterEquipmentCode = _cursor.getColumnIndexOrThrow("meterEquipmentCode");
                    final int _cursorIndexOfMeterHouseId = _cursor.getColumnIndexOrThrow("meterHouseId");
                    final int _cursorIndexOfMeterHouseNum = _cursor.getColumnIndexOrThrow("meterHouseNum");
                    final int _cursorIndexOfMeterRange = _cursor.getColumnIndexOrThrow("meterRange");
                    final int _cursorIndexOfMeterReadingFlat = _cursor.getColumnIndexOrThrow("meterReadingFlat");
                    final int _cursorIndexOfMeterReadingPeak = _cursor.getColumnIndexOrThrow("meterReadingPeak");
                    final int _cursorIndexOfMeterReadingSharp = _cursor.getColumnIndexOrThrow("meterReadingSharp");
                    final int _cursorIndexOfMeterReadingValley = _cursor.getColumnIndexOrThrow("meterReadingValley");
                    final int _cursorIndexOfMeterType = _cursor.getColumnIndexOrThrow("meterType");
                    final int _cursorIndexOfMeterTypeName = _cursor.getColumnIndexOrThrow("meterTypeName");
                    final int _cursorIndexOfMeterUpperNumber = _cursor.getColumnIndexOrThrow("meterUpperNumber");
                    final int _cursorIndexOfPropertyAttribute = _cursor.getColumnIndexOrThrow("propertyAttribute");
                    final int _cursorIndexOfPurpose = _cursor.getColumnIndexOrThrow("purpose");
                    final int _cursorIndexOfPurposeType = _cursor.getColumnIndexOrThrow("purposeType");
                    final int _cursorIndexOfResourceClassification = _cursor.getColumnIndexOrThrow("resourceClassification");
                    final int _cursorIndexOfResourceClassificationPath = _cursor.getColumnIndexOrThrow("resourceClassificationPath");
                    final int _cursorIndexOfResourceCode = _cursor.getColumnIndexOrThrow("resourceCode");
                    final int _cursorIndexOfResourceLocationType = _cursor.getColumnIndexOrThrow("resourceLocationType");
                    final int _cursorIndexOfResourceLocationTypeName = _cursor.getColumnIndexOrThrow("resourceLocationTypeName");
                    final int _cursorIndexOfResourceName = _cursor.getColumnIndexOrThrow("resourceName");
                    final int _cursorIndexOfResourceNameKey = _cursor.getColumnIndexOrThrow("resourceNameKey");
                    final int _cursorIndexOfResourceProfessional = _cursor.getColumnIndexOrThrow("resourceProfessional");
                    final int _cursorIndexOfResourceProfessionalName = _cursor.getColumnIndexOrThrow("resourceProfessionalName");
                    final int _cursorIndexOfResourceSequentialCode = _cursor.getColumnIndexOrThrow("resourceSequentialCode");
                    final int _cursorIndexOfResourceStatus = _cursor.getColumnIndexOrThrow("resourceStatus");
                    final int _cursorIndexOfResourceType = _cursor.getColumnIndexOrThrow("resourceType");
                    final int _cursorIndexOfRowTime = _cursor.getColumnIndexOrThrow("rowTime");
                    final int _cursorIndexOfRowVersion = _cursor.getColumnIndexOrThrow("rowVersion");
                    final int _cursorIndexOfSpaceName = _cursor.getColumnIndexOrThrow("spaceName");
                    final int _cursorIndexOfSpaceNames = _cursor.getColumnIndexOrThrow("spaceNames");
                    final int _cursorIndexOfSpaceType = _cursor.getColumnIndexOrThrow("spaceType");
                    final int _cursorIndexOfSpaceTypeName = _cursor.getColumnIndexOrThrow("spaceTypeName");
                    final int _cursorIndexOfSpecificLocation = _cursor.getColumnIndexOrThrow("specificLocation");
                    final int _cursorIndexOfSysChildName = _cursor.getColumnIndexOrThrow("sysChildName");
                    final int _cursorIndexOfSysName = _cursor.getColumnIndexOrThrow("sysName");
                    final int _cursorIndexOfTenantId = _cursor.getColumnIndexOrThrow("tenantId");
                    final int _cursorIndexOfTypeName = _cursor.getColumnIndexOrThrow("typeName");
                    final int _cursorIndexOfUnitName = _cursor.getColumnIndexOrThrow("unitName");
                    final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedBy");
                    final int _cursorIndexOfUpdationDate = _cursor.getColumnIndexOrThrow("updationDate");
                    final int _cursorIndexOfWaterMaximumReading = _cursor.getColumnIndexOrThrow("waterMaximumReading");
                    final int _cursorIndexOfWaterMeterGrade = _cursor.getColumnIndexOrThrow("waterMeterGrade");
                    final int _cursorIndexOfWaterMinimumFlow = _cursor.getColumnIndexOrThrow("waterMinimumFlow");
                    final int _cursorIndexOfWaterMinimumReading = _cursor.getColumnIndexOrThrow("waterMinimumReading");
                    final int _cursorIndexOfWaterNominalDiameter = _cursor.getColumnIndexOrThrow("waterNominalDiameter");
                    final int _cursorIndexOfMeterReadingAll = _cursor.getColumnIndexOrThrow("meterReadingAll");
                    final int _cursorIndexOfOldMeterCode = _cursor.getColumnIndexOrThrow("oldMeterCode");
                    // Declared final without a value so that each branch below assigns it exactly
                    // once. The compiler therefore guarantees it is set before the null check that
                    // follows.
                    final MeterChangeInfoBean.ValueBean _result;
                    // Only the first row is used. With no ORDER BY, which matching row comes first
                    // is up to SQLite. For example, if two rows have meterCode "A" under different
                    // divideId values, the emitted bean holds just one of them and the other is
                    // ignored.
                    if (_cursor.moveToFirst()) {
                        // A new bean is built on every call. The object emitted shares nothing
                        // with the bean passed to saveData or with beans emitted to other
                        // subscriptions.
                        _result = new MeterChangeInfoBean.ValueBean();
                        // These two columns are assigned straight into fields, mirroring how bind
                        // read them; every later column goes through a temporary and a setter.
                        _result.divideId = _cursor.getString(_cursorIndexOfDivideId);
                        _result.readMeterType = _cursor.getString(_cursorIndexOfReadMeterType);
                        // getString returns null for a NULL column, so a property that was null
                        // when saved comes back as null here.
                        final String _tmpBaseId;
                        _tmpBaseId = _cursor.getString(_cursorIndexOfBaseId);
                        _result.setBaseId(_tmpBaseId);
                        final String _tmpMeterCode;
                        _tmpMeterCode = _cursor.getString(_cursorIndexOfMeterCode);
                        _result.setMeterCode(_tmpMeterCode);
                        final String _tmpBigType;
                        _tmpBigType = _cursor.getString(_cursorIndexOfBigType);
                        _result.setBigType(_tmpBigType);
                        final String _tmpBasicBrand;
                        _tmpBasicBrand = _cursor.getString(_cursorIndexOfBasicBrand);
                        _result.setBasicBrand(_tmpBasicBrand);
                        final String _tmpBasicCanopyDiameter;
                        _tmpBasicCanopyDiameter = _cursor.getString(_cursorIndexOfBasicCanopyDiameter);
                        _result.setBasicCanopyDiameter(_tmpBasicCanopyDiameter);
                        final String _tmpBasicDbh;
                        _tmpBasicDbh = _cursor.getString(_cursorIndexOfBasicDbh);
                        _result.setBasicDbh(_tmpBasicDbh);
                        final String _tmpBasicHeightRange;
                        _tmpBasicHeightRange = _cursor.getString(_cursorIndexOfBasicHeightRange);
                        _result.setBasicHeightRange(_tmpBasicHeightRange);
                        final String _tmpBasicImportanceDegree;
                        _tmpBasicImportanceDegree = _cursor.getString(_cursorIndexOfBasicImportanceDegree);
                        _result.setBasicImportanceDegree(_tmpBasicImportanceDegree);
                        final String _tmpBasicMeasurementUnit;
                        _tmpBasicMeasurementUnit = _cursor.getString(_cursorIndexOfBasicMeasurementUnit);
                        _result.setBasicMeasurementUnit(_tmpBasicMeasurementUnit);
                        final String _tmpBasicNumber;
                        _tmpBasicNumber = _cursor.getString(_cursorIndexOfBasicNumber);
                        _result.setBasicNumber(_tmpBasicNumber);
                        final String _tmpBasicRemark;
                        _tmpBasicRemark = _cursor.getString(_cursorIndexOfBasicRemark);
                        _result.setBasicRemark(_tmpBasicRemark);
                        final String _tmpBasicSpecificationType;
                        _tmpBasicSpecificationType = _cursor.getString(_cursorIndexOfBasicSpecificationType);
                        _result.setBasicSpecificationType(_tmpBasicSpecificationType);
                        final String _tmpBuildingFloor;
                        _tmpBuildingFloor = _cursor.getString(_cursorIndexOfBuildingFloor);
                        _result.setBuildingFloor(_tmpBuildingFloor);
                        final String _tmpBuildingName;
                        _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
                        _result.setBuildingName(_tmpBuildingName);
                        final String _tmpBuildingNumber;
                        _tmpBuildingNumber = _cursor.getString(_cursorIndexOfBuildingNumber);
                        _result.setBuildingNumber(_tmpBuildingNumber);
                        final String _tmpBuildingUnitNumber;
                        _tmpBuildingUnitNumber = _cursor.getString(_cursorIndexOfBuildingUnitNumber);
                        _result.setBuildingUnitNumber(_tmpBuildingUnitNumber);
                        final String _tmpClassName;
                        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
                        _result.setClassName(_tmpClassName);
                        final String _tmpCreatedBy;
                        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                        _result.setCreatedBy(_tmpCreatedBy);
                        final String _tmpCreationDate;
                        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
                        _result.setCreationDate(_tmpCreationDate);
                        // Electric values come back as the same strings that were bound. No
                        // conversion happens on either side, so a value that failed to parse as a
                        // number when saved still reads back without error.
                        final String _tmpElectricCurrent;
                        _tmpElectricCurrent = _cursor.getString(_cursorIndexOfElectricCurrent);
                        _result.setElectricCurrent(_tmpElectricCurrent);
                        final String _tmpElectricMagnification;
                        _tmpElectricMagnification = _cursor.getString(_cursorIndexOfElectricMagnification);
                        _result.setElectricMagnification(_tmpElectricMagnification);
                        final String _tmpElectricMaxCurrent;
                        _tmpElectricMaxCurrent = _cursor.getString(_cursorIndexOfElectricMaxCurrent);
                        _result.setElectricMaxCurrent(_tmpElectricMaxCurrent);
                        final String _tmpElectricPositiveReading;
                        _tmpElectricPositiveReading = _cursor.getString(_cursorIndexOfElectricPositiveReading);
                        _result.setElectricPositiveReading(_tmpElectricPositiveReading);
                        final String _tmpElectricPowerFactor;
                        _tmpElectricPowerFactor = _cursor.getString(_cursorIndexOfElectricPowerFactor);
                        _result.setElectricPowerFactor(_tmpElectricPowerFactor);
                        final String _tmpElectricRate;
                        _tmpElectricRate = _cursor.getString(_cursorIndexOfElectricRate);
                        _result.setElectricRate(_tmpElectricRate);
                        final String _tmpElectricReverseReading;
                        _tmpElectricReverseReading = _cursor.getString(_cursorIndexOfElectricReverseReading);
                        _result.setElectricReverseReading(_tmpElectricReverseReading);
                        final String _tmpElectricTotalReading;
                        _tmpElectricTotalReading = _cursor.getString(_cursorIndexOfElectricTotalReading);
                        _result.setElectricTotalReading(_tmpElectricTotalReading);
                        final String _tmpElectricVoltage;
                        _tmpElectricVoltage = _cursor.getString(_cursorIndexOfElectricVoltage);
                        _result.setElectricVoltage(_tmpElectricVoltage);
                        final String _tmpEnabledFlag;
                        _tmpEnabledFlag = _cursor.getString(_cursorIndexOfEnabledFlag);
                        _result.setEnabledFlag(_tmpEnabledFlag);
                        final String _tmpIsDeleted;
                        _tmpIsDeleted = _cursor.getString(_cursorIndexOfIsDeleted);
                        _result.setIsDeleted(_tmpIsDeleted);
                        final String _tmpMassifId;
                        _tmpMassifId = _cursor.getString(_cursorIndexOfMassifId);
                        _result.setMassifId(_tmpMassifId);
                        final String _tmpMassifName;
                        _tmpMassifName = _cursor.getString(_cursorIndexOfMassifName);
                        _result.setMassifName(_tmpMassifName);
                        final String _tmpMeterAttribute;
                        _tmpMeterAttribute = _cursor.getString(_cursorIndexOfMeterAttribute);
                        _result.setMeterAttribute(_tmpMeterAttribute);
                        final String _tmpMeterAttributeName;
                        _tmpMeterAttributeName = _cursor.getString(_cursorIndexOfMeterAttributeName);
                        _result.setMeterAttributeName(_tmpMeterAttributeName);
                        final String _tmpMeterEquipmentCode;
                        _tmpMeterEquipmentCode = _cursor.getString(_cursorIndexOfMeterEquipmentCode);
                        _result.setMeterEquipmentCode(_tmpMeterEquipmentCode);
                        final String _tmpMeterHouseId;
                        _tmpMeterHouseId = _cursor.getString(_cursorIndexOfMeterHouseId);
                        _result.setMeterHouseId(_tmpMeterHouseId);
                        final String _tmpMeterHouseNum;
                        _tmpMeterHouseNum = _cursor.getString(_cursorIndexOfMeterHouseNum);
                        _result.setMeterHouseNum(_tmpMeterHouseNum);
                        final String _tmpMeterRange;
                        _tmpMeterRange = _cursor.getString(_cursorIndexOfMeterRange);
                        _result.setMeterRange(_tmpMeterRange);
                        // The four tariff readings are copied back independently, so a subset of
                        // them may be null while the others hold values, exactly as they were
                        // saved.
                        final String _tmpMeterReadingFlat;
                        _tmpMeterReadingFlat = _cursor.getString(_cursorIndexOfMeterReadingFlat);
                        _result.setMeterReadingFlat(_tmpMeterReadingFlat);
                        final String _tmpMeterReadingPeak;
                        _tmpMeterReadingPeak = _cursor.getString(_cursorIndexOfMeterReadingPeak);
                        _result.setMeterReadingPeak(_tmpMeterReadingPeak);
                        final String _tmpMeterReadingSharp;
                        _tmpMeterReadingSharp = _cursor.getString(_cursorIndexOfMeterReadingSharp);
                        _result.setMeterReadingSharp(_tmpMeterReadingSharp);
                        final String _tmpMeterReadingValley;
                        _tmpMeterReadingValley = _cursor.getString(_cursorIndexOfMeterReadingValley);
                        _result.setMeterReadingValley(_tmpMeterReadingValley);
                        final String _tmpMeterType;
                        _tmpMeterType = _cursor.getString(_cursorIndexOfMeterType);
                        _result.setMeterType(_tmpMeterType);
                        final String _tmpMeterTypeName;
                        _tmpMeterTypeName = _cursor.getString(_cursorIndexOfMeterTypeName);
                        _result.setMeterTypeName(_tmpMeterTypeName);
                        final String _tmpMeterUpperNumber;
                        _tmpMeterUpperNumber = _cursor.getString(_cursorIndexOfMeterUpperNumber);
                        _result.setMeterUpperNumber(_tmpMeterUpperNumber);
                        final String _tmpPropertyAttribute;
                        _tmpPropertyAttribute = _cursor.getString(_cursorIndexOfPropertyAttribute);
                        _result.setPropertyAttribute(_tmpPropertyAttribute);
                        final String _tmpPurpose;
                        _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose);
                        _result.setPurpose(_tmpPurpose);
                        final String _tmpPurposeType;
                        _tmpPurposeType = _cursor.getString(_cursorIndexOfPurposeType);
                        _result.setPurposeType(_tmpPurposeType);
                        final String _tmpResourceClassification;
                        _tmpResourceClassification = _cursor.getString(_cursorIndexOfResourceClassification);
                        _result.setResourceClassification(_tmpResourceClassification);
                        final String _tmpResourceClassificationPath;
                        _tmpResourceClassificationPath = _cursor.getString(_cursorIndexOfResourceClassificationPath);
                        _result.setResourceClassificationPath(_tmpResourceClassificationPath);
                        final String _tmpResourceCode;
                        _tmpResourceCode = _cursor.getString(_cursorIndexOfResourceCode);
                        _result.setResourceCode(_tmpResourceCode);
                        final String _tmpResourceLocationType;
                        _tmpResourceLocationType = _cursor.getString(_cursorIndexOfResourceLocationType);
                        _result.setResourceLocationType(_tmpResourceLocationType);
                        final String _tmpResourceLocationTypeName;
                        _tmpResourceLocationTypeName = _cursor.getString(_cursorIndexOfResourceLocationTypeName);
                        _result.setResourceLocationTypeName(_tmpResourceLocationTypeName);
                        final String _tmpResourceName;
                        _tmpResourceName = _cursor.getString(_cursorIndexOfResourceName);
                        _result.setResourceName(_tmpResourceName);
                        final String _tmpResourceNameKey;
                        _tmpResourceNameKey = _cursor.getString(_cursorIndexOfResourceNameKey);
                        _result.setResourceNameKey(_tmpResourceNameKey);
                        final String _tmpResourceProfessional;
                        _tmpResourceProfessional = _cursor.getString(_cursorIndexOfResourceProfessional);
                        _result.setResourceProfessional(_tmpResourceProfessional);
                        final String _tmpResourceProfessionalName;
                        _tmpResourceProfessionalName = _cursor.getString(_cursorIndexOfResourceProfessionalName);
                        _result.setResourceProfessionalName(_tmpResourceProfessionalName);
                        final String _tmpResourceSequentialCode;
                        _tmpResourceSequentialCode = _cursor.getString(_cursorIndexOfResourceSequentialCode);
                        _result.setResourceSequentialCode(_tmpResourceSequentialCode);
                        final String _tmpResourceStatus;
                        _tmpResourceStatus = _cursor.getString(_cursorIndexOfResourceStatus);
                        _result.setResourceStatus(_tmpResourceStatus);
                        final String _tmpResourceType;
                        _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);
                        _result.setResourceType(_tmpResourceType);
                        // rowTime and rowVersion are restored as stored text. Nothing here
                        // compares them with anything, so they report the values from the last
                        // save of this row.
                        final String _tmpRowTime;
                        _tmpRowTime = _cursor.getString(_cursorIndexOfRowTime);
                        _result.setRowTime(_tmpRowTime);
                        final String _tmpRowVersion;
                        _tmpRowVersion = _cursor.getString(_cursorIndexOfRowVersion);
                        _result.setRowVersion(_tmpRowVersion);
                        final String _tmpSpaceName;
                        _tmpSpaceName = _cursor.getString(_cursorIndexOfSpaceName);
                        _result.setSpaceName(_tmpSpaceName);
                        final String _tmpSpaceNames;
                        _tmpSpaceNames = _cursor.getString(_cursorIndexOfSpaceNames);
                        _result.setSpaceNames(_tmpSpaceNames);
                        final String _tmpSpaceType;
                        _tmpSpaceType = _cursor.getString(_cursorIndexOfSpaceType);
                        _result.setSpaceType(_tmpSpaceType);
                        final String _tmpSpaceTypeName;
                        _tmpSpaceTypeName = _cursor.getString(_cursorIndexOfSpaceTypeName);
                        _result.setSpaceTypeName(_tmpSpaceTypeName);
                        final String _tmpSpecificLocation;
                        _tmpSpecificLocation = _cursor.getString(_cursorIndexOfSpecificLocation);
                        _result.setSpecificLocation(_tmpSpecificLocation);
                        final String _tmpSysChildName;
                        _tmpSysChildName = _cursor.getString(_cursorIndexOfSysChildName);
                        _result.setSysChildName(_tmpSysChildName);
                        final String _tmpSysName;
                        _tmpSysName = _cursor.getString(_cursorIndexOfSysName);
                        _result.setSysName(_tmpSysName);
                        final String _tmpTenantId;
                        _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
                        _result.setTenantId(_tmpTenantId);
                        final String _tmpTypeName;
                        _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
                        _result.setTypeName(_tmpTypeName);
                        final String _tmpUnitName;
                        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
                        _result.setUnitName(_tmpUnitName);
                        final String _tmpUpdatedBy;
                        _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
                        _result.setUpdatedBy(_tmpUpdatedBy);
                        final String _tmpUpdationDate;
                        _tmpUpdationDate = _cursor.getString(_cursorIndexOfUpdationDate);
                        _result.setUpdationDate(_tmpUpdationDate);
                        // The water columns are copied back one to one, in the same order as they
                        // were bound.
                        final String _tmpWaterMaximumReading;
                        _tmpWaterMaximumReading = _cursor.getString(_cursorIndexOfWaterMaximumReading);
                        _result.setWaterMaximumReading(_tmpWaterMaximumReading);
                        final String _tmpWaterMeterGrade;
                        _tmpWaterMeterGrade = _cursor.getString(_cursorIndexOfWaterMeterGrade);
                        _result.setWaterMeterGrade(_tmpWaterMeterGrade);
                        final String _tmpWaterMinimumFlow;
                        _tmpWaterMinimumFlow = _cursor.getString(_cursorIndexOfWaterMinimumFlow);
                        _result.setWaterMinimumFlow(_tmpWaterMinimumFlow);
                        final String _tmpWaterMinimumReading;
                        _tmpWaterMinimumReading = _cursor.getString(_cursorIndexOfWaterMinimumReading);
                        _result.setWaterMinimumReading(_tmpWaterMinimumReading);
                        final String _tmpWaterNominalDiameter;
                        _tmpWaterNominalDiameter = _cursor.getString(_cursorIndexOfWaterNominalDiameter);
                        _result.setWaterNominalDiameter(_tmpWaterNominalDiameter);
                        final String _tmpMeterReadingAll;
                        _tmpMeterReadingAll = _cursor.getString(_cursorIndexOfMeterReadingAll);
                        _result.setMeterReadingAll(_tmpMeterReadingAll);
                        // The last of the 83 columns. Once it is set, the bean holds every column
                        // of the first matching row, and the remaining rows of the cursor are left
                        // unread.
                        final String _tmpOldMeterCode;
                        _tmpOldMeterCode = _cursor.getString(_cursorIndexOfOldMeterCode);
                        _result.setOldMeterCode(_tmpOldMeterCode);
                    } else {
                        // No matching row: the result stays null and is turned into an error just
                        // below.
                        _result = null;
                    }
                    // A Single cannot emit null, so an empty result is reported as
                    // EmptyResultSetException with the SQL text in its message, and subscribers
                    // see it through their error path. A caller that expects a meter to be missing
                    // must handle this error rather than test for a null bean.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
                    }
                    return _result;
                } finally {
                    // Closes the cursor after a successful read and also after the empty-result or
                    // missing-column exceptions, releasing the resources the query holds.
                    _cursor.close();
                }
            }

            // The pooled query goes back to Room's pool only when the garbage collector finalizes
            // this Callable, not when call returns. Until then, every subscription to the returned
            // Single reuses the same bound query.
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    /**
     * Returns every row whose divideId equals the argument. Unlike selectByMeterId, finding no
     * rows is a normal outcome here: the Single emits an empty list instead of failing.
     */
    @Override
    public Single<List<MeterChangeInfoBean.ValueBean>> selectAll(final String divideId) {
        // Although every column is selected, rows are limited by divideId equality, so the emitted
        // list never includes rows with another divideId.
        final String _sql = "SELECT * FROM table_meter_changee WHERE divideId = ?";
        // Pooled query with one argument slot, matching the single placeholder in _sql, handled
        // the same way as in selectByMeterId.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null divideId is bound as NULL. divideId = NULL is never true, so the Single emits an
        // empty list, not the rows whose divideId is NULL.
        if (divideId == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, divideId);
        }
        // The query is bound now and run on each subscription, and every subscription gets its own
        // new list built from the rows current at that moment.
        return Single.fromCallable(new Callable<List<MeterChangeInfoBean.ValueBean>>() {
            @Override
            public List<MeterChangeInfoBean.ValueBean> call() throws Exception {
                // The cursor covers every matching row. Unlike the single-row query, the loop
                // below reads all of them.
                final Cursor _cursor = db.query(statement);
                try {
                    // Column indexes are resolved once per subscription, before the loop, and
                    // reused for every row. A table missing one of these names fails the Single
                    // before any row is read.
                    final int _cursorIndexOfDivideId = _cursor.getColumnIndexOrThrow("divideId");
                    final int _cursorIndexOfReadMeterType = _cursor.getColumnIndexOrThrow("readMeterType");
                    final int _cursorIndexOfBaseId = _cursor.getColumnIndexOrThrow("baseId");
                    final int _cursorIndexOfMeterCode = _cursor.getColumnIndexOrThrow("meterCode");
                    final int _cursorIndexOfBigType = _cursor.getColumnIndexOrThrow("bigType");
                    final int _cursorIndexOfBasicBrand = _cursor.getColumnIndexOrThrow("basicBrand");
                    final int _cursorIndexOfBasicCanopyDiameter = _cursor.getColumnIndexOrThrow("basicCanopyDiameter");
                    final int _cursorIndexOfBasicDbh = _cursor.getColumnIndexOrThrow("basicDbh");
                    final int _cursorIndexOfBasicHeightRange = _cursor.getColumnIndexOrThrow("basicHeightRange");
                    final int _cursorIndexOfBasicImportanceDegree = _cursor.getColumnIndexOrThrow("basicImportanceDegree");
                    final int _cursorIndexOfBasicMeasurementUnit = _cursor.getColumnIndexOrThrow("basicMeasurementUnit");
                    final int _cursorIndexOfBasicNumber = _cursor.getColumnIndexOrThrow("basicNumber");
                    final int _cursorIndexOfBasicRemark = _cursor.getColumnIndexOrThrow("basicRemark");
                    final int _cursorIndexOfBasicSpecificationType = _cursor.getColumnIndexOrThrow("basicSpecificationType");
                    final int _cursorIndexOfBuildingFloor = _cursor.getColumnIndexOrThrow("buildingFloor");
                    final int _cursorIndexOfBuildingName = _cursor.getColumnIndexOrThrow("buildingName");
                    final int _cursorIndexOfBuildingNumber = _cursor.getColumnIndexOrThrow("buildingNumber");
                    final int _cursorIndexOfBuildingUnitNumber = _cursor.getColumnIndexOrThrow("buildingUnitNumber");
                    final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("className");
                    final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("createdBy");
                    final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
                    final int _cursorIndexOfElectricCurrent = _cursor.getColumnIndexOrThrow("electricCurrent");
                    final int _cursorIndexOfElectricMagnification = _cursor.getColumnIndexOrThrow("electricMagnification");
                    final int _cursorIndexOfElectricMaxCurrent = _cursor.getColumnIndexOrThrow("electricMaxCurrent");
                    final int _cursorIndexOfElectricPositiveReading = _cursor.getColumnIndexOrThrow("electricPositiveReading");
                    final int _cursorIndexOfElectricPowerFactor = _cursor.getColumnIndexOrThrow("electricPowerFactor");
                    final int _cursorIndexOfElectricRate = _cursor.getColumnIndexOrThrow("electricRate");
                    final int _cursorIndexOfElectricReverseReading = _cursor.getColumnIndexOrThrow("electricReverseReading");
                    final int _cursorIndexOfElectricTotalReading = _cursor.getColumnIndexOrThrow("electricTotalReading");
                    final int _cursorIndexOfElectricVoltage = _cursor.getColumnIndexOrThrow("electricVoltage");
                    final int _cursorIndexOfEnabledFlag = _cursor.getColumnIndexOrThrow("enabledFlag");
                    final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
                    final int _cursorIndexOfMassifId = _cursor.getColumnIndexOrThrow("massifId");
                    final int _cursorIndexOfMassifName = _cursor.getColumnIndexOrThrow("massifName");
                    final int _cursorIndexOfMeterAttribute = _cursor.getColumnIndexOrThrow("meterAttribute");
                    final int _cursorIndexOfMeterAttributeName = _cursor.getColumnIndexOrThrow("meterAttributeName");
                    final int _cursorIndexOfMeterEquipmentCode = _cursor.getColumnIndexOrThrow("meterEquipmentCode");
                    final int _cursorIndexOfMeterHouseId = _cursor.getColumnIndexOrThrow("meterHouseId");
                    final int _cursorIndexOfMeterHouseNum = _cursor.getColumnIndexOrThrow("meterHouseNum");
                    final int _cursorIndexOfMeterRange = _cursor.getColumnIndexOrThrow("meterRange");
                    final int _cursorIndexOfMeterReadingFlat = _cursor.getColumnIndexOrThrow("meterReadingFlat");
                    final int _cursorIndexOfMeterReadingPeak = _cursor.getColumnIndexOrThrow("meterReadingPeak");
                    final int _cursorIndexOfMeterReadingSharp = _cursor.getColumnIndexOrThrow("meterReadingSharp");
                    final int _cursorIndexOfMeterReadingValley = _cursor.getColumnIndexOrThrow("meterReadingValley");
                    final int _cursorIndexOfMeterType = _cursor.getColumnIndexOrThrow("meterType");
                    final int _cursorIndexOfMeterTypeName = _cursor.getColumnIndexOrThrow("meterTypeName");
                    final int _cursorIndexOfMeterUpperNumber = _cursor.getColumnIndexOrThrow("meterUpperNumber");
                    final int _cursorIndexOfPropertyAttribute = _cursor.getColumnIndexOrThrow("propertyAttribute");
                    final int _cursorIndexOfPurpose = _cursor.getColumnIndexOrThrow("purpose");
                    final int _cursorIndexOfPurposeType = _cursor.getColumnIndexOrThrow("purposeType");
                    final int _cursorIndexOfResourceClassification = _cursor.getColumnIndexOrThrow("resourceClassification");
                    final int _cursorIndexOfResourceClassificationPath = _cursor.getColumnIndexOrThrow("resourceClassificationPath");
                    final int _cursorIndexOfResourceCode = _cursor.getColumnIndexOrThrow("resourceCode");
                    final int _cursorIndexOfResourceLocationType = _cursor.getColumnIndexOrThrow("resourceLocationType");
                    final int _cursorIndexOfResourceLocationTypeName = _cursor.getColumnIndexOrThrow("resourceLocationTypeName");
                    final int _cursorIndexOfResourceName = _cursor.getColumnIndexOrThrow("resourceName");
                    final int _cursorIndexOfResourceNameKey = _cursor.getColumnIndexOrThrow("resourceNameKey");
                    final int _cursorIndexOfResourceProfessional = _cursor.getColumnIndexOrThrow("resourceProfessional");
                    final int _cursorIndexOfResourceProfessionalName = _cursor.getColumnIndexOrThrow("resourceProfessionalName");
                    final int _cursorIndexOfResourceSequentialCode = _cursor.getColumnIndexOrThrow("resourceSequentialCode");
                    final int _cursorIndexOfResourceStatus = _cursor.getColumnIndexOrThrow("resourceStatus");
                    final int _cursorIndexOfResourceType = _cursor.getColumnIndexOrThrow("resourceType");
                    final int _cursorIndexOfRowTime = _cursor.getColumnIndexOrThrow("rowTime");
                    final int _cursorIndexOfRowVersion = _cursor.getColumnIndexOrThrow("rowVersion");
                    final int _cursorIndexOfSpaceName = _cursor.getColumnIndexOrThrow("spaceName");
                    final int _cursorIndexOfSpaceNames = _cursor.getColumnIndexOrThrow("spaceNames");
                    final int _cursorIndexOfSpaceType = _cursor.getColumnIndexOrThrow("spaceType");
                    final int _cursorIndexOfSpaceTypeName = _cursor.getColumnIndexOrThrow("spaceTypeName");
                    final int _cursorIndexOfSpecificLocation = _cursor.getColumnIndexOrThrow("specificLocation");
                    final int _cursorIndexOfSysChildName = _cursor.getColumnIndexOrThrow("sysChildName");
                    final int _cursorIndexOfSysName = _cursor.getColumnIndexOrThrow("sysName");
                    final int _cursorIndexOfTenantId = _cursor.getColumnIndexOrThrow("tenantId");
                    final int _cursorIndexOfTypeName = _cursor.getColumnIndexOrThrow("typeName");
                    final int _cursorIndexOfUnitName = _cursor.getColumnIndexOrThrow("unitName");
                    final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedBy");
                    final int _cursorIndexOfUpdationDate = _cursor.getColumnIndexOrThrow("updationDate");
                    final int _cursorIndexOfWaterMaximumReading = _cursor.getColumnIndexOrThrow("waterMaximumReading");
                    final int _cursorIndexOfWaterMeterGrade = _cursor.getColumnIndexOrThrow("waterMeterGrade");
                    final int _cursorIndexOfWaterMinimumFlow = _cursor.getColumnIndexOrThrow("waterMinimumFlow");
                    final int _cursorIndexOfWaterMinimumReading = _cursor.getColumnIndexOrThrow("waterMinimumReading");
                    final int _cursorIndexOfWaterNominalDiameter = _cursor.getColumnIndexOrThrow("waterNominalDiameter");
                    final int _cursorIndexOfMeterReadingAll = _cursor.getColumnIndexOrThrow("meterReadingAll");
                    final int _cursorIndexOfOldMeterCode = _cursor.getColumnIndexOrThrow("oldMeterCode");
                    // Sized to the cursor's row count so that adding rows never grows the backing
                    // array. For zero matching rows this is an empty list, and it is returned as
                    // it is.
                    final List<MeterChangeInfoBean.ValueBean> _result = new ArrayList<MeterChangeInfoBean.ValueBean>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits the first row
                    // first and returns false after the last. With three matching rows the body
                    // runs three times and the list holds three beans.
                    while (_cursor.moveToNext()) {
                        final MeterChangeInfoBean.ValueBean _item;
                        // Each row gets its own bean. Reusing one instance across iterations would
                        // make every list entry the same object, holding the values of the last
                        // row.
                        _item = new MeterChangeInfoBean.ValueBean();
                        // The two field-assigned columns again mirror the bind method, where these
                        // two were read as fields rather than through getters.
                        _item.divideId = _cursor.getString(_cursorIndexOfDivideId);
                        _item.readMeterType = _cursor.getString(_cursorIndexOfReadMeterType);
                        final String _tmpBaseId;
                        _tmpBaseId = _cursor.getString(_cursorIndexOfBaseId);
                        _item.setBaseId(_tmpBaseId);
                        final String _tmpMeterCode;
                        _tmpMeterCode = _cursor.getString(_cursorIndexOfMeterCode);
                        _item.setMeterCode(_tmpMeterCode);
                        final String _tmpBigType;
                        _tmpBigType = _cursor.getString(_cursorIndexOfBigType);
                        _item.setBigType(_tmpBigType);
                        final String _tmpBasicBrand;
                        _tmpBasicBrand = _cursor.getString(_cursorIndexOfBasicBrand);
                        _item.setBasicBrand(_tmpBasicBrand);
                        final String _tmpBasicCanopyDiameter;
                        _tmpBasicCanopyDiameter = _cursor.getString(_cursorIndexOfBasicCanopyDiameter);
                        _item.setBasicCanopyDiameter(_tmpBasicCanopyDiameter);
                        final String _tmpBasicDbh;
                        _tmpBasicDbh = _cursor.getString(_cursorIndexOfBasicDbh);
                        _item.setBasicDbh(_tmpBasicDbh);
                        final String _tmpBasicHeightRange;
                        _tmpBasicHeightRange = _cursor.getString(_cursorIndexOfBasicHeightRange);
                        _item.setBasicHeightRange(_tmpBasicHeightRange);
                        final String _tmpBasicImportanceDegree;
                        _tmpBasicImportanceDegree = _cursor.getString(_cursorIndexOfBasicImportanceDegree);
                        _item.setBasicImportanceDegree(_tmpBasicImportanceDegree);
                        final String _tmpBasicMeasurementUnit;
                        _tmpBasicMeasurementUnit = _cursor.getString(_cursorIndexOfBasicMeasurementUnit);
                        _item.setBasicMeasurementUnit(_tmpBasicMeasurementUnit);
                        final String _tmpBasicNumber;
                        _tmpBasicNumber = _cursor.getString(_cursorIndexOfBasicNumber);
                        _item.setBasicNumber(_tmpBasicNumber);
                        final String _tmpBasicRemark;
                        _tmpBasicRemark = _cursor.getString(_cursorIndexOfBasicRemark);
                        _item.setBasicRemark(_tmpBasicRemark);
                        final String _tmpBasicSpecificationType;
                        _tmpBasicSpecificationType = _cursor.getString(_cursorIndexOfBasicSpecificationType);
                        _item.setBasicSpecificationType(_tmpBasicSpecificationType);
                        final String _tmpBuildingFloor;
                        _tmpBuildingFloor = _cursor.getString(_cursorIndexOfBuildingFloor);
                        _item.setBuildingFloor(_tmpBuildingFloor);
                        final String _tmpBuildingName;
                        _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
                        _item.setBuildingName(_tmpBuildingName);
                        final String _tmpBuildingNumber;
                        _tmpBuildingNumber = _cursor.getString(_cursorIndexOfBuildingNumber);
                        _item.setBuildingNumber(_tmpBuildingNumber);
                        final String _tmpBuildingUnitNumber;
                        _tmpBuildingUnitNumber = _cursor.getString(_cursorIndexOfBuildingUnitNumber);
                        _item.setBuildingUnitNumber(_tmpBuildingUnitNumber);
                        final String _tmpClassName;
                        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
                        _item.setClassName(_tmpClassName);
                        final String _tmpCreatedBy;
                        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                        _item.setCreatedBy(_tmpCreatedBy);
                        final String _tmpCreationDate;
                        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
                        _item.setCreationDate(_tmpCreationDate);
                        final String _tmpElectricCurrent;
                        _tmpElectricCurrent = _cursor.getString(_cursorIndexOfElectricCurrent);
                        _item.setElectricCurrent(_tmpElectricCurrent);
                        final String _tmpElectricMagnification;
                        _tmpElectricMagnification = _cursor.getString(_cursorIndexOfElectricMagnification);
                        _item.setElectricMagnification(_tmpElectricMagnification);
                        final String _tmpElectricMaxCurrent;
                        _tmpElectricMaxCurrent = _cursor.getString(_cursorIndexOfElectricMaxCurrent);
                        _item.setElectricMaxCurrent(_tmpElectricMaxCurrent);
                        final String _tmpElectricPositiveReading;
                        _tmpElectricPositiveReading = _cursor.getString(_cursorIndexOfElectricPositiveReading);
                        _item.setElectricPositiveReading(_tmpElectricPositiveReading);
                        final String _tmpElectricPowerFactor;
                        _tmpElectricPowerFactor = _cursor.getString(_cursorIndexOfElectricPowerFactor);
                        _item.setElectricPowerFactor(_tmpElectricPowerFactor);
                        final String _tmpElectricRate;
                        _tmpElectricRate = _cursor.getString(_cursorIndexOfElectricRate);
                        _item.setElectricRate(_tmpElectricRate);
                        final String _tmpElectricReverseReading;
                        _tmpElectricReverseReading = _cursor.getString(_cursorIndexOfElectricReverseReading);
                        _item.setElectricReverseReading(_tmpElectricReverseReading);
                        final String _tmpElectricTotalReading;
                        _tmpElectricTotalReading = _cursor.getString(_cursorIndexOfElectricTotalReading);
                        _item.setElectricTotalReading(_tmpElectricTotalReading);
                        final String _tmpElectricVoltage;
                        _tmpElectricVoltage = _cursor.getString(_cursorIndexOfElectricVoltage);
                        _item.setElectricVoltage(_tmpElectricVoltage);
                        final String _tmpEnabledFlag;
                        _tmpEnabledFlag = _cursor.getString(_cursorIndexOfEnabledFlag);
                        _item.setEnabledFlag(_tmpEnabledFlag);
                        final String _tmpIsDeleted;
                        _tmpIsDeleted = _cursor.getString(_cursorIndexOfIsDeleted);
                        // isDeleted is copied as stored, and the loop keeps every row whatever its
                        // value. Any filtering on it is left to the code that receives the list.
                        _item.setIsDeleted(_tmpIsDeleted);
                        final String _tmpMassifId;
                        _tmpMassifId = _cursor.getString(_cursorIndexOfMassifId);
                        _item.setMassifId(_tmpMassifId);
                        final String _tmpMassifName;
                        _tmpMassifName = _cursor.getString(_cursorIndexOfMassifName);
                        _item.setMassifName(_tmpMassifName);
                        final String _tmpMeterAttribute;
                        _tmpMeterAttribute = _cursor.getString(_cursorIndexOfMeterAttribute);
                        _item.setMeterAttribute(_tmpMeterAttribute);
                        final String _tmpMeterAttributeName;
                        _tmpMeterAttributeName = _cursor.getString(_cursorIndexOfMeterAttributeName);
                        _item.setMeterAttributeName(_tmpMeterAttributeName);
                        final String _tmpMeterEquipmentCode;
                        _tmpMeterEquipmentCode = _cursor.getString(_cursorIndexOfMeterEquipmentCode);
                        _item.setMeterEquipmentCode(_tmpMeterEquipmentCode);
                        final String _tmpMeterHouseId;
                        _tmpMeterHouseId = _cursor.getString(_cursorIndexOfMeterHouseId);
                        _item.setMeterHouseId(_tmpMeterHouseId);
                        final String _tmpMeterHouseNum;
                        _tmpMeterHouseNum = _cursor.getString(_cursorIndexOfMeterHouseNum);
                        _item.setMeterHouseNum(_tmpMeterHouseNum);
                        final String _tmpMeterRange;
                        _tmpMeterRange = _cursor.getString(_cursorIndexOfMeterRange);
                        _item.setMeterRange(_tmpMeterRange);
                        final String _tmpMeterReadingFlat;
                        _tmpMeterReadingFlat = _cursor.getString(_cursorIndexOfMeterReadingFlat);
                        _item.setMeterReadingFlat(_tmpMeterReadingFlat);
                        final String _tmpMeterReadingPeak;
                        _tmpMeterReadingPeak = _cursor.getString(_cursorIndexOfMeterReadingPeak);
                        _item.setMeterReadingPeak(_tmpMeterReadingPeak);
                        final String _tmpMeterReadingSharp;
                        _tmpMeterReadingSharp = _cursor.getString(_cursorIndexOfMeterReadingSharp);
                        _item.setMeterReadingSharp(_tmpMeterReadingSharp);
                        final String _tmpMeterReadingValley;
                        _tmpMeterReadingValley = _cursor.getString(_cursorIndexOfMeterReadingValley);
                        _item.setMeterReadingValley(_tmpMeterReadingValley);
                        final String _tmpMeterType;
                        _tmpMeterType = _cursor.getString(_cursorIndexOfMeterType);
                        _item.setMeterType(_tmpMeterType);
                        final String _tmpMeterTypeName;
                        _tmpMeterTypeName = _cursor.getString(_cursorIndexOfMeterTypeName);
                        _item.setMeterTypeName(_tmpMeterTypeName);
                        final String _tmpMeterUpperNumber;
                        _tmpMeterUpperNumber = _cursor.getString(_cursorIndexOfMeterUpperNumber);
                        _item.setMeterUpperNumber(_tmpMeterUpperNumber);
                        final String _tmpPropertyAttribute;
                        _tmpPropertyAttribute = _cursor.getString(_cursorIndexOfPropertyAttribute);
                        _item.setPropertyAttribute(_tmpPropertyAttribute);
                        final String _tmpPurpose;
                        _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose);
                        _item.setPurpose(_tmpPurpose);
                        final String _tmpPurposeType;
                        _tmpPurposeType = _cursor.getString(_cursorIndexOfPurposeType);
                        _item.setPurposeType(_tmpPurposeType);
                        final String _tmpResourceClassification;
                        _tmpResourceClassification = _cursor.getString(_cursorIndexOfResourceClassification);
                        _item.setResourceClassification(_tmpResourceClassification);
                        final String _tmpResourceClassificationPath;
                        _tmpResourceClassificationPath = _cursor.getString(_cursorIndexOfResourceClassificationPath);
                        _item.setResourceClassificationPath(_tmpResourceClassificationPath);
                        final String _tmpResourceCode;
                        _tmpResourceCode = _cursor.getString(_cursorIndexOfResourceCode);
                        // The resource code is restored per row. Rows sharing a divideId may
                        // repeat or differ here; nothing in the loop checks for duplicates.
                        _item.setResourceCode(_tmpResourceCode);
                        final String _tmpResourceLocationType;
                        _tmpResourceLocationType = _cursor.getString(_cursorIndexOfResourceLocationType);
                        _item.setResourceLocationType(_tmpResourceLocationType);
                        final String _tmpResourceLocationTypeName;
                        _tmpResourceLocationTypeName = _cursor.getString(_cursorIndexOfResourceLocationTypeName);
                        _item.setResourceLocationTypeName(_tmpResourceLocationTypeName);
                        final String _tmpResourceName;
                        _tmpResourceName = _cursor.getString(_cursorIndexOfResourceName);
                        _item.setResourceName(_tmpResourceName);
                        final String _tmpResourceNameKey;
                        _tmpResourceNameKey = _cursor.getString(_cursorIndexOfResourceNameKey);
                        _item.setResourceNameKey(_tmpResourceNameKey);
                        final String _tmpResourceProfessional;
                        _tmpResourceProfessional = _cursor.getString(_cursorIndexOfResourceProfessional);
                        _item.setResourceProfessional(_tmpResourceProfessional);
                        final String _tmpResourceProfessionalName;
                        _tmpResourceProfessionalName = _cursor.getString(_cursorIndexOfResourceProfessionalName);
                        _item.setResourceProfessionalName(_tmpResourceProfessionalName);
                        final String _tmpResourceSequentialCode;
                        _tmpResourceSequentialCode = _cursor.getString(_cursorIndexOfResourceSequentialCode);
                        _item.setResourceSequentialCode(_tmpResourceSequentialCode);
                        final String _tmpResourceStatus;
                        _tmpResourceStatus = _cursor.getString(_cursorIndexOfResourceStatus);
                        _item.setResourceStatus(_tmpResourceStatus);
                        final String _tmpResourceType;
                        _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);
                        _item.setResourceType(_tmpResourceType);
                        final String _tmpRowTime;
                        _tmpRowTime = _cursor.getString(_cursorIndexOfRowTime);
                        _item.setRowTime(_tmpRowTime);
                        final String _tmpRowVersion;
                        _tmpRowVersion = _cursor.getString(_cursorIndexOfRowVersion);
                        _item.setRowVersion(_tmpRowVersion);
                        final String _tmpSpaceName;
                        _tmpSpaceName = _cursor.getString(_cursorIndexOfSpaceName);
                        _item.setSpaceName(_tmpSpaceName);
                        final String _tmpSpaceNames;
                        _tmpSpaceNames = _cursor.getString(_cursorIndexOfSpaceNames);
                        _item.setSpaceNames(_tmpSpaceNames);
                        final String _tmpSpaceType;
                        _tmpSpaceType = _cursor.getString(_cursorIndexOfSpaceType);
                        _item.setSpaceType(_tmpSpaceType);
                        final String _tmpSpaceTypeName;
                        _tmpSpaceTypeName = _cursor.getString(_cursorIndexOfSpaceTypeName);
                        _item.setSpaceTypeName(_tmpSpaceTypeName);
                        final String _tmpSpecificLocation;
                        _tmpSpecificLocation = _cursor.getString(_cursorIndexOfSpecificLocation);
                        _item.setSpecificLocation(_tmpSpecificLocation);
                        final String _tmpSysChildName;
                        _tmpSysChildName = _cursor.getString(_cursorIndexOfSysChildName);
                        _item.setSysChildName(_tmpSysChildName);
                        final String _tmpSysName;
                        _tmpSysName = _cursor.getString(_cursorIndexOfSysName);
                        _item.setSysName(_tmpSysName);
                        final String _tmpTenantId;
                        _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
                        // tenantId is restored for each row but not used to select rows, so one
                        // list may mix tenant ids.
                        _item.setTenantId(_tmpTenantId);
                        final String _tmpTypeName;
                        _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
                        _item.setTypeName(_tmpTypeName);
                        final String _tmpUnitName;
                        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
                        _item.setUnitName(_tmpUnitName);
                        final String _tmpUpdatedBy;
                        _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
                        _item.setUpdatedBy(_tmpUpdatedBy);
                        final String _tmpUpdationDate;
                        _tmpUpdationDate = _cursor.getString(_cursorIndexOfUpdationDate);
                        _item.setUpdationDate(_tmpUpdationDate);
                        final String _tmpWaterMaximumReading;
                        _tmpWaterMaximumReading = _cursor.getString(_cursorIndexOfWaterMaximumReading);
                        _item.setWaterMaximumReading(_tmpWaterMaximumReading);
                        final String _tmpWaterMeterGrade;
                        _tmpWaterMeterGrade = _cursor.getString(_cursorIndexOfWaterMeterGrade);
                        _item.setWaterMeterGrade(_tmpWaterMeterGrade);
                        final String _tmpWaterMinimumFlow;
                        _tmpWaterMinimumFlow = _cursor.getString(_cursorIndexOfWaterMinimumFlow);
                        _item.setWaterMinimumFlow(_tmpWaterMinimumFlow);
                        final String _tmpWaterMinimumReading;
                        _tmpWaterMinimumReading = _cursor.getString(_cursorIndexOfWaterMinimumReading);
                        _item.setWaterMinimumReading(_tmpWaterMinimumReading);
                        final String _tmpWaterNominalDiameter;
                        _tmpWaterNominalDiameter = _cursor.getString(_cursorIndexOfWaterNominalDiameter);
                        _item.setWaterNominalDiameter(_tmpWaterNominalDiameter);
                        final String _tmpMeterReadingAll;
                        _tmpMeterReadingAll = _cursor.getString(_cursorIndexOfMeterReadingAll);
                        _item.setMeterReadingAll(_tmpMeterReadingAll);
                        final String _tmpOldMeterCode;
                        _tmpOldMeterCode = _cursor.getString(_cursorIndexOfOldMeterCode);
                        // Sets the last of the 83 columns, so each bean is complete before it is
                        // added to the list.
                        _item.setOldMeterCode(_tmpOldMeterCode);
                        // Beans are appended in cursor order. Without ORDER BY that order is
                        // whatever SQLite produces, so it need not match the order of the saves.
                        _result.add(_item);
                    }
                    // The list is handed to the subscriber as it is. The finally block closes the
                    // cursor after this return value has been evaluated.
                    return _result;
                } finally {
                    // Closes the cursor after a complete read and also after a missing-column
                    // exception.
                    _cursor.close();
                }
            }

            // As in selectByMeterId, the pooled query is released only when this Callable is
            // finalized. It stays bound to the same divideId for every subscription until then.
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }
}
