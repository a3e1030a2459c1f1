/*
 * Binds the views of WorkFragment's layout to its fields and wires four of them to its click
 * handler, in the Butter Knife style. The constructor looks up each view under source by id, casts
 * it to the field's type and stores it on target. Four views also get a debouncing listener that
 * forwards the click to target.onViewClicked. Those four views are kept in fields of this object
 * so unbind can later detach their listeners, after it nulls every bound field on target. unbind
 * may succeed only once per binding.
 */
package com.example.shimaostaff.work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.view.AbScrollView;
import com.example.shimaostaff.view.Chart_View;
import com.example.shimaostaff.view.CircleProgressBar;
import com.example.shimaostaff.view.SlideShowView;
import com.example.shimaostaff.view.View_PieChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private WorkFragment target;

  /**
   * Clicked view held only so unbind can remove its listener; the three similar fields below do
   * the same for the other click targets.
   */
  private View view7f0a0587;

  private View view7f0a0704;

  private View view7f0a0701;

  private View view7f0a070a;

  /**
   * source is the root the ids are searched under; every lookup here is required, so a layout
   * lacking any of these ids fails construction rather than leaving a field null.
   */
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    View view;
    // Looked up untyped first because the same view serves both a field and the click method; the
    // quoted text names both uses so a missing-view error points at each.
    view = Utils.findRequiredView(source, R.id.ll_work_qiangdan, "field 'llWorkQiangdan' and method 'onViewClicked'");
    target.llWorkQiangdan = Utils.castView(view, R.id.ll_work_qiangdan, "field 'llWorkQiangdan'", LinearLayout.class);
    view7f0a0587 = view;
    // Butter Knife's debouncing listener ignores a click that arrives while another debounced
    // click is still being handled, so rapid repeated taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, so onViewClicked has to tell the click targets
        // apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.qiangdanTvRed = Utils.findRequiredViewAsType(source, R.id.qiangdan_tv_red, "field 'qiangdanTvRed'", TextView.class);
    target.slideshowview = Utils.findRequiredViewAsType(source, R.id.slideshowview, "field 'slideshowview'", SlideShowView.class);
    target.gongnengLl = Utils.findRequiredViewAsType(source, R.id.gongneng_ll, "field 'gongnengLl'", LinearLayout.class);
    target.workll1 = Utils.findRequiredViewAsType(source, R.id.workll_1, "field 'workll1'", LinearLayout.class);
    target.workll2 = Utils.findRequiredViewAsType(source, R.id.workll_2, "field 'workll2'", LinearLayout.class);
    target.llWorkorderHandle = Utils.findRequiredViewAsType(source, R.id.ll_workorder_handle, "field 'llWorkorderHandle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_more_myd, "field 'rlMoreMyd' and method 'onViewClicked'");
    target.rlMoreMyd = Utils.castView(view, R.id.rl_more_myd, "field 'rlMoreMyd'", RelativeLayout.class);
    view7f0a0704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jyxqdc_handle, "field 'rlJyxqdcHandle' and method 'onViewClicked'");
    target.rlJyxqdcHandle = Utils.castView(view, R.id.rl_jyxqdc_handle, "field 'rlJyxqdcHandle'", RelativeLayout.class);
    view7f0a0701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMyd = Utils.findRequiredViewAsType(source, R.id.ll_myd, "field 'llMyd'", LinearLayout.class);
    target.llJyxqdc = Utils.findRequiredViewAsType(source, R.id.ll_jyxqdc, "field 'llJyxqdc'", LinearLayout.class);
    target.zzName = Utils.findRequiredViewAsType(source, R.id.zz_name, "field 'zzName'", TextView.class);
    target.mydName = Utils.findRequiredViewAsType(source, R.id.myd_name, "field 'mydName'", TextView.class);
    target.gdclName = Utils.findRequiredViewAsType(source, R.id.gdcl_name, "field 'gdclName'", TextView.class);
    target.jyxqName = Utils.findRequiredViewAsType(source, R.id.jyxq_name, "field 'jyxqName'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", AbScrollView.class);
    target.isHome = Utils.findRequiredViewAsType(source, R.id.isHome, "field 'isHome'", LinearLayout.class);
    target.circleProgressBar1 = Utils.findRequiredViewAsType(source, R.id.circleProgressBar1, "field 'circleProgressBar1'", CircleProgressBar.class);
    target.circleProgressBar2 = Utils.findRequiredViewAsType(source, R.id.circleProgressBar2, "field 'circleProgressBar2'", CircleProgressBar.class);
    target.circleJywcl = Utils.findRequiredViewAsType(source, R.id.circle_jywcl, "field 'circleJywcl'", CircleProgressBar.class);
    target.tvJydcYs = Utils.findRequiredViewAsType(source, R.id.tv_jydc_ys, "field 'tvJydcYs'", TextView.class);
    target.tvJydcSj = Utils.findRequiredViewAsType(source, R.id.tv_jydc_sj, "field 'tvJydcSj'", TextView.class);
    target.circleJycbl = Utils.findRequiredViewAsType(source, R.id.circle_jycbl, "field 'circleJycbl'", CircleProgressBar.class);
    target.tvJydcCys = Utils.findRequiredViewAsType(source, R.id.tv_jydc_cys, "field 'tvJydcCys'", TextView.class);
    target.tvJydcCsj = Utils.findRequiredViewAsType(source, R.id.tv_jydc_csj, "field 'tvJydcCsj'", TextView.class);
    target.viewChart = Utils.findRequiredViewAsType(source, R.id.view_chart, "field 'viewChart'", Chart_View.class);
    target.viewPiechart = Utils.findRequiredViewAsType(source, R.id.view_piechart, "field 'viewPiechart'", View_PieChart.class);
    target.gdclZl = Utils.findRequiredViewAsType(source, R.id.gdcl_zl, "field 'gdclZl'", TextView.class);
    // This view is bound only for its click, with no field on target, so unbind only detaches its
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_workorder_handle, "method 'onViewClicked'");
    view7f0a070a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkFragment target = this.target;
    // A second unbind throws here instead of failing later on the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that the guard above trips on any later call.
    this.target = null;

    // Nulling each field lets the view hierarchy be collected while target is still referenced;
    // fragment code must not use these fields after unbind.
    target.smartrefreshlayout = null;
    target.llWorkQiangdan = null;
    target.qiangdanTvRed = null;
    target.slideshowview = null;
    target.gongnengLl = null;
    target.workll1 = null;
    target.workll2 = null;
    target.llWorkorderHandle = null;
    target.rlMoreMyd = null;
    target.rlJyxqdcHandle = null;
    target.llMyd = null;
    target.llJyxqdc = null;
    target.zzName = null;
    target.mydName = null;
    target.gdclName = null;
    target.jyxqName = null;
    target.scrollView = null;
    target.isHome = null;
    target.circleProgressBar1 = null;
    target.circleProgressBar2 = null;
    target.circleJywcl = null;
    target.tvJydcYs = null;
    target.tvJydcSj = null;
    target.circleJycbl = null;
    target.tvJydcCys = null;
    target.tvJydcCsj = null;
    target.viewChart = null;
    target.viewPiechart = null;
    target.gdclZl = null;

    // Listeners are removed as well, because each anonymous listener captures target and would
    // otherwise keep it reachable from the views.
    view7f0a0587.setOnClickListener(null);
    view7f0a0587 = null;
    view7f0a0704.setOnClickListener(null);
    view7f0a0704 = null;
    view7f0a0701.setOnClickListener(null);
    view7f0a0701 = null;
    view7f0a070a.setOnClickListener(null);
    view7f0a070a = null;
  }
}
