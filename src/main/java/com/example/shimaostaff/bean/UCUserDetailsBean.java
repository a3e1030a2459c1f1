/*
 * Wraps a ValueBean holding a user's divide name, project name and a list of job strings. value,
 * jobs and both names may be null until set.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class UCUserDetailsBean {
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public static class ValueBean {
        private String devideName;
        /**
         * Jobs are held as a list of strings, so a user can carry several jobs, one job or none.
         */
        private List<String> jobs;
        private String projectName;

        public String getDevideName() {
            return devideName;
        }

        public void setDevideName(String devideName) {
            this.devideName = devideName;
        }

        public List<String> getJobs() {
            return jobs;
        }

        public void setJobs(List<String> jobs) {
            this.jobs = jobs;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }
    }
}
