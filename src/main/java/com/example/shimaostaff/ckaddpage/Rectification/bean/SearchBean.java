package com.example.shimaostaff.ckaddpage.Rectification.bean;

import java.util.List;

public class SearchBean {
    private String value;
    private boolean state;

    public String getValue() {
        return value;
    }

    public boolean isState() {
        return state;
    }

    public static class ValueDTO {
        private String projectId;
        private List<String> projectName;

        public String getProjectId() {
            return projectId;
        }

        public List<String> getProjectName() {
            return projectName;
        }
    }
}
