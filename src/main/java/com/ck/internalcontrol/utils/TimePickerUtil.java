/*
 * Builds and shows bigkoo pickerview wheel pickers. There is a year-month picker bounded from a
 * fixed start to the present, a future-only day picker that writes into a TextView, and a day
 * picker from a fixed early year to today that can open on a given date. Each formats the picked
 * Date with SimpleDateFormat and hands the text to a TextView, a TimePickerListener, or both.
 */
package com.ck.internalcontrol.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimePickerUtil {
    //返回时间的字符串yyyyMM
    public static void showJyTimePicker(final Context context, final TextView textView, final TextView textViewinfo,final  TimePickerListener listener) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so month 1 is February; seconds are zeroed, but milliseconds
        // keep the current value from getInstance.
        startDate.set(2021, 1, 1, 0, 0, 0);
        int yeay = startDate.get(Calendar.YEAR);
        int moth = startDate.get(Calendar.MONTH);
        int day = startDate.get(Calendar.DAY_OF_MONTH);
        int hour = startDate.get(Calendar.HOUR_OF_DAY);
        int minute = startDate.get(Calendar.MINUTE);
        int second = startDate.get(Calendar.SECOND);
        // With delay at 0, the following set writes back exactly the fields just read, leaving
        // startDate as set above.
        int delay = 0;
        startDate.set(yeay, moth, day, hour, minute + delay, second);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());//系统当前时间
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A pick is formatted as "yyyy年MM月", and both characters are then removed, so the
                // listener gets six digits, yyyyMM. The two TextViews keep the Chinese form.
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
                String dataStr = format.format(date);

                textView.setText(" " + dataStr + " ");
                textViewinfo.setText(dataStr + " 环比情况展示");
                dataStr = dataStr.replace("年", "");
                dataStr = dataStr.replace("月", "");

                listener.selectListener(dataStr);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})//分别控制年、月、日、时、分、秒
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)//设置是否居中显示标签
                .setRangDate(startDate, endDate)//设置可选日期范围

                .setDate(selectedDate)//最开始时打开滑轮的日历，如果已经确定时间，设置为系统当天即可。
                .build();
        pvTime.show();
    }


    //将选中的日期以yyyy-MM-dd显示在textView上
    public static void showYYDTimePicker(final Context context, final TextView textView, final TimePickerListener listener) {

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // This far-future date is the end of the range, not its start: setRangDate below receives
        // endDate, the current time, first, so only today onward can be picked.
        startDate.set(2100, 1, 1, 0, 0, 0);
        int yeay = startDate.get(Calendar.YEAR);
        int moth = startDate.get(Calendar.MONTH);
        int day = startDate.get(Calendar.DAY_OF_MONTH);
        int hour = startDate.get(Calendar.HOUR_OF_DAY);
        int minute = startDate.get(Calendar.MINUTE);
        int second = startDate.get(Calendar.SECOND);
        int delay = 0;
        startDate.set(yeay, moth, day, hour, minute + delay, second);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());//系统当前时间
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String dataStr = format.format(date);
                textView.setText(dataStr);

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//分别控制年、月、日、时、分、秒
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)//设置是否居中显示标签
                .setRangDate(endDate, startDate)//设置可选日期范围

                .setDate(selectedDate)//最开始时打开滑轮的日历，如果已经确定时间，设置为系统当天即可。
                .build();
        pvTime.show();
    }

    //返回时间的字符串yyyy-MM-dd
    public static void showHaveDefaultDataYYDTimePicker(final Context context, String data, final TimePickerListener listener) {

        // The wheel opens on data when it parses as yyyy-MM-dd; otherwise it opens on the current
        // time, because getData returns null for empty or unparsable text.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        if (StringUtil.isNotEmpty(data)) {
            Date defaultDate = StringUtil.getData(data);
            if (defaultDate != null) {
                selectedDate.setTime(defaultDate);
            }
        }
        Calendar startDate = Calendar.getInstance();
        // Month index 1 again means February, so the earliest selectable day is the first of
        // February of that year and the latest is now.
        startDate.set(1970, 1, 1, 0, 0, 0);
        int yeay = startDate.get(Calendar.YEAR);
        int moth = startDate.get(Calendar.MONTH);
        int day = startDate.get(Calendar.DAY_OF_MONTH);
        int hour = startDate.get(Calendar.HOUR_OF_DAY);
        int minute = startDate.get(Calendar.MINUTE);
        int second = startDate.get(Calendar.SECOND);
        int delay = 0;
        startDate.set(yeay, moth, day, hour, minute + delay, second);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());//系统当前时间
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String dataStr = format.format(date);
                // Only the listener receives the yyyy-MM-dd text; no view is updated here.
                listener.selectListener(dataStr);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//分别控制年、月、日、时、分、秒
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)//设置是否居中显示标签
                .setRangDate(startDate, endDate)//设置可选日期范围

                .setDate(selectedDate)//最开始时打开滑轮的日历，如果已经确定时间，设置为系统当天即可。
                .build();
        pvTime.show();
    }

    /**
     * Receives the formatted pick: yyyyMM from showJyTimePicker, yyyy-MM-dd from
     * showHaveDefaultDataYYDTimePicker.
     */
    public interface TimePickerListener {
        public void selectListener(String time);
    }
}
