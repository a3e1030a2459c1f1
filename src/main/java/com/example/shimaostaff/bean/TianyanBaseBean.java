/*
 * Wraps a DataBean holding a list of block names. data and blocks may each be null until set, so
 * check both before iterating.
 */
package com.example.shimaostaff.bean;

import java.util.List;

/**
 * 天眼区域基础数据：blocks 为可选的分区名称，逐个作为页签
 */
public class TianyanBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<String> blocks;

        public List<String> getBlocks() {
            return blocks;
        }

        public void setBlocks(List<String> blocks) {
            this.blocks = blocks;
        }
    }
}
