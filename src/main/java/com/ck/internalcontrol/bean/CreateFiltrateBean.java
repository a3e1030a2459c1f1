/*
 * Read-only holder for a business type string and a list of areas, each area naming province, city
 * and district.
 */
package com.ck.internalcontrol.bean;

import java.util.List;

/**
 * 经销代理商详情（dealerInfo/get）：业务类型与代理区域。
 */
public class CreateFiltrateBean {
    private String businessType;
    /**
     * Stays null when absent, so callers must check before iterating; each entry gives only the
     * three place names, with no codes.
     */
    private List<AreaListBean> areaList;

    public String getBusinessType() {
        return businessType;
    }

    public List<AreaListBean> getAreaList() {
        return areaList;
    }

    public static class AreaListBean {
        private String provinceName;
        private String cityName;
        private String areaName;

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAreaName() {
            return areaName;
        }
    }
}
