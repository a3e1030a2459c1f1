/*
 * Encodes a latitude and longitude pair as a geohash string of a fixed length by halving the
 * longitude and latitude ranges in turn. Each group of five bits chooses one character.
 */
package com.briroza.platform.common.utils;

/**
 * GeoHash 编码：把经纬度编码成 base32 字符串，位数越多范围越小。
 * 默认 6 位，约 1.2 公里 × 0.6 公里，用来按附近区域查询考勤点。
 */
public class GeoHash {

    /**
     * Geohash alphabet of 32 symbols, which leaves out a, i, l and o.
     */
    private static final char[] BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz".toCharArray();

    private final int precision;

    public GeoHash() {
        this(6);
    }

    /**
     * Number of output characters; a value of 0 or less returns an empty string.
     */
    public GeoHash(int precision) {
        this.precision = precision;
    }

    /**
     * 经度、纬度交替二分，偶数位取经度，每 5 位组成一个字符。例如 (39.92324, 116.3906) 编码为 "wx4g0e"
     */
    public String encode(double latitude, double longitude) {
        double[] latRange = {-90.0, 90.0};
        double[] lonRange = {-180.0, 180.0};
        StringBuilder hash = new StringBuilder();
        boolean isLon = true;
        int bit = 0;
        int ch = 0;
        while (hash.length() < precision) {
            double[] range = isLon ? lonRange : latRange;
            double value = isLon ? longitude : latitude;
            double mid = (range[0] + range[1]) / 2;
            ch <<= 1;
            // A value exactly on the midpoint goes to the upper half.
            if (value >= mid) {
                ch |= 1;
                range[0] = mid;
            } else {
                range[1] = mid;
            }
            isLon = !isLon;
            // After five bits the character is emitted and the accumulator is reset, so each
            // character covers exactly five halvings.
            if (++bit == 5) {
                hash.append(BASE32[ch]);
                bit = 0;
                ch = 0;
            }
        }
        return hash.toString();
    }
}
