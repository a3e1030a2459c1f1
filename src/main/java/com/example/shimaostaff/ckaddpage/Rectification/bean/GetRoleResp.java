package com.example.shimaostaff.ckaddpage.Rectification.bean;

import java.util.List;

public class GetRoleResp {
    private List<String> value;

    public List<String> getValue() {
        return value;
    }
}
