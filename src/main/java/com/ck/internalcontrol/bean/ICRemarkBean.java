/*
 * Holds a total score, inner and outer score strings and a list of title/content details, all
 * given at construction and replaceable through setters. Its nested StandardDetailsBean matches
 * BillRemarkBean's in shape but is a separate type, so a list of one cannot be assigned to a field
 * of the other.
 */
package com.ck.internalcontrol.bean;

import java.util.List;

public class ICRemarkBean {
    private String allScore;
    private String inCheckScore;
    private String outCheckScore;
    /**
     * Stored as passed in, with no copy and no null check, so later changes to the caller's list
     * show through here.
     */
    private List<StandardDetailsBean> detailsList;

    public ICRemarkBean(String allScore, String inCheckScore, String outCheckScore, List<StandardDetailsBean> detailsList) {
        this.allScore = allScore;
        this.inCheckScore = inCheckScore;
        this.outCheckScore = outCheckScore;
        this.detailsList = detailsList;
    }

    public String getAllScore() {
        return allScore;
    }

    public List<StandardDetailsBean> getDetailsList() {
        return detailsList;
    }

    public String getInCheckScore() {
        return inCheckScore;
    }

    public String getOutCheckScore() {
        return outCheckScore;
    }

    public void setAllScore(String allScore) {
        this.allScore = allScore;
    }

    public void setDetailsList(List<StandardDetailsBean> detailsList) {
        this.detailsList = detailsList;
    }

    public void setInCheckScore(String inCheckScore) {
        this.inCheckScore = inCheckScore;
    }

    public void setOutCheckScore(String outCheckScore) {
        this.outCheckScore = outCheckScore;
    }

    public static class StandardDetailsBean {
        private String title;
        private String content;
        private boolean canSelect;

        /**
         * Leaves canSelect false; the three-argument constructor makes an entry selectable from
         * the start.
         */
        public StandardDetailsBean(String title, String content) {
            this.title = title;
            this.content = content;
        }

        public StandardDetailsBean(String title, String content, boolean canSelect) {
            this.title = title;
            this.content = content;
            this.canSelect = canSelect;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public boolean isCanSelect() {
            return canSelect;
        }

        /**
         * The flag stays mutable after construction, so an entry's selectable state can change
         * while it sits in the list.
         */
        public void setCanSelect(boolean canSelect) {
            this.canSelect = canSelect;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
