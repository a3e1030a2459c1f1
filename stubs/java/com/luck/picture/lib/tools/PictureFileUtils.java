// Stand-in for PictureSelector's PictureFileUtils (media picker not rebuilt): this picker writes no cache files, so there is nothing to delete.
package com.luck.picture.lib.tools;

import android.content.Context;

public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    public static void deleteCacheDirFile(Context context, int type) {
    }

    public static void deleteAllCacheDirFile(Context context) {
    }
}
