/*
 * Binds the image view of a PhotoDetailAdapter.ViewHolder from its item view and clears it again.
 * unbind may run only once: a second call finds target null and throws.
 */
package com.ck.internalcontrol.wedgit;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;

public class PhotoDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotoDetailAdapter.ViewHolder target;

  @UiThread
  public PhotoDetailAdapter$ViewHolder_ViewBinding(PhotoDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout lacks img_photo or if that view is not an
    // ImageView.
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoto = null;
  }
}
