/*
 * Holds the module's shared state: login status, the current LoginInfo and the server URLs.
 * initHost builds every URL once from Consts.baseUrl and picks the download directory. All fields
 * are static and mutable, and each URL field stays null until initHost runs, so initHost must come
 * before any request or before UserDao is first used.
 */
package com.briroza.platform.common.constants;

import android.content.Context;

import com.briroza.platform.common.entities.LoginInfo;
import com.example.shimaostaff.Consts;

import java.io.File;

/**
 * 打卡模块的全局状态与服务地址。地址跟随宿主应用配置的服务器（Consts.baseUrl），
 * 由 initHost 在模块初始化时设置。
 */
public class CommConstants {

    /**
     * 当前登录配置，EOP 登录成功后设置
     */
    public static LoginInfo loginConfig;

    /**
     * 是否已登录 EOP 服务器；登录或组织架构同步失败时置为 false
     */
    public static boolean IS_LOGIN_EOP_SERVER = false;

    /**
     * 打卡服务所在的服务器地址，以 "/" 结尾
     */
    public static String CHANNEL_INTERNALEA_WY;

    /**
     * 下载文件的存放目录，以 "/" 结尾
     */
    public static String SD_DOWNLOAD;

    /**
     * 注册用户换取打卡令牌，参数 loginName、timestamp、token
     */
    public static String URL_GET_USER_TOKEN;

    /**
     * 查询用户的人脸特征，地址后直接接登录名
     */
    public static String URL_GET_USER_FACE;

    /**
     * 上传人脸特征与照片（表单：loginName、userFace、userFaceImagePath 文件）
     */
    public static String URL_ADD_USER_FACE;

    /**
     * 打卡（JSON：device、deviceType、attendanceId、latitude、longitude）
     */
    public static String URL_PUNCHCARD_WY;

    /**
     * 查询附近的考勤点，参数 geoHash
     */
    public static String URL_INTERNALEA_POINTS;

    /**
     * 记录用户进出功能模块（JSON：loginName、moduleId、actionType、actionTime）
     */
    public static String URL_ADD_ACTION_LOG;

    /**
     * 组织架构增量，地址后直接接上次同步时间（yyyy-MM-dd_HH:mm:ss）
     */
    public static String URL_DELTA_ORG_LIST;

    /**
     * 组织架构全量包的下载信息
     */
    public static String URL_FULL_ORG_LIST;

    /**
     * Each URL is the base plus a fixed path; the face and delta-org URLs end in "=" so the caller
     * appends the value, for example URL_GET_USER_FACE + loginName.
     */
    public static void initHost(Context context) {
        CHANNEL_INTERNALEA_WY = Consts.baseUrl;
        URL_GET_USER_TOKEN = CHANNEL_INTERNALEA_WY + "eattendance/user/getToken";
        URL_GET_USER_FACE = CHANNEL_INTERNALEA_WY + "eattendance/face/getUserFace?loginName=";
        URL_ADD_USER_FACE = CHANNEL_INTERNALEA_WY + "eattendance/face/addUserFace";
        URL_PUNCHCARD_WY = CHANNEL_INTERNALEA_WY + "eattendance/punchCard";
        URL_INTERNALEA_POINTS = CHANNEL_INTERNALEA_WY + "eattendance/attendancePositions";
        URL_ADD_ACTION_LOG = CHANNEL_INTERNALEA_WY + "eattendance/actionLog/add";
        URL_DELTA_ORG_LIST = CHANNEL_INTERNALEA_WY + "eoop/org/deltaOrgList?lastSyncTime=";
        URL_FULL_ORG_LIST = CHANNEL_INTERNALEA_WY + "eoop/org/fullOrgList";

        // getExternalFilesDir returns null when external storage is unavailable; the download
        // directory then moves under internal storage.
        File dir = context.getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        // The trailing "/" lets callers append a file name directly.
        SD_DOWNLOAD = dir.getAbsolutePath() + "/";
    }
}
