/*
 * Offers one static text conversion whose result is an empty string for every input.
 */
package com.ck.internalcontrol.utils;

public class AddressHanyuUtil {

    public static String Convert2Pinyu(String source) {
        return "";
    }
}
