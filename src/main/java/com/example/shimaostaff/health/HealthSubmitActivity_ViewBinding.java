/*
 * Connects HealthSubmitActivity's fields to views in its layout and routes taps on the report
 * button and the back icon to its onViewClicked. The constructor looks up each required view,
 * failing if one is missing or of the wrong type, and keeps the clickable views so unbind can
 * remove their listeners. unbind clears every field and listener and may be called only once.
 */
package com.example.shimaostaff.health;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.shimaostaff.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class HealthSubmitActivity_ViewBinding implements Unbinder {
  private HealthSubmitActivity target;

  private View viewTvBtnReport;

  private View viewIvBack;

  @UiThread
  public HealthSubmitActivity_ViewBinding(HealthSubmitActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthSubmitActivity_ViewBinding(final HealthSubmitActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_report, "field 'tvBtnReport' and method 'onViewClicked'");
    target.tvBtnReport = Utils.castView(view, R.id.tv_btn_report, "field 'tvBtnReport'", TextView.class);
    viewTvBtnReport = view;
    // DebouncingOnClickListener ignores rapid repeat taps. Both views share one onViewClicked,
    // which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHealthStatus = Utils.findRequiredViewAsType(source, R.id.tv_health_status, "field 'tvHealthStatus'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthSubmitActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvBtnReport = null;
    target.tvHealthStatus = null;
    target.calendarView = null;

    viewTvBtnReport.setOnClickListener(null);
    viewTvBtnReport = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
