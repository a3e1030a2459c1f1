/*
 * Opens the PictureSelector gallery for images only, loading thumbnails through GlideEngine,
 * capping the selection at max and compressing picked files at quality 60. The overloads differ
 * only in whether a Fragment or an Activity receives the result, which arrives in that host's
 * onActivityResult under request code 188.
 */
package com.ck.internalcontrol.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

public class PicSelectUtil {

    public static void selectPicture(Fragment context, int max) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(max)
                .compress(true)
                .compressQuality(60)
                .forResult(188);
    }

    public static void selectPicture(Activity context, int max) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(max)
                .compress(true)
                .compressQuality(60)
                .forResult(188);
    }

}
