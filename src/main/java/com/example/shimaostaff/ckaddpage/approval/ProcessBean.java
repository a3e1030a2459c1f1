/*
 * Holds one step of a process as three strings, a name, a position and a description, set by the
 * constructor and changeable through setters.
 */
package com.example.shimaostaff.ckaddpage.approval;

public class ProcessBean {

    private String name;
    private String position;
    private String des;

    public ProcessBean(String name, String position, String des) {
        this.name = name;
        this.position = position;
        this.des = des;
    }

    public String getDes() {
        return des;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
