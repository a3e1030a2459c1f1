/*
 * Holds one set of remark data: a total score string, a list of android Uri values, optional inner
 * and outer score strings, a list of title/content detail entries and a boolean flag. The
 * constructor fills only the total score and the Uri list. Every other field keeps its default,
 * false or null, until a setter runs.
 */
package com.ck.internalcontrol.bean;

import android.net.Uri;

import java.util.List;

public class BillRemarkBean {
    private boolean checkType;
    private List<StandardDetailsBean> detailsList;
    private List<Uri> url;
    private String allScore;
    private String inCheckScore;
    private String outCheckScore;

    /**
     * No no-argument constructor exists, so every instance starts with a score string and a Uri
     * list; neither is checked for null.
     */
    public BillRemarkBean(String allScore, List<Uri> url) {
        this.allScore = allScore;
        this.url = url;
    }

    public boolean isCheckType() {
        return checkType;
    }

    public void setCheckType(boolean checkType) {
        this.checkType = checkType;
    }

    public List<Uri> getUrl() {
        return url;
    }

    public void setUrl(List<Uri> url) {
        this.url = url;
    }

    /**
     * A title/content pair with a selectable flag; the two-argument constructor leaves canSelect
     * false.
     */
    public static class StandardDetailsBean {
        private String title;
        private String content;
        private boolean canSelect;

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

    public String getAllScore() {
        return allScore;
    }

    /**
     * Null unless setDetailsList was called, because the constructor does not create an empty
     * list.
     */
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
}
