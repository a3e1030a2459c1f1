/*
 * Resets two static click-debounce fields through reflection so every test starts with clicks
 * accepted. Robolectric's per-test setup hook calls forget(), and tests can also call it directly
 * between two clicks.
 */
package com.example.shimaostaff;

import android.os.Looper;

import com.ck.internalcontrol.wedgit.ButtonClickUtils;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The app's two click guards outlive a test in its JVM: ButtonClickUtils drops a click within a
 * second of the last one on the clock (which starts again for each test), and ButterKnife ignores
 * clicks until a re-enable it posts to the main looper has run (lost when a test ends right after
 * a click). Robolectric runs this plugin (META-INF/services) before every test, so no test depends
 * on how fast the one before it ran; tests call forget() for a user's pause between two clicks.
 */
public class ClickGuards implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        forget();
    }

    /**
     * Both fields are static, so null is passed as the target object. If either field is renamed
     * or missing, the reflective lookup fails and the test errors with IllegalStateException
     * instead of running with a stale guard.
     */
    public static void forget() {
        try {
            Field last = ButtonClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
            // ButterKnife's class makes a handler on the main looper, which the first test has yet to get
            if (Looper.getMainLooper() != null) {
                Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
                enabled.setAccessible(true);
                // Setting true does by hand what ButterKnife's posted re-enable would have done,
                // so the next bound click is handled.
                enabled.setBoolean(null, true);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
