package com.example.shimaostaff.bean;

import java.util.List;

public class UCUserDetailsBean {
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        private String devideName;
        private List<String> jobs;
        private String projectName;

        public String getDevideName() {
            return devideName;
        }

        public List<String> getJobs() {
            return jobs;
        }

        public String getProjectName() {
            return projectName;
        }
    }
}
