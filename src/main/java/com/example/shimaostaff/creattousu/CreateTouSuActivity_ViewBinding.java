/*
 * Finds the complaint-creation screen's views inside a given root view, stores them in the
 * activity's fields, and routes taps on seven of them to the activity's single onViewClicked
 * handler through debounced listeners. Each lookup is a required one, so Butterknife's Utils
 * throws if an id is missing or its view has the wrong type. The activity's layout therefore has
 * to be in place before either constructor runs. The view-holding fields below keep the clickable
 * views only so that unbind can detach their listeners later. Unbind then nulls every bound field
 * on the activity, and a second call fails.
 */
package com.example.shimaostaff.creattousu;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class CreateTouSuActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. Unbind sets this to null, which is how it detects
   * that the bindings were already cleared.
   */
  private CreateTouSuActivity target;

  private View view7f0a084e;

  private View view7f0a0852;

  private View view7f0a0850;

  private View view7f0a01e9;

  private View view7f0a01e3;

  private View view7f0a0474;

  private View view7f0a084f;

  public CreateTouSuActivity_ViewBinding(CreateTouSuActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  public CreateTouSuActivity_ViewBinding(final CreateTouSuActivity target, View source) {
    this.target = target;

    View view;
    target.createEtPhone = Utils.findRequiredViewAsType(source, R.id.create_et_phone, "field 'createEtPhone'", EditText.class);
    target.createEtName = Utils.findRequiredViewAsType(source, R.id.create_et_name, "field 'createEtName'", EditText.class);
    target.tsLlChulizhong = Utils.findRequiredViewAsType(source, R.id.ts_ll_chulizhong, "field 'tsLlChulizhong'", LinearLayout.class);
    target.tsRvChulizhong = Utils.findRequiredViewAsType(source, R.id.ts_rv_chulizhong, "field 'tsRvChulizhong'", RecyclerView.class);
    target.tsTvFangshi = Utils.findRequiredViewAsType(source, R.id.ts_tv_fangshi, "field 'tsTvFangshi'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast
    // to the field's type. A wrong type is then reported with this field's description string.
    view = Utils.findRequiredView(source, R.id.ts_ll_fangshi, "field 'tsLlFangshi' and method 'onViewClicked'");
    target.tsLlFangshi = Utils.castView(view, R.id.ts_ll_fangshi, "field 'tsLlFangshi'", LinearLayout.class);
    view7f0a084e = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it after the
    // current one, so a quick double tap reaches onViewClicked once. All seven listeners call the
    // same method, which must tell the views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tsTvType = Utils.findRequiredViewAsType(source, R.id.ts_tv_type, "field 'tsTvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ts_ll_type, "field 'tsLlType' and method 'onViewClicked'");
    target.tsLlType = Utils.castView(view, R.id.ts_ll_type, "field 'tsLlType'", LinearLayout.class);
    view7f0a0852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tsTvNature = Utils.findRequiredViewAsType(source, R.id.ts_tv_nature, "field 'tsTvNature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ts_ll_nature, "field 'tsLlNature' and method 'onViewClicked'");
    target.tsLlNature = Utils.castView(view, R.id.ts_ll_nature, "field 'tsLlNature'", LinearLayout.class);
    view7f0a0850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTousuneirong = Utils.findRequiredViewAsType(source, R.id.et_tousuneirong, "field 'etTousuneirong'", EditText.class);
    target.rvImglist = Utils.findRequiredViewAsType(source, R.id.rv_imglist, "field 'rvImglist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.create_tv_tijiao, "field 'createTvTijiao' and method 'onViewClicked'");
    target.createTvTijiao = Utils.castView(view, R.id.create_tv_tijiao, "field 'createTvTijiao'", TextView.class);
    view7f0a01e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_tv_dikuai, "field 'createTvDikuai' and method 'onViewClicked'");
    target.createTvDikuai = Utils.castView(view, R.id.create_tv_dikuai, "field 'createTvDikuai'", TextView.class);
    view7f0a01e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tsTvHouse = Utils.findRequiredViewAsType(source, R.id.ts_tv_house, "field 'tsTvHouse'", TextView.class);
    // The back icon and the house row get listeners but no activity field, so only their holder
    // fields here keep a reference for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a0474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ts_ll_house, "method 'onViewClicked'");
    view7f0a084f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateTouSuActivity target = this.target;
    // A repeated unbind throws instead of doing nothing, because target is already null after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second call hits the check above even if the rest of this
    // method is skipped by an exception.
    this.target = null;

    // Nulling the activity's view fields lets the views be released while the activity object
    // itself still lives.
    target.createEtPhone = null;
    target.createEtName = null;
    target.tsLlChulizhong = null;
    target.tsRvChulizhong = null;
    target.tsTvFangshi = null;
    target.tsLlFangshi = null;
    target.tsTvType = null;
    target.tsLlType = null;
    target.tsTvNature = null;
    target.tsLlNature = null;
    target.etTousuneirong = null;
    target.rvImglist = null;
    target.createTvTijiao = null;
    target.createTvDikuai = null;
    target.tsTvHouse = null;

    // The anonymous listeners capture the activity, so they are detached from each view before the
    // holder field is dropped. Otherwise a view that outlives the binding would keep the activity
    // reachable.
    view7f0a084e.setOnClickListener(null);
    view7f0a084e = null;
    view7f0a0852.setOnClickListener(null);
    view7f0a0852 = null;
    view7f0a0850.setOnClickListener(null);
    view7f0a0850 = null;
    view7f0a01e9.setOnClickListener(null);
    view7f0a01e9 = null;
    view7f0a01e3.setOnClickListener(null);
    view7f0a01e3 = null;
    view7f0a0474.setOnClickListener(null);
    view7f0a0474 = null;
    view7f0a084f.setOnClickListener(null);
    view7f0a084f = null;
  }
}
