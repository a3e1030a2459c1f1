package com.briroza.platform.common.helper;

import com.briroza.platform.framework.utils.DateUtils;

import java.util.Comparator;
import java.util.Date;

public class DateListComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        String dateString1 = (String) lhs;
        String dateString2 = (String) rhs;
        Date time1;
        Date time2;
        try {
            time1 = DateUtils.str2Date(dateString1, "yyyy-MM-dd");
            time2 = DateUtils.str2Date(dateString2, "yyyy-MM-dd");
            if (time1.after(time2)) {
                return 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
}
