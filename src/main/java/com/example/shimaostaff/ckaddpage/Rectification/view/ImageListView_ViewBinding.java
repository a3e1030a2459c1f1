/*
 * Fills ImageListView's two bound fields by looking up R.id.imagesParent and R.id.imageContainer
 * in the source view, failing if either is missing or of the wrong type; ButterKnife.bind(this) in
 * the view's constructor reaches it by its name. unbind nulls both fields and may run only once.
 */
package com.example.shimaostaff.ckaddpage.Rectification.view;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class ImageListView_ViewBinding implements Unbinder {
  private ImageListView target;

  /**
   * The view itself is both target and the tree searched.
   */
  public ImageListView_ViewBinding(ImageListView target) {
    this(target, target);
  }

  public ImageListView_ViewBinding(ImageListView target, View source) {
    this.target = target;

    target.m_imagesParent = Utils.findRequiredViewAsType(source, R.id.imagesParent, "field 'm_imagesParent'", HorizontalScrollView.class);
    target.m_imageContainer = Utils.findRequiredViewAsType(source, R.id.imageContainer, "field 'm_imageContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImageListView target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_imagesParent = null;
    target.m_imageContainer = null;
  }
}
