/*
 * Holds one titled group of name and content rows for a meter detail view. The title and row lists
 * are fixed by the constructors and only read afterwards, since neither class has setters.
 */
package com.example.shimaostaff.ckaddpage.bean;

import java.util.List;

/**
 * 仪表详情的一组信息：标题加若干“名称-内容”行。
 * 名称以 "A" 开头的行在列表里去掉 "A" 并显示读数标记。
 */
public class MeterDetailsBean {
    private String title;
    private List<ItemBean> itemBean;

    public MeterDetailsBean(String title, List<ItemBean> itemBean) {
        this.title = title;
        this.itemBean = itemBean;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the same list object the constructor received, not a copy, so later edits by the
     * caller show up here.
     */
    public List<ItemBean> getItemBean() {
        return itemBean;
    }

    public static class ItemBean {
        private String subTitle;
        private String subContent;

        public ItemBean(String subTitle, String subContent) {
            this.subTitle = subTitle;
            this.subContent = subContent;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getSubContent() {
            return subContent;
        }
    }
}
