package com.example.shimaostaff.opendoor.been;

public class GetDevicesReq {
    public static class Device {
        private String activationCode;
        private String appEkey;
        private String buildingId;
        private String buildingName;
        private String devMac;
        private String equipCode;
        private String equipName;
        private String equipNo;
        private String equipStatusCode;
        private String equipStatusName;
        private String equipTypeCode;
        private String id;
        private String orgId;
        private String orgName;
        private String supplierCode;
        private String unitCode;
        private String unitId;
        private String zoneCode;
        private boolean canBLOpen;
        private boolean canOpenDoor;

        public String getActivationCode() {
            return activationCode;
        }

        public void setActivationCode(String activationCode) {
            this.activationCode = activationCode;
        }

        public String getAppEkey() {
            return appEkey;
        }

        public void setAppEkey(String appEkey) {
            this.appEkey = appEkey;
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

        public String getDevMac() {
            return devMac;
        }

        public void setDevMac(String devMac) {
            this.devMac = devMac;
        }

        public String getEquipCode() {
            return equipCode;
        }

        public void setEquipCode(String equipCode) {
            this.equipCode = equipCode;
        }

        public String getEquipName() {
            return equipName;
        }

        public void setEquipName(String equipName) {
            this.equipName = equipName;
        }

        public String getEquipNo() {
            return equipNo;
        }

        public void setEquipNo(String equipNo) {
            this.equipNo = equipNo;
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

        public String getEquipTypeCode() {
            return equipTypeCode;
        }

        public void setEquipTypeCode(String equipTypeCode) {
            this.equipTypeCode = equipTypeCode;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getSupplierCode() {
            return supplierCode;
        }

        public void setSupplierCode(String supplierCode) {
            this.supplierCode = supplierCode;
        }

        public String getUnitCode() {
            return unitCode;
        }

        public void setUnitCode(String unitCode) {
            this.unitCode = unitCode;
        }

        public String getUnitId() {
            return unitId;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public String getZoneCode() {
            return zoneCode;
        }

        public void setZoneCode(String zoneCode) {
            this.zoneCode = zoneCode;
        }

        public boolean isCanBLOpen() {
            return canBLOpen;
        }

        public void setCanBLOpen(boolean canBLOpen) {
            this.canBLOpen = canBLOpen;
        }

        public boolean isCanOpenDoor() {
            return canOpenDoor;
        }

        public void setCanOpenDoor(boolean canOpenDoor) {
            this.canOpenDoor = canOpenDoor;
        }
    }
}
