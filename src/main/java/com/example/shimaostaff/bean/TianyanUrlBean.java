/*
 * Wraps a DataBean holding a single url string. Both data and url may be null until set, so check
 * them before use.
 */
package com.example.shimaostaff.bean;

/**
 * 摄像头的视频流地址
 */
public class TianyanUrlBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
