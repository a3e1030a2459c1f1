/*
 * A varargs callback; argument order and types are agreed by convention only and are not checked.
 */
package com.example.shimaostaff.tools;

/**
 * 通用回调，参数个数和类型由调用方约定
 */
public interface OnCommonListener {

    void onCommon(Object... param);
}
