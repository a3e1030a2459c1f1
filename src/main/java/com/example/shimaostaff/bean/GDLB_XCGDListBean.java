/*
 * Models one page of rows: total, page and pageSize describe the page, and rows holds RowsBean
 * entries. Each row carries ids and names for project, massif, line, type, inspection plan and
 * guidance, grid, building, unit and location, plus a state, a deadline and people's names. Three
 * getters return an empty string instead of null. Two helpers read fconfigType to choose between
 * the floor and the house code, and treat a missing fconfigType as "floor_type". Both helpers
 * apply the same rule, so isFloor() tells which field getFloorOrHouseCode() returned.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class GDLB_XCGDListBean {

    /**
     * Primitive ints read 0 when unset, so a page count such as total / pageSize needs pageSize
     * checked for 0 first.
     */
    private int total;
    private int page;
    private int pageSize;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private String id;
        private String taskId;
        private String procInstId;
        /**
         * fconfigType drives getFloorOrHouseCode and isFloor: null and any casing of "floor_type"
         * select the floor, and every other value selects fhouseCode.
         */
        private String fconfigType;
        private String fProjectId;
        private String fProjectName;
        private String fMassifId;
        private String fMassifName;
        private String fPlanWorkOrderCode;
        private String fLineId;
        private String fLineName;
        private String fTypeId;
        private String fTypeName;
        private String fInspectionWorkGuidanceId;
        private String fInspectionWorkGuidanceName;
        private String fInspectionWorkPlanId;
        private String fInspectionWorkPlanName;
        private String fGridId;
        private String fGridName;
        private String fBuildingId;
        private String fBuildingName;
        private String fUnitId;
        private String fUnitName;
        private String fFloor;
        private String fhouseCode;
        private String fCompletionDeadline;
        /**
         * Primitive int, so an unset state reads 0 and cannot be told apart from an explicit 0.
         */
        private int fPlanWorkOrderState;
        private String fPrincipalName;
        private String fCreationDate;
        private String flineCode;
        /**
         * Its accessors are spelled getfProcessingPersonName and setfProcessingPersonName, with a
         * lower-case f unlike the other fields, so callers must use that spelling.
         */
        private String fProcessingPersonName;


        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getProcInstId() {
            return procInstId;
        }

        public void setProcInstId(String procInstId) {
            this.procInstId = procInstId;
        }

        public String getFconfigType() {
            return fconfigType;
        }

        public void setFconfigType(String fconfigType) {
            this.fconfigType = fconfigType;
        }

        public String getfProcessingPersonName() {
            return fProcessingPersonName;
        }

        public void setfProcessingPersonName(String fProcessingPersonName) {
            this.fProcessingPersonName = fProcessingPersonName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFProjectId() {
            return fProjectId;
        }

        public void setFProjectId(String fProjectId) {
            this.fProjectId = fProjectId;
        }

        public String getFProjectName() {
            return fProjectName;
        }

        public void setFProjectName(String fProjectName) {
            this.fProjectName = fProjectName;
        }

        public String getFMassifId() {
            return fMassifId;
        }

        public void setFMassifId(String fMassifId) {
            this.fMassifId = fMassifId;
        }

        public String getFMassifName() {
            return fMassifName;
        }

        public void setFMassifName(String fMassifName) {
            this.fMassifName = fMassifName;
        }

        public String getFPlanWorkOrderCode() {
            // Null becomes an empty string so the value can be shown or concatenated directly; an
            // empty string set on purpose reads the same.
            return fPlanWorkOrderCode == null ? "" : fPlanWorkOrderCode;
        }

        public void setFPlanWorkOrderCode(String fPlanWorkOrderCode) {
            this.fPlanWorkOrderCode = fPlanWorkOrderCode;
        }

        public String getFLineId() {
            return fLineId;
        }

        public void setFLineId(String fLineId) {
            this.fLineId = fLineId;
        }

        public String getFLineName() {
            return fLineName;
        }

        public void setFLineName(String fLineName) {
            this.fLineName = fLineName;
        }

        public String getFTypeId() {
            return fTypeId;
        }

        public void setFTypeId(String fTypeId) {
            this.fTypeId = fTypeId;
        }

        public String getFTypeName() {
            return fTypeName;
        }

        public void setFTypeName(String fTypeName) {
            this.fTypeName = fTypeName;
        }

        public String getFInspectionWorkGuidanceId() {
            return fInspectionWorkGuidanceId;
        }

        public void setFInspectionWorkGuidanceId(String fInspectionWorkGuidanceId) {
            this.fInspectionWorkGuidanceId = fInspectionWorkGuidanceId;
        }

        public String getFInspectionWorkGuidanceName() {
            return fInspectionWorkGuidanceName;
        }

        public void setFInspectionWorkGuidanceName(String fInspectionWorkGuidanceName) {
            this.fInspectionWorkGuidanceName = fInspectionWorkGuidanceName;
        }

        public String getFInspectionWorkPlanId() {
            return fInspectionWorkPlanId;
        }

        public void setFInspectionWorkPlanId(String fInspectionWorkPlanId) {
            this.fInspectionWorkPlanId = fInspectionWorkPlanId;
        }

        public String getFInspectionWorkPlanName() {
            // Same null-to-empty rule as getFPlanWorkOrderCode; the other name getters, such as
            // getFInspectionWorkGuidanceName, still return null.
            return fInspectionWorkPlanName == null ? "" : fInspectionWorkPlanName;
        }

        public void setFInspectionWorkPlanName(String fInspectionWorkPlanName) {
            this.fInspectionWorkPlanName = fInspectionWorkPlanName;
        }

        public String getFGridId() {
            return fGridId;
        }

        public void setFGridId(String fGridId) {
            this.fGridId = fGridId;
        }

        public String getFGridName() {
            return fGridName;
        }

        public void setFGridName(String fGridName) {
            this.fGridName = fGridName;
        }

        public String getFBuildingId() {
            return fBuildingId;
        }

        public void setFBuildingId(String fBuildingId) {
            this.fBuildingId = fBuildingId;
        }

        public String getFBuildingName() {
            return fBuildingName;
        }

        public void setFBuildingName(String fBuildingName) {
            this.fBuildingName = fBuildingName;
        }

        public String getFUnitId() {
            return fUnitId;
        }

        public void setFUnitId(String fUnitId) {
            this.fUnitId = fUnitId;
        }

        public String getFUnitName() {
            return fUnitName;
        }

        public void setFUnitName(String fUnitName) {
            this.fUnitName = fUnitName;
        }

        public String getFFloor() {
            return fFloor;
        }

        public void setFFloor(String fFloor) {
            this.fFloor = fFloor;
        }

        public String getFhouseCode() {
            return fhouseCode;
        }

        public void setFhouseCode(String fhouseCode) {
            this.fhouseCode = fhouseCode;
        }

        public String getFCompletionDeadline() {
            // The deadline stays raw text: only null is replaced with an empty string, and there
            // is no date parsing or format check.
            return fCompletionDeadline == null ? "" : fCompletionDeadline;
        }

        public void setFCompletionDeadline(String fCompletionDeadline) {
            this.fCompletionDeadline = fCompletionDeadline;
        }

        public int getFPlanWorkOrderState() {
            return fPlanWorkOrderState;
        }

        public void setFPlanWorkOrderState(int fPlanWorkOrderState) {
            this.fPlanWorkOrderState = fPlanWorkOrderState;
        }

        public String getFPrincipalName() {
            return fPrincipalName;
        }

        public void setFPrincipalName(String fPrincipalName) {
            this.fPrincipalName = fPrincipalName;
        }

        public String getFCreationDate() {
            return fCreationDate;
        }

        public void setFCreationDate(String fCreationDate) {
            this.fCreationDate = fCreationDate;
        }

        public String getFlineCode() {
            return flineCode;
        }

        public void setFlineCode(String flineCode) {
            this.flineCode = flineCode;
        }
        //获取楼层号/门牌号
        public String getFloorOrHouseCode () {
            // Reads through the getter, then defaults null to "floor_type", so a row without
            // fconfigType shows its floor. The comparison ignores case: "FLOOR_TYPE" returns
            // fFloor, while "house" returns fhouseCode. The chosen field is returned as is, so the
            // result can still be null.
            String fconfigType = getFconfigType();
            if (fconfigType == null) fconfigType = "floor_type";
            if (fconfigType.equalsIgnoreCase("floor_type")){//楼层
                return getFFloor();
            }else{//门牌号
                return getFhouseCode();
            }
        }
        //判断是否为楼层
        public boolean isFloor(){
            // Mirrors the branch in getFloorOrHouseCode and returns true exactly when that method
            // would return fFloor: null or any casing of "floor_type" gives true, and any other
            // value gives false.
            String fconfigType = getFconfigType();
            if (fconfigType == null) return true;
            if (fconfigType.equalsIgnoreCase("floor_type")){
                return true;
            }
            return false;
        }
    }
}
