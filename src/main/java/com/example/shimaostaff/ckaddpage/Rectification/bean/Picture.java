package com.example.shimaostaff.ckaddpage.Rectification.bean;

public class Picture {
}
