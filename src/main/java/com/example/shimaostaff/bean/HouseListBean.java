/*
 * Holds only an empty nested RowsBean; neither class holds any data.
 */
package com.example.shimaostaff.bean;

public class HouseListBean {
    public static class RowsBean {
    }
}
