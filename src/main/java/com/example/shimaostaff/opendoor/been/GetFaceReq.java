/*
 * A single-field holder. userPic stays null until it is set.
 */
package com.example.shimaostaff.opendoor.been;

/**
 * 门禁系统里当前用户的人脸照片，userPic 为照片在门禁服务器 media 下的相对路径
 */
public class GetFaceReq {
    private String userPic;

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }
}
