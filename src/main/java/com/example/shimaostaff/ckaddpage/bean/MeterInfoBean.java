package com.example.shimaostaff.ckaddpage.bean;

public class MeterInfoBean {
    private String message;
    private MeterInfoBean.ValueBean value;
    private boolean state;

    public String getMessage() {
        return message;
    }

    public MeterInfoBean.ValueBean getValue() {
        return value;
    }

    public boolean isState() {
        return state;
    }

    public static class ValueBean {
        private String accountDate;
        private String approveType;
        private String baseId;
        private String basicBrand;
        public @68 basicImportanceDegree;
        private String basicNumber;
        private String basicRemark;
        private String basicSpecificationType;
        private String bigType;
        private String buildingFloor;
        private String buildingNumber;
        private String buildingUnitNumber;
        private String className;
        private String divideId;
        private String divideName;
        private String electricCurrent;
        private String electricMagnification;
        private String electricMaxCurrent;
        private String electricPositiveReading;
        private String electricPowerFactor;
        private String electricRate;
        private String electricReverseReading;
        private String electricTotalReading;
        private String electricVoltage;
        private String houseNum;
        private String isChangeBill;
        private String lastReadAll;
        private String lastReadFlat;
        private String lastReadPeak;
        private String lastReadTime;
        private String lastReadTip;
        private String lastReadValley;
        private String massifName;
        private String meterAttr;
        private String meterAttrAgain;
        private String meterAttrName;
        private String meterAttribute;
        private String meterAttributeName;
        private String meterCode;
        private String meterEquipmentCode;
        private String meterHouseId;
        private String meterHouseNum;
        private String meterNum;
        private String meterRange;
        private String meterReadingAll;
        private String meterReadingFlat;
        private String meterReadingPeak;
        private String meterReadingSharp;
        private String meterReadingValley;
        private String meterType;
        private String meterTypeName;
        private String meterUpperNumber;
        private String meterzyd;
        private String readAll;
        public @92 readFlat;
        private String readMeterType;
        public @88 readPeak;
        private String readTime;
        public @87 readTip;
        public @88 readValley;
        private String resourceCode;
        private String resourceLocationTypeName;
        private String resourceName;
        private String resourceProfessionalName;
        private String spaceNames;
        private String spaceTypeName;
        private String specificLocation;
        private String status;
        private String sysChildName;
        private String sysName;
        private String typeName;
        private String updataerrorMessage;
        private String uploadType;
        private String waterMaximumReading;
        private String waterMeterGrade;
        private String waterMinimumFlow;
        private String waterMinimumReading;
        private String waterNominalDiameter;
        private String isDeleted;
        private String oldMeterCode;

        public String getAccountDate() {
            return accountDate;
        }

        public void setAccountDate(String accountDate) {
            this.accountDate = accountDate;
        }

        public String getApproveType() {
            return approveType;
        }

        public void setApproveType(String approveType) {
            this.approveType = approveType;
        }

        public String getBaseId() {
            return baseId;
        }

        public void setBaseId(String baseId) {
            this.baseId = baseId;
        }

        public String getBasicBrand() {
            return basicBrand;
        }

        public void setBasicBrand(String basicBrand) {
            this.basicBrand = basicBrand;
        }

        public @68 getBasicImportanceDegree() {
            return basicImportanceDegree;
        }

        public void setBasicImportanceDegree(@68 basicImportanceDegree) {
            this.basicImportanceDegree = basicImportanceDegree;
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

        public String getBigType() {
            return bigType;
        }

        public void setBigType(String bigType) {
            this.bigType = bigType;
        }

        public String getBuildingFloor() {
            return buildingFloor;
        }

        public String getBuildingNumber() {
            return buildingNumber;
        }

        public String getBuildingUnitNumber() {
            return buildingUnitNumber;
        }

        public String getClassName() {
            return className;
        }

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

        public String getHouseNum() {
            return houseNum;
        }

        public void setHouseNum(String houseNum) {
            this.houseNum = houseNum;
        }

        public String getIsChangeBill() {
            return isChangeBill;
        }

        public void setIsChangeBill(String isChangeBill) {
            this.isChangeBill = isChangeBill;
        }

        public String getLastReadAll() {
            return lastReadAll;
        }

        public String getLastReadFlat() {
            return lastReadFlat;
        }

        public String getLastReadPeak() {
            return lastReadPeak;
        }

        public String getLastReadTime() {
            return lastReadTime;
        }

        public void setLastReadTime(String lastReadTime) {
            this.lastReadTime = lastReadTime;
        }

        public String getLastReadTip() {
            return lastReadTip;
        }

        public String getLastReadValley() {
            return lastReadValley;
        }

        public String getMassifName() {
            return massifName;
        }

        public String getMeterAttr() {
            return meterAttr;
        }

        public String getMeterAttrAgain() {
            return meterAttrAgain;
        }

        public void setMeterAttrAgain(String meterAttrAgain) {
            this.meterAttrAgain = meterAttrAgain;
        }

        public String getMeterAttrName() {
            return meterAttrName;
        }

        public void setMeterAttrName(String meterAttrName) {
            this.meterAttrName = meterAttrName;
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

        public String getMeterCode() {
            return meterCode;
        }

        public void setMeterCode(String meterCode) {
            this.meterCode = meterCode;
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

        public String getMeterNum() {
            return meterNum;
        }

        public String getMeterRange() {
            return meterRange;
        }

        public void setMeterRange(String meterRange) {
            this.meterRange = meterRange;
        }

        public String getMeterReadingAll() {
            return meterReadingAll;
        }

        public void setMeterReadingAll(String meterReadingAll) {
            this.meterReadingAll = meterReadingAll;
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

        public String getMeterzyd() {
            return meterzyd;
        }

        public void setMeterzyd(String meterzyd) {
            this.meterzyd = meterzyd;
        }

        public String getReadAll() {
            return readAll;
        }

        public void setReadAll(String readAll) {
            this.readAll = readAll;
        }

        public @92 getReadFlat() {
            return readFlat;
        }

        public void setReadFlat(@92 readFlat) {
            this.readFlat = readFlat;
        }

        public String getReadMeterType() {
            return readMeterType;
        }

        public void setReadMeterType(String readMeterType) {
            this.readMeterType = readMeterType;
        }

        public @88 getReadPeak() {
            return readPeak;
        }

        public void setReadPeak(@88 readPeak) {
            this.readPeak = readPeak;
        }

        public String getReadTime() {
            return readTime;
        }

        public @87 getReadTip() {
            return readTip;
        }

        public void setReadTip(@87 readTip) {
            this.readTip = readTip;
        }

        public @88 getReadValley() {
            return readValley;
        }

        public void setReadValley(@88 readValley) {
            this.readValley = readValley;
        }

        public String getResourceCode() {
            return resourceCode;
        }

        public String getResourceLocationTypeName() {
            return resourceLocationTypeName;
        }

        public String getResourceName() {
            return resourceName;
        }

        public String getResourceProfessionalName() {
            return resourceProfessionalName;
        }

        public String getSpaceNames() {
            return spaceNames;
        }

        public String getSpaceTypeName() {
            return spaceTypeName;
        }

        public String getSpecificLocation() {
            return specificLocation;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSysChildName() {
            return sysChildName;
        }

        public String getSysName() {
            return sysName;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getUpdataerrorMessage() {
            return updataerrorMessage;
        }

        public void setUpdataerrorMessage(String updataerrorMessage) {
            this.updataerrorMessage = updataerrorMessage;
        }

        public String getUploadType() {
            return uploadType;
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

        public void setIsDeleted(String isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setOldMeterCode(String oldMeterCode) {
            this.oldMeterCode = oldMeterCode;
        }
    }
}
