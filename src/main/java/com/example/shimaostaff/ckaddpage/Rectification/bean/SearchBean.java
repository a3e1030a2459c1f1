/*
 * Read-only result holding a state flag and a list of project id and name pairs. With no setters,
 * a fresh instance reports state false and a null list.
 */
package com.example.shimaostaff.ckaddpage.Rectification.bean;

import java.util.List;

public class SearchBean {
    private List<ValueDTO> value;
    private boolean state;

    public List<ValueDTO> getValue() {
        return value;
    }

    public boolean isState() {
        return state;
    }

    public static class ValueDTO {
        private String projectId;
        private String projectName;

        public String getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }
    }
}
