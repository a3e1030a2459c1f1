package com.example.shimaostaff.bean;

public class SelectListBean3 {
}
