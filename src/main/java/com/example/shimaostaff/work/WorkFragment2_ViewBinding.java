/*
 * Binds views from WorkFragment2's layout to the fragment's fields, attaches click handlers, and
 * undoes both on unbind. The constructor takes the root view and looks up each id. It casts each
 * view to the field's declared type and writes it into the fragment. Seven views get a debouncing
 * listener that forwards to the fragment's onViewClicked. The binder keeps its own references to
 * those seven views, so unbind can still detach their listeners after the fragment's fields are
 * cleared. The constructor runs once on an inflated layout, and unbind may follow at most once.
 */
package com.example.shimaostaff.work;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.widget.gongge.FuncsHomeLayout;
import com.example.shimaostaff.view.AbScrollView;
import com.example.shimaostaff.view.CircleProgressBar;
import com.example.shimaostaff.view.SlideShowView;
import com.github.mikephil.charting.charts.CombinedChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkFragment2_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private WorkFragment2 target;

  /**
   * Clickable views held by the binder only so that unbind can remove their listeners. For
   * rl_workorder_handle and new_watch these are the only references kept, since the fragment has
   * no field for them.
   */
  private View llWorkorderHandleView;
  private View rlMoreMydView;
  private View rlJyxqdcHandleView;
  private View llMydView;
  private View llJyxqdcView;
  private View rlWorkorderHandleView;
  private View newWatchView;

  /**
   * Every lookup is required. If an id is missing from source, or the view is not of the requested
   * class, Butterknife throws IllegalStateException with the quoted description in its message. A
   * layout edit that drops or retypes a view therefore fails here, not later as a null field.
   * target is final because the anonymous listeners capture it.
   */
  public WorkFragment2_ViewBinding(final WorkFragment2 target, View source) {
    this.target = target;

    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.slideshowview = Utils.findRequiredViewAsType(source, R.id.slideshowview, "field 'slideshowview'", SlideShowView.class);
    target.funcsHomeLayout = Utils.findRequiredViewAsType(source, R.id.funcs_home_layout, "field 'funcsHomeLayout'", FuncsHomeLayout.class);
    target.workll1 = Utils.findRequiredViewAsType(source, R.id.workll_1, "field 'workll1'", LinearLayout.class);
    target.workll2 = Utils.findRequiredViewAsType(source, R.id.workll_2, "field 'workll2'", LinearLayout.class);
    // Reused for each clickable view: the view is found once, cast into the fragment field, stored
    // in the binder's own field, then given a listener.
    View view;
    // The description names both the field and the method because this one view serves both; it
    // only appears in an exception message.
    view = Utils.findRequiredView(source, R.id.ll_workorder_handle, "field 'llWorkorderHandle' and method 'onViewClicked'");
    target.llWorkorderHandle = Utils.castView(view, R.id.ll_workorder_handle, "field 'llWorkorderHandle'", LinearLayout.class);
    llWorkorderHandleView = view;
    // Butterknife's debouncing listener drops a click that arrives before its posted re-enable
    // step runs, so a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same handler with the clicked view, so the handler must
        // tell the sources apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as above for the next three field-plus-click views; only the id, field and
    // layout class change.
    view = Utils.findRequiredView(source, R.id.rl_more_myd, "field 'rlMoreMyd' and method 'onViewClicked'");
    target.rlMoreMyd = Utils.castView(view, R.id.rl_more_myd, "field 'rlMoreMyd'", RelativeLayout.class);
    rlMoreMydView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jyxqdc_handle, "field 'rlJyxqdcHandle' and method 'onViewClicked'");
    target.rlJyxqdcHandle = Utils.castView(view, R.id.rl_jyxqdc_handle, "field 'rlJyxqdcHandle'", RelativeLayout.class);
    rlJyxqdcHandleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myd, "field 'llMyd' and method 'onViewClicked'");
    target.llMyd = Utils.castView(view, R.id.ll_myd, "field 'llMyd'", LinearLayout.class);
    llMydView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jyxqdc, "field 'llJyxqdc' and method 'onViewClicked'");
    target.llJyxqdc = Utils.castView(view, R.id.ll_jyxqdc, "field 'llJyxqdc'", LinearLayout.class);
    llJyxqdcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here on are bound for display only and get no listener. Each class passed
    // must match the view's real type; for example, barGdwcl must be the custom CircleProgressBar,
    // not a plain ProgressBar.
    target.zzName = Utils.findRequiredViewAsType(source, R.id.zz_name, "field 'zzName'", TextView.class);
    target.mydName = Utils.findRequiredViewAsType(source, R.id.myd_name, "field 'mydName'", TextView.class);
    target.gdclName = Utils.findRequiredViewAsType(source, R.id.gdcl_name, "field 'gdclName'", TextView.class);
    target.jyxqName = Utils.findRequiredViewAsType(source, R.id.jyxq_name, "field 'jyxqName'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", AbScrollView.class);
    target.isHome = Utils.findRequiredViewAsType(source, R.id.isHome, "field 'isHome'", LinearLayout.class);
    target.tvJydcYs = Utils.findRequiredViewAsType(source, R.id.tv_jydc_ys, "field 'tvJydcYs'", TextView.class);
    target.tvJydcSj = Utils.findRequiredViewAsType(source, R.id.tv_jydc_sj, "field 'tvJydcSj'", TextView.class);
    target.tvJydcCys = Utils.findRequiredViewAsType(source, R.id.tv_jydc_cys, "field 'tvJydcCys'", TextView.class);
    target.tvJydcCsj = Utils.findRequiredViewAsType(source, R.id.tv_jydc_csj, "field 'tvJydcCsj'", TextView.class);
    target.gdclZl = Utils.findRequiredViewAsType(source, R.id.gdcl_zl, "field 'gdclZl'", TextView.class);
    target.srdcLv = Utils.findRequiredViewAsType(source, R.id.srdc_lv, "field 'srdcLv'", TextView.class);
    target.srdcPb = Utils.findRequiredViewAsType(source, R.id.srdc_pb, "field 'srdcPb'", ProgressBar.class);
    target.zczxLv = Utils.findRequiredViewAsType(source, R.id.zczx_lv, "field 'zczxLv'", TextView.class);
    target.zczxPb = Utils.findRequiredViewAsType(source, R.id.zczx_pb, "field 'zczxPb'", ProgressBar.class);
    target.gdclGrid = Utils.findRequiredViewAsType(source, R.id.gdcl_grid, "field 'gdclGrid'", GridView.class);
    // The field name m_lrdc_bar differs from the id lrdc_bar. The lookup goes by id, so renaming
    // either one means editing this line.
    target.m_lrdc_bar = Utils.findRequiredViewAsType(source, R.id.lrdc_bar, "field 'm_lrdc_bar'", ProgressBar.class);
    target.chart1 = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart1'", CombinedChart.class);
    target.tvSjl = Utils.findRequiredViewAsType(source, R.id.tv_sjl, "field 'tvSjl'", TextView.class);
    target.tvQql = Utils.findRequiredViewAsType(source, R.id.tv_qql, "field 'tvQql'", TextView.class);
    // Both RecyclerViews are only found here; any adapter or layout manager has to be set by the
    // fragment after binding.
    target.rvMydTime = Utils.findRequiredViewAsType(source, R.id.rv_myd_time, "field 'rvMydTime'", RecyclerView.class);
    target.rvMydContent = Utils.findRequiredViewAsType(source, R.id.rv_myd_content, "field 'rvMydContent'", RecyclerView.class);
    target.tvLrdcLr = Utils.findRequiredViewAsType(source, R.id.tv_lrdc_lr, "field 'tvLrdcLr'", TextView.class);
    target.lrdcLv = Utils.findRequiredViewAsType(source, R.id.lrdc_lv, "field 'lrdcLv'", TextView.class);
    target.tvGdwcl = Utils.findRequiredViewAsType(source, R.id.tv_gdwcl, "field 'tvGdwcl'", TextView.class);
    target.tvGdzxl = Utils.findRequiredViewAsType(source, R.id.tv_gdzxl, "field 'tvGdzxl'", TextView.class);
    target.barGdwcl = Utils.findRequiredViewAsType(source, R.id.bar_gdwcl, "field 'barGdwcl'", CircleProgressBar.class);
    target.barGdzxl = Utils.findRequiredViewAsType(source, R.id.bar_gdzxl, "field 'barGdzxl'", CircleProgressBar.class);
    target.tvSjlBl = Utils.findRequiredViewAsType(source, R.id.tv_sjl_bl, "field 'tvSjlBl'", TextView.class);
    target.tvQqlBl = Utils.findRequiredViewAsType(source, R.id.tv_qql_bl, "field 'tvQqlBl'", TextView.class);
    target.pb_sr_1 = Utils.findRequiredViewAsType(source, R.id.pb_sr_1, "field 'pb_sr_1'", ProgressBar.class);
    target.pb_sr_2 = Utils.findRequiredViewAsType(source, R.id.pb_sr_2, "field 'pb_sr_2'", ProgressBar.class);
    target.pb_zc_1 = Utils.findRequiredViewAsType(source, R.id.pb_zc_1, "field 'pb_zc_1'", ProgressBar.class);
    target.pb_zc_2 = Utils.findRequiredViewAsType(source, R.id.pb_zc_2, "field 'pb_zc_2'", ProgressBar.class);
    target.pb_ly_1 = Utils.findRequiredViewAsType(source, R.id.pb_ly_1, "field 'pb_ly_1'", ProgressBar.class);
    target.pb_ly_2 = Utils.findRequiredViewAsType(source, R.id.pb_ly_2, "field 'pb_ly_2'", ProgressBar.class);
    target.text_sr_num = Utils.findRequiredViewAsType(source, R.id.text_sr_num, "field 'text_sr_num'", TextView.class);
    target.text_sr_arrow = Utils.findRequiredViewAsType(source, R.id.text_sr_arrow, "field 'text_sr_arrow'", ImageView.class);
    target.text_sr_bg = Utils.findRequiredViewAsType(source, R.id.text_sr_bg, "field 'text_sr_bg'", ImageView.class);
    target.text_zc_num = Utils.findRequiredViewAsType(source, R.id.text_zc_num, "field 'text_zc_num'", TextView.class);
    target.text_zc_arrow = Utils.findRequiredViewAsType(source, R.id.text_zc_arrow, "field 'text_zc_arrow'", ImageView.class);
    target.text_zc_bg = Utils.findRequiredViewAsType(source, R.id.text_zc_bg, "field 'text_zc_bg'", ImageView.class);
    target.text_lr_num = Utils.findRequiredViewAsType(source, R.id.text_lr_num, "field 'text_lr_num'", TextView.class);
    target.text_lr_arrow = Utils.findRequiredViewAsType(source, R.id.text_lr_arrow, "field 'text_lr_arrow'", ImageView.class);
    target.text_lr_bg = Utils.findRequiredViewAsType(source, R.id.text_lr_bg, "field 'text_lr_bg'", ImageView.class);
    target.left_num1 = Utils.findRequiredViewAsType(source, R.id.left_num1, "field 'left_num1'", TextView.class);
    target.left_num2 = Utils.findRequiredViewAsType(source, R.id.left_num2, "field 'left_num2'", TextView.class);
    target.left_num3 = Utils.findRequiredViewAsType(source, R.id.left_num3, "field 'left_num3'", TextView.class);
    target.left_num4 = Utils.findRequiredViewAsType(source, R.id.left_num4, "field 'left_num4'", TextView.class);
    target.left_num5 = Utils.findRequiredViewAsType(source, R.id.left_num5, "field 'left_num5'", TextView.class);
    target.left_num6 = Utils.findRequiredViewAsType(source, R.id.left_num6, "field 'left_num6'", TextView.class);
    target.william_time_iv = Utils.findRequiredViewAsType(source, R.id.william_time_iv, "field 'william_time_iv'", ImageView.class);
    target.william_time_tv = Utils.findRequiredViewAsType(source, R.id.william_time_tv, "field 'william_time_tv'", TextView.class);
    target.william_time_tv_info = Utils.findRequiredViewAsType(source, R.id.william_time_tv_info, "field 'william_time_tv_info'", TextView.class);
    target.before_time = Utils.findRequiredViewAsType(source, R.id.before_time, "field 'before_time'", TextView.class);
    target.current_time = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'current_time'", TextView.class);
    target.tv_j_lr = Utils.findRequiredViewAsType(source, R.id.tv_j_lr, "field 'tv_j_lr'", TextView.class);
    target.tv_m_lr = Utils.findRequiredViewAsType(source, R.id.tv_m_lr, "field 'tv_m_lr'", TextView.class);
    target.waitreadcount = Utils.findRequiredViewAsType(source, R.id.waitreadcount, "field 'waitreadcount'", ImageView.class);
    // This view and new_watch are bound only for clicks. With no fragment field, the binder's
    // reference is the only one that lets unbind reach them.
    view = Utils.findRequiredView(source, R.id.rl_workorder_handle, "method 'onViewClicked'");
    rlWorkorderHandleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_watch, "method 'onViewClicked'");
    newWatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared through it after this.target
    // is set to null.
    WorkFragment2 target = this.target;
    // Calling unbind a second time lands here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call fails the check above even if this call
    // throws part way through.
    this.target = null;

    // Nulling the fragment's fields stops it from holding the view tree after unbind. Fragment
    // code that touches these fields afterwards gets a NullPointerException.
    target.smartrefreshlayout = null;
    target.slideshowview = null;
    target.funcsHomeLayout = null;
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
    target.tvJydcYs = null;
    target.tvJydcSj = null;
    target.tvJydcCys = null;
    target.tvJydcCsj = null;
    target.gdclZl = null;
    target.srdcLv = null;
    target.srdcPb = null;
    target.zczxLv = null;
    target.zczxPb = null;
    target.gdclGrid = null;
    target.m_lrdc_bar = null;
    target.chart1 = null;
    target.tvSjl = null;
    target.tvQql = null;
    target.rvMydTime = null;
    target.rvMydContent = null;
    target.tvLrdcLr = null;
    target.lrdcLv = null;
    target.tvGdwcl = null;
    target.tvGdzxl = null;
    target.barGdwcl = null;
    target.barGdzxl = null;
    target.tvSjlBl = null;
    target.tvQqlBl = null;
    target.pb_sr_1 = null;
    target.pb_sr_2 = null;
    target.pb_zc_1 = null;
    target.pb_zc_2 = null;
    target.pb_ly_1 = null;
    target.pb_ly_2 = null;
    target.text_sr_num = null;
    target.text_sr_arrow = null;
    target.text_sr_bg = null;
    target.text_zc_num = null;
    target.text_zc_arrow = null;
    target.text_zc_bg = null;
    target.text_lr_num = null;
    target.text_lr_arrow = null;
    target.text_lr_bg = null;
    target.left_num1 = null;
    target.left_num2 = null;
    target.left_num3 = null;
    target.left_num4 = null;
    target.left_num5 = null;
    target.left_num6 = null;
    target.william_time_iv = null;
    target.william_time_tv = null;
    target.william_time_tv_info = null;
    target.before_time = null;
    target.current_time = null;
    target.tv_j_lr = null;
    target.tv_m_lr = null;
    target.waitreadcount = null;

    // Listeners are removed through the binder's own references, because the fragment's fields are
    // already null. Without this step, the views would keep the anonymous listeners reachable, and
    // through them the fragment.
    llWorkorderHandleView.setOnClickListener(null);
    llWorkorderHandleView = null;
    rlMoreMydView.setOnClickListener(null);
    rlMoreMydView = null;
    rlJyxqdcHandleView.setOnClickListener(null);
    rlJyxqdcHandleView = null;
    llMydView.setOnClickListener(null);
    llMydView = null;
    llJyxqdcView.setOnClickListener(null);
    llJyxqdcView = null;
    rlWorkorderHandleView.setOnClickListener(null);
    rlWorkorderHandleView = null;
    // Last of the seven listeners. This list must match the click bindings in the constructor, or
    // a listener stays attached after unbind.
    newWatchView.setOnClickListener(null);
    newWatchView = null;
  }
}
