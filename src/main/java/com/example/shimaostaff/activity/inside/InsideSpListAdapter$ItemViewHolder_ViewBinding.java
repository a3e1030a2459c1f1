/*
 * Fills the view fields of an InsideSpListAdapter.ItemViewHolder from an inflated row, and empties
 * them again on unbind. The constructor resolves each id under the source view through
 * Utils.findRequiredViewAsType and stores the holder as target. unbind reads and clears that
 * target, then sets the same fields to null. The two calls run in that order, and unbind works
 * only once per binding.
 */
package com.example.shimaostaff.activity.inside;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ck.internalcontrol.wedgit.CustomRecyclerView;
import com.ck.internalcontrol.wedgit.InnerScollEditText;
import com.ck.internalcontrol.wedgit.InsideUpAndDownArrow;
import com.example.shimaostaff.R;

public class InsideSpListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It stays set until unbind, and null afterwards means the
   * bindings are already cleared.
   */
  private InsideSpListAdapter.ItemViewHolder target;

  /**
   * The source view must contain every id below, each holding a view of the stated class. If one
   * is missing or of another type, findRequiredViewAsType raises an error quoting the field text
   * passed with it, so the layout and the holder have to change together.
   */
  public InsideSpListAdapter$ItemViewHolder_ViewBinding(InsideSpListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.item_view = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'item_view'", NestedScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.im_select = Utils.findRequiredViewAsType(source, R.id.im_select, "field 'im_select'", ImageView.class);
    target.item_show_close = Utils.findRequiredViewAsType(source, R.id.item_show_close, "field 'item_show_close'", InsideUpAndDownArrow.class);
    target.head_view_ll = Utils.findRequiredViewAsType(source, R.id.head_view_ll, "field 'head_view_ll'", LinearLayout.class);
    target.head_ss_ll = Utils.findRequiredViewAsType(source, R.id.head_ss_ll, "field 'head_ss_ll'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.yw_wd_tv = Utils.findRequiredViewAsType(source, R.id.yw_wd_tv, "field 'yw_wd_tv'", TextView.class);
    target.item_zr_ll = Utils.findRequiredViewAsType(source, R.id.item_zr_ll, "field 'item_zr_ll'", LinearLayout.class);
    target.item_zr_select_ll = Utils.findRequiredViewAsType(source, R.id.item_zr_select_ll, "field 'item_zr_select_ll'", LinearLayout.class);
    target.zr_wd_tv_again = Utils.findRequiredViewAsType(source, R.id.zr_wd_tv_again, "field 'zr_wd_tv_again'", TextView.class);
    target.item_zr_tv = Utils.findRequiredViewAsType(source, R.id.item_zr_tv, "field 'item_zr_tv'", TextView.class);
    target.zr_wd_tv = Utils.findRequiredViewAsType(source, R.id.zr_wd_tv, "field 'zr_wd_tv'", TextView.class);
    target.jc_wd_tv = Utils.findRequiredViewAsType(source, R.id.jc_wd_tv, "field 'jc_wd_tv'", TextView.class);
    target.item_pf_tv = Utils.findRequiredViewAsType(source, R.id.item_pf_tv, "field 'item_pf_tv'", TextView.class);
    target.item_dc_tv = Utils.findRequiredViewAsType(source, R.id.item_dc_tv, "field 'item_dc_tv'", TextView.class);
    target.item_bz_tv = Utils.findRequiredViewAsType(source, R.id.item_bz_tv, "field 'item_bz_tv'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.score_num = Utils.findRequiredViewAsType(source, R.id.score_num, "field 'score_num'", TextView.class);
    target.score_msg = Utils.findRequiredViewAsType(source, R.id.score_msg, "field 'score_msg'", TextView.class);
    target.et_points_deduction = Utils.findRequiredViewAsType(source, R.id.et_points_deduction, "field 'et_points_deduction'", InnerScollEditText.class);
    target.rv_standard_zip = Utils.findRequiredViewAsType(source, R.id.rv_standard_zip, "field 'rv_standard_zip'", RecyclerView.class);
    target.upload_file = Utils.findRequiredViewAsType(source, R.id.upload_file, "field 'upload_file'", TextView.class);
    // The layout id is detail_rv_photo while the holder field is detailRvPhoto; the quoted text
    // names the field, not the id.
    target.detailRvPhoto = Utils.findRequiredViewAsType(source, R.id.detail_rv_photo, "field 'detailRvPhoto'", CustomRecyclerView.class);
    target.tv_text_num = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tv_text_num'", TextView.class);
  }

  @Override
  public void unbind() {
    // Taken into a local before the check so the fields can still be cleared after this.target is
    // set to null. A second unbind finds null and throws.
    InsideSpListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views. It covers the same set
    // the constructor assigned, so a field added there needs a line here too.
    target.item_view = null;
    target.title = null;
    target.im_select = null;
    target.item_show_close = null;
    target.head_view_ll = null;
    target.head_ss_ll = null;
    target.container = null;
    target.yw_wd_tv = null;
    target.item_zr_ll = null;
    target.item_zr_select_ll = null;
    target.zr_wd_tv_again = null;
    target.item_zr_tv = null;
    target.zr_wd_tv = null;
    target.jc_wd_tv = null;
    target.item_pf_tv = null;
    target.item_dc_tv = null;
    target.item_bz_tv = null;
    target.score = null;
    target.score_num = null;
    target.score_msg = null;
    target.et_points_deduction = null;
    target.rv_standard_zip = null;
    target.upload_file = null;
    target.detailRvPhoto = null;
    target.tv_text_num = null;
  }
}
