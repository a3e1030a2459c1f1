/*
 * Connects a PollingPaiActivity to the views of its layout. The constructor finds ten views by id
 * and writes them into the activity's fields. It also attaches a click listener that calls
 * onViewClicked to each of eleven views, one of which, the divide text, is also a field. unbind
 * clears the fields and removes the listeners, and may be called only once.
 */
package com.example.shimaostaff.ProjectPolling;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.Rectification.view.ImageListView;

public class PollingPaiActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as already cleared.
   */
  private PollingPaiActivity target;

  /**
   * Each click view is kept only so unbind can remove its listener; the eleven match the ids
   * listed on onViewClicked.
   */
  private View dikuaiClickView;

  private View ziyuantypeClickView;

  private View tiaoxianClickView;

  private View gongdanleixingClickView;

  private View gongdanleixing2ClickView;

  private View gongdanleixing3ClickView;

  private View ziyuanClickView;

  private View fuzerenClickView;

  private View chaoshijibieClickView;

  private View tijiaoClickView;

  private View ygdhClickView;

  @UiThread
  public PollingPaiActivity_ViewBinding(PollingPaiActivity target) {
    // With only the activity given, the window's decor view is the search root, so ids are looked
    // up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PollingPaiActivity_ViewBinding(final PollingPaiActivity target, View source) {
    this.target = target;

    // create_tv_dikuai is both a field and a click source, so it is looked up once and then cast
    // to TextView.
    View view = Utils.findRequiredView(source, R.id.create_tv_dikuai, "field 'tvDikuai' and method 'onViewClicked'");
    target.tvDikuai = Utils.castView(view, R.id.create_tv_dikuai, "field 'tvDikuai'", TextView.class);
    dikuaiClickView = view;
    // Each listener debounces rapid repeat clicks and passes the clicked view, so onViewClicked
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so such a layout change shows up here at bind time.
    target.tvTiaoXian = Utils.findRequiredViewAsType(source, R.id.create_tv_tiaoxian, "field 'tvTiaoXian'", TextView.class);
    target.tvGongdanType = Utils.findRequiredViewAsType(source, R.id.create_tv_gongdanleixing, "field 'tvGongdanType'", TextView.class);
    target.tvResourceType = Utils.findRequiredViewAsType(source, R.id.create_tv_ziyuantype, "field 'tvResourceType'", TextView.class);
    target.tvResourceName = Utils.findRequiredViewAsType(source, R.id.create_tv_ziyuan, "field 'tvResourceName'", TextView.class);
    target.tvResourcePos = Utils.findRequiredViewAsType(source, R.id.et_weizhi, "field 'tvResourcePos'", TextView.class);
    target.tvProcessPerson = Utils.findRequiredViewAsType(source, R.id.create_tv_fuzeren, "field 'tvProcessPerson'", TextView.class);
    target.tvTimeoutLevel = Utils.findRequiredViewAsType(source, R.id.create_tv_chaoshijibie, "field 'tvTimeoutLevel'", TextView.class);
    target.etProcessNote = Utils.findRequiredViewAsType(source, R.id.et_wentimiaoshu, "field 'etProcessNote'", EditText.class);
    target.imagesPics = Utils.findRequiredViewAsType(source, R.id.imgs_detail_piclist, "field 'imagesPics'", ImageListView.class);
    // The remaining rows are click-only: no activity field holds them, and each forwards to the
    // same onViewClicked.
    view = Utils.findRequiredView(source, R.id.create_ll_ziyuantype, "method 'onViewClicked'");
    ziyuantypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_ll_tiaoxian, "method 'onViewClicked'");
    tiaoxianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_ll_gongdanleixing, "method 'onViewClicked'");
    gongdanleixingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_ll_gongdanleixing2, "method 'onViewClicked'");
    gongdanleixing2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_ll_gongdanleixing3, "method 'onViewClicked'");
    gongdanleixing3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_ll_ziyuan, "method 'onViewClicked'");
    ziyuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_ll_fuzeren, "method 'onViewClicked'");
    fuzerenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_ll_chaoshijibie, "method 'onViewClicked'");
    chaoshijibieClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is one of the three ids onViewClicked has a case for; it leads to
    // doSubmit.
    view = Utils.findRequiredView(source, R.id.create_tv_tijiao, "method 'onViewClicked'");
    tijiaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_ll_ygdh, "method 'onViewClicked'");
    ygdhClickView = view;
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
    PollingPaiActivity target = this.target;
    // A second unbind throws instead of failing on the already nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that touches them once unbound must
    // check for null.
    target.tvDikuai = null;
    target.tvTiaoXian = null;
    target.tvGongdanType = null;
    target.tvResourceType = null;
    target.tvResourceName = null;
    target.tvResourcePos = null;
    target.tvProcessPerson = null;
    target.tvTimeoutLevel = null;
    target.etProcessNote = null;
    target.imagesPics = null;

    // Each listener is removed before the reference is dropped, so the views stop reaching the
    // activity through them.
    dikuaiClickView.setOnClickListener(null);
    dikuaiClickView = null;
    ziyuantypeClickView.setOnClickListener(null);
    ziyuantypeClickView = null;
    tiaoxianClickView.setOnClickListener(null);
    tiaoxianClickView = null;
    gongdanleixingClickView.setOnClickListener(null);
    gongdanleixingClickView = null;
    gongdanleixing2ClickView.setOnClickListener(null);
    gongdanleixing2ClickView = null;
    gongdanleixing3ClickView.setOnClickListener(null);
    gongdanleixing3ClickView = null;
    ziyuanClickView.setOnClickListener(null);
    ziyuanClickView = null;
    fuzerenClickView.setOnClickListener(null);
    fuzerenClickView = null;
    chaoshijibieClickView.setOnClickListener(null);
    chaoshijibieClickView = null;
    tijiaoClickView.setOnClickListener(null);
    tijiaoClickView = null;
    ygdhClickView.setOnClickListener(null);
    ygdhClickView = null;
  }
}
