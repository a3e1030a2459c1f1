/*
 * Wraps a recommendation list with a status code and message; data holds total, a price summary
 * and the rows. priceCount groups three sums as Strings, and every row field is read-only except
 * nkName.
 */
package com.ck.internalcontrol.bean;

import java.util.List;

/**
 * 房屋推荐列表（recommendList）：code 为 10000 时成功；priceCount 为合计金额。
 */
public class RentAndSaleListBean {
    /**
     * Primitive int, so an absent code reads 0 and does not match the success code; msg then stays
     * null too.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total;
        /**
         * Null when absent; the three totals inside are Strings and need parsing before
         * arithmetic, for example "12.50" to 12.5.
         */
        private PriceCountBean priceCount;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public PriceCountBean getPriceCount() {
            return priceCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class PriceCountBean {
            private String sumPrice;
            private String bonusPrice;
            private String achievementPrice;

            public String getSumPrice() {
                return sumPrice;
            }

            public String getBonusPrice() {
                return bonusPrice;
            }

            public String getAchievementPrice() {
                return achievementPrice;
            }
        }

        /**
         * 一条推荐。nkName 由列表页用来记展开状态（"2" 展开）。
         */
        public static class ListBean {
            private String name;
            private String phone;
            private String needsStr;
            /**
             * speed is a boxed Integer, so a missing value stays null and unboxing it into an int
             * would throw; speedStr is a separate String field.
             */
            private Integer speed;
            private String speedStr;
            private String stageName;
            private String buildingName;
            private String unitName;
            private String roomName;
            private String createTime;
            private String handleTime;
            private String acceptPersonName;
            private String remark;
            /**
             * Only field with a setter, so the row object itself holds this state; rows from a new
             * response start with whatever nkName was sent, or null.
             */
            private String nkName;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getNeedsStr() {
                return needsStr;
            }

            public Integer getSpeed() {
                return speed;
            }

            public String getSpeedStr() {
                return speedStr;
            }

            public String getStageName() {
                return stageName;
            }

            public String getBuildingName() {
                return buildingName;
            }

            public String getUnitName() {
                return unitName;
            }

            public String getRoomName() {
                return roomName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getHandleTime() {
                return handleTime;
            }

            public String getAcceptPersonName() {
                return acceptPersonName;
            }

            public String getRemark() {
                return remark;
            }

            public String getNkName() {
                return nkName;
            }

            public void setNkName(String nkName) {
                this.nkName = nkName;
            }
        }
    }
}
