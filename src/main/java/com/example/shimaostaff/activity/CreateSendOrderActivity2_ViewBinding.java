/*
 * Looks up the create-order screen's widgets in a view tree and stores them in the given
 * CreateSendOrderActivity2's fields, then detaches them again on request. The two-argument
 * constructor does all the binding, and the one-argument form searches the activity's whole
 * window. Twelve views get a click listener, and every listener forwards the clicked view to the
 * target's single onViewClicked method. Each clickable view is also kept in a private field so
 * that unbind can remove its listener. unbind must run at most once: it clears all 24 target
 * fields and then all twelve listeners.
 */
package com.example.shimaostaff.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class CreateSendOrderActivity2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so it doubles as the "still bound" flag that unbind
   * checks.
   */
  private CreateSendOrderActivity2 target;

  /**
   * Each private View field below holds a clickable view only so unbind can strip its listener
   * after the matching target field has been nulled.
   */
  private View createLlTiaoxianView;

  private View createLlGongdanleixingView;

  private View createLlZiyuanView;

  private View createLlFuzerenView;

  private View createLlChaoshijibieView;

  private View createTvTijiaoView;

  private View createTvDikuaiView;

  private View createLlZiyuantypeView;

  private View createLlGongdanleixing2View;

  private View createLlGongdanleixing3View;

  private View createLlYgdhView;

  /**
   * The back view has no target field at all, so this reference is the only handle unbind has on
   * it.
   */
  private View ivBackView;

  /**
   * Searches the window's decor view, so it only succeeds once the activity's content view holds
   * every required id; otherwise the first lookup throws.
   */
  public CreateSendOrderActivity2_ViewBinding(CreateSendOrderActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom and stop at the first missing or mistyped view, leaving the fields
   * before it already assigned on the target.
   */
  public CreateSendOrderActivity2_ViewBinding(final CreateSendOrderActivity2 target, View source) {
    this.target = target;

    // The quoted description is used only in the exception message when the id is absent from
    // source or the view is not a TextView.
    target.createTvTiaoxian = Utils.findRequiredViewAsType(source, R.id.create_tv_tiaoxian, "field 'createTvTiaoxian'", TextView.class);
    // The view is fetched untyped first so the same reference can be cast for the target field and
    // also kept as a plain View for listener removal.
    View view = Utils.findRequiredView(source, R.id.create_ll_tiaoxian, "field 'createLlTiaoxian' and method 'onViewClicked'");
    target.createLlTiaoxian = Utils.castView(view, R.id.create_ll_tiaoxian, "field 'createLlTiaoxian'", LinearLayout.class);
    createLlTiaoxianView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which protects
    // actions such as the submit button from double firing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.createTvGongdanleixing = Utils.findRequiredViewAsType(source, R.id.create_tv_gongdanleixing, "field 'createTvGongdanleixing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.create_ll_gongdanleixing, "field 'createLlGongdanleixing' and method 'onViewClicked'");
    target.createLlGongdanleixing = Utils.castView(view, R.id.create_ll_gongdanleixing, "field 'createLlGongdanleixing'", LinearLayout.class);
    createLlGongdanleixingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.createTvZiyuan = Utils.findRequiredViewAsType(source, R.id.create_tv_ziyuan, "field 'createTvZiyuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.create_ll_ziyuan, "field 'createLlZiyuan' and method 'onViewClicked'");
    target.createLlZiyuan = Utils.castView(view, R.id.create_ll_ziyuan, "field 'createLlZiyuan'", LinearLayout.class);
    createLlZiyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.createTvFuzeren = Utils.findRequiredViewAsType(source, R.id.create_tv_fuzeren, "field 'createTvFuzeren'", TextView.class);
    view = Utils.findRequiredView(source, R.id.create_ll_fuzeren, "field 'createLlFuzeren' and method 'onViewClicked'");
    target.createLlFuzeren = Utils.castView(view, R.id.create_ll_fuzeren, "field 'createLlFuzeren'", LinearLayout.class);
    createLlFuzerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.createTvChaoshijibie = Utils.findRequiredViewAsType(source, R.id.create_tv_chaoshijibie, "field 'createTvChaoshijibie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.create_ll_chaoshijibie, "field 'createLlChaoshijibie' and method 'onViewClicked'");
    target.createLlChaoshijibie = Utils.castView(view, R.id.create_ll_chaoshijibie, "field 'createLlChaoshijibie'", LinearLayout.class);
    createLlChaoshijibieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two EditText fields are bound for reading input only and get no listener.
    target.etWentimiaoshu = Utils.findRequiredViewAsType(source, R.id.et_wentimiaoshu, "field 'etWentimiaoshu'", EditText.class);
    target.etWeizhi = Utils.findRequiredViewAsType(source, R.id.et_weizhi, "field 'etWeizhi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.create_tv_tijiao, "field 'createTvTijiao' and method 'onViewClicked'");
    target.createTvTijiao = Utils.castView(view, R.id.create_tv_tijiao, "field 'createTvTijiao'", TextView.class);
    createTvTijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the rows above, this clickable view is itself the TextView, so it has no separate
    // LinearLayout container.
    view = Utils.findRequiredView(source, R.id.create_tv_dikuai, "field 'createTvDikuai' and method 'onViewClicked'");
    target.createTvDikuai = Utils.castView(view, R.id.create_tv_dikuai, "field 'createTvDikuai'", TextView.class);
    createTvDikuaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.createTvZiyuantype = Utils.findRequiredViewAsType(source, R.id.create_tv_ziyuantype, "field 'createTvZiyuantype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.create_ll_ziyuantype, "field 'createLlZiyuantype' and method 'onViewClicked'");
    target.createLlZiyuantype = Utils.castView(view, R.id.create_ll_ziyuantype, "field 'createLlZiyuantype'", LinearLayout.class);
    createLlZiyuantypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the RecyclerView reference is stored; its adapter and layout manager are not set here.
    target.rvImglist = Utils.findRequiredViewAsType(source, R.id.rv_imglist, "field 'rvImglist'", RecyclerView.class);
    target.createTvGongdanleixing2 = Utils.findRequiredViewAsType(source, R.id.create_tv_gongdanleixing2, "field 'createTvGongdanleixing2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.create_ll_gongdanleixing2, "field 'createLlGongdanleixing2' and method 'onViewClicked'");
    target.createLlGongdanleixing2 = Utils.castView(view, R.id.create_ll_gongdanleixing2, "field 'createLlGongdanleixing2'", LinearLayout.class);
    createLlGongdanleixing2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.createTvGongdanleixing3 = Utils.findRequiredViewAsType(source, R.id.create_tv_gongdanleixing3, "field 'createTvGongdanleixing3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.create_ll_gongdanleixing3, "field 'createLlGongdanleixing3' and method 'onViewClicked'");
    target.createLlGongdanleixing3 = Utils.castView(view, R.id.create_ll_gongdanleixing3, "field 'createLlGongdanleixing3'", LinearLayout.class);
    createLlGongdanleixing3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // gdlxTv is bound as a plain TextView without a click handler.
    target.gdlxTv = Utils.findRequiredViewAsType(source, R.id.gdlx_tv, "field 'gdlxTv'", TextView.class);
    target.createTvYgdh = Utils.findRequiredViewAsType(source, R.id.create_tv_ygdh, "field 'createTvYgdh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.create_ll_ygdh, "field 'createLlYgdh' and method 'onViewClicked'");
    target.createLlYgdh = Utils.castView(view, R.id.create_ll_ygdh, "field 'createLlYgdh'", LinearLayout.class);
    createLlYgdhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only, so the description names just the method and no field is written
    // on the target.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets this.target be cleared first while the fields below can still be
    // reached.
    CreateSendOrderActivity2 target = this.target;
    // A second call to unbind fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createTvTiaoxian = null;
    target.createLlTiaoxian = null;
    target.createTvGongdanleixing = null;
    target.createLlGongdanleixing = null;
    target.createTvZiyuan = null;
    target.createLlZiyuan = null;
    target.createTvFuzeren = null;
    target.createLlFuzeren = null;
    target.createTvChaoshijibie = null;
    target.createLlChaoshijibie = null;
    target.etWentimiaoshu = null;
    target.etWeizhi = null;
    target.createTvTijiao = null;
    target.createTvDikuai = null;
    target.createTvZiyuantype = null;
    target.createLlZiyuantype = null;
    target.rvImglist = null;
    target.createTvGongdanleixing2 = null;
    target.createLlGongdanleixing2 = null;
    target.createTvGongdanleixing3 = null;
    target.createLlGongdanleixing3 = null;
    target.gdlxTv = null;
    target.createTvYgdh = null;
    target.createLlYgdh = null;

    // Listeners are removed through the private copies, because the target fields are already null
    // and the back view was never stored on the target.
    createLlTiaoxianView.setOnClickListener(null);
    createLlTiaoxianView = null;
    createLlGongdanleixingView.setOnClickListener(null);
    createLlGongdanleixingView = null;
    createLlZiyuanView.setOnClickListener(null);
    createLlZiyuanView = null;
    createLlFuzerenView.setOnClickListener(null);
    createLlFuzerenView = null;
    createLlChaoshijibieView.setOnClickListener(null);
    createLlChaoshijibieView = null;
    createTvTijiaoView.setOnClickListener(null);
    createTvTijiaoView = null;
    createTvDikuaiView.setOnClickListener(null);
    createTvDikuaiView = null;
    createLlZiyuantypeView.setOnClickListener(null);
    createLlZiyuantypeView = null;
    createLlGongdanleixing2View.setOnClickListener(null);
    createLlGongdanleixing2View = null;
    createLlGongdanleixing3View.setOnClickListener(null);
    createLlGongdanleixing3View = null;
    createLlYgdhView.setOnClickListener(null);
    createLlYgdhView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
