/*
 * Callback for a tap on a grid function item, reporting its position and code.
 */
package com.example.shimaostaff.ckaddpage.widget.gongge;

/**
 * 宫格功能项被点：position 为位置，code 为功能项的编码（FuncsItemBean.code）。
 */
public interface FunsItemClickListener {
    void onFunsItemClick(int position, String code);
}
