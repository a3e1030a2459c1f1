package com.example.shimaostaff.bean;

public class ListDetailBean {
    private String value;
    private boolean state;

    public String getValue() {
        return value;
    }

    public boolean isState() {
        return state;
    }

    public static class ValueBean {
        private ExtensionApplicationBean extensionApplication;
        private MasterBean master;
        private String node;

        public ExtensionApplicationBean getExtensionApplication() {
            return extensionApplication;
        }

        public MasterBean getMaster() {
            return master;
        }

        public String getNode() {
            return node;
        }

        public static class ExtensionApplicationBean {
            private String applicationDescription;
            private String applyFiles;
            private String createdName;
            private String creationDate;

            public String getApplicationDescription() {
                return applicationDescription;
            }

            public String getApplyFiles() {
                return applyFiles;
            }

            public String getCreatedName() {
                return createdName;
            }

            public String getCreationDate() {
                return creationDate;
            }
        }

        public static class MasterBean {
            private String FActualCompletionTime;
            private String FBuildingName;
            private String FCompletionDeadline;
            private String FCreationDate;
            private String FFiles;
            private String FGridName;
            private String FInspectionWorkGuidanceName;
            private int FIsTimeOut;
            private String FLineName;
            private String FMassifName;
            private String FPlanWorkOrderCode;
            private int FPlanWorkOrderState;
            private String FPrincipalName;
            private String FProcessingInstructions;
            private String FTypeId;
            private String FTypeName;
            private String FUnitName;
            private String fconfigType;
            private String fhouseCode;
            private String flineCode;

            public String getFActualCompletionTime() {
                return FActualCompletionTime;
            }

            public String getFBuildingName() {
                return FBuildingName;
            }

            public String getFCompletionDeadline() {
                return FCompletionDeadline;
            }

            public String getFCreationDate() {
                return FCreationDate;
            }

            public String getFFiles() {
                return FFiles;
            }

            public String getFGridName() {
                return FGridName;
            }

            public String getFInspectionWorkGuidanceName() {
                return FInspectionWorkGuidanceName;
            }

            public int getFIsTimeOut() {
                return FIsTimeOut;
            }

            public String getFLineName() {
                return FLineName;
            }

            public String getFMassifName() {
                return FMassifName;
            }

            public String getFPlanWorkOrderCode() {
                return FPlanWorkOrderCode;
            }

            public int getFPlanWorkOrderState() {
                return FPlanWorkOrderState;
            }

            public String getFPrincipalName() {
                return FPrincipalName;
            }

            public String getFProcessingInstructions() {
                return FProcessingInstructions;
            }

            public String getFTypeId() {
                return FTypeId;
            }

            public String getFTypeName() {
                return FTypeName;
            }

            public String getFUnitName() {
                return FUnitName;
            }

            public String getFconfigType() {
                return fconfigType;
            }

            public String getFhouseCode() {
                return fhouseCode;
            }

            public String getFlineCode() {
                return flineCode;
            }
        }
    }
}
