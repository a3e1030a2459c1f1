package com.example.shimaostaff.ckaddpage.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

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
     */
    @Entity(tableName = "table_meter_operate")
    public static class ValueBean {
        private String divideId;
        private String divideName;
        private String readMeterType;
        private String baseId;
        private String bigType;
        private String basicBrand;
        private String basicCanopyDiameter;
        private String basicDbh;
        private String basicHeightRange;
        private String basicImportanceDegree;
        private String basicMeasurementUnit;
        private String basicNumber;
        private String basicRemark;
        private String basicSpecificationType;
        private String buildingFloor;
        private String buildingName;
        private String buildingNumber;
        private String buildingUnitNumber;
        private String className;
        private String createdBy;
        private String creationDate;
        private String electricCurrent;
        private String electricMagnification;
        private String electricMaxCurrent;
        private String electricPositiveReading;
        private String electricPowerFactor;
        private String electricRate;
        private String electricReverseReading;
        private String electricTotalReading;
        private String electricVoltage;
        private String enabledFlag;
        private String isDeleted;
        private String massifId;
        private String massifName;
        private String meterAttribute;
        private String meterAttributeName;
        private String meterEquipmentCode;
        private String meterHouseId;
        private String meterHouseNum;
        private String meterRange;
        private String meterReadingFlat;
        private String meterReadingPeak;
        private String meterReadingSharp;
        private String meterReadingValley;
        private String meterType;
        private String meterTypeName;
        private String meterUpperNumber;
        private String propertyAttribute;
        private String purpose;
        private String purposeType;
        private String resourceClassification;
        private String resourceClassificationPath;
        private String resourceCode;
        private String resourceLocationType;
        private String resourceLocationTypeName;
        private String resourceName;
        private String resourceNameKey;
        private String resourceProfessional;
        private String resourceProfessionalName;
        private String resourceSequentialCode;
        private String resourceStatus;
        private String resourceType;
        private String rowTime;
        private String rowVersion;
        private String spaceName;
        private String spaceNames;
        private String spaceType;
        private String spaceTypeName;
        private String specificLocation;
        private String sysChildName;
        private String sysName;
        private String tenantId;
        private String typeName;
        private String unitName;
        private String updatedBy;
        private String updationDate;
        private String waterMaximumReading;
        private String waterMeterGrade;
        private String waterMinimumFlow;
        private String waterMinimumReading;
        private String waterNominalDiameter;
        private String meterReadingAll;
        private String meterAttrAgain;
        private String oldMeterCode;
        private String updataerrorMessage = "";
        private String meterAttrName;
        private String meterzyd;
        @PrimaryKey
        @NonNull
        private String meterCode;
        private String houseNum;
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
        private String lastReadTime;
        private String accountDate;
        private String uploadType;
        private String meterNum;
        private String readTime;
        private String status;
        private String approveType;
        private String isChangeBill;
        @Ignore
        private String meterAttr;

        public String getDivideId() {
            return divideId;
        }

        public void setDivideId(String divideId) {
            this.divideId = divideId;
        }

        public String getDivideName() {
            return divideName;
        }

        public void setDivideName(String divideName) {
            this.divideName = divideName;
        }

        public String getReadMeterType() {
            return readMeterType;
        }

        public void setReadMeterType(String readMeterType) {
            this.readMeterType = readMeterType;
        }

        public String getBaseId() {
            return baseId;
        }

        public void setBaseId(String baseId) {
            this.baseId = baseId;
        }

        public String getBigType() {
            return bigType;
        }

        public void setBigType(String bigType) {
            this.bigType = bigType;
        }

        public String getBasicBrand() {
            return basicBrand;
        }

        public void setBasicBrand(String basicBrand) {
            this.basicBrand = basicBrand;
        }

        public String getBasicCanopyDiameter() {
            return basicCanopyDiameter;
        }

        public void setBasicCanopyDiameter(String basicCanopyDiameter) {
            this.basicCanopyDiameter = basicCanopyDiameter;
        }

        public String getBasicDbh() {
            return basicDbh;
        }

        public void setBasicDbh(String basicDbh) {
            this.basicDbh = basicDbh;
        }

        public String getBasicHeightRange() {
            return basicHeightRange;
        }

        public void setBasicHeightRange(String basicHeightRange) {
            this.basicHeightRange = basicHeightRange;
        }

        public String getBasicImportanceDegree() {
            return basicImportanceDegree;
        }

        public void setBasicImportanceDegree(String basicImportanceDegree) {
            this.basicImportanceDegree = basicImportanceDegree;
        }

        public String getBasicMeasurementUnit() {
            return basicMeasurementUnit;
        }

        public void setBasicMeasurementUnit(String basicMeasurementUnit) {
            this.basicMeasurementUnit = basicMeasurementUnit;
        }

        public String getBasicNumber() {
            return basicNumber;
        }

        public void setBasicNumber(String basicNumber) {
            this.basicNumber = basicNumber;
        }

        public String getBasicRemark() {
            return basicRemark;
        }

        public void setBasicRemark(String basicRemark) {
            this.basicRemark = basicRemark;
        }

        public String getBasicSpecificationType() {
            return basicSpecificationType;
        }

        public void setBasicSpecificationType(String basicSpecificationType) {
            this.basicSpecificationType = basicSpecificationType;
        }

        public String getBuildingFloor() {
            return buildingFloor;
        }

        public void setBuildingFloor(String buildingFloor) {
            this.buildingFloor = buildingFloor;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public String getBuildingNumber() {
            return buildingNumber;
        }

        public void setBuildingNumber(String buildingNumber) {
            this.buildingNumber = buildingNumber;
        }

        public String getBuildingUnitNumber() {
            return buildingUnitNumber;
        }

        public void setBuildingUnitNumber(String buildingUnitNumber) {
            this.buildingUnitNumber = buildingUnitNumber;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public String getElectricCurrent() {
            return electricCurrent;
        }

        public void setElectricCurrent(String electricCurrent) {
            this.electricCurrent = electricCurrent;
        }

        public String getElectricMagnification() {
            return electricMagnification;
        }

        public void setElectricMagnification(String electricMagnification) {
            this.electricMagnification = electricMagnification;
        }

        public String getElectricMaxCurrent() {
            return electricMaxCurrent;
        }

        public void setElectricMaxCurrent(String electricMaxCurrent) {
            this.electricMaxCurrent = electricMaxCurrent;
        }

        public String getElectricPositiveReading() {
            return electricPositiveReading;
        }

        public void setElectricPositiveReading(String electricPositiveReading) {
            this.electricPositiveReading = electricPositiveReading;
        }

        public String getElectricPowerFactor() {
            return electricPowerFactor;
        }

        public void setElectricPowerFactor(String electricPowerFactor) {
            this.electricPowerFactor = electricPowerFactor;
        }

        public String getElectricRate() {
            return electricRate;
        }

        public void setElectricRate(String electricRate) {
            this.electricRate = electricRate;
        }

        public String getElectricReverseReading() {
            return electricReverseReading;
        }

        public void setElectricReverseReading(String electricReverseReading) {
            this.electricReverseReading = electricReverseReading;
        }

        public String getElectricTotalReading() {
            return electricTotalReading;
        }

        public void setElectricTotalReading(String electricTotalReading) {
            this.electricTotalReading = electricTotalReading;
        }

        public String getElectricVoltage() {
            return electricVoltage;
        }

        public void setElectricVoltage(String electricVoltage) {
            this.electricVoltage = electricVoltage;
        }

        public String getEnabledFlag() {
            return enabledFlag;
        }

        public void setEnabledFlag(String enabledFlag) {
            this.enabledFlag = enabledFlag;
        }

        public String getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(String isDeleted) {
            this.isDeleted = isDeleted;
        }

        public String getMassifId() {
            return massifId;
        }

        public void setMassifId(String massifId) {
            this.massifId = massifId;
        }

        public String getMassifName() {
            return massifName;
        }

        public void setMassifName(String massifName) {
            this.massifName = massifName;
        }

        public String getMeterAttribute() {
            return meterAttribute;
        }

        public void setMeterAttribute(String meterAttribute) {
            this.meterAttribute = meterAttribute;
        }

        public String getMeterAttributeName() {
            return meterAttributeName;
        }

        public void setMeterAttributeName(String meterAttributeName) {
            this.meterAttributeName = meterAttributeName;
        }

        public String getMeterEquipmentCode() {
            return meterEquipmentCode;
        }

        public void setMeterEquipmentCode(String meterEquipmentCode) {
            this.meterEquipmentCode = meterEquipmentCode;
        }

        public String getMeterHouseId() {
            return meterHouseId;
        }

        public void setMeterHouseId(String meterHouseId) {
            this.meterHouseId = meterHouseId;
        }

        public String getMeterHouseNum() {
            return meterHouseNum;
        }

        public void setMeterHouseNum(String meterHouseNum) {
            this.meterHouseNum = meterHouseNum;
        }

        public String getMeterRange() {
            return meterRange;
        }

        public void setMeterRange(String meterRange) {
            this.meterRange = meterRange;
        }

        public String getMeterReadingFlat() {
            return meterReadingFlat;
        }

        public void setMeterReadingFlat(String meterReadingFlat) {
            this.meterReadingFlat = meterReadingFlat;
        }

        public String getMeterReadingPeak() {
            return meterReadingPeak;
        }

        public void setMeterReadingPeak(String meterReadingPeak) {
            this.meterReadingPeak = meterReadingPeak;
        }

        public String getMeterReadingSharp() {
            return meterReadingSharp;
        }

        public void setMeterReadingSharp(String meterReadingSharp) {
            this.meterReadingSharp = meterReadingSharp;
        }

        public String getMeterReadingValley() {
            return meterReadingValley;
        }

        public void setMeterReadingValley(String meterReadingValley) {
            this.meterReadingValley = meterReadingValley;
        }

        public String getMeterType() {
            return meterType;
        }

        public void setMeterType(String meterType) {
            this.meterType = meterType;
        }

        public String getMeterTypeName() {
            return meterTypeName;
        }

        public void setMeterTypeName(String meterTypeName) {
            this.meterTypeName = meterTypeName;
        }

        public String getMeterUpperNumber() {
            return meterUpperNumber;
        }

        public void setMeterUpperNumber(String meterUpperNumber) {
            this.meterUpperNumber = meterUpperNumber;
        }

        public String getPropertyAttribute() {
            return propertyAttribute;
        }

        public void setPropertyAttribute(String propertyAttribute) {
            this.propertyAttribute = propertyAttribute;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public String getPurposeType() {
            return purposeType;
        }

        public void setPurposeType(String purposeType) {
            this.purposeType = purposeType;
        }

        public String getResourceClassification() {
            return resourceClassification;
        }

        public void setResourceClassification(String resourceClassification) {
            this.resourceClassification = resourceClassification;
        }

        public String getResourceClassificationPath() {
            return resourceClassificationPath;
        }

        public void setResourceClassificationPath(String resourceClassificationPath) {
            this.resourceClassificationPath = resourceClassificationPath;
        }

        public String getResourceCode() {
            return resourceCode;
        }

        public void setResourceCode(String resourceCode) {
            this.resourceCode = resourceCode;
        }

        public String getResourceLocationType() {
            return resourceLocationType;
        }

        public void setResourceLocationType(String resourceLocationType) {
            this.resourceLocationType = resourceLocationType;
        }

        public String getResourceLocationTypeName() {
            return resourceLocationTypeName;
        }

        public void setResourceLocationTypeName(String resourceLocationTypeName) {
            this.resourceLocationTypeName = resourceLocationTypeName;
        }

        public String getResourceName() {
            return resourceName;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public String getResourceNameKey() {
            return resourceNameKey;
        }

        public void setResourceNameKey(String resourceNameKey) {
            this.resourceNameKey = resourceNameKey;
        }

        public String getResourceProfessional() {
            return resourceProfessional;
        }

        public void setResourceProfessional(String resourceProfessional) {
            this.resourceProfessional = resourceProfessional;
        }

        public String getResourceProfessionalName() {
            return resourceProfessionalName;
        }

        public void setResourceProfessionalName(String resourceProfessionalName) {
            this.resourceProfessionalName = resourceProfessionalName;
        }

        public String getResourceSequentialCode() {
            return resourceSequentialCode;
        }

        public void setResourceSequentialCode(String resourceSequentialCode) {
            this.resourceSequentialCode = resourceSequentialCode;
        }

        public String getResourceStatus() {
            return resourceStatus;
        }

        public void setResourceStatus(String resourceStatus) {
            this.resourceStatus = resourceStatus;
        }

        public String getResourceType() {
            return resourceType;
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }

        public String getRowTime() {
            return rowTime;
        }

        public void setRowTime(String rowTime) {
            this.rowTime = rowTime;
        }

        public String getRowVersion() {
            return rowVersion;
        }

        public void setRowVersion(String rowVersion) {
            this.rowVersion = rowVersion;
        }

        public String getSpaceName() {
            return spaceName;
        }

        public void setSpaceName(String spaceName) {
            this.spaceName = spaceName;
        }

        public String getSpaceNames() {
            return spaceNames;
        }

        public void setSpaceNames(String spaceNames) {
            this.spaceNames = spaceNames;
        }

        public String getSpaceType() {
            return spaceType;
        }

        public void setSpaceType(String spaceType) {
            this.spaceType = spaceType;
        }

        public String getSpaceTypeName() {
            return spaceTypeName;
        }

        public void setSpaceTypeName(String spaceTypeName) {
            this.spaceTypeName = spaceTypeName;
        }

        public String getSpecificLocation() {
            return specificLocation;
        }

        public void setSpecificLocation(String specificLocation) {
            this.specificLocation = specificLocation;
        }

        public String getSysChildName() {
            return sysChildName;
        }

        public void setSysChildName(String sysChildName) {
            this.sysChildName = sysChildName;
        }

        public String getSysName() {
            return sysName;
        }

        public void setSysName(String sysName) {
            this.sysName = sysName;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public String getUpdationDate() {
            return updationDate;
        }

        public void setUpdationDate(String updationDate) {
            this.updationDate = updationDate;
        }

        public String getWaterMaximumReading() {
            return waterMaximumReading;
        }

        public void setWaterMaximumReading(String waterMaximumReading) {
            this.waterMaximumReading = waterMaximumReading;
        }

        public String getWaterMeterGrade() {
            return waterMeterGrade;
        }

        public void setWaterMeterGrade(String waterMeterGrade) {
            this.waterMeterGrade = waterMeterGrade;
        }

        public String getWaterMinimumFlow() {
            return waterMinimumFlow;
        }

        public void setWaterMinimumFlow(String waterMinimumFlow) {
            this.waterMinimumFlow = waterMinimumFlow;
        }

        public String getWaterMinimumReading() {
            return waterMinimumReading;
        }

        public void setWaterMinimumReading(String waterMinimumReading) {
            this.waterMinimumReading = waterMinimumReading;
        }

        public String getWaterNominalDiameter() {
            return waterNominalDiameter;
        }

        public void setWaterNominalDiameter(String waterNominalDiameter) {
            this.waterNominalDiameter = waterNominalDiameter;
        }

        public String getMeterReadingAll() {
            return meterReadingAll;
        }

        public void setMeterReadingAll(String meterReadingAll) {
            this.meterReadingAll = meterReadingAll;
        }

        public String getMeterAttrAgain() {
            return meterAttrAgain;
        }

        public void setMeterAttrAgain(String meterAttrAgain) {
            this.meterAttrAgain = meterAttrAgain;
        }

        public String getOldMeterCode() {
            return oldMeterCode;
        }

        public void setOldMeterCode(String oldMeterCode) {
            this.oldMeterCode = oldMeterCode;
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

        public String getMeterCode() {
            return meterCode;
        }

        public void setMeterCode(String meterCode) {
            this.meterCode = meterCode;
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

        public String getMeterAttr() {
            return meterAttr;
        }

        public void setMeterAttr(String meterAttr) {
            this.meterAttr = meterAttr;
        }
    }
}
