package com.example.shimaostaff.ckaddpage.Rectification.bean;

import java.util.List;

public class GetScorePfx {
    private GetScorePfx.ValueBean value;

    public GetScorePfx.ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        private String checkMethods;
        private List<RequiredDocumentsBean> requiredDocuments;
        private String riskLevel;
        private String riskMatter;
        private String supplementCheckMethods;
        private String term;
        private String termDesc;

        public String getCheckMethods() {
            return checkMethods;
        }

        public List<RequiredDocumentsBean> getRequiredDocuments() {
            return requiredDocuments;
        }

        public String getRiskLevel() {
            return riskLevel;
        }

        public String getRiskMatter() {
            return riskMatter;
        }

        public String getSupplementCheckMethods() {
            return supplementCheckMethods;
        }

        public String getTerm() {
            return term;
        }

        public String getTermDesc() {
            return termDesc;
        }

        public static class RequiredDocumentsBean {
            private String docName;

            public String getDocName() {
                return docName;
            }
        }
    }
}
