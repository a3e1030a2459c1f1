/*
 * Read-only list of options under value, each holding only a dataName string; value is null when
 * absent.
 */
package com.ck.internalcontrol.bean;

import java.util.List;

/**
 * 内控轮次筛选项（getInternalTurnsScreen），dataName 为轮次号。
 */
public class TurnsScreenBean {
    private List<ValueBean> value;

    public List<ValueBean> getValue() {
        return value;
    }

    public static class ValueBean {
        private String dataName;

        public String getDataName() {
            return dataName;
        }
    }
}
