/*
 * Connects SettingActivity's view fields to the views in its layout and sends clicks on four of
 * them to onViewClicked. The constructor looks up each id in a source view, casts the result into
 * the activity's field, and keeps the four clickable views. unbind uses those kept views to detach
 * their listeners, nulls every field, and may run only once.
 */
package com.example.shimaostaff.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.view.SwitchView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View llMineTongzhiView;
  private View llMineUpdataView;
  private View tvTuichuView;
  private View ivBackView;

  /**
   * Searches from the activity window's decor view, so it must run after setContentView has
   * inflated the layout.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or has the wrong type, so
    // a layout change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.ll_mine_tongzhi, "field 'llMineTongzhi' and method 'onViewClicked'");
    target.llMineTongzhi = Utils.castView(view, R.id.ll_mine_tongzhi, "field 'llMineTongzhi'", LinearLayout.class);
    llMineTongzhiView = view;
    // The debouncing listener drops rapid repeat clicks and then calls the activity's single
    // handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMineVersion = Utils.findRequiredViewAsType(source, R.id.tv_mine_version, "field 'tvMineVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_updata, "field 'llMineUpdata' and method 'onViewClicked'");
    target.llMineUpdata = Utils.castView(view, R.id.ll_mine_updata, "field 'llMineUpdata'", LinearLayout.class);
    llMineUpdataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuichu, "field 'tvTuichu' and method 'onViewClicked'");
    target.tvTuichu = Utils.castView(view, R.id.tv_tuichu, "field 'tvTuichu'", TextView.class);
    tvTuichuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener here; the activity sets up msgSv, llClearCache and
    // filing_information itself in onCreate.
    target.msgSv = Utils.findRequiredViewAsType(source, R.id.msg_sv, "field 'msgSv'", SwitchView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.llClearCache = Utils.findRequiredViewAsType(source, R.id.ll_clear_cache, "field 'llClearCache'", LinearLayout.class);
    target.msgpushTvTime = Utils.findRequiredViewAsType(source, R.id.msgpush_tv_time, "field 'msgpushTvTime'", TextView.class);
    target.llMineNotify = Utils.findRequiredViewAsType(source, R.id.ll_mine_notify, "field 'llMineNotify'", LinearLayout.class);
    target.filing_information = Utils.findRequiredViewAsType(source, R.id.filing_information, "field 'filing_information'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMineTongzhi = null;
    target.tvMineVersion = null;
    target.llMineUpdata = null;
    target.tvTuichu = null;
    target.ivBack = null;
    target.msgSv = null;
    target.tvCache = null;
    target.llClearCache = null;
    target.msgpushTvTime = null;
    target.llMineNotify = null;
    target.filing_information = null;

    // Listeners are removed from the kept views so they stop calling into the activity after
    // unbinding.
    llMineTongzhiView.setOnClickListener(null);
    llMineTongzhiView = null;
    llMineUpdataView.setOnClickListener(null);
    llMineUpdataView = null;
    tvTuichuView.setOnClickListener(null);
    tvTuichuView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
