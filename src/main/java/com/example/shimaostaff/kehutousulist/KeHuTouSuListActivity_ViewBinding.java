/*
 * Binds the activity's annotated view fields and click handlers to views found in the layout, and
 * undoes the binding on unbind. The constructor looks up each required id, casts it to the field's
 * type and stores it on the target. The three clickable views also get debouncing listeners that
 * route to onViewClicked, and those views are kept so unbind can detach them. unbind may run only
 * once and clears every field the constructor set.
 */
package com.example.shimaostaff.kehutousulist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.filter.SMFilterView;
import com.example.shimaostaff.view.DropdownButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KeHuTouSuListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private KeHuTouSuListActivity target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View ivBackView;

  private View tvGdkhtsDivideView;

  private View tvSxView;

  public KeHuTouSuListActivity_ViewBinding(KeHuTouSuListActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public KeHuTouSuListActivity_ViewBinding(final KeHuTouSuListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description naming the field and
    // method goes into that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap does not start the block picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looks up and casts in one step; a missing view or a view of another type throws instead of
    // leaving the field null.
    target.tsDbProperty = Utils.findRequiredViewAsType(source, R.id.ts_db_property, "field 'tsDbProperty'", DropdownButton.class);
    target.tsDbCate = Utils.findRequiredViewAsType(source, R.id.ts_db_cate, "field 'tsDbCate'", DropdownButton.class);
    target.tsDbState = Utils.findRequiredViewAsType(source, R.id.ts_db_state, "field 'tsDbState'", DropdownButton.class);
    target.xrvKehutousuList = Utils.findRequiredViewAsType(source, R.id.xrv_kehutousu_list, "field 'xrvKehutousuList'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_gdkhts_divide, "field 'tvGdkhtsDivide' and method 'onViewClicked'");
    target.tvGdkhtsDivide = Utils.castView(view, R.id.tv_gdkhts_divide, "field 'tvGdkhtsDivide'", DropdownButton.class);
    tvGdkhtsDivideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tsDbMe = Utils.findRequiredViewAsType(source, R.id.ts_db_me, "field 'tsDbMe'", DropdownButton.class);
    view = Utils.findRequiredView(source, R.id.tv_sx, "field 'tvSx' and method 'onViewClicked'");
    target.tvSx = Utils.castView(view, R.id.tv_sx, "field 'tvSx'", TextView.class);
    tvSxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
    target.m_filterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'm_filterView'", SMFilterView.class);
  }

  @Override
  public void unbind() {
    KeHuTouSuListActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tsDbProperty = null;
    target.tsDbCate = null;
    target.tsDbState = null;
    target.xrvKehutousuList = null;
    target.llListwsj = null;
    target.srfList = null;
    target.tvGdkhtsDivide = null;
    target.tsDbMe = null;
    target.tvSx = null;
    target.radio = null;
    target.m_filterView = null;

    // Listeners are removed so the views no longer hold a reference to the activity through
    // onViewClicked.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGdkhtsDivideView.setOnClickListener(null);
    tvGdkhtsDivideView = null;
    tvSxView.setOnClickListener(null);
    tvSxView = null;
  }
}
