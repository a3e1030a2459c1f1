/*
 * Keeps at most one dialog in the static sDialog field. showLoading always closes the previous
 * dialog first, and both buttons close through stopLoading so the field is cleared too. The
 * constructor reads the start date into a Calendar and seeds a DatePicker with its calendar view
 * hidden. Confirm formats the picker's fields back into text before closing and calling back.
 */
package com.ck.internalcontrol.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.utils.DateUtil;
import com.ck.internalcontrol.utils.DisplayUtil;

import java.util.Calendar;
import java.util.Locale;

/**
 * 选日期的对话框（全局只显示一个）。打开时定位到传入的 "yyyy-MM-dd" 日期（无法解析时为今天），
 * 点"确定"把所选日期按 "yyyy-MM-dd" 交给回调。界面在代码里搭建：日期滚轮 + 取消/确定。
 */
public class SelDateDialog extends Dialog {

    public interface CustomConfirmInterface {
        void onDateSelect(String date);
    }

    private static volatile SelDateDialog sDialog;

    /**
     * @param date 初始日期，"yyyy-MM-dd"
     * @param type 日期选择的类型；现有调用只用 2（年月日）
     */
    public static void showLoading(Context context, String date, CustomConfirmInterface confirmInterface, int type) {
        // This runs even when the context is null, so a call with a null context still closes any
        // open picker.
        stopLoading();
        if (context == null) {
            return;
        }
        sDialog = new SelDateDialog(context, date, confirmInterface);
        sDialog.show();
    }

    /**
     * If the user closed the dialog with the back key, isShowing is false, and only the stale
     * reference is dropped.
     */
    public static void stopLoading() {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        sDialog = null;
    }

    private SelDateDialog(Context context, String date, final CustomConfirmInterface confirmInterface) {
        super(context, R.style.CustomProgressDialog);
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(date)) {
            // DateUtil.getTimeDate turns the "yyyy-MM-dd" text into the starting Date. Empty text
            // leaves the calendar on today.
            calendar.setTime(DateUtil.getTimeDate(date));
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        final DatePicker datePicker = new DatePicker(context);
        datePicker.setCalendarViewShown(false);
        // Calendar.MONTH is zero-based, which is what DatePicker.init expects, so no adjustment is
        // made here.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        root.addView(datePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout actions = new LinearLayout(context);
        actions.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = createButton(context, "取消");
        TextView sure = createButton(context, "确定");
        actions.addView(cancel, new LinearLayout.LayoutParams(0, DisplayUtil.dp2px(context, 48), 1));
        actions.addView(sure, new LinearLayout.LayoutParams(0, DisplayUtil.dp2px(context, 48), 1));
        root.addView(actions);

        cancel.setOnClickListener(v -> stopLoading());
        sure.setOnClickListener(v -> {
            // getMonth is zero-based, so 1 is added: month index 2 and day 5 format as "03" and
            // "05". The fixed locale keeps the digits ASCII.
            String selected = String.format(Locale.CHINA, "%04d-%02d-%02d",
                    datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
            // The text is built first, and the callback then runs with sDialog already null, so
            // the callback can open a new picker through showLoading.
            stopLoading();
            if (confirmInterface != null) {
                confirmInterface.onDateSelect(selected);
            }
        });

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 85 percent of the screen width, for example 918 pixels on a screen 1080 pixels wide.
        lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.85);
        addContentView(root, lp);
    }

    private static TextView createButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        button.setTextColor(0xff2879FA);
        return button;
    }
}
