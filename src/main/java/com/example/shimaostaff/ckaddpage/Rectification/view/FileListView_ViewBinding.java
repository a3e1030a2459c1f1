/*
 * Binds FileListView's m_imageContainer to the LinearLayout with id imageContainer found under the
 * source view, and unbind sets it back to null.
 */
package com.example.shimaostaff.ckaddpage.Rectification.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class FileListView_ViewBinding implements Unbinder {
    private FileListView target;

    public FileListView_ViewBinding(FileListView target) {
        this(target, target);
    }

    public FileListView_ViewBinding(FileListView target, View source) {
        this.target = target;

        target.m_imageContainer = Utils.findRequiredViewAsType(source, R.id.imageContainer, "field 'm_imageContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FileListView target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.m_imageContainer = null;
    }
}
