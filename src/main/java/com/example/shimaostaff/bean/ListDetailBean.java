/*
 * Holds one detail response: a boolean state flag and a ValueBean that groups an extension
 * application, a master record and a list of NodeBean entries. Every class has plain getters and
 * setters that store and return values unchanged, with no validation, copying or derived fields.
 * Callers walk from value to master or node and must null-check each level, because any of them
 * can be absent.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class ListDetailBean {
    /**
     * Null until setValue is called; when it is null, getValue().getMaster() throws
     * NullPointerException.
     */
    private ValueBean value;
    /**
     * Primitive boolean, so an unset flag reads false, the same as an explicit false.
     */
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

    /**
     * Groups three independent parts; setting one never touches the others.
     */
    public static class ValueBean {
        /**
         * Null when never set; nothing requires it to be present alongside master.
         */
        private ExtensionApplicationBean extensionApplication;
        private MasterBean master;
        /**
         * A list of NodeBean stored by reference, in whatever order it was set. Nothing here sorts
         * it or removes duplicates.
         */
        private List<NodeBean> node;

        public ExtensionApplicationBean getExtensionApplication() {
            return extensionApplication;
        }

        public void setExtensionApplication(ExtensionApplicationBean extensionApplication) {
            this.extensionApplication = extensionApplication;
        }

        public MasterBean getMaster() {
            return master;
        }

        public void setMaster(MasterBean master) {
            this.master = master;
        }

        public List<NodeBean> getNode() {
            return node;
        }

        public void setNode(List<NodeBean> node) {
            this.node = node;
        }

        /**
         * Four strings with plain accessors; dates and file references stay as raw text.
         */
        public static class ExtensionApplicationBean {
            private String applicationDescription;
            /**
             * applyFiles is a single String, so if it lists several files the caller must split
             * it. No separator is defined here.
             */
            private String applyFiles;
            private String createdName;
            /**
             * The date is kept as text; parsing and time zones are left to the caller.
             */
            private String creationDate;

            public String getApplicationDescription() {
                return applicationDescription;
            }

            public void setApplicationDescription(String applicationDescription) {
                this.applicationDescription = applicationDescription;
            }

            public String getApplyFiles() {
                return applyFiles;
            }

            public void setApplyFiles(String applyFiles) {
                this.applyFiles = applyFiles;
            }

            public String getCreatedName() {
                return createdName;
            }

            public void setCreatedName(String createdName) {
                this.createdName = createdName;
            }

            public String getCreationDate() {
                return creationDate;
            }

            public void setCreationDate(String creationDate) {
                this.creationDate = creationDate;
            }
        }

        /**
         * Flat record of twenty-one fields, nineteen strings and two primitive ints. Each accessor
         * reads or writes its one field directly.
         */
        public static class MasterBean {
            /**
             * Times and deadlines here are strings, so comparing fActualCompletionTime with
             * fCompletionDeadline needs parsing first.
             */
            private String fActualCompletionTime;
            private String fBuildingName;
            private String fCompletionDeadline;
            private String fCreationDate;
            /**
             * fFiles is a single String; splitting it into several files, if needed, is left to
             * the caller.
             */
            private String fFiles;
            private String fGridName;
            private String fInspectionWorkGuidanceName;
            /**
             * A primitive int rather than a boolean. It reads 0 when unset, and nothing limits it
             * to 0 or 1.
             */
            private int fIsTimeOut;
            /**
             * fLineName and flineCode are separate fields with different capitalisation; nothing
             * keeps them matched.
             */
            private String fLineName;
            private String fMassifName;
            private String fPlanWorkOrderCode;
            /**
             * State code held as a primitive int. An unset state reads 0, so 0 cannot signal
             * absence.
             */
            private int fPlanWorkOrderState;
            private String fPrincipalName;
            private String fProcessingInstructions;
            /**
             * fTypeId and fTypeName are set separately; nothing here keeps the name matched to the
             * id.
             */
            private String fTypeId;
            private String fTypeName;
            private String fUnitName;
            private String fconfigType;
            /**
             * The letter after the f prefix is lower-case, so the accessors are getFhouseCode and
             * getFlineCode, and JavaBeans introspection reports the properties fhouseCode and
             * flineCode.
             */
            private String fhouseCode;
            private String flineCode;
            /**
             * Its accessors are getfFloor and setfFloor, with a lower-case f. Code that looks up
             * getFFloor by name finds nothing, while introspection derives the property fFloor.
             */
            private String fFloor;

            /**
             * The field starts with f followed by a capital, so the getter is
             * getFActualCompletionTime and introspection reports the property
             * FActualCompletionTime, which differs from the field name fActualCompletionTime.
             */
            public String getFActualCompletionTime() {
                return fActualCompletionTime;
            }

            public void setFActualCompletionTime(String fActualCompletionTime) {
                this.fActualCompletionTime = fActualCompletionTime;
            }

            public String getFBuildingName() {
                return fBuildingName;
            }

            public void setFBuildingName(String fBuildingName) {
                this.fBuildingName = fBuildingName;
            }

            public String getFCompletionDeadline() {
                return fCompletionDeadline;
            }

            public void setFCompletionDeadline(String fCompletionDeadline) {
                this.fCompletionDeadline = fCompletionDeadline;
            }

            public String getFCreationDate() {
                return fCreationDate;
            }

            public void setFCreationDate(String fCreationDate) {
                this.fCreationDate = fCreationDate;
            }

            public String getFFiles() {
                return fFiles;
            }

            public void setFFiles(String fFiles) {
                this.fFiles = fFiles;
            }

            public String getFGridName() {
                return fGridName;
            }

            public void setFGridName(String fGridName) {
                this.fGridName = fGridName;
            }

            public String getFInspectionWorkGuidanceName() {
                return fInspectionWorkGuidanceName;
            }

            public void setFInspectionWorkGuidanceName(String fInspectionWorkGuidanceName) {
                this.fInspectionWorkGuidanceName = fInspectionWorkGuidanceName;
            }

            public int getFIsTimeOut() {
                return fIsTimeOut;
            }

            public void setFIsTimeOut(int fIsTimeOut) {
                this.fIsTimeOut = fIsTimeOut;
            }

            public String getFLineName() {
                return fLineName;
            }

            public void setFLineName(String fLineName) {
                this.fLineName = fLineName;
            }

            public String getFMassifName() {
                return fMassifName;
            }

            public void setFMassifName(String fMassifName) {
                this.fMassifName = fMassifName;
            }

            public String getFPlanWorkOrderCode() {
                return fPlanWorkOrderCode;
            }

            public void setFPlanWorkOrderCode(String fPlanWorkOrderCode) {
                this.fPlanWorkOrderCode = fPlanWorkOrderCode;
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

            public String getFProcessingInstructions() {
                return fProcessingInstructions;
            }

            public void setFProcessingInstructions(String fProcessingInstructions) {
                this.fProcessingInstructions = fProcessingInstructions;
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

            public String getFUnitName() {
                return fUnitName;
            }

            public void setFUnitName(String fUnitName) {
                this.fUnitName = fUnitName;
            }

            public String getFconfigType() {
                return fconfigType;
            }

            public void setFconfigType(String fconfigType) {
                this.fconfigType = fconfigType;
            }

            public String getFhouseCode() {
                return fhouseCode;
            }

            public void setFhouseCode(String fhouseCode) {
                this.fhouseCode = fhouseCode;
            }

            public String getFlineCode() {
                return flineCode;
            }

            public void setFlineCode(String flineCode) {
                this.flineCode = flineCode;
            }

            public String getfFloor() {
                return fFloor;
            }

            public void setfFloor(String fFloor) {
                this.fFloor = fFloor;
            }
        }

        /**
         * Four string fields with plain accessors. An entry has no link to its neighbours except
         * its position in the node list.
         */
        public static class NodeBean {
            private String fwkContent;
            /**
             * fwkId is a plain String; nothing checks it for uniqueness across entries.
             */
            private String fwkId;
            private String fwkNode;
            /**
             * The result is kept as free text for callers to interpret.
             */
            private String fwkResult;

            public String getFwkContent() {
                return fwkContent;
            }

            public void setFwkContent(String fwkContent) {
                this.fwkContent = fwkContent;
            }

            public String getFwkId() {
                return fwkId;
            }

            public void setFwkId(String fwkId) {
                this.fwkId = fwkId;
            }

            public String getFwkNode() {
                return fwkNode;
            }

            public void setFwkNode(String fwkNode) {
                this.fwkNode = fwkNode;
            }

            public String getFwkResult() {
                return fwkResult;
            }

            public void setFwkResult(String fwkResult) {
                this.fwkResult = fwkResult;
            }
        }
    }
}
