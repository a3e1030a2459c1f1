/*
 * Wraps a single ValueBean under value; it holds several text fields and a list of
 * RequiredDocumentsBean entries, each carrying only a docName. All members are plain accessors
 * with no validation. value, requiredDocuments and every string stay null until set, so readers
 * must check each level before use.
 */
package com.example.shimaostaff.ckaddpage.Rectification.bean;

import java.util.List;

public class GetScorePfx {
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public static class ValueBean {
        private String checkMethods;
        /**
         * May be null or empty. setRequiredDocuments stores the caller's list itself, so later
         * changes to that list show through getRequiredDocuments.
         */
        private List<RequiredDocumentsBean> requiredDocuments;
        private String riskLevel;
        private String riskMatter;
        /**
         * Kept apart from checkMethods; the two are never combined here.
         */
        private String supplementCheckMethods;
        private String term;
        private String termDesc;

        public String getCheckMethods() {
            return checkMethods;
        }

        public void setCheckMethods(String checkMethods) {
            this.checkMethods = checkMethods;
        }

        public List<RequiredDocumentsBean> getRequiredDocuments() {
            return requiredDocuments;
        }

        public void setRequiredDocuments(List<RequiredDocumentsBean> requiredDocuments) {
            this.requiredDocuments = requiredDocuments;
        }

        public String getRiskLevel() {
            return riskLevel;
        }

        public void setRiskLevel(String riskLevel) {
            this.riskLevel = riskLevel;
        }

        public String getRiskMatter() {
            return riskMatter;
        }

        public void setRiskMatter(String riskMatter) {
            this.riskMatter = riskMatter;
        }

        public String getSupplementCheckMethods() {
            return supplementCheckMethods;
        }

        public void setSupplementCheckMethods(String supplementCheckMethods) {
            this.supplementCheckMethods = supplementCheckMethods;
        }

        public String getTerm() {
            return term;
        }

        public void setTerm(String term) {
            this.term = term;
        }

        public String getTermDesc() {
            return termDesc;
        }

        public void setTermDesc(String termDesc) {
            this.termDesc = termDesc;
        }

        /**
         * Nested inside ValueBean, so code outside names it
         * GetScorePfx.ValueBean.RequiredDocumentsBean.
         */
        public static class RequiredDocumentsBean {
            private String docName;

            public String getDocName() {
                return docName;
            }

            public void setDocName(String docName) {
                this.docName = docName;
            }
        }
    }
}
