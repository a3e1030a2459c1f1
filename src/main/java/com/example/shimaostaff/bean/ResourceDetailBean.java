/*
 * Holds the detail of one resource: the outer bean pairs a state flag with a single ValueBean, a
 * flat record of about thirty String fields. They cover classification and type, location in
 * buildings and spaces, system names, basic specifications and botanical attributes. Every setter
 * stores its argument unchanged and every getter returns it, so the record does no conversion,
 * validation or defaulting: unset fields read null, and state reads false.
 */
package com.example.shimaostaff.bean;

public class ResourceDetailBean {
    /**
     * Null until setValue runs, so check it before reading any field of the detail.
     */
    private ValueBean value;
    private boolean state;

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public static class ValueBean {
        /**
         * basicCanopyDiameterValue, basicDbhValue and basicHeightRangeValue are kept as text, not
         * numbers, so any arithmetic on them needs a parse that can fail on null or non-numeric
         * text.
         */
        private String basicCanopyDiameterValue;
        private String basicDbhValue;
        private String basicHeightRangeValue;
        /**
         * basicMeasurementUnitValue is stored apart from the measured values, so pairing a value
         * with its unit is left to the caller.
         */
        private String basicMeasurementUnitValue;
        /**
         * resourceClassificationValue and resourceClassification are independent fields: setting
         * one does not update the other, so both must be set when the record is built by hand.
         */
        private String resourceClassificationValue;
        private String resourceType;
        private String specificLocation;
        private String subsystemName;
        private String basicBrand;
        private String basicImportanceDegree;
        /**
         * basicNumber is a String too, so a number held in it must be parsed before use.
         */
        private String basicNumber;
        private String basicRemark;
        private String basicSpecificationType;
        /**
         * Location is spread across branch, massifName, buildingNumber, buildingUnitNumber,
         * buildingFloor and specificLocation with no combined form; a caller wanting one address
         * string must join them and skip nulls.
         */
        private String branch;
        private String buildingFloor;
        private String buildingNumber;
        private String buildingUnitNumber;
        private String categoryName;
        /**
         * genus, habit, latin and placeOfOrigin sit in the same record as the building fields, and
         * nothing here requires them, so any of them may be null for a given resource.
         */
        private String genus;
        private String habit;
        private String latin;
        private String massifName;
        private String placeOfOrigin;
        private String resourceClassification;
        /**
         * resourceCode and resourceName name the resource as text;
         * ResourceBasicInfoBean.ValueBean.ChildrenBean has fields with the same names, but nothing
         * here links the two types.
         */
        private String resourceCode;
        /**
         * resourceLocationType and resourceLocationTypeValue, like the classification pair, are
         * two independent fields with no link kept between them.
         */
        private String resourceLocationType;
        private String resourceLocationTypeValue;
        private String resourceName;
        /**
         * spaceNameValue and spaceTypeValue are plain text beside the location fields; this class
         * does not check them against each other.
         */
        private String spaceNameValue;
        private String spaceTypeValue;
        /**
         * systemName and subsystemName are separate Strings, and nothing requires a system to be
         * set when a subsystem is.
         */
        private String systemName;

        /**
         * The accessors below all follow one pattern: each setter assigns its argument and each
         * getter returns the field, with no copying or trimming.
         */
        public String getBasicCanopyDiameterValue() {
            return basicCanopyDiameterValue;
        }

        public void setBasicCanopyDiameterValue(String basicCanopyDiameterValue) {
            this.basicCanopyDiameterValue = basicCanopyDiameterValue;
        }

        public String getBasicDbhValue() {
            return basicDbhValue;
        }

        public void setBasicDbhValue(String basicDbhValue) {
            this.basicDbhValue = basicDbhValue;
        }

        public String getBasicHeightRangeValue() {
            return basicHeightRangeValue;
        }

        public void setBasicHeightRangeValue(String basicHeightRangeValue) {
            this.basicHeightRangeValue = basicHeightRangeValue;
        }

        public String getBasicMeasurementUnitValue() {
            return basicMeasurementUnitValue;
        }

        public void setBasicMeasurementUnitValue(String basicMeasurementUnitValue) {
            this.basicMeasurementUnitValue = basicMeasurementUnitValue;
        }

        public String getResourceClassificationValue() {
            return resourceClassificationValue;
        }

        public void setResourceClassificationValue(String resourceClassificationValue) {
            this.resourceClassificationValue = resourceClassificationValue;
        }

        public String getResourceType() {
            return resourceType;
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }

        public String getSpecificLocation() {
            return specificLocation;
        }

        public void setSpecificLocation(String specificLocation) {
            this.specificLocation = specificLocation;
        }

        public String getSubsystemName() {
            return subsystemName;
        }

        public void setSubsystemName(String subsystemName) {
            this.subsystemName = subsystemName;
        }

        public String getBasicBrand() {
            return basicBrand;
        }

        public void setBasicBrand(String basicBrand) {
            this.basicBrand = basicBrand;
        }

        public String getBasicImportanceDegree() {
            return basicImportanceDegree;
        }

        public void setBasicImportanceDegree(String basicImportanceDegree) {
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

        public String getBranch() {
            return branch;
        }

        public void setBranch(String branch) {
            this.branch = branch;
        }

        public String getBuildingFloor() {
            return buildingFloor;
        }

        public void setBuildingFloor(String buildingFloor) {
            this.buildingFloor = buildingFloor;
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

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getGenus() {
            return genus;
        }

        public void setGenus(String genus) {
            this.genus = genus;
        }

        public String getHabit() {
            return habit;
        }

        public void setHabit(String habit) {
            this.habit = habit;
        }

        public String getLatin() {
            return latin;
        }

        public void setLatin(String latin) {
            this.latin = latin;
        }

        public String getMassifName() {
            return massifName;
        }

        public void setMassifName(String massifName) {
            this.massifName = massifName;
        }

        public String getPlaceOfOrigin() {
            return placeOfOrigin;
        }

        public void setPlaceOfOrigin(String placeOfOrigin) {
            this.placeOfOrigin = placeOfOrigin;
        }

        public String getResourceClassification() {
            return resourceClassification;
        }

        public void setResourceClassification(String resourceClassification) {
            this.resourceClassification = resourceClassification;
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

        public String getResourceLocationTypeValue() {
            return resourceLocationTypeValue;
        }

        public void setResourceLocationTypeValue(String resourceLocationTypeValue) {
            this.resourceLocationTypeValue = resourceLocationTypeValue;
        }

        public String getResourceName() {
            return resourceName;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public String getSpaceNameValue() {
            return spaceNameValue;
        }

        public void setSpaceNameValue(String spaceNameValue) {
            this.spaceNameValue = spaceNameValue;
        }

        public String getSpaceTypeValue() {
            return spaceTypeValue;
        }

        public void setSpaceTypeValue(String spaceTypeValue) {
            this.spaceTypeValue = spaceTypeValue;
        }

        public String getSystemName() {
            return systemName;
        }

        public void setSystemName(String systemName) {
            this.systemName = systemName;
        }
    }
}
