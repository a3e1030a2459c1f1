/*
 * Connects MineFragment's layout to the fragment: it fills eight view fields and sends clicks from
 * eight views to onViewClicked. The constructor finds each view by id. unbind later clears the
 * fields and removes the listeners, using view references that this object keeps.
 */
package com.example.shimaostaff.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  private MineFragment target;

  /**
   * Each clickable view is kept here so unbind can remove its listener, even for views that have
   * no field in the fragment.
   */
  private View mineRlHeadView;

  private View llCheckinView;

  private View llMyApprovalView;

  private View llYijianfankuiView;

  private View llSettingView;

  private View llHealthView;

  private View llInputFaceView;

  private View llSettingInfoView;

  /**
   * The findRequired* calls throw when an id is missing from the layout or has the wrong type; the
   * description string is used in that error message.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mineTvSlogan = Utils.findRequiredViewAsType(source, R.id.mine_tv_slogan, "field 'mineTvSlogan'", TextView.class);
    target.doneTvNum = Utils.findRequiredViewAsType(source, R.id.done_tv_num, "field 'doneTvNum'", TextView.class);
    target.ivMineHead = Utils.findRequiredViewAsType(source, R.id.iv_mine_head, "field 'ivMineHead'", ImageView.class);
    // A single lookup serves as both the fragment field and the click source, and it is cast only
    // after it has been found.
    view = Utils.findRequiredView(source, R.id.mine_rl_head, "field 'mineRlHead' and method 'onViewClicked'");
    target.mineRlHead = Utils.castView(view, R.id.mine_rl_head, "field 'mineRlHead'", RelativeLayout.class);
    mineRlHeadView = view;
    // The debouncing listener drops repeat taps until the main thread re-enables clicks, so a
    // double tap opens a screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    target.tvMineAddress = Utils.findRequiredViewAsType(source, R.id.tv_mine_address, "field 'tvMineAddress'", TextView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_checkin, "field 'llCheckin' and method 'onViewClicked'");
    target.llCheckin = Utils.castView(view, R.id.ll_checkin, "field 'llCheckin'", LinearLayout.class);
    llCheckinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no fragment field, so this binding object holds the only reference to it.
    view = Utils.findRequiredView(source, R.id.ll_my_approval, "method 'onViewClicked'");
    llMyApprovalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yijianfankui, "method 'onViewClicked'");
    llYijianfankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_health, "method 'onViewClicked'");
    llHealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_input_face, "method 'onViewClicked'");
    llInputFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_info, "method 'onViewClicked'");
    llSettingInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws, because the target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views after its view is destroyed.
    target.mineTvSlogan = null;
    target.doneTvNum = null;
    target.ivMineHead = null;
    target.mineRlHead = null;
    target.tvMineName = null;
    target.tvMineAddress = null;
    target.rl2 = null;
    target.llCheckin = null;

    // Removing each listener drops the anonymous class that captures the fragment, so the views no
    // longer reference it.
    mineRlHeadView.setOnClickListener(null);
    mineRlHeadView = null;
    llCheckinView.setOnClickListener(null);
    llCheckinView = null;
    llMyApprovalView.setOnClickListener(null);
    llMyApprovalView = null;
    llYijianfankuiView.setOnClickListener(null);
    llYijianfankuiView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llHealthView.setOnClickListener(null);
    llHealthView = null;
    llInputFaceView.setOnClickListener(null);
    llInputFaceView = null;
    llSettingInfoView.setOnClickListener(null);
    llSettingInfoView = null;
  }
}
