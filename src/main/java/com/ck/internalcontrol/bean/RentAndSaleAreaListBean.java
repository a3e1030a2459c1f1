/*
 * Wraps a stage list as data, then list; each row names a project and stage and carries areaId and
 * gardenStageId.
 */
package com.ck.internalcontrol.bean;

import java.util.List;

/**
 * 城市下的楼盘分期（getStageList）。
 */
public class RentAndSaleAreaListBean {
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
            private String projectName;
            private String stageName;
            /**
             * Both ids are read-only Strings and independent of each other; a missing one reads as
             * null, not empty.
             */
            private String areaId;
            private String gardenStageId;

            public String getProjectName() {
                return projectName;
            }

            public String getStageName() {
                return stageName;
            }

            public String getAreaId() {
                return areaId;
            }

            public String getGardenStageId() {
                return gardenStageId;
            }
        }
    }
}
