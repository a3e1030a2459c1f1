/*
 * Holds a tab's bizDimId and bizDimName; since both fields are String, the Serializable marker
 * alone is enough for the whole object to be serialized.
 */
package com.ck.internalcontrol.bean.phasell;

import java.io.Serializable;

/**
 * 业务维度页签（fastjson 解析，须有 setter），经 Bundle 传给页签 Fragment。
 */
public class PhasellNKTabNameList implements Serializable {
    private String bizDimId;
    private String bizDimName;

    public String getBizDimId() {
        return bizDimId;
    }

    public void setBizDimId(String bizDimId) {
        this.bizDimId = bizDimId;
    }

    public String getBizDimName() {
        return bizDimName;
    }

    public void setBizDimName(String bizDimName) {
        this.bizDimName = bizDimName;
    }
}
