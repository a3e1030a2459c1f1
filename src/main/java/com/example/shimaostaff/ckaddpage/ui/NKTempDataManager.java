/*
 * Process-wide singleton that holds a map from audit type codes to Chinese display names.
 * getInstance creates the one instance through double-checked locking on the volatile field.
 * getAuditTypeNameMap fills seven default entries whenever the map is empty and returns the live
 * map itself. setAuditTypeNameMap replaces the contents of that same map.
 */
package com.example.shimaostaff.ckaddpage.ui;

import java.util.HashMap;
import java.util.Map;

public class NKTempDataManager {
    private volatile static NKTempDataManager instance;
    public Map<String, String> mAuditTypeNameMap = new HashMap<>(); //审核类型对应的英文和中文
    public static NKTempDataManager getInstance() {
        if (instance == null) {
            synchronized (NKTempDataManager.class) {
                if (instance == null) {
                    instance = new NKTempDataManager();
                }
            }
        }
        return instance;
    }

    public Map<String, String> getAuditTypeNameMap() {
        // Defaults are applied lazily and again after any empty replacement. For example,
        // setAuditTypeNameMap with an empty map makes the next call return the seven defaults.
        if(mAuditTypeNameMap.isEmpty()){
            mAuditTypeNameMap.put("internal_audit","内控评分");
            mAuditTypeNameMap.put("purchases_audit","采购评分");
            mAuditTypeNameMap.put("engineering_audit","工程评分");
            mAuditTypeNameMap.put("environment_audit","环境评分");
            mAuditTypeNameMap.put("order_audit","秩序评分");
            mAuditTypeNameMap.put("finance_audit","财务评分");
            mAuditTypeNameMap.put("administration_audit","行政评分");
        }
        return mAuditTypeNameMap;
    }

    /**
     * Copies into the existing map rather than swapping the reference, so a map returned earlier
     * by getAuditTypeNameMap sees the new entries.
     */
    public void setAuditTypeNameMap(Map<String, String> auditTypeNameMap) {
        mAuditTypeNameMap.clear();
        mAuditTypeNameMap.putAll(auditTypeNameMap);
    }
}
