/*
 * Parses one attribute JSON string into plain fields, which the getters then return unchanged.
 * parse writes into this same instance, so one object can be reused for successive results, and
 * nothing else changes the fields. w and h are computed from the rect corners rather than read
 * directly.
 */
package com.dorrira.facesdk;

import org.json.JSONObject;

/**
 * 人脸属性检测结果（GHFace.attribute 返回的 JSON）：
 * {"score":置信度, "largepose":是否大角度, "rect":{"x1","y1","x2","y2"},
 *  "blur":清晰度, "quality":质量, "brightness":亮度, "hue":色调, "saturation":饱和度}。
 * 缺少的字段按 0（largepose 按 false）处理，无法解析时全部为 0。
 */
public class FaceAttribute {

    private boolean largepose;
    private double w;
    private double h;
    private double score;
    private double blur;
    private double quality;
    private double brightness;
    private double hue;
    private double saturation;

    public void parse(String attributeResult) {
        try {
            // Malformed or null text throws here before any field is assigned, and the catch below
            // only prints it.
            JSONObject json = new JSONObject(attributeResult);
            // Each opt call returns its fallback when the key is missing or its value cannot be
            // converted.
            largepose = json.optBoolean("largepose", false);
            score = json.optDouble("score", 0);
            blur = json.optDouble("blur", 0);
            quality = json.optDouble("quality", 0);
            brightness = json.optDouble("brightness", 0);
            hue = json.optDouble("hue", 0);
            saturation = json.optDouble("saturation", 0);
            JSONObject rect = json.optJSONObject("rect");
            if (rect != null) {
                // E.g. x1 10 and x2 110 give w 100; a missing corner counts as 0, and swapped
                // corners give a negative size.
                w = rect.optDouble("x2", 0) - rect.optDouble("x1", 0);
                h = rect.optDouble("y2", 0) - rect.optDouble("y1", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isLargepose() {
        return largepose;
    }

    /**
     * 人脸框宽，x2 - x1
     */
    public double getW() {
        return w;
    }

    /**
     * 人脸框高，y2 - y1
     */
    public double getH() {
        return h;
    }

    public double getScore() {
        return score;
    }

    public double getBlur() {
        return blur;
    }

    public double getQuality() {
        return quality;
    }

    public double getBrightness() {
        return brightness;
    }

    public double getHue() {
        return hue;
    }

    public double getSaturation() {
        return saturation;
    }
}
