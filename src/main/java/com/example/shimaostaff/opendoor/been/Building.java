/*
 * Room entity for one node of the building and unit tree, stored flat in device_unit_list. Each
 * row points to its parent through parentId, parentCode and parentName and records its depth in
 * level. Room reads and writes every private field through the getter and setter pair below.
 * Nothing in this class keeps the three parent fields consistent with one another, so whoever
 * fills the entity has to set them together.
 */
package com.example.shimaostaff.opendoor.been;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * device_unit_list 表的一行：门禁楼栋/单元树的一个节点。
 */
@Entity(tableName = "device_unit_list")
public class Building {
    private String chkDisabled;
    private String parentName;
    private String code;
    private int level;
    private String parentCode;
    private String name;
    private int checked;
    /**
     * id must never be null and must be unique within device_unit_list, because Room uses it as
     * the row key.
     */
    @PrimaryKey
    @NonNull
    private String id;
    private int parentId;
    private String divideCode;

    public String getChkDisabled() {
        return chkDisabled;
    }

    public void setChkDisabled(String chkDisabled) {
        this.chkDisabled = chkDisabled;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getDivideCode() {
        return divideCode;
    }

    public void setDivideCode(String divideCode) {
        this.divideCode = divideCode;
    }
}
