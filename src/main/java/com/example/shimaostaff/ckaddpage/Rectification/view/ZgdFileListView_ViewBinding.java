/*
 * Fills ZgdFileListView's two bound fields, both LinearLayouts here, by looking up
 * R.id.imagesParent and R.id.imageContainer in the source view, failing if either is missing or
 * mistyped; ButterKnife.bind(this) in the view's constructor reaches it by name. unbind nulls both
 * fields and may run only once.
 */
package com.example.shimaostaff.ckaddpage.Rectification.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class ZgdFileListView_ViewBinding implements Unbinder {
  private ZgdFileListView target;

  public ZgdFileListView_ViewBinding(ZgdFileListView target) {
    this(target, target);
  }

  public ZgdFileListView_ViewBinding(ZgdFileListView target, View source) {
    this.target = target;

    target.m_imagesParent = Utils.findRequiredViewAsType(source, R.id.imagesParent, "field 'm_imagesParent'", LinearLayout.class);
    target.m_imageContainer = Utils.findRequiredViewAsType(source, R.id.imageContainer, "field 'm_imageContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZgdFileListView target = this.target;
    // Clearing target on the first unbind makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_imagesParent = null;
    target.m_imageContainer = null;
  }
}
