/*
 * Shows the signed-in staff member's daily health-report screen: a calendar of past reports plus a
 * button to open today's report page. Each time the screen resumes, two requests refresh it. One
 * checks whether today's report is already submitted and sets the button and the shared newFlag.
 * The other fetches the reports for the shown month and marks those days with dots. Tapping the
 * button or a past or current calendar day builds a web URL from the stored account, token and
 * date and opens it in a web activity.
 */
package com.example.shimaostaff.health;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.HealthReportBean;
import com.example.shimaostaff.bean.StaffResponseBean;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.briroza.platform.framework.utils.DateUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.prolificinteractive.materialcalendarview.format.TitleFormatter;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import okhttp3.Call;

public class HealthSubmitActivity extends AppCompatActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_btn_report)
    TextView tvBtnReport;
    @BindView(R.id.tv_health_status)
    TextView tvHealthStatus;
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    /**
     * Holds 0 once the server says today is reported and 1 otherwise; goWeb reads it to decide
     * whether today's page gets the editSign parameter.
     */
    int newFlag = 0;

    public static void start(Context context) {
        Intent starter = new Intent(context, HealthSubmitActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_report);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Transparent status and navigation bars, content drawn behind them
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // Setting the status and navigation bar colours only takes effect with this flag set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Views must be bound before initCalendar, since it configures calendarView straight away.
        ButterKnife.bind(this);
        initCalendar();
    }

    /**
     * Reads the user fields stored at sign-in, an empty string if any is absent, and asks the
     * server whether today's report exists; onResume calls it, so the status is re-fetched after
     * returning from the report page.
     */
    private void initData() {
        SharedPreferences sp = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        String username = sp.getString("UserName", "");
        String userId = sp.getString("UserId", "");
        String account = sp.getString("UserAccount", "");
        tvName.setText(username);
        // The button stays hidden until the response sets newFlag, so a tap cannot use the default
        // 0 before the real status is known.
        tvBtnReport.setVisibility(View.GONE);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("account", account);
        jsonObject.put("staff_id", userId);
        RequestData.getRequest(jsonObject.toString(), Constants.UrlHealthReportOnly, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                StaffResponseBean beans = JSON.parseObject(response, StaffResponseBean.class);
                // A true state means already reported, which sets newFlag to 0; any other answer
                // sets it to 1 and shows the prompt to report.
                if (beans.state) {
                    tvBtnReport.setBackgroundResource(R.drawable.shape_health_reported);
                    tvBtnReport.setText("我已上报");
                    tvHealthStatus.setText("今日健康上报已提交");
                    newFlag = 0;
                } else {
                    tvBtnReport.setBackgroundResource(R.drawable.shape_health_report);
                    tvBtnReport.setText("我要上报");
                    tvHealthStatus.setText("请及时上报今日健康情况");
                    newFlag = 1;
                }
                tvBtnReport.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Turns the report dates into calendar days in a set, so two reports on one day give one dot.
     */
    private void setCalendarDot(List<HealthReportBean> beans) {

        HashSet<CalendarDay> days = new HashSet<>();
        for (HealthReportBean bean : beans) {
            CalendarDay day = CalendarDay.from(DateUtils.str2Date(bean.report_date));
            days.add(day);
        }
        // Every decorator is cleared first so dots from a previously shown month do not remain; an
        // empty list thus leaves the calendar without dots.
        calendarView.removeDecorators();
        NormalDecorator normalDecorator = new NormalDecorator();
        normalDecorator.setDates(days);
        calendarView.addDecorator(normalDecorator);
    }

    /**
     * Opens on the current month with weeks starting on Sunday and sets the title, month-change
     * and day-tap handlers.
     */
    private void initCalendar() {
        calendarView.setCurrentDate(new Date());
        calendarView.state()
                .edit()
                .setFirstDayOfWeek(Calendar.SUNDAY)
                .setMinimumDate(CalendarDay.from(1970, 1, 1))
                .setMaximumDate(CalendarDay.from(2099, 12, 31))
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit();
        // Labels run from Sunday to Saturday, matching the first day of the week set above.
        calendarView.setWeekDayLabels(new String[]{"日", "一", "二", "三", "四", "五", "六"});

        calendarView.setTitleFormatter(new TitleFormatter() {
            @Override
            public CharSequence format(CalendarDay day) {
                StringBuffer buffer = new StringBuffer();
                int yearOne = day.getYear();
                // The month index is treated as zero-based, so an index of 2 is shown as 3月.
                int monthOne = day.getMonth() + 1;

                buffer.append(yearOne);
                buffer.append("年");
                buffer.append(monthOne);
                buffer.append("月");
                return buffer;
            }
        });
        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // Adds one for the same zero-based month, so the request carries months 1 to 12.
                getHealthReport(date.getYear(), date.getMonth() + 1);
            }
        });
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {

            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                if (selected) {
                    // Date.compareTo returns -1, 0 or 1, so only days up to now pass; today's cell
                    // starts at midnight and is earlier than now, while future days are ignored.
                    if (date.getDate().compareTo(new Date()) < 1) {
                        goWeb(date.getDate(), 0);
                    }
                }
            }
        });
    }

    /**
     * Builds the report page URL from the stored token and account, the date as yyyy-MM-dd and its
     * weekday; the flag decides the extra parameters.
     */
    private void goWeb(Date date, int newFlag) {
        SharedPreferences sp = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        String account = sp.getString("UserAccount", "");
        String token = sp.getString("UserToken", "");

        String week = DateUtils.getWeekOfDate(date.getTime());

        String url = Consts.commonBaseUrl + "h5-ext/myHealthy.html?token=" + token + "&account=" + account + "&date=" + DateUtils.date2Str(date, "yyyy-MM-dd") + "&week=" + week;

        // For today with flag 0 both visitType=1 and editSign=1 are added; for today with flag 1
        // neither is added; any other day gets only visitType=1. Calendar taps always pass 0.
        if (android.text.format.DateUtils.isToday(date.getTime())) {
            if (newFlag == 0) {
                url += "&visitType=1";
                url += "&editSign=1";
            }
        } else {
            url += "&visitType=1";
        }


        PaiGongDanDBWebActivity.start(this, url);
    }

    /**
     * Fetches the given month's reports for the stored user; month runs from 1 to 12 here, as both
     * callers add one.
     */
    private void getHealthReport(int year, int month) {
        SharedPreferences sp = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        String userId = sp.getString("UserId", "");
        String account = sp.getString("UserAccount", "");

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("account", account);
        jsonObject.put("staff_id", userId);
        jsonObject.put("year", year);
        jsonObject.put("month", month);
        RequestData.getRequest(jsonObject.toString(), Constants.UrlHealthReport, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                // The response is parsed as a JSON array of reports; each report_date is later
                // turned into a Date by DateUtils.str2Date.
                List<HealthReportBean> beans = JSON.parseArray(response, HealthReportBean.class);
                setCalendarDot(beans);
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.tv_btn_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_btn_report:
                // Opens today's page with the flag from the last status check, so an
                // already-reported day gets the editSign parameter.
                goWeb(new Date(), newFlag);

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here, not only in onCreate, updates the button and dots after returning from
        // the web report page.
        initData();
        // Uses the calendar's current date rather than a fresh Date, so the dots are fetched for
        // the month held by the calendar.
        CalendarDay today = calendarView.getCurrentDate();
        getHealthReport(today.getYear(), today.getMonth() + 1);
    }
}
