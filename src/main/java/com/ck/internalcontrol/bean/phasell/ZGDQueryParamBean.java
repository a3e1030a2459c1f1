/*
 * The outer class declares no fields or getters, so parsing into it keeps nothing, and callers
 * work with ValueBean directly. ValueBean holds one CheckLevelListBean per level, each with its
 * year entries, their TurnsNoListBean entries, and two plain string lists.
 */
package com.ck.internalcontrol.bean.phasell;

import java.util.List;

/**
 * 整改单列表的筛选条件：按检查层级分组的年份（含轮次号）、职能维度和业务维度。status 标记默认项。
 */
public class ZGDQueryParamBean {

    public static class ValueBean {
        private List<CheckLevelListBean> checkLevelList;

        public List<CheckLevelListBean> getCheckLevelList() {
            return checkLevelList;
        }

        public static class CheckLevelListBean {
            private List<YearListBean> yearList;
            private List<String> funList;
            private List<String> bizList;

            public List<YearListBean> getYearList() {
                return yearList;
            }

            public List<String> getFunList() {
                return funList;
            }

            public List<String> getBizList() {
                return bizList;
            }

            public static class YearListBean {
                /**
                 * The year key is an Integer while the TurnsNoListBean key is a String, so the two
                 * are read and compared differently.
                 */
                private Integer key;
                /**
                 * A plain boolean, so a missing status reads as false; nothing here keeps more
                 * than one year from being true.
                 */
                private boolean status;
                private List<TurnsNoListBean> turnsNoList;

                public Integer getKey() {
                    return key;
                }

                public boolean isStatus() {
                    return status;
                }

                public List<TurnsNoListBean> getTurnsNoList() {
                    return turnsNoList;
                }

                public static class TurnsNoListBean {
                    private String key;
                    private boolean status;

                    public String getKey() {
                        return key;
                    }

                    public boolean isStatus() {
                        return status;
                    }
                }
            }
        }
    }
}
