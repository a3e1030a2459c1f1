/*
 * Binds the header, search box, progress bar, result list and empty placeholder of a
 * SearchBuildingActivity into its fields, and nulls them on unbind. There is no refresh layout and
 * no click listener, so unbind only clears fields.
 */
package com.example.shimaostaff.ckaddpage.pos;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.shimaostaff.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SearchBuildingActivity_ViewBinding implements Unbinder {
  private SearchBuildingActivity target;

  @UiThread
  public SearchBuildingActivity_ViewBinding(SearchBuildingActivity target) {
    // The decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchBuildingActivity_ViewBinding(final SearchBuildingActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name if an id is missing or has the wrong view type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.backParent = Utils.findRequiredViewAsType(source, R.id.backParent, "field 'backParent'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivDelSearch = Utils.findRequiredViewAsType(source, R.id.iv_del_search, "field 'ivDelSearch'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyParent = Utils.findRequiredViewAsType(source, R.id.emptyParent, "field 'emptyParent'", RelativeLayout.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBuildingActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.headerTitle = null;
    target.backParent = null;
    target.etSearch = null;
    target.ivDelSearch = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.emptyParent = null;
    target.headView = null;
    target.tvBack = null;
  }
}
