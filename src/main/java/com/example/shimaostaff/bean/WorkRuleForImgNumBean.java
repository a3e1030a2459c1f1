/*
 * Wraps a state flag and a value holding minimumImg; value stays null until set, so check it
 * before calling getMinimumImg.
 */
package com.example.shimaostaff.bean;

public class WorkRuleForImgNumBean {
    private ValueBean value;
    private boolean state;

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public static class ValueBean {
        /**
         * A primitive int, so it reads 0 when never set.
         */
        private int minimumImg;

        public int getMinimumImg() {
            return minimumImg;
        }

        public void setMinimumImg(int minimumImg) {
            this.minimumImg = minimumImg;
        }
    }
}
