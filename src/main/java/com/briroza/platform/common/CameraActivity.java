/*
 * Hosts a single camera screen by inflating activity_auto_camera and placing a
 * Camera2BasicFragment into its fl_container view.
 */
package com.briroza.platform.common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class CameraActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_auto_camera);
    // Only on first creation; after a restore the fragment manager brings the fragment back
    // itself, so adding again would stack a second one.
    if (null == savedInstanceState) {
      getFragmentManager().beginTransaction()
          .replace(R.id.fl_container, Camera2BasicFragment.newInstance())
          .commit();
    }
  }
}
