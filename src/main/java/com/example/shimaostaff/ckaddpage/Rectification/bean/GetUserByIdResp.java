/*
 * Wraps a ValueBean whose only field is fullname. Both value and fullname may be null, so readers
 * must check each in turn.
 */
package com.example.shimaostaff.ckaddpage.Rectification.bean;

public class GetUserByIdResp {
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public static class ValueBean {
        private String fullname;

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }
    }
}
