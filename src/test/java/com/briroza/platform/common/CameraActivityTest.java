/*
 * Starts CameraActivity through its full create–start–resume setup. It then checks that
 * fl_container holds a Camera2BasicFragment whose view has been created.
 */
package com.briroza.platform.common;

import static org.junit.Assert.assertTrue;

import com.example.shimaostaff.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The check-in module's own camera screen (nothing opens it): it starts with its preview. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @Test
    public void startsWithTheCameraPreview() {
        ActivityController<CameraActivity> camera = Robolectric.buildActivity(CameraActivity.class).setup();
        try {
            android.app.Fragment preview = camera.get().getFragmentManager().findFragmentById(R.id.fl_container);
            // The failure message prints the fragment that was found, or "null".
            assertTrue(String.valueOf(preview), preview instanceof Camera2BasicFragment && preview.getView() != null);
        } finally {
            // Teardown runs in finally, so the activity is destroyed even when the assertion
            // fails.
            camera.pause().stop().destroy();
        }
    }
}
