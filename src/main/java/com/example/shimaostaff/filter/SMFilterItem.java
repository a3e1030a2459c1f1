/*
 * A MyFilterBean subtype that passes every constructor argument straight to the superclass.
 * SMFilterView builds all its groups and options from it and casts clicked options back to it.
 */
package com.example.shimaostaff.filter;

import com.ck.internalcontrol.wedgit.filterview.MyFilterBean;

import java.util.List;

/**
 * SMFilterView 的一个节点，与内控模块筛选面板的 MyFilterBean 相同：level 1 为分组（keyName 为筛选结果的键），
 * level 2 为分组下的选项（keyName 为选中后放进结果的值，id 为选项自身的标识）。
 */
public class SMFilterItem extends MyFilterBean {

    public SMFilterItem(String id, String name, String keyName, Integer level, boolean discardBrothers,
                        List<MyFilterBean> items, MyFilterBean parent) {
        super(id, name, keyName, level, discardBrothers, items, parent);
    }
}
