package com.example.shimaostaff.ProjectPolling;

public class PollingProcessRequestBean {
}
