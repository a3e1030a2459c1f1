/*
 * Test helpers that drive the app the way a user does. open stores the sign-in, answers the menu
 * and startup lookups, then builds the tab screen. follow and nextIntent take the intent a screen
 * just started and build the next screen from it. waitForStart and awaitRequest wrap their checks
 * as conditions for ApiServer.waitUntil, while textsOf, clickText and row read or press views in a
 * laid-out hierarchy. Reading a started intent removes it from the activity's shadow queue, so
 * these calls must follow the order in which screens were started.
 */
package com.example.shimaostaff.checkworkorders;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import com.example.shimaostaff.ApiServer;
import com.example.shimaostaff.view.TabActivity;

import org.robolectric.Robolectric;

/** Tests that start where a signed-in user starts: the work tab, with the menu the server grants. */
public final class WorkTab {
    /**
     * Holds only static helpers; the private constructor keeps it from being instantiated.
     */
    private WorkTab() {
    }

    /** Stores the signed-in user as login does and opens TabActivity with the given menu aliases. */
    public static TabActivity open(ApiServer api, String... aliases) {
        // commit() writes synchronously, so the user id, token and account are stored before
        // TabActivity reads them during setup.
        ApplicationProvider.getApplicationContext().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE).edit()
                .putString("UserId", "u7").putString("UserToken", "tk").putString("UserAccount", "zs").commit();
        // Builds one {"alias":…} object per argument, with commas only between them: ("a","b")
        // gives {"alias":"a"},{"alias":"b"}, and no arguments give an empty children array.
        StringBuilder menu = new StringBuilder();
        for (String alias : aliases) {
            menu.append(menu.length() == 0 ? "" : ",").append("{\"alias\":\"").append(alias).append("\"}");
        }
        // These answers are registered before the activity is built, because setup() runs create
        // through resume, and the screen may already send these requests there. The granted
        // aliases are the children of one "gzt" entry.
        api.answer("/portal/sys/sysMenu", "{\"value\":[{\"alias\":\"gzt\",\"children\":[" + menu + "]}]}")
                .answer("/user-center/api/usercenter/v1/ucOrg/userList", "[]")
                .answer("/user-center/api/Satisfaction/v1/satisfaction/getAllSatisfactionNoAuth", "[]");
        return Robolectric.buildActivity(TabActivity.class).setup().get();
    }

    /** Builds the screen the activity started last, with the intent it was started with. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // nextIntent removes the intent from the shadow's queue, so a second follow from the same
        // activity sees the next start, not this one.
        return Robolectric.buildActivity(expected, nextIntent(from, expected)).setup().get();
    }

    /** The intent the activity started last, checked to open the expected screen. */
    public static Intent nextIntent(Activity from, Class<? extends Activity> expected) {
        // getNextStartedActivity pops the oldest unread start and returns null when none is left.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Waits until the activity starts this screen (passing over permission requests and other screens) and returns its intent. */
    public static Intent waitForStart(Activity from, Class<? extends Activity> screen) throws InterruptedException {
        // A one-element array lets the lambda record the match, since the locals it captures must
        // be effectively final.
        Intent[] found = new Intent[1];
        ApiServer.waitUntil(() -> {
            Intent next;
            // Drains the queue, dropping every start for another screen or without a component. It
            // stops at the first match, so starts made after it stay queued.
            while (found[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits until the app has sent a request whose path starts with the prefix, and returns it. */
    public static okhttp3.mockwebserver.RecordedRequest awaitRequest(ApiServer api, String prefix) throws InterruptedException {
        okhttp3.mockwebserver.RecordedRequest[] found = new okhttp3.mockwebserver.RecordedRequest[1];
        ApiServer.waitUntil(() -> {
            try {
                // Keeps the first request found, so later polls don't replace it.
                found[0] = found[0] != null ? found[0] : api.request(prefix);
            } catch (InterruptedException e) {
                // The checked interrupt is rethrown as an AssertionError so that it fails the test
                // from inside the condition.
                throw new AssertionError(e);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The texts a view shows, joined with '|'. */
    public static String textsOf(View view) {
        // A TextView, including buttons and edit texts, gives its own text and is not searched
        // further.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textsOf(((ViewGroup) view).getChildAt(i));
                if (!text.isEmpty()) {
                    // Empty texts are skipped so separators never double: children "A", "" and "B"
                    // give "A|B". A leaf that is neither a TextView nor a group gives "".
                    texts.append(texts.length() == 0 ? "" : "|").append(text);
                }
            }
        }
        return texts.toString();
    }

    /** Clicks the nearest clickable view around the first text view showing this text; false when none shows it yet. */
    public static boolean clickText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // Climbs from the matched text through its ancestors until one has a click listener. Above
        // the decor view getParent is not a View, so the walk ends with null and a false return.
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view != null && view.performClick();
    }

    private static View find(View view, String text) {
        // A depth-first, pre-order search that returns the first match. contentEquals compares the
        // characters, so styled text still matches the plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays a list out on a tall screen so that its rows exist as views. */
    public static View row(RecyclerView list, int index) {
        // measure(0, 0) passes UNSPECIFIED specs. The fixed 1000×4000 layout then gives the list
        // room to bind its first rows as children, so index counts laid-out rows from the top.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(index);
    }
}
