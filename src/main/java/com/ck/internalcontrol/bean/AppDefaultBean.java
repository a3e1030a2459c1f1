/*
 * A plain mutable menu record with a getter and setter for every field, so a persistence layer can
 * read and write all of it. Tree position is carried by id, parentId and itemAliasList, and state
 * by checked, enableMenu and open.
 */
package com.ck.internalcontrol.bean;

/**
 * 菜单权限，存于 app_menu 表（见 AppObjectAuditDao_Impl），alias 为主键。
 * itemAliasList 存子菜单的 "name#alias#" 串。
 */
public class AppDefaultBean {

    private String alias;
    private String name;
    /**
     * checked is a String rather than a boolean, so it holds whatever text was stored, and it is
     * null when never set.
     */
    private String checked;
    /**
     * This is a primitive int, so a record that never had it set reads as 0.
     */
    private int enableMenu;
    private String id;
    /**
     * A primitive boolean, so it defaults to false.
     */
    private boolean open;
    private String parentId;
    private String path;
    private String sn;
    private String type;
    /**
     * Each child entry ends with '#', so two children with names A, B and aliases a, b give
     * "A#a#B#b#". A name or alias that contains '#' would shift every later part.
     */
    private String itemAliasList;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public int getEnableMenu() {
        return enableMenu;
    }

    public void setEnableMenu(int enableMenu) {
        this.enableMenu = enableMenu;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getItemAliasList() {
        return itemAliasList;
    }

    public void setItemAliasList(String itemAliasList) {
        this.itemAliasList = itemAliasList;
    }
}
