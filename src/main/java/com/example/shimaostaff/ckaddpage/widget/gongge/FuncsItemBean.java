/*
 * Holds one grid tile: icon resource id, label text, a code used to match badge updates and to
 * report clicks, a badge count and an optional click callback. It is Parcelable so a page's items
 * can travel in a fragment's argument Bundle. Only the four plain fields are written and read
 * back, in the same order, so onClick is not carried through a parcel and reads back as null.
 */
package com.example.shimaostaff.ckaddpage.widget.gongge;

import android.os.Parcel;
import android.os.Parcelable;

public class FuncsItemBean implements Parcelable {

    private int picResId;
    private String text;
    private String code;
    private int msgNum;
    /**
     * Not written to the parcel; a bean rebuilt from a Parcel has no callback.
     */
    private OnActionClickListener onClick;

    /**
     * Leaves onClick null, so a click on this tile only reaches the layout-level listener.
     */
    public FuncsItemBean(int picResId, String text, String code, int msgNum) {
        this.picResId = picResId;
        this.text = text;
        this.code = code;
        this.msgNum = msgNum;
    }

    public FuncsItemBean(int picResId, String text, String code, int msgNum, OnActionClickListener onClick) {
        this.picResId = picResId;
        this.text = text;
        this.code = code;
        this.msgNum = msgNum;
        this.onClick = onClick;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other mixes up the values.
     */
    protected FuncsItemBean(Parcel in) {
        picResId = in.readInt();
        text = in.readString();
        code = in.readString();
        msgNum = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild beans and arrays from a Parcel.
     */
    public static final Creator<FuncsItemBean> CREATOR = new Creator<FuncsItemBean>() {
        @Override
        public FuncsItemBean createFromParcel(Parcel in) {
            return new FuncsItemBean(in);
        }

        @Override
        public FuncsItemBean[] newArray(int size) {
            return new FuncsItemBean[size];
        }
    };

    public int getPicResId() {
        return picResId;
    }

    public void setPicResId(int picResId) {
        this.picResId = picResId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    public OnActionClickListener getOnClick() {
        return onClick;
    }

    public void setOnClick(OnActionClickListener onClick) {
        this.onClick = onClick;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(picResId);
        dest.writeString(text);
        dest.writeString(code);
        dest.writeInt(msgNum);
    }
}
