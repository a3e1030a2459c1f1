/*
 * Binds the widgets of CreateSendOrderActivity's layout into that activity's fields and sends
 * twelve kinds of click, eleven views in all, to its onViewClicked method. It follows the same
 * lookup and listener pattern as the CreateSendOrderActivity2 binding, but it has no view for the
 * create_ll_ygdh row, so it fills 22 fields and tracks 11 clickable views. The constructor must
 * complete before the activity uses any bound field, and unbind reverses the work exactly once.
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

public class CreateSendOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled on the first unbind call; a null value marks the binding as
   * released.
   */
  private CreateSendOrderActivity target;

  /**
   * These View references copy the clickable views so their listeners can be detached after the
   * target's own fields are cleared.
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

  /**
   * iv_back is reached only through this field, because the target has no field for it.
   */
  private View ivBackView;

  public CreateSendOrderActivity_ViewBinding(CreateSendOrderActivity target) {
    // Resolves views from the decor view of the activity's window, so it must be called after the
    // layout has been inflated into the activity.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a wrong widget class throws at once and stops the
   * rest of the binding.
   */
  public CreateSendOrderActivity_ViewBinding(final CreateSendOrderActivity target, View source) {
    this.target = target;

    target.createTvTiaoxian = Utils.findRequiredViewAsType(source, R.id.create_tv_tiaoxian, "field 'createTvTiaoxian'", TextView.class);
    // castView checks the fetched view against LinearLayout, while the untyped reference is what
    // receives the listener.
    View view = Utils.findRequiredView(source, R.id.create_ll_tiaoxian, "field 'createLlTiaoxian' and method 'onViewClicked'");
    target.createLlTiaoxian = Utils.castView(view, R.id.create_ll_tiaoxian, "field 'createLlTiaoxian'", LinearLayout.class);
    createLlTiaoxianView = view;
    // Every listener here is the same anonymous forwarder, so onViewClicked gets the clicked view
    // as its argument for each source.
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
    // Both EditTexts are stored without click handling, and their text is left for the activity to
    // read.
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
    // This TextView is both the bound field and the click target, with no wrapping row view.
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
    // The image list view is stored as a RecyclerView only; nothing else is configured on it here.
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
    // gdlxTv is the last field bound here; unlike the other binding class, no create_ll_ygdh
    // lookup follows it.
    target.gdlxTv = Utils.findRequiredViewAsType(source, R.id.gdlx_tv, "field 'gdlxTv'", TextView.class);
    // No field is assigned for iv_back, so the description string mentions only onViewClicked.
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
    // Taking a local copy first lets the binding mark itself released before the views are
    // cleared.
    CreateSendOrderActivity target = this.target;
    // This guard turns a repeated unbind into an IllegalStateException.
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

    // Listener removal has to use these private references, since the target's view fields were
    // nulled just above.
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
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
