/*
 * An immutable record set entirely by the constructor and exposing no getters. order gives the
 * picture's position among an item's pictures.
 */
package com.ck.internalcontrol.bean;

import android.net.Uri;

/**
 * 检查项的一张图片：本地 Uri（未选本地图时为 null）、排序和服务器路径。
 */
public class BillUrlBean {
    private Uri uri;
    private int order;
    private String url;

    public BillUrlBean(Uri uri, int order, String url) {
        this.uri = uri;
        this.order = order;
        this.url = url;
    }
}
