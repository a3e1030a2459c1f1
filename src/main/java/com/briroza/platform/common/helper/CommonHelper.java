/*
 * Stores the logged-in user's details as key-value pairs through MFSPHelper, and rebuilds a
 * LoginInfo from the same keys. saveLoginConfig writes and getLoginConfig reads, so both must use
 * the same key names or restored fields come back from the wrong entries. The Context passed to
 * the constructor is not kept.
 */
package com.briroza.platform.common.helper;

import android.content.Context;

import com.briroza.platform.common.entities.LoginInfo;
import com.briroza.platform.common.module.user.entities.UserInfo;
import com.briroza.platform.framework.helper.MFSPHelper;
import com.briroza.platform.framework.utils.StringUtils;

public class CommonHelper {

    public CommonHelper(Context context) {
    }

    public void saveLoginConfig(LoginInfo logInfo) {
        // A null LoginInfo leaves every stored value untouched; a non-null one whose user info is
        // null throws NullPointerException at the first getter, before anything is written.
        if (logInfo == null) return;
        MFSPHelper.setString("username", logInfo.getmUserInfo().getEmpAdname());
        MFSPHelper.setString("password", logInfo.getPassword());
        // username and empAdname hold the same field, but only empAdname is lowercased; a null
        // empAdname throws here after username and password are already written.
        MFSPHelper.setString("empAdname", logInfo.getmUserInfo().getEmpAdname().toLowerCase());
        MFSPHelper.setString("empCname", logInfo.getmUserInfo().getEmpCname());
        MFSPHelper.setString("empId", logInfo.getmUserInfo().getEmpId());
        MFSPHelper.setString("gender", logInfo.getmUserInfo().getGender());
        MFSPHelper.setString("avatar", logInfo.getmUserInfo().getAvatar());
        MFSPHelper.setString("openFireToken", logInfo.getmUserInfo().getOpenFireToken());
        MFSPHelper.setString("userId", logInfo.getmUserInfo().getId());
        MFSPHelper.setInteger("callCount", logInfo.getmUserInfo().getCallCount());
        String emailAddress = logInfo.getmUserInfo().getMail();
        MFSPHelper.setString("email_address", emailAddress);
        //如果是公司邮箱，将邮箱账号和密码保存为键值对
        if (StringUtils.notEmpty(emailAddress) && emailAddress.toLowerCase().contains("corp.example")) {
            MFSPHelper.setString(emailAddress, logInfo.getPassword());
        }
    }

    public LoginInfo getLoginConfig() {
        // username is written on save but never read back here; keys that were never saved come
        // back as whatever MFSPHelper returns for a missing entry.
        LoginInfo logInfo = new LoginInfo();
        logInfo.setPassword(MFSPHelper.getString("password"));
        UserInfo userInfo = new UserInfo();
        userInfo.setEmpId(MFSPHelper.getString("empId"));
        // Holds the lowercased form written on save, not the original casing.
        userInfo.setEmpAdname(MFSPHelper.getString("empAdname"));
        userInfo.setEmpCname(MFSPHelper.getString("empCname"));
        userInfo.setAvatar(MFSPHelper.getString("avatar"));
        userInfo.setGender(MFSPHelper.getString("gender"));
        userInfo.setOpenFireToken(MFSPHelper.getString("openFireToken"));
        userInfo.setId(MFSPHelper.getString("userId"));
        userInfo.setCallCount(MFSPHelper.getInteger("callCount"));
        userInfo.setMail(MFSPHelper.getString("email_address"));
        logInfo.setmUserInfo(userInfo);
        return logInfo;
    }
}
