package com.example.shimaostaff.bean;

public class Myd_TimeBean {
}
