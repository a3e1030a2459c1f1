/*
 * Writes a token through SPUtil, reads it back, and checks that a missing key yields the default
 * passed in. It then opens every shared-preferences file of the app and asserts that neither the
 * key name nor the plain value appears in any of them.
 */
package com.example.shimaostaff.ckaddpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Stored user data (token, account) goes through AESUtils: keys and values are not kept in plain text. */
@RunWith(RobolectricTestRunner.class)
public class SPUtilTest {

    @Test
    public void storedValuesRoundTripAndAreEncrypted() {
        Context context = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        SPUtil.putString(context, "UserToken", "secret-token");

        assertEquals("secret-token", SPUtil.getString(context, "UserToken", ""));
        assertEquals("", SPUtil.getString(context, "Missing", ""));
        for (Context c : new Context[]{context}) {
            for (String file : new java.io.File(c.getApplicationInfo().dataDir, "shared_prefs").list()) {
                // Each file name without .xml is the preference name, so getAll returns every
                // stored pair of that file.
                Map<String, ?> all = c.getSharedPreferences(file.replace(".xml", ""), Context.MODE_PRIVATE).getAll();
                assertFalse(all.containsKey("UserToken"));
                assertFalse(all.containsValue("secret-token"));
            }
        }
    }
}
