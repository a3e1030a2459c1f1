/*
 * Maps MeterInfoBean.ValueBean objects to and from one local SQLite table through Room. Writes use
 * an insertion adapter that inserts or replaces whole rows, plus three shared statements: one
 * empties the table, one deletes by meter code and one marks rows by meter code. Each write
 * acquires its statement, runs inside a transaction and hands the statement back in finally. Reads
 * bind their arguments when called, then wrap the query and the cursor walk in a Single whose
 * callable turns every column into a setter call on a new bean. The INSERT column order, the bind
 * indexes and the four cursor readers must stay in step.
 */
package com.example.shimaostaff.ckaddpage.database;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.shimaostaff.ckaddpage.bean.MeterInfoBean;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO over table_meter_operate (the readings and meter changes saved on the device, keyed by
 * meterCode). Each write runs in its own transaction, and each read returns a Single whose query
 * runs only when subscribed. All 107 columns are text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MeterOperateDao_Impl implements MeterOperateDao {
  // Every write opens its transaction on this database, and every read passes its bound query to
  // it. Nothing in this class opens or closes it. Each write method begins and ends its own
  // transaction, so a call sequence such as deleteAll followed by saveList gives two separate
  // commits. If the process dies between them, the table stays empty.
  private final RoomDatabase __db;

  // Holds the compiled INSERT OR REPLACE text and the code that binds one bean. saveData passes a
  // single bean and saveList a whole list. For a list, the adapter executes the same compiled
  // statement once per element and binds all 107 values again each time, so the cost grows with
  // the length of the list.
  private final EntityInsertionAdapter __insertionAdapterOfValueBean;

  // Shared statement that empties the table. A shared statement is checked out with acquire and
  // must come back through release. deleteAll releases it in finally, after the transaction has
  // ended, so a failing delete neither keeps the statement checked out nor leaves a transaction
  // open.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared DELETE with one placeholder for the meter code. Each run of deleteByMeterId binds its
  // argument between one acquire and the matching release, so the value from an earlier call is
  // never what a later call runs with.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMeterId;

  // Shared UPDATE whose first placeholder is the message text and whose second is the meter code.
  // updateState receives its arguments in the opposite order, meter code first, so it binds its
  // second parameter to placeholder 1 and its first to placeholder 2. Changing either the SQL or
  // the method without the other would write the meter code into the message column.
  private final SharedSQLiteStatement __preparedStmtOfUpdateState;

  // Creates the adapter and the three shared statements, but runs no SQL and checks no table or
  // column; the createQuery texts are compiled only when a statement is first acquired. So a
  // mismatch between these strings and the real table shows up as an SQLite error on the first
  // write that uses the statement, not here.
  public MeterOperateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfValueBean = new EntityInsertionAdapter<MeterInfoBean.ValueBean>(__db) {
      @Override
      public String createQuery() {
        // The column list and the placeholder list must match one for one: 107 names and 107
        // question marks. bind below uses index n for the n-th name, so divideId is 1, meterCode
        // 88 and isChangeBill 107. With OR REPLACE, a bean that clashes with a stored row on the
        // table's key deletes that row and inserts the new one whole. Every column, status and
        // updataerrorMessage included, then takes the bean's value, or NULL where the getter
        // returns null. The table is named literally here while the other statements use
        // MyDatabase.TABLE_METER_OPERATE, so the two must name the same table.
        return "INSERT OR REPLACE INTO `table_meter_operate`(`divideId`,`divideName`,`readMeterType`,`baseId`,`bigType`,`basicBrand`,`basicCanopyDiameter`,`basicDbh`,`basicHeightRange`,`basicImportanceDegree`,`basicMeasurementUnit`,`basicNumber`,`basicRemark`,`basicSpecificationType`,`buildingFloor`,`buildingName`,`buildingNumber`,`buildingUnitNumber`,`className`,`createdBy`,`creationDate`,`electricCurrent`,`electricMagnification`,`electricMaxCurrent`,`electricPositiveReading`,`electricPowerFactor`,`electricRate`,`electricReverseReading`,`electricTotalReading`,`electricVoltage`,`enabledFlag`,`isDeleted`,`massifId`,`massifName`,`meterAttribute`,`meterAttributeName`,`meterEquipmentCode`,`meterHouseId`,`meterHouseNum`,`meterRange`,`meterReadingFlat`,`meterReadingPeak`,`meterReadingSharp`,`meterReadingValley`,`meterType`,`meterTypeName`,`meterUpperNumber`,`propertyAttribute`,`purpose`,`purposeType`,`resourceClassification`,`resourceClassificationPath`,`resourceCode`,`resourceLocationType`,`resourceLocationTypeName`,`resourceName`,`resourceNameKey`,`resourceProfessional`,`resourceProfessionalName`,`resourceSequentialCode`,`resourceStatus`,`resourceType`,`rowTime`,`rowVersion`,`spaceName`,`spaceNames`,`spaceType`,`spaceTypeName`,`specificLocation`,`sysChildName`,`sysName`,`tenantId`,`typeName`,`unitName`,`updatedBy`,`updationDate`,`waterMaximumReading`,`waterMeterGrade`,`waterMinimumFlow`,`waterMinimumReading`,`waterNominalDiameter`,`meterReadingAll`,`meterAttrAgain`,`oldMeterCode`,`updataerrorMessage`,`meterAttrName`,`meterzyd`,`meterCode`,`houseNum`,`readAll`,`readFlat`,`readTip`,`readPeak`,`readValley`,`lastReadAll`,`lastReadFlat`,`lastReadTip`,`lastReadPeak`,`lastReadValley`,`lastReadTime`,`accountDate`,`uploadType`,`meterNum`,`readTime`,`status`,`approveType`,`isChangeBill`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeterInfoBean.ValueBean value) {
        // Index 1, divideId, is the value selectAll and selectByName filter on. A bean saved with
        // a null divideId is stored as NULL and can never be returned by those two reads, because
        // divideId = ? is not true when either side is NULL.
        if (value.getDivideId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDivideId());
        }
        if (value.getDivideName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDivideName());
        }
        if (value.getReadMeterType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReadMeterType());
        }
        // Index 4, baseId, is the column selectByMeterId looks up. Nothing here requires it to be
        // unique, so several stored rows may share one baseId, and that read then returns just one
        // of them.
        if (value.getBaseId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBaseId());
        }
        if (value.getBigType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBigType());
        }
        if (value.getBasicBrand() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBasicBrand());
        }
        // The basic* block, indexes 6 to 14, is copied as text without checks. Whatever the bean
        // carries, whether a number, a decimal string or free text, is exactly what a reader later
        // receives.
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
        if (value.getCreatedBy() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCreatedBy());
        }
        // creationDate (21) keeps exactly the text it was saved with. Nothing in this class
        // parses, normalises or compares it, so whatever format the bean carries comes back
        // unchanged from every reader.
        if (value.getCreationDate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCreationDate());
        }
        // The electric* values, indexes 22 to 30, are bound as strings even when they hold
        // numbers. Any SQL comparison on these columns would compare text, where '9' > '10'
        // because the first characters differ. Numeric work therefore has to parse the strings in
        // Java after reading.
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
        // enabledFlag (31) and isDeleted (32) are stored like every other column, as text or NULL.
        // None of the reads in this class filter on them, so whatever isDeleted holds, the row is
        // still returned by selectAll, selectByName and both single-row lookups.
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
        // meterReadingFlat, Peak, Sharp and Valley take indexes 41 to 44 in the order of the
        // INSERT column list, which is not alphabetical. Every column accepts any text, so
        // swapping two bind indexes here would raise no error and would quietly store each value
        // in the neighbouring column.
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
        // rowTime (63) and rowVersion (64) pass through as text. This class neither sets nor
        // checks them, so a saved bean keeps whatever values it already held when saveData or
        // saveList was called.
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
        // tenantId (72) is not used by any read here. Rows with different tenantId values share
        // the table, and the reads tell them apart only through the divideId, baseId, meterCode
        // and houseNum filters.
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
        // The water* fields, indexes 77 to 81, follow the electric ones. Both groups are always
        // written, each value as text or NULL, whatever kind of meter the bean describes.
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
        // meterReadingAll (82) comes after the water block rather than beside the other
        // meterReading* columns. The bind index follows the position in the INSERT list, not the
        // name.
        if (value.getMeterReadingAll() == null) {
          stmt.bindNull(82);
        } else {
          stmt.bindString(82, value.getMeterReadingAll());
        }
        if (value.getMeterAttrAgain() == null) {
          stmt.bindNull(83);
        } else {
          stmt.bindString(83, value.getMeterAttrAgain());
        }
        // oldMeterCode (84) is a separate column from meterCode (88). The delete, the update and
        // the meter-code lookup match only meterCode, never this column.
        if (value.getOldMeterCode() == null) {
          stmt.bindNull(84);
        } else {
          stmt.bindString(84, value.getOldMeterCode());
        }
        // updataerrorMessage (85) is also the column updateState writes. Saving the same meter
        // again replaces the stored row, so the message becomes whatever the bean holds, possibly
        // NULL, unless the caller copied it into the bean first.
        if (value.getUpdataerrorMessage() == null) {
          stmt.bindNull(85);
        } else {
          stmt.bindString(85, value.getUpdataerrorMessage());
        }
        if (value.getMeterAttrName() == null) {
          stmt.bindNull(86);
        } else {
          stmt.bindString(86, value.getMeterAttrName());
        }
        if (value.getMeterzyd() == null) {
          stmt.bindNull(87);
        } else {
          stmt.bindString(87, value.getMeterzyd());
        }
        // meterCode (88) is the match column for deleteByMeterId, updateState and
        // selectByMeterCode. A null meterCode is stored as NULL. Such a row can be removed only by
        // deleteAll and never found by selectByMeterCode, since meterCode = NULL is never true.
        if (value.getMeterCode() == null) {
          stmt.bindNull(88);
        } else {
          stmt.bindString(88, value.getMeterCode());
        }
        // houseNum (89) is the second column selectByName searches, next to meterCode.
        if (value.getHouseNum() == null) {
          stmt.bindNull(89);
        } else {
          stmt.bindString(89, value.getHouseNum());
        }
        // readAll, readFlat, readTip, readPeak and readValley take indexes 90 to 94. The lastRead*
        // block after them, 95 to 99, repeats the same five names in the same order, so each pair
        // sits exactly five indexes apart: readAll 90 with lastReadAll 95, readValley 94 with
        // lastReadValley 99.
        if (value.getReadAll() == null) {
          stmt.bindNull(90);
        } else {
          stmt.bindString(90, value.getReadAll());
        }
        if (value.getReadFlat() == null) {
          stmt.bindNull(91);
        } else {
          stmt.bindString(91, value.getReadFlat());
        }
        if (value.getReadTip() == null) {
          stmt.bindNull(92);
        } else {
          stmt.bindString(92, value.getReadTip());
        }
        if (value.getReadPeak() == null) {
          stmt.bindNull(93);
        } else {
          stmt.bindString(93, value.getReadPeak());
        }
        if (value.getReadValley() == null) {
          stmt.bindNull(94);
        } else {
          stmt.bindString(94, value.getReadValley());
        }
        if (value.getLastReadAll() == null) {
          stmt.bindNull(95);
        } else {
          stmt.bindString(95, value.getLastReadAll());
        }
        if (value.getLastReadFlat() == null) {
          stmt.bindNull(96);
        } else {
          stmt.bindString(96, value.getLastReadFlat());
        }
        if (value.getLastReadTip() == null) {
          stmt.bindNull(97);
        } else {
          stmt.bindString(97, value.getLastReadTip());
        }
        if (value.getLastReadPeak() == null) {
          stmt.bindNull(98);
        } else {
          stmt.bindString(98, value.getLastReadPeak());
        }
        if (value.getLastReadValley() == null) {
          stmt.bindNull(99);
        } else {
          stmt.bindString(99, value.getLastReadValley());
        }
        // lastReadTime (100), accountDate (101) and readTime (104) are kept as plain text. No read
        // here orders or filters by them, so they have no effect on which rows a list contains or
        // in what order.
        if (value.getLastReadTime() == null) {
          stmt.bindNull(100);
        } else {
          stmt.bindString(100, value.getLastReadTime());
        }
        if (value.getAccountDate() == null) {
          stmt.bindNull(101);
        } else {
          stmt.bindString(101, value.getAccountDate());
        }
        if (value.getUploadType() == null) {
          stmt.bindNull(102);
        } else {
          stmt.bindString(102, value.getUploadType());
        }
        if (value.getMeterNum() == null) {
          stmt.bindNull(103);
        } else {
          stmt.bindString(103, value.getMeterNum());
        }
        if (value.getReadTime() == null) {
          stmt.bindNull(104);
        } else {
          stmt.bindString(104, value.getReadTime());
        }
        // status (105) is written from the bean here, so a save overwrites any '2' that
        // updateState set. The only ways to keep that mark are to carry it in the bean or to skip
        // the save.
        if (value.getStatus() == null) {
          stmt.bindNull(105);
        } else {
          stmt.bindString(105, value.getStatus());
        }
        if (value.getApproveType() == null) {
          stmt.bindNull(106);
        } else {
          stmt.bindString(106, value.getApproveType());
        }
        // isChangeBill must stay the last index, and its number, 107, must equal the count of
        // question marks. A bind index past that count fails when the statement is bound, while
        // one left unbound would be stored as NULL.
        if (value.getIsChangeBill() == null) {
          stmt.bindNull(107);
        } else {
          stmt.bindString(107, value.getIsChangeBill());
        }
      }
    };
    // Delete-all statement. Its text has no placeholder, so deleteAll binds nothing before running
    // it, and every row goes regardless of its divideId, baseId or meterCode.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM "+MyDatabase.TABLE_METER_OPERATE;
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByMeterId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder, filled by deleteByMeterId. If several rows share one meterCode, all of
        // them are removed, not only the first.
        final String _query = "DELETE FROM "+MyDatabase.TABLE_METER_OPERATE + " WHERE meterCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A rejected upload: the row is marked as failed (status 2) and keeps the server's reason.
        final String _query = "UPDATE "+MyDatabase.TABLE_METER_OPERATE + " SET status = '2', updataerrorMessage = ? WHERE meterCode = ?";
        return _query;
      }
    };
  }

  @Override
  public void saveData(MeterInfoBean.ValueBean valueBean) {
    // beginTransaction, then setTransactionSuccessful only after the insert returns, then
    // endTransaction in finally. If insert throws, the success mark is skipped, endTransaction
    // rolls the write back, and the exception still reaches the caller. Without the finally block,
    // a failed insert would leave the transaction open.
    __db.beginTransaction();
    try {
      __insertionAdapterOfValueBean.insert(valueBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveList(List<MeterInfoBean.ValueBean> list) {
    __db.beginTransaction();
    try {
      // All beans go into one transaction, so either every row is written or, if any insert
      // throws, none are. A later bean in the list that clashes on the key with an earlier one
      // replaces it, because each insert is INSERT OR REPLACE. An empty list commits an empty
      // transaction and changes nothing.
      __insertionAdapterOfValueBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction starts and released after endTransaction.
    // So even when the delete throws, the finally block both closes the transaction and hands the
    // statement back for the next caller.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed. The value is dropped, so a caller
      // cannot tell an empty table from one that was just cleared.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByMeterId(String taskId) {
    // The taskId argument is compared with meterCode. For example, deleteByMeterId("M-07") removes
    // every row whose meterCode is 'M-07', while a row with 'm-07' stays, because = on text is
    // case-sensitive in SQLite by default.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMeterId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null argument is bound as SQL NULL. Since meterCode = NULL is never true, the call then
      // deletes nothing and still commits.
      if (taskId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, taskId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is back in the pool only once this delete
      // has committed or rolled back.
      __preparedStmtOfDeleteByMeterId.release(_stmt);
    }
  }

  @Override
  public void updateState(String taskId, String statu) {
    // Marks the rows of one meter code. For example, updateState("M-07", "reading below last")
    // sets status to '2' and updataerrorMessage to "reading below last" on every row whose
    // meterCode is 'M-07'. The other columns are left as they are.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateState.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // statu fills placeholder 1, the message. A null statu therefore sets updataerrorMessage to
      // NULL, while status still becomes '2'.
      if (statu == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, statu);
      }
      // taskId fills placeholder 2, the meterCode match. A null taskId matches no row, so nothing
      // is marked.
      _argIndex = 2;
      if (taskId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, taskId);
      }
      // The count of updated rows is discarded. Updating a meterCode that is not stored changes
      // nothing, still commits and reports no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateState.release(_stmt);
    }
  }


  // The query is built and its argument bound now, when the method is called. Nothing touches the
  // database until the returned Single is subscribed. Each subscription runs the query again and
  // builds a fresh list, so a new subscription to the same Single sees saves made since the last
  // one.
  @Override
  public Single<List<MeterInfoBean.ValueBean>> selectAll(String taskId) {
    // taskId is the divide (plot) id: every record saved for that plot.
    final String _sql = "SELECT * FROM "+MyDatabase.TABLE_METER_OPERATE + " WHERE divideId = ?";
    // acquire takes the SQL and its argument count, 1 here. It may return a pooled query object,
    // which is why finalize below hands it back with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null taskId is bound as NULL. divideId = NULL matches nothing, so the Single then emits an
    // empty list rather than failing.
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    // fromCallable runs call on whatever thread the subscriber chooses. Without subscribeOn, the
    // query runs on the subscribing thread, and Room rejects queries on the main thread unless the
    // database was built to allow them.
    return Single.fromCallable(new Callable<List<MeterInfoBean.ValueBean>>() {
      @Override
      public List<MeterInfoBean.ValueBean> call() throws Exception {
        // Runs the bound query afresh on every subscription. The cursor is closed in finally
        // whether the mapping below succeeds or throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once, before the loop, so the loop does no name
          // lookups per row. getColumnIndexOrThrow throws IllegalArgumentException when the result
          // lacks a column. A schema mismatch therefore reaches the subscriber as an error instead
          // of leaving a field silently null.
          final int _cursorIndexOfDivideId = _cursor.getColumnIndexOrThrow("divideId");
          final int _cursorIndexOfDivideName = _cursor.getColumnIndexOrThrow("divideName");
          final int _cursorIndexOfReadMeterType = _cursor.getColumnIndexOrThrow("readMeterType");
          final int _cursorIndexOfBaseId = _cursor.getColumnIndexOrThrow("baseId");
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
          final int _cursorIndexOfMeterAttrAgain = _cursor.getColumnIndexOrThrow("meterAttrAgain");
          final int _cursorIndexOfOldMeterCode = _cursor.getColumnIndexOrThrow("oldMeterCode");
          final int _cursorIndexOfUpdataerrorMessage = _cursor.getColumnIndexOrThrow("updataerrorMessage");
          final int _cursorIndexOfMeterAttrName = _cursor.getColumnIndexOrThrow("meterAttrName");
          final int _cursorIndexOfMeterzyd = _cursor.getColumnIndexOrThrow("meterzyd");
          final int _cursorIndexOfMeterCode = _cursor.getColumnIndexOrThrow("meterCode");
          final int _cursorIndexOfHouseNum = _cursor.getColumnIndexOrThrow("houseNum");
          final int _cursorIndexOfReadAll = _cursor.getColumnIndexOrThrow("readAll");
          final int _cursorIndexOfReadFlat = _cursor.getColumnIndexOrThrow("readFlat");
          final int _cursorIndexOfReadTip = _cursor.getColumnIndexOrThrow("readTip");
          final int _cursorIndexOfReadPeak = _cursor.getColumnIndexOrThrow("readPeak");
          final int _cursorIndexOfReadValley = _cursor.getColumnIndexOrThrow("readValley");
          final int _cursorIndexOfLastReadAll = _cursor.getColumnIndexOrThrow("lastReadAll");
          final int _cursorIndexOfLastReadFlat = _cursor.getColumnIndexOrThrow("lastReadFlat");
          final int _cursorIndexOfLastReadTip = _cursor.getColumnIndexOrThrow("lastReadTip");
          final int _cursorIndexOfLastReadPeak = _cursor.getColumnIndexOrThrow("lastReadPeak");
          final int _cursorIndexOfLastReadValley = _cursor.getColumnIndexOrThrow("lastReadValley");
          final int _cursorIndexOfLastReadTime = _cursor.getColumnIndexOrThrow("lastReadTime");
          final int _cursorIndexOfAccountDate = _cursor.getColumnIndexOrThrow("accountDate");
          final int _cursorIndexOfUploadType = _cursor.getColumnIndexOrThrow("uploadType");
          final int _cursorIndexOfMeterNum = _cursor.getColumnIndexOrThrow("meterNum");
          final int _cursorIndexOfReadTime = _cursor.getColumnIndexOrThrow("readTime");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfApproveType = _cursor.getColumnIndexOrThrow("approveType");
          final int _cursorIndexOfIsChangeBill = _cursor.getColumnIndexOrThrow("isChangeBill");
          // getCount sizes the list up front, which makes the cursor count the whole result before
          // the first row is mapped. Zero matching rows gives an empty list, never null.
          final List<MeterInfoBean.ValueBean> _result = new ArrayList<MeterInfoBean.ValueBean>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row one, and
          // the loop ends when it returns false. Each pass builds a new bean, so no two entries in
          // the list share an object.
          while(_cursor.moveToNext()) {
            final MeterInfoBean.ValueBean _item;
            _item = new MeterInfoBean.ValueBean();
            final String _tmpDivideId;
            // getString returns null for a NULL column, and the setter receives exactly the stored
            // text. No trimming, defaulting or parsing happens in any of the copies below.
            _tmpDivideId = _cursor.getString(_cursorIndexOfDivideId);
            _item.setDivideId(_tmpDivideId);
            final String _tmpDivideName;
            _tmpDivideName = _cursor.getString(_cursorIndexOfDivideName);
            _item.setDivideName(_tmpDivideName);
            final String _tmpReadMeterType;
            _tmpReadMeterType = _cursor.getString(_cursorIndexOfReadMeterType);
            _item.setReadMeterType(_tmpReadMeterType);
            final String _tmpBaseId;
            _tmpBaseId = _cursor.getString(_cursorIndexOfBaseId);
            _item.setBaseId(_tmpBaseId);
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
            final String _tmpMeterAttrAgain;
            _tmpMeterAttrAgain = _cursor.getString(_cursorIndexOfMeterAttrAgain);
            _item.setMeterAttrAgain(_tmpMeterAttrAgain);
            final String _tmpOldMeterCode;
            _tmpOldMeterCode = _cursor.getString(_cursorIndexOfOldMeterCode);
            _item.setOldMeterCode(_tmpOldMeterCode);
            final String _tmpUpdataerrorMessage;
            _tmpUpdataerrorMessage = _cursor.getString(_cursorIndexOfUpdataerrorMessage);
            _item.setUpdataerrorMessage(_tmpUpdataerrorMessage);
            final String _tmpMeterAttrName;
            _tmpMeterAttrName = _cursor.getString(_cursorIndexOfMeterAttrName);
            _item.setMeterAttrName(_tmpMeterAttrName);
            final String _tmpMeterzyd;
            _tmpMeterzyd = _cursor.getString(_cursorIndexOfMeterzyd);
            _item.setMeterzyd(_tmpMeterzyd);
            final String _tmpMeterCode;
            // Values reach their setters by column name, not by position. Reordering the table's
            // columns therefore does not disturb this loop, while renaming a column makes the
            // lookup above throw.
            _tmpMeterCode = _cursor.getString(_cursorIndexOfMeterCode);
            _item.setMeterCode(_tmpMeterCode);
            final String _tmpHouseNum;
            _tmpHouseNum = _cursor.getString(_cursorIndexOfHouseNum);
            _item.setHouseNum(_tmpHouseNum);
            final String _tmpReadAll;
            _tmpReadAll = _cursor.getString(_cursorIndexOfReadAll);
            _item.setReadAll(_tmpReadAll);
            final String _tmpReadFlat;
            _tmpReadFlat = _cursor.getString(_cursorIndexOfReadFlat);
            _item.setReadFlat(_tmpReadFlat);
            final String _tmpReadTip;
            _tmpReadTip = _cursor.getString(_cursorIndexOfReadTip);
            _item.setReadTip(_tmpReadTip);
            final String _tmpReadPeak;
            _tmpReadPeak = _cursor.getString(_cursorIndexOfReadPeak);
            _item.setReadPeak(_tmpReadPeak);
            final String _tmpReadValley;
            _tmpReadValley = _cursor.getString(_cursorIndexOfReadValley);
            _item.setReadValley(_tmpReadValley);
            final String _tmpLastReadAll;
            _tmpLastReadAll = _cursor.getString(_cursorIndexOfLastReadAll);
            _item.setLastReadAll(_tmpLastReadAll);
            final String _tmpLastReadFlat;
            _tmpLastReadFlat = _cursor.getString(_cursorIndexOfLastReadFlat);
            _item.setLastReadFlat(_tmpLastReadFlat);
            final String _tmpLastReadTip;
            _tmpLastReadTip = _cursor.getString(_cursorIndexOfLastReadTip);
            _item.setLastReadTip(_tmpLastReadTip);
            final String _tmpLastReadPeak;
            _tmpLastReadPeak = _cursor.getString(_cursorIndexOfLastReadPeak);
            _item.setLastReadPeak(_tmpLastReadPeak);
            final String _tmpLastReadValley;
            _tmpLastReadValley = _cursor.getString(_cursorIndexOfLastReadValley);
            _item.setLastReadValley(_tmpLastReadValley);
            final String _tmpLastReadTime;
            _tmpLastReadTime = _cursor.getString(_cursorIndexOfLastReadTime);
            _item.setLastReadTime(_tmpLastReadTime);
            final String _tmpAccountDate;
            _tmpAccountDate = _cursor.getString(_cursorIndexOfAccountDate);
            _item.setAccountDate(_tmpAccountDate);
            final String _tmpUploadType;
            _tmpUploadType = _cursor.getString(_cursorIndexOfUploadType);
            _item.setUploadType(_tmpUploadType);
            final String _tmpMeterNum;
            _tmpMeterNum = _cursor.getString(_cursorIndexOfMeterNum);
            _item.setMeterNum(_tmpMeterNum);
            final String _tmpReadTime;
            _tmpReadTime = _cursor.getString(_cursorIndexOfReadTime);
            _item.setReadTime(_tmpReadTime);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            // status comes back as stored text: '2' after updateState, otherwise whatever the last
            // save wrote, including null.
            _item.setStatus(_tmpStatus);
            final String _tmpApproveType;
            _tmpApproveType = _cursor.getString(_cursorIndexOfApproveType);
            _item.setApproveType(_tmpApproveType);
            final String _tmpIsChangeBill;
            _tmpIsChangeBill = _cursor.getString(_cursorIndexOfIsChangeBill);
            _item.setIsChangeBill(_tmpIsChangeBill);
            // Rows are appended in cursor order. The SQL has no ORDER BY, so that order is
            // whatever SQLite returns, and a caller that needs a stable order has to sort the
            // list.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a setter throws, so a
          // failed mapping does not leave the cursor open.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage-collected, not after each
      // run. Until then, every subscription of the Single reuses the same bound query, and the
      // pooled object stays held.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Worked example: with taskId "D1", mUnitName "07" and mSetName null, the filter becomes
  // divideId = 'D1' AND (meterCode LIKE '%07%' OR houseNum LIKE '%%'). The second test is true for
  // every non-NULL houseNum, so every row of D1 with a houseNum matches whatever its meterCode.
  // Narrowing by meter code alone therefore needs a non-empty mSetName that the house numbers do
  // not contain.
  @Override
  public Single<List<MeterInfoBean.ValueBean>> selectByName(String taskId, String mUnitName, String mSetName) {
    // Records of the plot whose meter code contains mUnitName or whose house number contains
    // mSetName. A null or empty keyword matches every record of the plot.
    final String _sql = "SELECT * FROM "+MyDatabase.TABLE_METER_OPERATE + " WHERE divideId = ? AND (meterCode LIKE '%' || IFNULL(?, '') || '%' OR houseNum LIKE '%' || IFNULL(?, '') || '%')";
    // Three arguments, in SQL order: divideId, the meterCode keyword and the houseNum keyword.
    // LIKE without ESCAPE treats % and _ inside a keyword as wildcards, so '1_2' also matches
    // '1A2'. SQLite's LIKE also ignores ASCII letter case, so 'ab' finds 'AB'.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null taskId is bound as NULL, so divideId = NULL is never true and the list comes back
    // empty whatever the keywords are.
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    _argIndex = 2;
    // A null mUnitName is bound as NULL, which IFNULL in the SQL turns into '', so the pattern
    // becomes '%%'.
    if (mUnitName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mUnitName);
    }
    _argIndex = 3;
    // The same holds for mSetName. A row whose tested column is itself NULL never matches that
    // LIKE, because NULL LIKE anything is NULL. A row with both meterCode and houseNum NULL is
    // never returned, even when both keywords are empty.
    if (mSetName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mSetName);
    }
    // As in selectAll, nothing runs until subscription. The three arguments are bound already, so
    // every subscription of this Single searches with the same keywords.
    return Single.fromCallable(new Callable<List<MeterInfoBean.ValueBean>>() {
      @Override
      public List<MeterInfoBean.ValueBean> call() throws Exception {
        // Each subscription opens its own cursor over the same bound query, so two subscribers
        // never share a cursor.
        final Cursor _cursor = __db.query(_statement);
        try {
          // This lookup block is identical to the one in selectAll. A column added to the table
          // needs a matching line in all four readers, or that column is never copied into the
          // bean here.
          final int _cursorIndexOfDivideId = _cursor.getColumnIndexOrThrow("divideId");
          final int _cursorIndexOfDivideName = _cursor.getColumnIndexOrThrow("divideName");
          final int _cursorIndexOfReadMeterType = _cursor.getColumnIndexOrThrow("readMeterType");
          final int _cursorIndexOfBaseId = _cursor.getColumnIndexOrThrow("baseId");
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
          final int _cursorIndexOfMeterAttrAgain = _cursor.getColumnIndexOrThrow("meterAttrAgain");
          final int _cursorIndexOfOldMeterCode = _cursor.getColumnIndexOrThrow("oldMeterCode");
          final int _cursorIndexOfUpdataerrorMessage = _cursor.getColumnIndexOrThrow("updataerrorMessage");
          final int _cursorIndexOfMeterAttrName = _cursor.getColumnIndexOrThrow("meterAttrName");
          final int _cursorIndexOfMeterzyd = _cursor.getColumnIndexOrThrow("meterzyd");
          final int _cursorIndexOfMeterCode = _cursor.getColumnIndexOrThrow("meterCode");
          final int _cursorIndexOfHouseNum = _cursor.getColumnIndexOrThrow("houseNum");
          final int _cursorIndexOfReadAll = _cursor.getColumnIndexOrThrow("readAll");
          final int _cursorIndexOfReadFlat = _cursor.getColumnIndexOrThrow("readFlat");
          final int _cursorIndexOfReadTip = _cursor.getColumnIndexOrThrow("readTip");
          final int _cursorIndexOfReadPeak = _cursor.getColumnIndexOrThrow("readPeak");
          final int _cursorIndexOfReadValley = _cursor.getColumnIndexOrThrow("readValley");
          final int _cursorIndexOfLastReadAll = _cursor.getColumnIndexOrThrow("lastReadAll");
          final int _cursorIndexOfLastReadFlat = _cursor.getColumnIndexOrThrow("lastReadFlat");
          final int _cursorIndexOfLastReadTip = _cursor.getColumnIndexOrThrow("lastReadTip");
          final int _cursorIndexOfLastReadPeak = _cursor.getColumnIndexOrThrow("lastReadPeak");
          final int _cursorIndexOfLastReadValley = _cursor.getColumnIndexOrThrow("lastReadValley");
          final int _cursorIndexOfLastReadTime = _cursor.getColumnIndexOrThrow("lastReadTime");
          final int _cursorIndexOfAccountDate = _cursor.getColumnIndexOrThrow("accountDate");
          final int _cursorIndexOfUploadType = _cursor.getColumnIndexOrThrow("uploadType");
          final int _cursorIndexOfMeterNum = _cursor.getColumnIndexOrThrow("meterNum");
          final int _cursorIndexOfReadTime = _cursor.getColumnIndexOrThrow("readTime");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfApproveType = _cursor.getColumnIndexOrThrow("approveType");
          final int _cursorIndexOfIsChangeBill = _cursor.getColumnIndexOrThrow("isChangeBill");
          // Sized to the match count. An empty plot, or keywords that find nothing, yields an
          // empty list rather than an error.
          final List<MeterInfoBean.ValueBean> _result = new ArrayList<MeterInfoBean.ValueBean>(_cursor.getCount());
          // One bean per matching row, built in the same way as in selectAll, so both reads return
          // beans that look the same for the same stored row.
          while(_cursor.moveToNext()) {
            final MeterInfoBean.ValueBean _item;
            _item = new MeterInfoBean.ValueBean();
            final String _tmpDivideId;
            _tmpDivideId = _cursor.getString(_cursorIndexOfDivideId);
            _item.setDivideId(_tmpDivideId);
            final String _tmpDivideName;
            _tmpDivideName = _cursor.getString(_cursorIndexOfDivideName);
            _item.setDivideName(_tmpDivideName);
            final String _tmpReadMeterType;
            _tmpReadMeterType = _cursor.getString(_cursorIndexOfReadMeterType);
            _item.setReadMeterType(_tmpReadMeterType);
            final String _tmpBaseId;
            _tmpBaseId = _cursor.getString(_cursorIndexOfBaseId);
            _item.setBaseId(_tmpBaseId);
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
            final String _tmpMeterAttrAgain;
            _tmpMeterAttrAgain = _cursor.getString(_cursorIndexOfMeterAttrAgain);
            _item.setMeterAttrAgain(_tmpMeterAttrAgain);
            final String _tmpOldMeterCode;
            _tmpOldMeterCode = _cursor.getString(_cursorIndexOfOldMeterCode);
            _item.setOldMeterCode(_tmpOldMeterCode);
            final String _tmpUpdataerrorMessage;
            _tmpUpdataerrorMessage = _cursor.getString(_cursorIndexOfUpdataerrorMessage);
            _item.setUpdataerrorMessage(_tmpUpdataerrorMessage);
            final String _tmpMeterAttrName;
            _tmpMeterAttrName = _cursor.getString(_cursorIndexOfMeterAttrName);
            _item.setMeterAttrName(_tmpMeterAttrName);
            final String _tmpMeterzyd;
            _tmpMeterzyd = _cursor.getString(_cursorIndexOfMeterzyd);
            _item.setMeterzyd(_tmpMeterzyd);
            final String _tmpMeterCode;
            _tmpMeterCode = _cursor.getString(_cursorIndexOfMeterCode);
            // meterCode and houseNum are returned in full. The LIKE match above only decides which
            // rows appear; it does not trim or mark the matching part.
            _item.setMeterCode(_tmpMeterCode);
            final String _tmpHouseNum;
            _tmpHouseNum = _cursor.getString(_cursorIndexOfHouseNum);
            _item.setHouseNum(_tmpHouseNum);
            final String _tmpReadAll;
            _tmpReadAll = _cursor.getString(_cursorIndexOfReadAll);
            _item.setReadAll(_tmpReadAll);
            final String _tmpReadFlat;
            _tmpReadFlat = _cursor.getString(_cursorIndexOfReadFlat);
            _item.setReadFlat(_tmpReadFlat);
            final String _tmpReadTip;
            _tmpReadTip = _cursor.getString(_cursorIndexOfReadTip);
            _item.setReadTip(_tmpReadTip);
            final String _tmpReadPeak;
            _tmpReadPeak = _cursor.getString(_cursorIndexOfReadPeak);
            _item.setReadPeak(_tmpReadPeak);
            final String _tmpReadValley;
            _tmpReadValley = _cursor.getString(_cursorIndexOfReadValley);
            _item.setReadValley(_tmpReadValley);
            final String _tmpLastReadAll;
            _tmpLastReadAll = _cursor.getString(_cursorIndexOfLastReadAll);
            _item.setLastReadAll(_tmpLastReadAll);
            final String _tmpLastReadFlat;
            _tmpLastReadFlat = _cursor.getString(_cursorIndexOfLastReadFlat);
            _item.setLastReadFlat(_tmpLastReadFlat);
            final String _tmpLastReadTip;
            _tmpLastReadTip = _cursor.getString(_cursorIndexOfLastReadTip);
            _item.setLastReadTip(_tmpLastReadTip);
            final String _tmpLastReadPeak;
            _tmpLastReadPeak = _cursor.getString(_cursorIndexOfLastReadPeak);
            _item.setLastReadPeak(_tmpLastReadPeak);
            final String _tmpLastReadValley;
            _tmpLastReadValley = _cursor.getString(_cursorIndexOfLastReadValley);
            _item.setLastReadValley(_tmpLastReadValley);
            final String _tmpLastReadTime;
            _tmpLastReadTime = _cursor.getString(_cursorIndexOfLastReadTime);
            _item.setLastReadTime(_tmpLastReadTime);
            final String _tmpAccountDate;
            _tmpAccountDate = _cursor.getString(_cursorIndexOfAccountDate);
            _item.setAccountDate(_tmpAccountDate);
            final String _tmpUploadType;
            _tmpUploadType = _cursor.getString(_cursorIndexOfUploadType);
            _item.setUploadType(_tmpUploadType);
            final String _tmpMeterNum;
            _tmpMeterNum = _cursor.getString(_cursorIndexOfMeterNum);
            _item.setMeterNum(_tmpMeterNum);
            final String _tmpReadTime;
            _tmpReadTime = _cursor.getString(_cursorIndexOfReadTime);
            _item.setReadTime(_tmpReadTime);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpApproveType;
            _tmpApproveType = _cursor.getString(_cursorIndexOfApproveType);
            _item.setApproveType(_tmpApproveType);
            final String _tmpIsChangeBill;
            _tmpIsChangeBill = _cursor.getString(_cursorIndexOfIsChangeBill);
            _item.setIsChangeBill(_tmpIsChangeBill);
            // No de-duplication: a row matching both keywords still appears once, because the OR
            // is a per-row test, not a union of two result sets.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so a failing column lookup still releases the cursor before the
          // error reaches the subscriber.
          _cursor.close();
        }
      }

      // Returns the three-argument pooled query only when this callable is collected, not after
      // each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Single-row lookup. Unlike the list reads, an absent row is an error here, so callers need an
  // error handler for the not-found case instead of checking for an empty list.
  @Override
  public Single<MeterInfoBean.ValueBean> selectByMeterId(String taskId) {
    // taskId is the meter's base-information id. No row ends the Single with
    // EmptyResultSetException.
    final String _sql = "SELECT * FROM "+MyDatabase.TABLE_METER_OPERATE + " WHERE baseId = ?";
    // One argument, the baseId. Nothing here enforces uniqueness, so several rows may hold the
    // same baseId, and the code below reads only the first row the cursor yields.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null taskId is bound as NULL, matches nothing, and so always ends in the
    // EmptyResultSetException below.
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    // The callable returns one bean, not a list. The same bound query is reused by every
    // subscription, and each run goes to the database again.
    return Single.fromCallable(new Callable<MeterInfoBean.ValueBean>() {
      @Override
      public MeterInfoBean.ValueBean call() throws Exception {
        // The query runs at subscription. A row saved after the Single was created but before
        // subscription is therefore found.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Same column lookups as the list reads. A missing column throws here even when the
          // result is empty, so schema errors show up before the not-found check.
          final int _cursorIndexOfDivideId = _cursor.getColumnIndexOrThrow("divideId");
          final int _cursorIndexOfDivideName = _cursor.getColumnIndexOrThrow("divideName");
          final int _cursorIndexOfReadMeterType = _cursor.getColumnIndexOrThrow("readMeterType");
          final int _cursorIndexOfBaseId = _cursor.getColumnIndexOrThrow("baseId");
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
          final int _cursorIndexOfMeterAttrAgain = _cursor.getColumnIndexOrThrow("meterAttrAgain");
          final int _cursorIndexOfOldMeterCode = _cursor.getColumnIndexOrThrow("oldMeterCode");
          final int _cursorIndexOfUpdataerrorMessage = _cursor.getColumnIndexOrThrow("updataerrorMessage");
          final int _cursorIndexOfMeterAttrName = _cursor.getColumnIndexOrThrow("meterAttrName");
          final int _cursorIndexOfMeterzyd = _cursor.getColumnIndexOrThrow("meterzyd");
          final int _cursorIndexOfMeterCode = _cursor.getColumnIndexOrThrow("meterCode");
          final int _cursorIndexOfHouseNum = _cursor.getColumnIndexOrThrow("houseNum");
          final int _cursorIndexOfReadAll = _cursor.getColumnIndexOrThrow("readAll");
          final int _cursorIndexOfReadFlat = _cursor.getColumnIndexOrThrow("readFlat");
          final int _cursorIndexOfReadTip = _cursor.getColumnIndexOrThrow("readTip");
          final int _cursorIndexOfReadPeak = _cursor.getColumnIndexOrThrow("readPeak");
          final int _cursorIndexOfReadValley = _cursor.getColumnIndexOrThrow("readValley");
          final int _cursorIndexOfLastReadAll = _cursor.getColumnIndexOrThrow("lastReadAll");
          final int _cursorIndexOfLastReadFlat = _cursor.getColumnIndexOrThrow("lastReadFlat");
          final int _cursorIndexOfLastReadTip = _cursor.getColumnIndexOrThrow("lastReadTip");
          final int _cursorIndexOfLastReadPeak = _cursor.getColumnIndexOrThrow("lastReadPeak");
          final int _cursorIndexOfLastReadValley = _cursor.getColumnIndexOrThrow("lastReadValley");
          final int _cursorIndexOfLastReadTime = _cursor.getColumnIndexOrThrow("lastReadTime");
          final int _cursorIndexOfAccountDate = _cursor.getColumnIndexOrThrow("accountDate");
          final int _cursorIndexOfUploadType = _cursor.getColumnIndexOrThrow("uploadType");
          final int _cursorIndexOfMeterNum = _cursor.getColumnIndexOrThrow("meterNum");
          final int _cursorIndexOfReadTime = _cursor.getColumnIndexOrThrow("readTime");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfApproveType = _cursor.getColumnIndexOrThrow("approveType");
          final int _cursorIndexOfIsChangeBill = _cursor.getColumnIndexOrThrow("isChangeBill");
          // Assigned exactly once in either branch, which lets the null test below decide between
          // returning the bean and failing.
          final MeterInfoBean.ValueBean _result;
          // moveToFirst returns false on an empty cursor. When several rows share the baseId, only
          // the first is read. There is no ORDER BY, so which one is first is whatever SQLite
          // returns.
          if(_cursor.moveToFirst()) {
            _result = new MeterInfoBean.ValueBean();
            final String _tmpDivideId;
            _tmpDivideId = _cursor.getString(_cursorIndexOfDivideId);
            _result.setDivideId(_tmpDivideId);
            final String _tmpDivideName;
            _tmpDivideName = _cursor.getString(_cursorIndexOfDivideName);
            _result.setDivideName(_tmpDivideName);
            final String _tmpReadMeterType;
            _tmpReadMeterType = _cursor.getString(_cursorIndexOfReadMeterType);
            _result.setReadMeterType(_tmpReadMeterType);
            final String _tmpBaseId;
            _tmpBaseId = _cursor.getString(_cursorIndexOfBaseId);
            _result.setBaseId(_tmpBaseId);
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
            final String _tmpMeterAttrAgain;
            _tmpMeterAttrAgain = _cursor.getString(_cursorIndexOfMeterAttrAgain);
            _result.setMeterAttrAgain(_tmpMeterAttrAgain);
            final String _tmpOldMeterCode;
            _tmpOldMeterCode = _cursor.getString(_cursorIndexOfOldMeterCode);
            _result.setOldMeterCode(_tmpOldMeterCode);
            final String _tmpUpdataerrorMessage;
            _tmpUpdataerrorMessage = _cursor.getString(_cursorIndexOfUpdataerrorMessage);
            _result.setUpdataerrorMessage(_tmpUpdataerrorMessage);
            final String _tmpMeterAttrName;
            _tmpMeterAttrName = _cursor.getString(_cursorIndexOfMeterAttrName);
            _result.setMeterAttrName(_tmpMeterAttrName);
            final String _tmpMeterzyd;
            _tmpMeterzyd = _cursor.getString(_cursorIndexOfMeterzyd);
            _result.setMeterzyd(_tmpMeterzyd);
            final String _tmpMeterCode;
            _tmpMeterCode = _cursor.getString(_cursorIndexOfMeterCode);
            // meterCode is read from the row found by baseId, so a caller can go on to updateState
            // or deleteByMeterId with this value to act on the same meter.
            _result.setMeterCode(_tmpMeterCode);
            final String _tmpHouseNum;
            _tmpHouseNum = _cursor.getString(_cursorIndexOfHouseNum);
            _result.setHouseNum(_tmpHouseNum);
            final String _tmpReadAll;
            _tmpReadAll = _cursor.getString(_cursorIndexOfReadAll);
            _result.setReadAll(_tmpReadAll);
            final String _tmpReadFlat;
            _tmpReadFlat = _cursor.getString(_cursorIndexOfReadFlat);
            _result.setReadFlat(_tmpReadFlat);
            final String _tmpReadTip;
            _tmpReadTip = _cursor.getString(_cursorIndexOfReadTip);
            _result.setReadTip(_tmpReadTip);
            final String _tmpReadPeak;
            _tmpReadPeak = _cursor.getString(_cursorIndexOfReadPeak);
            _result.setReadPeak(_tmpReadPeak);
            final String _tmpReadValley;
            _tmpReadValley = _cursor.getString(_cursorIndexOfReadValley);
            _result.setReadValley(_tmpReadValley);
            final String _tmpLastReadAll;
            _tmpLastReadAll = _cursor.getString(_cursorIndexOfLastReadAll);
            _result.setLastReadAll(_tmpLastReadAll);
            final String _tmpLastReadFlat;
            _tmpLastReadFlat = _cursor.getString(_cursorIndexOfLastReadFlat);
            _result.setLastReadFlat(_tmpLastReadFlat);
            final String _tmpLastReadTip;
            _tmpLastReadTip = _cursor.getString(_cursorIndexOfLastReadTip);
            _result.setLastReadTip(_tmpLastReadTip);
            final String _tmpLastReadPeak;
            _tmpLastReadPeak = _cursor.getString(_cursorIndexOfLastReadPeak);
            _result.setLastReadPeak(_tmpLastReadPeak);
            final String _tmpLastReadValley;
            _tmpLastReadValley = _cursor.getString(_cursorIndexOfLastReadValley);
            _result.setLastReadValley(_tmpLastReadValley);
            final String _tmpLastReadTime;
            _tmpLastReadTime = _cursor.getString(_cursorIndexOfLastReadTime);
            _result.setLastReadTime(_tmpLastReadTime);
            final String _tmpAccountDate;
            _tmpAccountDate = _cursor.getString(_cursorIndexOfAccountDate);
            _result.setAccountDate(_tmpAccountDate);
            final String _tmpUploadType;
            _tmpUploadType = _cursor.getString(_cursorIndexOfUploadType);
            _result.setUploadType(_tmpUploadType);
            final String _tmpMeterNum;
            _tmpMeterNum = _cursor.getString(_cursorIndexOfMeterNum);
            _result.setMeterNum(_tmpMeterNum);
            final String _tmpReadTime;
            _tmpReadTime = _cursor.getString(_cursorIndexOfReadTime);
            _result.setReadTime(_tmpReadTime);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final String _tmpApproveType;
            _tmpApproveType = _cursor.getString(_cursorIndexOfApproveType);
            _result.setApproveType(_tmpApproveType);
            final String _tmpIsChangeBill;
            _tmpIsChangeBill = _cursor.getString(_cursorIndexOfIsChangeBill);
            _result.setIsChangeBill(_tmpIsChangeBill);
          } else {
            // No matching row leaves the result null. That null is not passed on, because a Single
            // cannot emit null.
            _result = null;
          }
          // Turns the empty case into an error carrying the query text, so the subscriber's error
          // path gets EmptyResultSetException rather than a NullPointerException from RxJava.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          // Reached only with a fully populated bean whose fields are each the stored text or
          // null.
          return _result;
        } finally {
          // Closed in finally, so the cursor is released on both the found and the not-found path,
          // the latter exiting through the throw above.
          _cursor.close();
        }
      }

      // Releases the one-argument pooled query only when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Worked example: after saveData stores a bean with meterCode "M-07", selectByMeterCode("M-07")
  // emits it. After updateState("M-07", "x") it emits the same row with status '2' and
  // updataerrorMessage "x". After deleteByMeterId("M-07") it fails with EmptyResultSetException.
  @Override
  public Single<MeterInfoBean.ValueBean> selectByMeterCode(String mMeterCode) {
    // No row ends the Single with EmptyResultSetException.
    final String _sql = "SELECT * FROM "+MyDatabase.TABLE_METER_OPERATE + " WHERE meterCode = ?";
    // One argument, the meter code, compared with = and therefore case-sensitive. If several rows
    // share the code, only the first the cursor yields is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mMeterCode is bound as NULL, meterCode = NULL is never true, and the Single always
    // fails with EmptyResultSetException.
    if (mMeterCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mMeterCode);
    }
    // Deferred like the other reads. Each subscription runs the lookup again, so a retry after a
    // save can succeed where the first attempt failed.
    return Single.fromCallable(new Callable<MeterInfoBean.ValueBean>() {
      @Override
      public MeterInfoBean.ValueBean call() throws Exception {
        // The query runs against the table as it is at subscription time, not as it was when the
        // Single was created.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Same lookups as the other readers. A missing column throws IllegalArgumentException
          // here, before any row is read.
          final int _cursorIndexOfDivideId = _cursor.getColumnIndexOrThrow("divideId");
          final int _cursorIndexOfDivideName = _cursor.getColumnIndexOrThrow("divideName");
          final int _cursorIndexOfReadMeterType = _cursor.getColumnIndexOrThrow("readMeterType");
          final int _cursorIndexOfBaseId = _cursor.getColumnIndexOrThrow("baseId");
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
          final int _cursorIndexOfMeterAttrAgain = _cursor.getColumnIndexOrThrow("meterAttrAgain");
          final int _cursorIndexOfOldMeterCode = _cursor.getColumnIndexOrThrow("oldMeterCode");
          final int _cursorIndexOfUpdataerrorMessage = _cursor.getColumnIndexOrThrow("updataerrorMessage");
          final int _cursorIndexOfMeterAttrName = _cursor.getColumnIndexOrThrow("meterAttrName");
          final int _cursorIndexOfMeterzyd = _cursor.getColumnIndexOrThrow("meterzyd");
          final int _cursorIndexOfMeterCode = _cursor.getColumnIndexOrThrow("meterCode");
          final int _cursorIndexOfHouseNum = _cursor.getColumnIndexOrThrow("houseNum");
          final int _cursorIndexOfReadAll = _cursor.getColumnIndexOrThrow("readAll");
          final int _cursorIndexOfReadFlat = _cursor.getColumnIndexOrThrow("readFlat");
          final int _cursorIndexOfReadTip = _cursor.getColumnIndexOrThrow("readTip");
          final int _cursorIndexOfReadPeak = _cursor.getColumnIndexOrThrow("readPeak");
          final int _cursorIndexOfReadValley = _cursor.getColumnIndexOrThrow("readValley");
          final int _cursorIndexOfLastReadAll = _cursor.getColumnIndexOrThrow("lastReadAll");
          final int _cursorIndexOfLastReadFlat = _cursor.getColumnIndexOrThrow("lastReadFlat");
          final int _cursorIndexOfLastReadTip = _cursor.getColumnIndexOrThrow("lastReadTip");
          final int _cursorIndexOfLastReadPeak = _cursor.getColumnIndexOrThrow("lastReadPeak");
          final int _cursorIndexOfLastReadValley = _cursor.getColumnIndexOrThrow("lastReadValley");
          final int _cursorIndexOfLastReadTime = _cursor.getColumnIndexOrThrow("lastReadTime");
          final int _cursorIndexOfAccountDate = _cursor.getColumnIndexOrThrow("accountDate");
          final int _cursorIndexOfUploadType = _cursor.getColumnIndexOrThrow("uploadType");
          final int _cursorIndexOfMeterNum = _cursor.getColumnIndexOrThrow("meterNum");
          final int _cursorIndexOfReadTime = _cursor.getColumnIndexOrThrow("readTime");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfApproveType = _cursor.getColumnIndexOrThrow("approveType");
          final int _cursorIndexOfIsChangeBill = _cursor.getColumnIndexOrThrow("isChangeBill");
          // Set once in either branch below; null only when the cursor is empty.
          final MeterInfoBean.ValueBean _result;
          // Only the first row is copied, even when the cursor holds more.
          if(_cursor.moveToFirst()) {
            _result = new MeterInfoBean.ValueBean();
            final String _tmpDivideId;
            _tmpDivideId = _cursor.getString(_cursorIndexOfDivideId);
            _result.setDivideId(_tmpDivideId);
            final String _tmpDivideName;
            _tmpDivideName = _cursor.getString(_cursorIndexOfDivideName);
            _result.setDivideName(_tmpDivideName);
            final String _tmpReadMeterType;
            _tmpReadMeterType = _cursor.getString(_cursorIndexOfReadMeterType);
            _result.setReadMeterType(_tmpReadMeterType);
            final String _tmpBaseId;
            _tmpBaseId = _cursor.getString(_cursorIndexOfBaseId);
            _result.setBaseId(_tmpBaseId);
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
            final String _tmpMeterAttrAgain;
            _tmpMeterAttrAgain = _cursor.getString(_cursorIndexOfMeterAttrAgain);
            _result.setMeterAttrAgain(_tmpMeterAttrAgain);
            final String _tmpOldMeterCode;
            _tmpOldMeterCode = _cursor.getString(_cursorIndexOfOldMeterCode);
            _result.setOldMeterCode(_tmpOldMeterCode);
            final String _tmpUpdataerrorMessage;
            _tmpUpdataerrorMessage = _cursor.getString(_cursorIndexOfUpdataerrorMessage);
            _result.setUpdataerrorMessage(_tmpUpdataerrorMessage);
            final String _tmpMeterAttrName;
            _tmpMeterAttrName = _cursor.getString(_cursorIndexOfMeterAttrName);
            _result.setMeterAttrName(_tmpMeterAttrName);
            final String _tmpMeterzyd;
            _tmpMeterzyd = _cursor.getString(_cursorIndexOfMeterzyd);
            _result.setMeterzyd(_tmpMeterzyd);
            final String _tmpMeterCode;
            _tmpMeterCode = _cursor.getString(_cursorIndexOfMeterCode);
            // meterCode is copied back from the stored row. Since the match above is exact, it
            // equals the argument unless the argument was null, in which case this point is never
            // reached.
            _result.setMeterCode(_tmpMeterCode);
            final String _tmpHouseNum;
            _tmpHouseNum = _cursor.getString(_cursorIndexOfHouseNum);
            _result.setHouseNum(_tmpHouseNum);
            final String _tmpReadAll;
            _tmpReadAll = _cursor.getString(_cursorIndexOfReadAll);
            _result.setReadAll(_tmpReadAll);
            final String _tmpReadFlat;
            _tmpReadFlat = _cursor.getString(_cursorIndexOfReadFlat);
            _result.setReadFlat(_tmpReadFlat);
            final String _tmpReadTip;
            _tmpReadTip = _cursor.getString(_cursorIndexOfReadTip);
            _result.setReadTip(_tmpReadTip);
            final String _tmpReadPeak;
            _tmpReadPeak = _cursor.getString(_cursorIndexOfReadPeak);
            _result.setReadPeak(_tmpReadPeak);
            final String _tmpReadValley;
            _tmpReadValley = _cursor.getString(_cursorIndexOfReadValley);
            _result.setReadValley(_tmpReadValley);
            final String _tmpLastReadAll;
            _tmpLastReadAll = _cursor.getString(_cursorIndexOfLastReadAll);
            _result.setLastReadAll(_tmpLastReadAll);
            final String _tmpLastReadFlat;
            _tmpLastReadFlat = _cursor.getString(_cursorIndexOfLastReadFlat);
            _result.setLastReadFlat(_tmpLastReadFlat);
            final String _tmpLastReadTip;
            _tmpLastReadTip = _cursor.getString(_cursorIndexOfLastReadTip);
            _result.setLastReadTip(_tmpLastReadTip);
            final String _tmpLastReadPeak;
            _tmpLastReadPeak = _cursor.getString(_cursorIndexOfLastReadPeak);
            _result.setLastReadPeak(_tmpLastReadPeak);
            final String _tmpLastReadValley;
            _tmpLastReadValley = _cursor.getString(_cursorIndexOfLastReadValley);
            _result.setLastReadValley(_tmpLastReadValley);
            final String _tmpLastReadTime;
            _tmpLastReadTime = _cursor.getString(_cursorIndexOfLastReadTime);
            _result.setLastReadTime(_tmpLastReadTime);
            final String _tmpAccountDate;
            _tmpAccountDate = _cursor.getString(_cursorIndexOfAccountDate);
            _result.setAccountDate(_tmpAccountDate);
            final String _tmpUploadType;
            _tmpUploadType = _cursor.getString(_cursorIndexOfUploadType);
            _result.setUploadType(_tmpUploadType);
            final String _tmpMeterNum;
            _tmpMeterNum = _cursor.getString(_cursorIndexOfMeterNum);
            _result.setMeterNum(_tmpMeterNum);
            final String _tmpReadTime;
            _tmpReadTime = _cursor.getString(_cursorIndexOfReadTime);
            _result.setReadTime(_tmpReadTime);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            // status is whatever text was stored: '2' after updateState, otherwise the value from
            // the last save.
            _result.setStatus(_tmpStatus);
            final String _tmpApproveType;
            _tmpApproveType = _cursor.getString(_cursorIndexOfApproveType);
            _result.setApproveType(_tmpApproveType);
            final String _tmpIsChangeBill;
            _tmpIsChangeBill = _cursor.getString(_cursorIndexOfIsChangeBill);
            _result.setIsChangeBill(_tmpIsChangeBill);
          } else {
            // An empty cursor leaves the result null, which the check below turns into an error.
            _result = null;
          }
          // Fails instead of emitting null, which a Single cannot carry, and puts the SQL text in
          // the message.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          // Returned only when a row existed, with every field copied from it.
          return _result;
        } finally {
          // Closing in finally covers the return, the throw for a missing row, and any exception
          // during mapping.
          _cursor.close();
        }
      }

      // Hands the pooled query back only when this callable is collected, so all subscriptions
      // reuse the same bound meter code.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
