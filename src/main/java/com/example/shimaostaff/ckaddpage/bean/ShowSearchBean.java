package com.example.shimaostaff.ckaddpage.bean;

public class ShowSearchBean {
}
