// Stand-in for PictureSelector's PictureConfig (media picker not rebuilt): request code and result key.
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int CHOOSE_REQUEST = 188;

    /** Result intent extra holding the picked media as an ArrayList of LocalMedia. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
