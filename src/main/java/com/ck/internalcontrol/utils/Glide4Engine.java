/*
 * Lets Matisse load images through Glide. override makes Glide decode at the requested size
 * instead of the ImageView's size.
 */
package com.ck.internalcontrol.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * Matisse 的图片加载引擎，用 Glide 4 加载并缩放到 resizeX × resizeY。
 */
public class Glide4Engine implements ImageEngine {

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.with(context).load(uri).override(resizeX, resizeY).into(imageView);
    }
}
