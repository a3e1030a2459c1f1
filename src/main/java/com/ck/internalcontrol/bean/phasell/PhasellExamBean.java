/*
 * Built once through the five-argument constructor; only itemCheck can change afterwards, so a
 * pick updates the result in place while showCY and the name stay fixed.
 */
package com.ck.internalcontrol.bean.phasell;

/**
 * 选题弹窗里的一个检查项：序号、条目 id、显示名和检查结果（自检 1 是、2 否、0 不适用）。
 */
public class PhasellExamBean {
    private boolean showCY;
    /**
     * index and itemId have no getters, so they are stored but cannot be read back through this
     * class.
     */
    private int index;
    private String itemId;
    private String itemName;
    /**
     * Boxed Integer, so it can be null, which is distinct from 0.
     */
    private Integer itemCheck;

    public PhasellExamBean(boolean showCY, int index, String itemId, String itemName, Integer itemCheck) {
        this.showCY = showCY;
        this.index = index;
        this.itemId = itemId;
        this.itemName = itemName;
        this.itemCheck = itemCheck;
    }

    public boolean isShowCY() {
        return showCY;
    }

    public String getItemName() {
        return itemName;
    }

    public Integer getItemCheck() {
        return itemCheck;
    }

    public void setItemCheck(Integer itemCheck) {
        this.itemCheck = itemCheck;
    }
}
