/*
 * A single public field with no accessors, which callers read and assign directly.
 */
package com.example.shimaostaff.bean;

/**
 * 一条健康上报记录，report_date 为上报日期（yyyy-MM-dd）
 */
public class HealthReportBean {
    public String report_date;
}
