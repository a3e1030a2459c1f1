package com.example.shimaostaff.bean;

import java.util.List;

public class ApprovalDetailBean {
    private List<String> value;
    private boolean state;

    public List<String> getValue() {
        return value;
    }

    public boolean isState() {
        return state;
    }
}
