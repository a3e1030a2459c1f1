package com.example.shimaostaff.bean;

public class WorkRuleForImgNumBean {
    private ValueBean value;
    private boolean state;

    public ValueBean getValue() {
        return value;
    }

    public boolean isState() {
        return state;
    }

    public static class ValueBean {
        private String minimumImg;

        public String getMinimumImg() {
            return minimumImg;
        }
    }
}
