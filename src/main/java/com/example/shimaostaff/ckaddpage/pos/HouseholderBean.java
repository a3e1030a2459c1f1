package com.example.shimaostaff.ckaddpage.pos;

public class HouseholderBean {
}
