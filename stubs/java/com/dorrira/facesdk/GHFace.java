// Stand-in for the vendor face engine GHFace (native face SDK, not served): it refuses to start and finds no face.
package com.dorrira.facesdk;

import android.content.Context;

/**
 * 人脸引擎的替身。原引擎是厂商的本地库，这里没有：init 返回 false（未授权），
 * 检测、特征、活体都返回空结果，比对得分为 0，所以不会有人脸通过校验。
 */
public class GHFace {

    public boolean init(Context context, String license, String modelPath) {
        return false;
    }

    public void deInit() {
    }

    public String version() {
        return "stand-in";
    }

    /**
     * 人脸属性 JSON；没有引擎时为 ""
     */
    public String attribute(byte[] data, int width, int height, int channels) {
        return "";
    }

    /**
     * 人脸特征 JSON；没有引擎时特征为空数组
     */
    public String feature(byte[] data, int width, int height, int channels, boolean isBgr) {
        return "{\"ghfeature\":[]}";
    }

    /**
     * 多帧活体检测 JSON；没有引擎时得分为 0
     */
    public String liveness(byte[] data, int width, int height, int channels, int count) {
        return "{\"score\":0}";
    }

    public float verifyByFeature(String feature1, String feature2) {
        return 0f;
    }

    public float verifyByFeatureAndImage(String feature, byte[] data, int width, int height, int channels) {
        return 0f;
    }
}
