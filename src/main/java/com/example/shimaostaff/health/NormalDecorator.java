/*
 * Marks calendar days: setDates replaces the set of marked days, shouldDecorate returns true for
 * days in it, and decorate adds a dot of radius 5 in a fixed color.
 */
package com.example.shimaostaff.health;

import android.graphics.Color;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.HashSet;

/**
 * 在已上报健康情况的日期下方画一个圆点
 */
public class NormalDecorator implements DayViewDecorator {

    /**
     * Lookup relies on CalendarDay equality. setDates clears the set first, so days from an
     * earlier call are dropped.
     */
    private final HashSet<CalendarDay> dates = new HashSet<>();

    public void setDates(Collection<CalendarDay> days) {
        dates.clear();
        dates.addAll(days);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new DotSpan(5, Color.parseColor("#476DF6")));
    }
}
