package com.example.shimaostaff.ckaddpage.Rectification.bean;

public class SavePicture {
}
