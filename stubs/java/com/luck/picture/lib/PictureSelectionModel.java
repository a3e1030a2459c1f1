// Stand-in for PictureSelector's PictureSelectionModel (media picker not rebuilt): collects the options; forResult asks the system for images, the preview shows nothing.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectionModel {

    private final PictureSelector selector;
    private final int chooseMode;
    private int themeStyleId;
    private boolean notPreviewDownload;
    private ImageEngine imageEngine;
    private int maxSelectNum = 9;
    private boolean compress;
    private int compressQuality = 80;

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        this.themeStyleId = themeStyleId;
        return this;
    }

    public PictureSelectionModel isNotPreviewDownload(boolean notPreviewDownload) {
        this.notPreviewDownload = notPreviewDownload;
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel compressQuality(int quality) {
        compressQuality = quality;
        return this;
    }

    /** Starts the system's content picker for images; the answer comes back under requestCode. */
    public void forResult(int requestCode) {
        // The library opens its own gallery screen, but this sends ACTION_GET_CONTENT and applies
        // only maxSelectNum. The result holds content URIs rather than a LocalMedia list, so
        // obtainMultipleResult finds no EXTRA_RESULT_SELECTION in it.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        if (selector.getFragment() != null) {
            selector.getFragment().startActivityForResult(intent, requestCode);
        } else if (selector.getActivity() != null) {
            selector.getActivity().startActivityForResult(intent, requestCode);
        }
    }

    /** There is no preview screen in this build. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
    }
}
