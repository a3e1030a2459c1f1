package com.example.shimaostaff.bean;

public class PGD_FZRBean {
}
