/*
 * Holds one selected picture by item id and position, orders pictures by position, and derives a
 * file name and a type from the picture path.
 */
package com.ck.internalcontrol.bean;

public class NKSelectedImgBean implements Comparable<NKSelectedImgBean> {
    private String itemId;
    private int index;
    private String picPath;
    public NKSelectedImgBean(String itemId, int index, String picPath) {
        this.itemId = itemId;
        this.index = index;
        this.picPath = picPath;
    }

    @Override
    public int compareTo(NKSelectedImgBean o) {
        // Ordering uses index alone, so two pictures of different items with the same index
        // compare as equal.
        if (this.index > o.getIndex()) return 1;
        else if (this.index == o.getIndex()) return 0;
        else return -1;
    }

    public int getIndex() {
        return index;
    }

    public String getItemId() {
        return itemId;
    }

    public String getPicName() {
        // With a null or dotless path the name has no extension; itemId "A", index 2 and path
        // "d/p.jpg" give "A_2.jpg".
        if (picPath != null && picPath.contains(".")) {
            return itemId + "_" + index + picPath.substring(picPath.lastIndexOf("."));
        } else {
            return itemId + "_" + index;
        }
    }

    public String getPicPath() {
        return picPath;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
    public String getType() {
        // Needs a non-null path with at least one underscore, else it throws; "a_b_c" gives "b".
        String[] kClassName = this.picPath.split("_");
        return kClassName[1];
    }
}
