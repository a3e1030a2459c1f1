/*
 * Holds the nested Device entity, which is the row type of device_detail_list. The outer class has
 * no fields of its own, so Device is referred to as GetDevicesReq.Device. Each Device stores
 * identifying codes, organisation, building and unit fields, a status pair, and two permission
 * flags. Room reads and writes each field through its accessor pair.
 */
package com.example.shimaostaff.opendoor.been;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

public class GetDevicesReq {
    /**
     * device_detail_list 表的一行：一台门禁设备。
     */
    @Entity(tableName = "device_detail_list")
    public static class Device {
        /**
         * Row key of device_detail_list. It must never be null and must be unique per device.
         */
        @PrimaryKey
        @NonNull
        private String id;
        private String equipName;
        private String equipCode;
        /**
         * Several fields come in id or code plus name pairs: orgId with orgName, buildingId with
         * buildingName, and equipStatusCode with equipStatusName. Each half is set separately, so
         * nothing here keeps a pair consistent; code that updates one half should update the
         * other.
         */
        private String equipStatusCode;
        private String equipStatusName;
        private String orgId;
        private String orgName;
        private String buildingId;
        private String buildingName;
        private String unitId;
        private String unitCode;
        private String activationCode;
        private String supplierCode;
        private String zoneCode;
        private String equipTypeCode;
        private String equipNo;
        private String devMac;
        private String appEkey;
        /**
         * Both flags default to false until they are set. The getter keeps the field's "is" name,
         * while the setter drops the prefix, as in setCanBLOpen.
         */
        private boolean isCanBLOpen;
        private boolean isCanOpenDoor;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEquipName() {
            return equipName;
        }

        public void setEquipName(String equipName) {
            this.equipName = equipName;
        }

        public String getEquipCode() {
            return equipCode;
        }

        public void setEquipCode(String equipCode) {
            this.equipCode = equipCode;
        }

        public String getEquipStatusCode() {
            return equipStatusCode;
        }

        public void setEquipStatusCode(String equipStatusCode) {
            this.equipStatusCode = equipStatusCode;
        }

        public String getEquipStatusName() {
            return equipStatusName;
        }

        public void setEquipStatusName(String equipStatusName) {
            this.equipStatusName = equipStatusName;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getBuildingId() {
            return buildingId;
        }

        public void setBuildingId(String buildingId) {
            this.buildingId = buildingId;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public String getUnitId() {
            return unitId;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public String getUnitCode() {
            return unitCode;
        }

        public void setUnitCode(String unitCode) {
            this.unitCode = unitCode;
        }

        public String getActivationCode() {
            return activationCode;
        }

        public void setActivationCode(String activationCode) {
            this.activationCode = activationCode;
        }

        public String getSupplierCode() {
            return supplierCode;
        }

        public void setSupplierCode(String supplierCode) {
            this.supplierCode = supplierCode;
        }

        public String getZoneCode() {
            return zoneCode;
        }

        public void setZoneCode(String zoneCode) {
            this.zoneCode = zoneCode;
        }

        public String getEquipTypeCode() {
            return equipTypeCode;
        }

        public void setEquipTypeCode(String equipTypeCode) {
            this.equipTypeCode = equipTypeCode;
        }

        public String getEquipNo() {
            return equipNo;
        }

        public void setEquipNo(String equipNo) {
            this.equipNo = equipNo;
        }

        public String getDevMac() {
            return devMac;
        }

        public void setDevMac(String devMac) {
            this.devMac = devMac;
        }

        public String getAppEkey() {
            return appEkey;
        }

        public void setAppEkey(String appEkey) {
            this.appEkey = appEkey;
        }

        public boolean isCanBLOpen() {
            return isCanBLOpen;
        }

        /**
         * The setter name drops the "is" prefix that the field and getter keep. Code that looks up
         * accessors by name must use setCanBLOpen, not setIsCanBLOpen.
         */
        public void setCanBLOpen(boolean isCanBLOpen) {
            this.isCanBLOpen = isCanBLOpen;
        }

        public boolean isCanOpenDoor() {
            return isCanOpenDoor;
        }

        public void setCanOpenDoor(boolean isCanOpenDoor) {
            this.isCanOpenDoor = isCanOpenDoor;
        }
    }
}
