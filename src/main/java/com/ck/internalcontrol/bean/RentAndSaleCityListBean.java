/*
 * Wraps the city list as data, then list, each row a read-only cityId and cityName pair; data or
 * list stays null when absent.
 */
package com.ck.internalcontrol.bean;

import java.util.List;

/**
 * 城市列表（getCityList）。
 */
public class RentAndSaleCityListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String cityId;
            private String cityName;

            public String getCityId() {
                return cityId;
            }

            public String getCityName() {
                return cityName;
            }
        }
    }
}
