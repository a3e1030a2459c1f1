/*
 * Wraps value, then a turns list whose entries each carry a year, turn number and check level.
 */
package com.ck.internalcontrol.bean;

import java.util.List;

/**
 * 当前轮次（getTurns）：取第一条的年份、轮次号和检查层级作为筛选默认值。
 */
public class TurnsBean {
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        private List<Turns> turns;

        public List<Turns> getTurns() {
            return turns;
        }

        public static class Turns {
            /**
             * targetYear is an int, so an absent year reads 0, while turnsNo and checkLevel stay
             * null. The turns list itself may be null or empty, so taking the first entry needs a
             * check.
             */
            private int targetYear;
            private String turnsNo;
            private String checkLevel;

            public int getTargetYear() {
                return targetYear;
            }

            public String getTurnsNo() {
                return turnsNo;
            }

            public String getCheckLevel() {
                return checkLevel;
            }
        }
    }
}
