/*
 * Base64-encodes a string's bytes in the platform default charset; Base64.DEFAULT wraps long
 * output and ends it with a newline.
 */
package com.example.shimaostaff.tools;

import android.util.Base64;

public class EncodeUtil {
    public static String encodeBase64(String origin){
        return Base64.encodeToString(origin.getBytes(), Base64.DEFAULT);
    }
}
