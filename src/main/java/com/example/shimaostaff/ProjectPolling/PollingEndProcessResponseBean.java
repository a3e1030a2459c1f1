/*
 * Carries one boolean state; nothing here sets it, so it reads false by default.
 */
package com.example.shimaostaff.ProjectPolling;

public class PollingEndProcessResponseBean {
    private boolean state;

    public boolean isState() {
        return state;
    }
}
