/*
 * A plain tree node for the filter panel. Groups hold their options in m_items, and each option
 * points back through m_parent, so code can walk from a tapped option to its siblings. Only the
 * selection state and the chosen time range can change; id, name, key, level and links are fixed
 * when the node is built.
 */
package com.ck.internalcontrol.wedgit.filterview;

import java.util.List;

/**
 * 筛选面板的一个节点。level 1 为分组标题（m_items 为其选项），level 2 为选项，level 3 为起止日期选择行；
 * 选项的 m_parent 指向所属分组。keyName 为筛选结果里的键（分组）或值（选项）。
 * discardBrothers 为 true 的选项被选中时清掉同组其他选项（单选）；reservedSelected 存打开面板时的选中状态，取消时恢复。
 */
public class MyFilterBean {
    private String id;
    private String name;
    private String keyName;
    private Integer level;
    private boolean discardBrothers;
    private List<MyFilterBean> m_items;
    private MyFilterBean m_parent;
    /**
     * 可多选组里的选项标记；面板本身不读它。
     */
    private boolean multiSelect;
    private MyFilterBean m_grandSon;
    /**
     * The live selection state that the panel edits while it is open.
     */
    private boolean selected;
    private boolean reservedSelected;
    /**
     * Start and end text of the level-3 date row; no format is enforced here.
     */
    private String selStartTime;
    private String selEndTime;

    /**
     * Leaves multiSelect false.
     */
    public MyFilterBean(String id, String name, String keyName, Integer level, boolean discardBrothers, List<MyFilterBean> m_items, MyFilterBean m_parent) {
        this.id = id;
        this.name = name;
        this.keyName = keyName;
        this.level = level;
        this.discardBrothers = discardBrothers;
        this.m_items = m_items;
        this.m_parent = m_parent;
    }

    /**
     * Same as the seven-argument constructor, plus the multiSelect flag.
     */
    public MyFilterBean(String id, String name, String keyName, Integer level, boolean discardBrothers, List<MyFilterBean> m_items, MyFilterBean m_parent, boolean multiSelect) {
        this.id = id;
        this.name = name;
        this.keyName = keyName;
        this.level = level;
        this.discardBrothers = discardBrothers;
        this.m_items = m_items;
        this.m_parent = m_parent;
        this.multiSelect = multiSelect;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getKeyName() {
        return keyName;
    }

    public Integer getLevel() {
        return level;
    }

    public boolean isDiscardBrothers() {
        return discardBrothers;
    }

    /**
     * Returns the stored list itself, so changes made through it alter the tree.
     */
    public List<MyFilterBean> getM_items() {
        return m_items;
    }

    public MyFilterBean getM_parent() {
        return m_parent;
    }

    public MyFilterBean getM_grandSon() {
        return m_grandSon;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only this node; clearing siblings for a discardBrothers option is up to the caller.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isReservedSelected() {
        return reservedSelected;
    }

    public void setReservedSelected(boolean reservedSelected) {
        this.reservedSelected = reservedSelected;
    }

    public String getSelStartTime() {
        return selStartTime;
    }

    public void setSelStartTime(String selStartTime) {
        this.selStartTime = selStartTime;
    }

    public String getSelEndTime() {
        return selEndTime;
    }

    public void setSelEndTime(String selEndTime) {
        this.selEndTime = selEndTime;
    }
}
