/*
 * Callback with no arguments, run when a grid function item's own action fires.
 */
package com.example.shimaostaff.ckaddpage.widget.gongge;

/**
 * 宫格功能项自带的点击动作。
 */
public interface OnActionClickListener {
    void onClick();
}
