/*
 * Holds a list of strings behind a getter only; it stays null unless set reflectively.
 */
package com.example.shimaostaff.ckaddpage.pos;

import java.util.List;

public class HouseholderBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
