/*
 * Exposes seven String values, such as divideId, gongdanType and tiaoxianName, through getters
 * only. There are no setters or constructor arguments, so every field is null unless it is written
 * from outside these methods.
 */
package com.example.shimaostaff.ProjectPolling;

public class PollingPaiBasicInfoBean {
    private String divideId;
    private String divideName;
    private String gongdanType;
    private String resourceName;
    private String resourcePos;
    private String resourceType;
    private String tiaoxianName;

    public String getDivideId() {
        return divideId;
    }

    public String getDivideName() {
        return divideName;
    }

    public String getGongdanType() {
        return gongdanType;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getResourcePos() {
        return resourcePos;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getTiaoxianName() {
        return tiaoxianName;
    }
}
