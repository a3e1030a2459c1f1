/*
 * Two public string fields that callers read and write directly. Both stay null until assigned.
 */
package com.example.shimaostaff.bean;

public class CustomerBean {
    public String account;
    public String userId;
}
