package com.example.shimaostaff.tools;

import android.content.Context;

public class Tools_page {



    //去小数点后面多余的0
    public static String remove0(double d) {
        String str = d + "";
        // This also matches -0.0, which would otherwise print "-0". Exponent forms such as "1.0E7"
        // are returned unchanged.
        if (d == 0) {
            str = "0";
            return str;
        }
        // a whole number prints as "x.0": drop the point together with the zero
        if (str.endsWith(".0")) {
            return str.substring(0, str.length() - 2);
        }
        return str;
    }

    //根据手机的分辨率从 dp 的单位 转成为 px(像素)
    public static int Dip(float dpValue,Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel. For example, 10 dp at density 2.75 gives 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

}
