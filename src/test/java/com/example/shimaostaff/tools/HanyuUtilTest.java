/*
 * Pins Convert2Pinyu: pinyin with a tone number for the first Chinese character only, and an empty
 * string for Latin, empty or null input.
 */
package com.example.shimaostaff.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HanyuUtilTest {

    @Test
    public void firstCharacterGivesItsPinyinOtherInputGivesEmpty() {
        assertEquals("zhong1", HanyuUtil.Convert2Pinyu("中国"));
        assertEquals("", HanyuUtil.Convert2Pinyu("abc"));
        assertEquals("", HanyuUtil.Convert2Pinyu(""));
        assertEquals("", HanyuUtil.Convert2Pinyu(null));
    }
}
