/*
 * Carries a set of search filter values between the code that builds a query and the code that
 * reads it. It only stores and returns what it is given. The String filters start as null,
 * listSource starts at 0 and isCanAction starts at false. An untouched SearchBean therefore has no
 * filter text but still reports listSource 0 and isCanAction false.
 */
package com.example.shimaostaff.ckaddpage.bean;

/**
 * <pre>
 * @desc    搜索条件
 * </pre>
 */

public class SearchBean {
    /**
     * divideId and divideName are stored separately; setting one does not update the other, so
     * callers must keep the pair consistent.
     */
    private String divideId;
    private String massifId;
    private String equip_code;//设备编码
    private String resource_code;//资源编码
    private String meterAttr;//能源类型
    private String divideName;
    private String resource_type;//资源类型
    private String uploadType;//上传类型
    private String bigType;
    private String type;
    private String houseNum;
    private String approveType;
    /**
     * The explicit initialiser gives the same 0 as the int default; a caller that never calls
     * setListSource reads 0.
     */
    private int listSource=0;

    public int getListSource() {
        return listSource;
    }

    public void setListSource(int listSource) {
        this.listSource = listSource;
    }

    /**
     * These accessors appear above the field they use. Java resolves fields regardless of
     * declaration order, so they read and write the same isCanAction declared below.
     */
    public boolean isCanAction() {
        return isCanAction;
    }

    public void setCanAction(boolean canAction) {
        isCanAction = canAction;
    }

    /**
     * Starts false, so isCanAction returns false until setCanAction(true) is called.
     */
    private boolean isCanAction = false;


    public String getApproveType() {
        return approveType;
    }

    public void setApproveType(String approveType) {
        this.approveType = approveType;
    }

    public String getDivideId() {
        return divideId;
    }

    public void setDivideId(String divideId) {
        this.divideId = divideId;
    }

    public String getEquip_code() {
        return equip_code;
    }

    public void setEquip_code(String equip_code) {
        this.equip_code = equip_code;
    }

    public String getMassifId() {
        return massifId;
    }

    public void setMassifId(String massifId) {
        this.massifId = massifId;
    }

    public String getResource_code() {
        return resource_code;
    }

    public void setResource_code(String resource_code) {
        this.resource_code = resource_code;
    }

    public String getMeterAttr() {
        return meterAttr;
    }

    public void setMeterAttr(String meterAttr) {
        this.meterAttr = meterAttr;
    }

    public String getDivideName() {
        return divideName;
    }

    public void setDivideName(String divideName) {
        this.divideName = divideName;
    }

    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public String getUploadType() {
        return uploadType;
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }

    public String getBigType() {
        return bigType;
    }

    public void setBigType(String bigType) {
        this.bigType = bigType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }
}
