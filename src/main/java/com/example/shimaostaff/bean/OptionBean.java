/*
 * Holds a named option with a checked flag or a second string value.
 */
package com.example.shimaostaff.bean;

public class OptionBean {
    public String name;

    public OptionBean() {

    }

    public OptionBean(String name, boolean checked) {
        this.name = name;
        this.isChecked = checked;
    }

    /**
     * This initializer runs before each constructor body, so a flag passed to a constructor is
     * kept.
     */
    public boolean isChecked = false;

    public String value1;

    public OptionBean(String name, String value1) {
        this.name = name;
        this.value1 = value1;
    }
}
