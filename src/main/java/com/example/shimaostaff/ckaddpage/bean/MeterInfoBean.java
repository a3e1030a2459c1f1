/*
 * Wraps a meter-detail response as a message, a success flag and a value, where the value class
 * also serves as a Room row for offline meter reading. The outer fields have only getters, so they
 * can only be filled reflectively. Because state is a primitive, it reads false whenever it was
 * never set. On top of its parent's columns, the row class adds paired current and last readings
 * plus upload and approval fields, with getter and setter pairs that Room uses to map each private
 * column.
 */
package com.example.shimaostaff.ckaddpage.bean;

import androidx.room.Entity;
import androidx.room.Ignore;

public class MeterInfoBean {
    private String message;
    private ValueBean value;
    private boolean state;

    public String getMessage() {
        return message;
    }

    public ValueBean getValue() {
        return value;
    }

    public boolean isState() {
        return state;
    }

    /**
     * 表计详情；同时是 table_meter_operate 表的一行（离线抄表）。
     * 表计的基础列与换表信息相同，沿用 MeterChangeInfoBean.ValueBean，这里只加抄表用的列。
     */
    @Entity(tableName = "table_meter_operate")
    public static class ValueBean extends MeterChangeInfoBean.ValueBean {
        private String divideName;
        private String meterAttrAgain;
        /**
         * Starts as an empty string rather than null, so a row built locally returns a non-null
         * message until a caller sets null explicitly.
         */
        private String updataerrorMessage = "";
        private String meterAttrName;
        private String meterzyd;
        private String houseNum;
        /**
         * Each of the five read fields has a lastRead counterpart below with the same suffix (All,
         * Flat, Tip, Peak, Valley). All of them are strings, so this class enforces no numeric
         * range or format.
         */
        private String readAll;
        private String readFlat;
        private String readTip;
        private String readPeak;
        private String readValley;
        private String lastReadAll;
        private String lastReadFlat;
        private String lastReadTip;
        private String lastReadPeak;
        private String lastReadValley;
        /**
         * Like readTime and accountDate, this is stored as free text; nothing in this class parses
         * or checks it as a date.
         */
        private String lastReadTime;
        private String accountDate;
        private String uploadType;
        private String meterNum;
        private String readTime;
        private String status;
        private String approveType;
        /**
         * Kept as a string, not a boolean, so any text is stored as given and has to be compared
         * as text.
         */
        private String isChangeBill;
        /**
         * Room skips this field, so it is never written to or read from the table. Because it is
         * ignored, it needs no setter for Room, and without one it can only be set reflectively.
         */
        @Ignore
        private String meterAttr;

        public String getDivideName() {
            return divideName;
        }

        /**
         * Each setter stores the value as given, including null, with no checking; Room calls
         * these when it loads a row.
         */
        public void setDivideName(String divideName) {
            this.divideName = divideName;
        }

        public String getMeterAttrAgain() {
            return meterAttrAgain;
        }

        public void setMeterAttrAgain(String meterAttrAgain) {
            this.meterAttrAgain = meterAttrAgain;
        }

        public String getUpdataerrorMessage() {
            return updataerrorMessage;
        }

        public void setUpdataerrorMessage(String updataerrorMessage) {
            this.updataerrorMessage = updataerrorMessage;
        }

        public String getMeterAttrName() {
            return meterAttrName;
        }

        public void setMeterAttrName(String meterAttrName) {
            this.meterAttrName = meterAttrName;
        }

        public String getMeterzyd() {
            return meterzyd;
        }

        public void setMeterzyd(String meterzyd) {
            this.meterzyd = meterzyd;
        }

        public String getHouseNum() {
            return houseNum;
        }

        public void setHouseNum(String houseNum) {
            this.houseNum = houseNum;
        }

        public String getReadAll() {
            return readAll;
        }

        public void setReadAll(String readAll) {
            this.readAll = readAll;
        }

        public String getReadFlat() {
            return readFlat;
        }

        public void setReadFlat(String readFlat) {
            this.readFlat = readFlat;
        }

        public String getReadTip() {
            return readTip;
        }

        public void setReadTip(String readTip) {
            this.readTip = readTip;
        }

        public String getReadPeak() {
            return readPeak;
        }

        public void setReadPeak(String readPeak) {
            this.readPeak = readPeak;
        }

        public String getReadValley() {
            return readValley;
        }

        public void setReadValley(String readValley) {
            this.readValley = readValley;
        }

        public String getLastReadAll() {
            return lastReadAll;
        }

        public void setLastReadAll(String lastReadAll) {
            this.lastReadAll = lastReadAll;
        }

        public String getLastReadFlat() {
            return lastReadFlat;
        }

        public void setLastReadFlat(String lastReadFlat) {
            this.lastReadFlat = lastReadFlat;
        }

        public String getLastReadTip() {
            return lastReadTip;
        }

        public void setLastReadTip(String lastReadTip) {
            this.lastReadTip = lastReadTip;
        }

        public String getLastReadPeak() {
            return lastReadPeak;
        }

        public void setLastReadPeak(String lastReadPeak) {
            this.lastReadPeak = lastReadPeak;
        }

        public String getLastReadValley() {
            return lastReadValley;
        }

        public void setLastReadValley(String lastReadValley) {
            this.lastReadValley = lastReadValley;
        }

        public String getLastReadTime() {
            return lastReadTime;
        }

        public void setLastReadTime(String lastReadTime) {
            this.lastReadTime = lastReadTime;
        }

        public String getAccountDate() {
            return accountDate;
        }

        public void setAccountDate(String accountDate) {
            this.accountDate = accountDate;
        }

        public String getUploadType() {
            return uploadType;
        }

        public void setUploadType(String uploadType) {
            this.uploadType = uploadType;
        }

        public String getMeterNum() {
            return meterNum;
        }

        public void setMeterNum(String meterNum) {
            this.meterNum = meterNum;
        }

        public String getReadTime() {
            return readTime;
        }

        public void setReadTime(String readTime) {
            this.readTime = readTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getApproveType() {
            return approveType;
        }

        public void setApproveType(String approveType) {
            this.approveType = approveType;
        }

        public String getIsChangeBill() {
            return isChangeBill;
        }

        public void setIsChangeBill(String isChangeBill) {
            this.isChangeBill = isChangeBill;
        }

        /**
         * Returns null for rows loaded from the table, because the field is not persisted there.
         */
        public String getMeterAttr() {
            return meterAttr;
        }
    }
}
