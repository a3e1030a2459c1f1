/*
 * Shows a bottom-sheet dialog for picking a start and end date, with year, month and day wheels
 * plus two text fields that hold the range. Builder gathers optional bounds and an initial
 * selection, and create() wires every view and listener. The static selectPostion decides which
 * text field the wheels write into. Params carries the callback and the three wheels, which
 * getCurrDateValues reads back. Results reach OnDateSelectedListener from the 7-day and 30-day
 * buttons without checks, and from the confirm button only after validation.
 */
package com.ck.internalcontrol.wedgit.pickview;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.utils.DateUtil;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.project.utilmodule.utils.ToastUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RentAndSaleDatePickerDialog extends Dialog {

    /**
     * First year in the year wheel; every conversion between a year and a wheel index subtracts
     * this value.
     */
    private static int MIN_YEAR = 1900;
    private static int MAX_YEAR = 2100;
    /**
     * Set from Builder.create; holds the callback and the three wheels the listeners read.
     */
    private Params params;

    public RentAndSaleDatePickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void setParams(Params params) {
        this.params = params;
    }

    /**
     * Static, so one value is shared by every dialog instance: 1 routes wheel changes into the
     * start field and 2 into the end field.
     */
    private static int selectPostion = 1;

    /**
     * Bounds and selections are boxed Integers so null can mean "not set"; each setter returns
     * this for chaining.
     */
    public static class Builder {
        private final Context context;
        private final Params params;
        private String type;
        private FrameLayout day_f, month_f, year_f;

        public Builder(Context context) {
            this.context = context;
            this.params = new Params();
        }

        /**
         * @param type 为 "0" 时隐藏月和日，只选择年
         */
        public Builder(Context context, String type) {
            this.context = context;
            this.type = type;
            this.params = new Params();
        }

        /**
         * Optional bounds; maxDaySyncListener and dayLoopListener only enforce those that are
         * non-null.
         */
        private Integer minYear;

        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        private Integer maxYear;

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        private Integer minMonth;

        public Builder setMinMonth(int minMonth) {
            this.minMonth = minMonth;
            return this;
        }

        private Integer maxMonth;

        public Builder setMaxMonth(int maxMonth) {
            this.maxMonth = maxMonth;
            return this;
        }


        private Integer minDay;

        public Builder setMinDay(int minDay) {
            this.minDay = minDay;
            return this;
        }

        private Integer maxDay;

        public Builder setMaxDay(int maxDay) {
            this.maxDay = maxDay;
            return this;
        }

        private Integer selectYear;

        public Builder setSelectYear(int selectYear) {
            this.selectYear = selectYear;
            return this;
        }

        private Integer selectMonth;

        public Builder setSelectMonth(int selectMonth) {
            this.selectMonth = selectMonth;
            return this;
        }

        private Integer selectDay;

        public Builder setSelectDay(int selectDay) {
            this.selectDay = selectDay;
            return this;
        }


        /**
         * Parses the current text of each wheel, so it only works after create has stored the
         * wheels in params, and the wheels hold zero-padded numbers such as "03".
         */
        private final int[] getCurrDateValues() {
            int currYear = Integer.parseInt(params.loopYear.getCurrentItemValue());
            int currMonth = Integer.parseInt(params.loopMonth.getCurrentItemValue());
            int currDay = Integer.parseInt(params.loopDay.getCurrentItemValue());
            return new int[]{currYear, currMonth, currDay};
        }

        /**
         * Must be set before the quick-range or confirm buttons are clicked, since those handlers
         * call params.callback without a null check.
         */
        public Builder setOnDateSelectedListener(
                OnDateSelectedListener listener) {
            params.callback = listener;
            return this;
        }

        /**
         * startTime and endTime prefill the two fields; the wheels, listeners and window are
         * configured before the dialog is returned, and the caller shows it.
         */
        public RentAndSaleDatePickerDialog create(String startTime, String endTime) {
            /** 传入样式，使用有阴影或无阴影的样式 */
            final RentAndSaleDatePickerDialog dialog = new RentAndSaleDatePickerDialog(context, params.shadow ? R.style.Theme_Light_NoTitle_Dialog : R.style.Theme_Light_NoTitle_NoShadow_Dialog);
            /** 传入布局，显示dialog主体内容 */
            View view = LayoutInflater.from(context).inflate(
                    R.layout.layout_picker_date_yz, null);

            final TextView left_select = view.findViewById(R.id.left_select);
            final TextView right_select = view.findViewById(R.id.right_select);

            final ImageView cancel_action = view.findViewById(R.id.cancel_action);
            final TextView detail_action = view.findViewById(R.id.detail_action);

            final TextView select7 = view.findViewById(R.id.left_select_7);
            final TextView select30 = view.findViewById(R.id.left_select_30);


            // Reset here because the field is static and a previous dialog may have left it at 2,
            // so each new dialog starts by editing the start field.
            selectPostion = 1;

            day_f = view.findViewById(R.id.day);
            month_f = view.findViewById(R.id.month);
            year_f = view.findViewById(R.id.year);

            // With type "0" only the year wheel stays visible, but the month and day wheels still
            // exist and are still read when a date is built.
            if (type != null && type.equals("0")) {
                day_f.setVisibility(View.GONE);
                month_f.setVisibility(View.GONE);
            }

            // endTime is only copied when startTime is non-empty, so a start without an end leaves
            // both fields at their layout text.
            if (StringUtil.isNoEmpty(startTime)) {
                left_select.setText(startTime);
                right_select.setText(endTime);
            }

            select7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Quick ranges skip the empty and order checks of the confirm button: DateUtil
                    // is given offset 6 here, or 29 below, for the start, and the end comes from
                    // the current Date, then the dialog closes.
                    String start = DateUtil.getDayBayCurrent(6);
                    String end = DateUtil.getDate(new Date());

                    params.callback.onDateSelected(start, end);
                    dialog.dismiss();
                }
            });

            select30.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String start = DateUtil.getDayBayCurrent(29);
                    String end = DateUtil.getDate(new Date());

                    params.callback.onDateSelected(start, end);
                    dialog.dismiss();
                }
            });

            // Highlights the start field and routes later wheel changes into it; the wheel's
            // current date is written only if the field is still empty, so an existing value is
            // kept.
            left_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    left_select.setBackground(context.getResources().getDrawable(R.drawable.shape_four_round_green));
                    right_select.setBackground(context.getResources().getDrawable(R.drawable.shape_four_round_gray));
                    left_select.setTextColor(context.getResources().getColor(R.color.color_5A6ADE));
                    right_select.setTextColor(context.getResources().getColor(R.color.color_3A5273));
                    selectPostion = 1;

                    int[] dates = getCurrDateValues();
                    // Builds a yyyy-MM-dd string by padding month and day below 10, e.g. {2024, 3,
                    // 7} gives "2024-03-07".
                    String strings = dates[0] + "-" + (dates[1] > 9 ? dates[1] : "0" + dates[1]) + "-" + (dates[2] > 9 ? dates[2] : "0" + dates[2]);
                    Log.i("date", "onDateSelected: " + strings);

                    if (StringUtil.isEmpty(left_select.getText().toString())) {

                        left_select.setText(strings);

                    }

                }
            });

            // Mirror of the start field handler with the colours swapped and selectPostion set to
            // 2.
            right_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    left_select.setBackground(context.getResources().getDrawable(R.drawable.shape_four_round_gray));
                    right_select.setBackground(context.getResources().getDrawable(R.drawable.shape_four_round_green));
                    left_select.setTextColor(context.getResources().getColor(R.color.color_3A5273));
                    right_select.setTextColor(context.getResources().getColor(R.color.color_5A6ADE));

                    selectPostion = 2;

                    int[] dates = getCurrDateValues();
                    String strings = dates[0] + "-" + (dates[1] > 9 ? dates[1] : "0" + dates[1]) + "-" + (dates[2] > 9 ? dates[2] : "0" + dates[2]);
                    Log.i("date", "onDateSelected: " + strings);

                    if (StringUtil.isEmpty(right_select.getText().toString())) {
                        right_select.setText(strings);
                    }

                }
            });


            /** 初始化 */
            Calendar c = Calendar.getInstance();

            final LoopView loopDay = view.findViewById(R.id.loop_day);
            // Starts at the initial month's length. maxDaySyncListener replaces the list with the
            // real month length once year or month changes.
            Calendar dayCal = Calendar.getInstance();
            dayCal.set(selectYear != null ? selectYear + 1 : c.get(Calendar.YEAR),
                    selectMonth != null ? selectMonth : c.get(Calendar.MONTH), 1);
            loopDay.setArrayList(createPaddedRange(1, dayCal.getActualMaximum(Calendar.DAY_OF_MONTH)));
            if (selectDay != null) {
                loopDay.setCurrentItem(selectDay);
            } else {
                loopDay.setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - 1);
            }

            final LoopView loopYear = view.findViewById(R.id.loop_year);
            // createPaddedRange takes a count, not an end year: maxYear 2030 gives 2030 - 1900 + 1
            // = 131 entries, "1900" to "2030"; without it the list runs to 2100.
            if (maxYear != null && maxYear > 0) {
                loopYear.setArrayList(createPaddedRange(MIN_YEAR, maxYear
                        - MIN_YEAR + 1));
            } else {
                loopYear.setArrayList(createPaddedRange(MIN_YEAR, MAX_YEAR
                        - MIN_YEAR + 1));
            }

            if (selectYear != null) {
                loopYear.setCurrentItem(selectYear - MIN_YEAR + 1);
            } else {
                loopYear.setCurrentItem(c.get(Calendar.YEAR) - MIN_YEAR);
            }


            // Turns off wrap-around so scrolling past the last year does not jump back to 1900;
            // the month wheel is treated the same way below.
            loopYear.setNotLoop();

            final LoopView loopMonth = view.findViewById(R.id.loop_month);
            loopMonth.setArrayList(createPaddedRange(1, 12));
            if (selectMonth != null) {
                loopMonth.setCurrentItem(selectMonth);
            } else {
                loopMonth.setCurrentItem(c.get(Calendar.MONTH));
            }
            loopMonth.setNotLoop();

            // Shared by the year and month wheels: it clamps year and month to the optional
            // bounds, rebuilds the day list to the length of the chosen month, then writes the
            // date into the active field.
            LoopListener maxDaySyncListener = new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    Calendar c = Calendar.getInstance();
                    boolean needFixed = true;
                    if (minYear != null) {
                        // Indices are zero-based while values start at "01", so month value m is
                        // at index m - 1; when the year equals minYear, a month below minMonth is
                        // moved up to minMonth.
                        if (Integer.parseInt(loopYear.getCurrentItemValue()) == minYear) {
                            if (minMonth != null
                                    && Integer.parseInt(loopMonth
                                    .getCurrentItemValue()) < minMonth) {
                                loopMonth.setCurrentItem(minMonth - 1);
                            }
                        } else if (Integer.parseInt(loopYear.getCurrentItemValue()) < minYear) {
                            // A year below minYear jumps to index minYear - 1900, e.g. 2000 gives
                            // index 100, which holds "2000".
                            loopYear.setCurrentItem(minYear - MIN_YEAR);
                        }
                    }
                    if (maxYear != null) {
                        if (Integer.parseInt(loopYear.getCurrentItemValue()) == maxYear) {
                            if (maxMonth != null
                                    && Integer.parseInt(loopMonth
                                    .getCurrentItemValue()) > maxMonth) {
                                loopMonth.setCurrentItem(maxMonth - 1);
                            }
                        } else if (Integer.parseInt(loopYear.getCurrentItemValue()) > maxYear) {
                            loopYear.setCurrentItem(maxYear - MIN_YEAR);
                        }
                    }

                    /** 回滚到所选月份的最后一天，得到该月天数 */
                    c.set(Integer.parseInt(loopYear.getCurrentItemValue()),
                            Integer.parseInt(loopMonth.getCurrentItemValue()) - 1,
                            1);
                    // Rolling DATE back from the 1st wraps to the last day of the same month
                    // without changing the month, e.g. February 2024 ends on the 29th.
                    c.roll(Calendar.DATE, false);
                    if (needFixed) {
                        int maxDayOfMonth = c.get(Calendar.DAY_OF_MONTH);
                        // The old index is read before the list is replaced so the same day
                        // position can be kept.
                        int fixedCurr = loopDay.getCurrentItem();
                        loopDay.setArrayList(createPaddedRange(1, maxDayOfMonth));

                        // Clamps to the new month's last day: index 30 (the 31st) becomes index 29
                        // (the 30th) when the month has 30 days.
                        if (fixedCurr >= maxDayOfMonth) {
                            fixedCurr = maxDayOfMonth - 1;
                        }
                        loopDay.setCurrentItem(fixedCurr);
                    }

                    int[] dates = getCurrDateValues();
                    String strings = dates[0] + "-" + (dates[1] > 9 ? dates[1] : "0" + dates[1]) + "-" + (dates[2] > 9 ? dates[2] : "0" + dates[2]);
                    Log.i("date", "onDateSelected: " + strings);

                    // Any other value of selectPostion leaves both fields unchanged.
                    if (1 == selectPostion) {
                        left_select.setText(strings);
                    } else if (2 == selectPostion) {
                        right_select.setText(strings);
                    }

                }
            };

            // Runs on day changes only: it clamps the day to minDay or maxDay when year and month
            // equal the matching bound, then writes the date into the active field.
            LoopListener dayLoopListener = new LoopListener() {
                @Override
                public void onItemSelect(int item) {

                    // All three min values must be set; with only minYear and minMonth the day is
                    // not limited.
                    if (minYear != null && minMonth != null && minDay != null) {
                        if (Integer.parseInt(loopYear.getCurrentItemValue()) == minYear
                                && Integer.parseInt(loopMonth.getCurrentItemValue()) == minMonth
                                && Integer.parseInt(loopDay.getCurrentItemValue()) < minDay) {
                            loopDay.setCurrentItem(minDay - 1);
                        }
                    }
                    if (maxYear != null && maxMonth != null && maxDay != null) {
                        if (Integer.parseInt(loopYear.getCurrentItemValue()) == maxYear
                                && Integer.parseInt(loopMonth.getCurrentItemValue()) == maxMonth
                                && Integer.parseInt(loopDay.getCurrentItemValue()) > maxDay) {
                            loopDay.setCurrentItem(maxDay - 1);
                        }
                    }

                    int[] dates = getCurrDateValues();
                    String strings = dates[0] + "-" + (dates[1] > 9 ? dates[1] : "0" + dates[1]) + "-" + (dates[2] > 9 ? dates[2] : "0" + dates[2]);
                    Log.i("date", "onDateSelected: " + strings);

                    if (1 == selectPostion) {
                        left_select.setText(strings);
                    } else if (2 == selectPostion) {
                        right_select.setText(strings);
                    }

                }
            };

            // Wheels are wired only after all three exist, because each listener reads every
            // wheel.
            loopYear.setListener(maxDaySyncListener);
            loopMonth.setListener(maxDaySyncListener);
            loopDay.setListener(dayLoopListener);


            detail_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**
                     * 开始日期
                     */
                    String start = left_select.getText().toString();
                    /**
                     * 结束日期
                     */
                    String end = right_select.getText().toString();
                    // Confirm checks run in order: empty start, empty end, then DateUtil.company;
                    // the first failure shows a toast and leaves the dialog open.
                    if (StringUtil.isEmpty(start)) {
                        ToastUtils.getInstance().showToast(context, "请选择开始时间");
                        return;
                    }
                    if (StringUtil.isEmpty(end)) {
                        ToastUtils.getInstance().showToast(context, "请选择结束时间");
                        return;
                    }
                    if (DateUtil.company(start, end)) {
                        ToastUtils.getInstance().showToast(context, "开始时间不能大于结束时间");
                        return;
                    }

                    // Passes the two field strings unchanged, in the yyyy-MM-dd form built by the
                    // wheel handlers or whatever text was prefilled.
                    params.callback.onDateSelected(start, end);

                    dialog.dismiss();
                }
            });

            cancel_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Full-width, content-height window anchored to the bottom with the rising animation,
            // matching the shadow or no-shadow theme chosen above.
            Window win = dialog.getWindow();
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            /** 宽度撑满全屏 */
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            /** 高度自适应 */
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            win.setAttributes(lp);
            /** 显示内容到底部 */
            win.setGravity(Gravity.BOTTOM);
            win.setWindowAnimations(R.style.Animation_Bottom_Rising);
            /** 把布局设置进去 */
            dialog.setContentView(view);
            // canCancel keeps its default of true in the shown code, so outside taps and back both
            // close the dialog.
            dialog.setCanceledOnTouchOutside(params.canCancel);
            dialog.setCancelable(params.canCancel);

            // Stored last; getCurrDateValues reads them through params, so the wheel and field
            // handlers depend on these assignments.
            params.loopYear = loopYear;
            params.loopMonth = loopMonth;
            params.loopDay = loopDay;

            dialog.setParams(params);

            return dialog;
        }

        /**
         * Produces count consecutive numbers from startNum as strings, padding values below 10
         * with "0": (1, 12) gives "01" to "12". A count of 0 yields an empty list, and a negative
         * count fails when the array is allocated.
         */
        private static List<String> createPaddedRange(int startNum, int count) {
            String[] rv = new String[count];
            for (int value = startNum; value < startNum + count; value++) {
                String tempValue = (value < 10 ? "0" : "") + value;
                rv[value - startNum] = tempValue;
            }
            return Arrays.asList(rv);
        }

    }

    /**
     * shadow picks the dialog theme and canCancel controls both cancel modes; both default to
     * true.
     */
    private static final class Params {
        private OnDateSelectedListener callback;
        private boolean shadow = true;
        private boolean canCancel = true;

        private LoopView loopYear;
        private LoopView loopMonth;
        private LoopView loopDay;
    }

    /**
     * onDateSelected receives the start and end date strings.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(String start, String end);

        void onCancel();
    }
}
