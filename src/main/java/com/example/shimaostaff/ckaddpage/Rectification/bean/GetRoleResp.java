/*
 * Holds the response value as an untyped string-keyed map, so callers cast each entry themselves.
 */
package com.example.shimaostaff.ckaddpage.Rectification.bean;

import java.util.Map;

public class GetRoleResp {
    private Map<String, Object> value;

    public Map<String, Object> getValue() {
        return value;
    }

    public void setValue(Map<String, Object> value) {
        this.value = value;
    }
}
