package com.example.shimaostaff.bean;

public class ResourceDetailBean {
    private ResourceDetailBean.ValueBean value;
    private boolean state;

    public ResourceDetailBean.ValueBean getValue() {
        return value;
    }

    public boolean isState() {
        return state;
    }

    public static class ValueBean {
        private String basicCanopyDiameterValue;
        private String basicDbhValue;
        private String basicHeightRangeValue;
        private String basicMeasurementUnitValue;
        private String resourceClassificationValue;
        private String resourceType;
        private String specificLocation;
        private String subsystemName;
        private String basicBrand;
        private String basicImportanceDegree;
        private String basicNumber;
        private String basicRemark;
        private String basicSpecificationType;
        private String branch;
        private String buildingFloor;
        private String buildingNumber;
        private String buildingUnitNumber;
        private String categoryName;
        private String genus;
        private String habit;
        private String latin;
        private String massifName;
        private String placeOfOrigin;
        private String resourceClassification;
        private String resourceCode;
        private String resourceLocationType;
        private String resourceLocationTypeValue;
        private String resourceName;
        private String spaceNameValue;
        private String spaceTypeValue;
        private String systemName;

        public String getBasicCanopyDiameterValue() {
            return basicCanopyDiameterValue;
        }

        public String getBasicDbhValue() {
            return basicDbhValue;
        }

        public String getBasicHeightRangeValue() {
            return basicHeightRangeValue;
        }

        public String getBasicMeasurementUnitValue() {
            return basicMeasurementUnitValue;
        }

        public String getResourceClassificationValue() {
            return resourceClassificationValue;
        }

        public String getResourceType() {
            return resourceType;
        }

        public String getSpecificLocation() {
            return specificLocation;
        }

        public String getSubsystemName() {
            return subsystemName;
        }

        public String getBasicBrand() {
            return basicBrand;
        }

        public String getBasicImportanceDegree() {
            return basicImportanceDegree;
        }

        public String getBasicNumber() {
            return basicNumber;
        }

        public String getBasicRemark() {
            return basicRemark;
        }

        public String getBasicSpecificationType() {
            return basicSpecificationType;
        }

        public String getBranch() {
            return branch;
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

        public String getCategoryName() {
            return categoryName;
        }

        public String getGenus() {
            return genus;
        }

        public String getHabit() {
            return habit;
        }

        public String getLatin() {
            return latin;
        }

        public String getMassifName() {
            return massifName;
        }

        public String getPlaceOfOrigin() {
            return placeOfOrigin;
        }

        public String getResourceClassification() {
            return resourceClassification;
        }

        public String getResourceCode() {
            return resourceCode;
        }

        public String getResourceLocationType() {
            return resourceLocationType;
        }

        public String getResourceLocationTypeValue() {
            return resourceLocationTypeValue;
        }

        public String getResourceName() {
            return resourceName;
        }

        public String getSpaceNameValue() {
            return spaceNameValue;
        }

        public String getSpaceTypeValue() {
            return spaceTypeValue;
        }

        public String getSystemName() {
            return systemName;
        }
    }
}
