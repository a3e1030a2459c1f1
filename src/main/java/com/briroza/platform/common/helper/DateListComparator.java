/*
 * Orders yyyy-MM-dd date strings from earliest to latest for raw Comparator sorting; elements that
 * are not Strings make the casts throw ClassCastException.
 */
package com.briroza.platform.common.helper;

import com.briroza.platform.framework.utils.DateUtils;

import java.util.Comparator;
import java.util.Date;

public class DateListComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        String dateString1 = (String) lhs;
        String dateString2 = (String) rhs;
        Date time1 = parseDate(dateString1);
        Date time2 = parseDate(dateString2);
        // Strings that fail to parse sort before valid dates and tie with each other, e.g. an
        // unparseable string against a valid date returns -1.
        if (time1 == null || time2 == null) {
            return time1 == null ? (time2 == null ? 0 : -1) : 1;
        }
        return time1.compareTo(time2);
    }

    private static Date parseDate(String dateString) {
        try {
            return DateUtils.str2Date(dateString, "yyyy-MM-dd");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
