/*
 * Holds one public boolean field with no accessors; it reads false until assigned.
 */
package com.example.shimaostaff.bean;

/**
 * 今日健康上报状态：state 为 true 表示今天已上报
 */
public class StaffResponseBean {
    public boolean state;
}
