/*
 * Returns the first pinyin reading of a string's first character. An empty string, a character
 * with no reading, or any exception, such as from null input, yields an empty string.
 */
package com.example.shimaostaff.tools;

import net.sourceforge.pinyin4j.PinyinHelper;

public class HanyuUtil {
    public static  String Convert2Pinyu(String strHz){
        try {
            if(strHz.length() > 0){
                char word = strHz.toCharArray()[0];
                String[] array = PinyinHelper.toHanyuPinyinStringArray(word);
                if(array != null && array.length>0){
                    return array[0];
                }
            }
            return "";
        }catch (Exception ex)
        {
            return "";
        }
    }
}
