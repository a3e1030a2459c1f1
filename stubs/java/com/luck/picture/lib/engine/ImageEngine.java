// Stand-in for PictureSelector's ImageEngine (media picker not rebuilt): how the picker would load one image into a view.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {

    /**
     * The library's interface declares further loading methods besides this one.
     */
    void loadImage(Context context, String url, ImageView imageView);
}
