/*
 * Holds a list of history entries, each an instance id, a name and a time kept as a string;
 * getValue returns null until the list is filled.
 */
package com.example.shimaostaff.ProjectPolling;

import java.util.List;

public class PollingHistoryBean {
    private List<ValueBean> value;

    public List<ValueBean> getValue() {
        return value;
    }

    /**
     * One history entry; only instId can be changed through a setter, while name and time are
     * read-only here.
     */
    public static class ValueBean {
        private String instId;
        private String name;
        private String time;

        public String getInstId() {
            return instId;
        }

        public void setInstId(String instId) {
            this.instId = instId;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }
    }
}
