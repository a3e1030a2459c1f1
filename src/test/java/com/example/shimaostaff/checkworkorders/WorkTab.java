package com.example.shimaostaff.checkworkorders;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.example.shimaostaff.ApiServer;
import com.example.shimaostaff.view.TabActivity;

import org.robolectric.Robolectric;

/** Part P3's tests start where a signed-in user starts: the work tab, with the menu the server grants. */
public final class WorkTab {
    private WorkTab() {
    }

    /** Stores the signed-in user as login does and opens TabActivity with the given menu aliases. */
    public static TabActivity open(ApiServer api, String... aliases) {
        ApplicationProvider.getApplicationContext().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE).edit()
                .putString("UserId", "u7").putString("UserToken", "tk").putString("UserAccount", "zs").commit();
        StringBuilder menu = new StringBuilder();
        for (String alias : aliases) {
            menu.append(menu.length() == 0 ? "" : ",").append("{\"alias\":\"").append(alias).append("\"}");
        }
        api.answer("/portal/sys/sysMenu", "{\"value\":[{\"alias\":\"gzt\",\"children\":[" + menu + "]}]}")
                .answer("/user-center/api/usercenter/v1/ucOrg/userList", "[]")
                .answer("/user-center/api/Satisfaction/v1/satisfaction/getAllSatisfactionNoAuth", "[]");
        return Robolectric.buildActivity(TabActivity.class).setup().get();
    }

    /** Builds the screen the activity started last, with the intent it was started with. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }
}
