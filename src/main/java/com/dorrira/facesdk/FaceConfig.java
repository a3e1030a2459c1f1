/*
 * Holds public, mutable static defaults for face registration and verification: image counts,
 * liveness and comparison thresholds, minimum face size, confidence, blur and colour limits,
 * switches for the optional colour checks, capture and display intervals, a license string and a
 * debug flag. Registration values are stricter than verification ones, for example confidence 0.9
 * versus 0.8 and blur 500 versus 400. Any assignment changes a value for the whole process.
 */
package com.dorrira.facesdk;

/**
 * 人脸配置类
 */
public class FaceConfig {

    // 注册配置

    public static int registerImageCount = 5;// 注册图片数量

    /**
     * Registration liveness and comparison thresholds of 0.6 are above the verification values of
     * 0.5 below. Camera2Activity reads its own thresholds from manifest metadata instead.
     */
    public static float registerLivenessThresh = 0.6f;// 注册时活体阈值

    public static float registerVerifyThresh = 0.6f;// 注册时人脸比对阈值

    public static int registerFaceMinSize = 80;// 注册时人脸最小边框

    public static float registerFaceConfidence = 0.9f;// 注册时人脸检测置信度

    public static int registerFaceBlur = 500;// 注册时人脸清晰度

    public static float registerFaceBrightness = 0.3f;// 注册时人脸亮度

    public static float registerFaceHue = 0.2f;// 注册时人脸色彩

    public static float registerFaceSaturation = 0.1f;// 注册时人脸饱和度

    public static float registerFaceQuality = 0.7f;// 注册时人脸质量

    /**
     * Of the colour checks, only brightness is switched on by default for registration; hue and
     * saturation are off.
     */
    public static boolean enableRegisterFaceBrightness = true;// 开启注册时人脸亮度

    public static boolean enableRegisterFaceHue = false;// 开启注册时人脸色彩

    public static boolean enableRegisterFaceSaturation = false;// 开启注册时人脸饱和度

    public static float registerCaptureInterval = 1.0f;// 注册时采集间隔时间

    // 验证配置

    public static int imageCount = 3;// 连续验证的图片数量

    public static float livenessThresh = 0.5f;// 活体阈值

    public static float verifyThresh = 0.5f;// 人脸比对阈值

    public static int faceMinSize = 80;// 人脸最小边框

    public static float faceConfidence = 0.8f;// 人脸检测置信度

    public static int faceBlur = 400;// 人脸清晰度

    public static float faceBrightness = 0.3f;// 人脸亮度

    public static float faceHue = 0.2f;// 人脸色彩

    public static float faceSaturation = 0.1f;// 人脸饱和度

    public static float faceQuality = 0.6f;// 人脸质量

    /**
     * Verification uses the same default switches as registration: brightness on, hue and
     * saturation off.
     */
    public static boolean enableFaceBrightness = true;// 是否开启人脸亮度

    public static boolean enableFaceHue = false;// 是否开启人脸色彩

    public static boolean enableFaceSaturation = false;// 是否开启人脸饱和度

    public static float captureInterval = 0.5f;// 采集间隔时间

    public static float resultDisplayDuration = 1.0f;// 结果提示显示时间

    public static String licenseStr = "epmd8GXhVcwrk4yY29CSNFt/fN9TltYMCPwF37WSnGKY4jnvlj9Hio/k8Btuto8LhQKnWekyCjbmv2hFbVi0s4AnsCNDEALpx3XTaZKSgAZcQjgAZ9+LsGOn4L74gGWvrvweXkO+1uqzDh7RJFLY2Zn+3DjiQublNfw1cyEU/2dyYMwZrLMPE8uQxE+qPtaR028t0mKdDw0I/ZxX8OzgOaymu/oSWIFBx4MGApPgrJMT63KqaHFSR+aLvjPwV78VoHcTMvbfDMWHFH5+Hm6qlhpBbqpPaLrpn11FW3dAiNeKRAJ440xWvMSqN7SKkTZvhh08sjTpZ24LVD6S6DHnpA==";
    public static boolean showDebugMsg = false;


}
