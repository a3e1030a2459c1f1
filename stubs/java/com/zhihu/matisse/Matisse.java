// Stand-in for Matisse's Matisse (media picker not rebuilt): starts the selection chain and reads the picked image Uris back from a result intent.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    /** Result intent extra holding the picked images as an ArrayList of Uri. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    /**
     * The Uris under {@link #EXTRA_RESULT_SELECTION}; without that extra, the Uris the system picker
     * started by {@link SelectionCreator#forResult(int)} returned; empty if there are none.
     */
    public static List<Uri> obtainResult(Intent data) {
        // Matisse reads only the selection extra. This stub falls back to ClipData and getData,
        // and never returns null.
        List<Uri> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        ArrayList<Uri> selection = data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
        if (selection != null) {
            return selection;
        }
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                if (clipData.getItemAt(i).getUri() != null) {
                    result.add(clipData.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            result.add(data.getData());
        }
        return result;
    }

    Activity getActivity() {
        return activity;
    }
}
