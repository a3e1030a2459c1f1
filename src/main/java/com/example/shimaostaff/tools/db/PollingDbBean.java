package com.example.shimaostaff.tools.db;

public class PollingDbBean {
}
