/*
 * Holds an enabled flag and a flineId, both as plain strings. Because enabled is not a boolean, it
 * must be compared as text.
 */
package com.example.shimaostaff.bean;

public class TransferEnabledBean {
    private String enabled;
    private String flineId;

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getFlineId() {
        return flineId;
    }

    public void setFlineId(String flineId) {
        this.flineId = flineId;
    }
}
