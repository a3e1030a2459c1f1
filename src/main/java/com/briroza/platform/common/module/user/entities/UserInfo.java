/*
 * Holds user fields shared by the login response and the org delta, so fields not present in one
 * source stay at their defaults.
 */
package com.briroza.platform.common.module.user.entities;

/**
 * 用户信息。登录返回的 objValue 与组织架构增量里的用户都用它解析；
 * flags 只出现在增量里，为 "delete" 时表示该用户已删除。
 */
public class UserInfo {

    private String id;
    private String empId;
    private String empAdname;
    private String empCname;
    private String gender;
    private String avatar;
    private String mail;
    /**
     * Not written to the user_info table.
     */
    private String openFireToken;
    /**
     * Primitive, so it defaults to 0 when absent.
     */
    private int callCount;
    /**
     * Compared with "delete" in UserDao.updateUserByFlags; any other value, including null, means
     * upsert.
     */
    private String flags;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEmpAdname() {
        return empAdname;
    }

    public void setEmpAdname(String empAdname) {
        this.empAdname = empAdname;
    }

    public String getEmpCname() {
        return empCname;
    }

    public void setEmpCname(String empCname) {
        this.empCname = empCname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getOpenFireToken() {
        return openFireToken;
    }

    public void setOpenFireToken(String openFireToken) {
        this.openFireToken = openFireToken;
    }

    public int getCallCount() {
        return callCount;
    }

    public void setCallCount(int callCount) {
        this.callCount = callCount;
    }

    public String getFlags() {
        return flags;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }
}
