package com.example.shimaostaff.activity.envelope;

public class PictureUrlBean {
}
