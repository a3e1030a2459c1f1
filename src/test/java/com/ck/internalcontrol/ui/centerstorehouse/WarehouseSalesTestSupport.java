/*
 * Gathers the Robolectric steps the warehouse screen tests share. These are fixed Rx and ARouter
 * setup, finding and launching the activity a screen started, clicking with the main looper
 * drained, and reading rows and texts out of RecyclerViews. Every test calls setUp first and
 * tearDown last, because setUp installs global Rx hooks and tearDown removes them.
 * answersPostToMainThread only takes effect when called after setUp. nextStarted and
 * startedForResult take intents off Robolectric's started-activity queues, and launch builds the
 * named activity from one, failing the test when nothing, or the wrong class, was started.
 */
package com.ck.internalcontrol.ui.centerstorehouse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.example.shimaostaff.ApiServer;
import com.example.shimaostaff.ClickGuards;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.view.MainScreenSupport;
import com.example.shimaostaff.view.TabActivity;
import com.example.shimaostaff.work.DeskFragment;
import com.tamic.jswebview.view.ProgressBarWebView;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** Shared steps of the warehouse, after-sales and rent & sale screen tests. */
public final class WarehouseSalesTestSupport {
    private WarehouseSalesTestSupport() {
    }

    /**
     * Rx work runs inline; ARouter (initialised once per JVM by the first test's Application)
     * starts context-less navigation() from this test's Application, as it would in one process.
     */
    public static void setUp() throws Exception {
        // Trampoline runs io work on the calling thread, so a request and its answer complete
        // inside the call that starts them.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // AndroidSchedulers' main-thread scheduler is made once per JVM (its init hook only counts
        // for the first test that loads it); this hook applies on every call
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The field is static and private, hence the reflection; it must hold this test's
        // Application because nextStarted's fallback reads started activities from exactly that
        // object.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, ApplicationProvider.getApplicationContext());
        // Default signed-in user; each test adds its own SP_PEOPLE keys after this call.
        ApplicationProvider.getApplicationContext().getSharedPreferences("SP_PEOPLE", 0).edit()
                .putString("UserId", "u1").putString("UserName", "张三").commit();
    }

    /**
     * Answers reach the screen through the main looper, as on a device, where the code relies on
     * running on after starting a request (the test then waits with ApiServer.waitUntil).
     */
    public static void answersPostToMainThread() {
        // Overrides the trampoline that setUp installs, so it must be called after setUp; answers
        // then wait in the main looper until it is idled, as click does.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
    }

    public static void tearDown() {
        // Both plugin sets are reset so the scheduler hooks don't leak into the next test in the
        // same JVM.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * The main screen's 工作台 tab for a signed-in user whose menu (getCurrentUserMenu) has these
     * 工作台 children (JSON objects {alias, name, children}); its H5 page calls the bridge
     * htmlJumpToApp with {"key": key}. Returns the screen DeskFragment started.
     */
    public static Intent deskTile(ApiServer api, String key, String menuChildren) throws Exception {
        // The token and account go both to SP_PEOPLE and through SPUtil, so both stores hold the
        // same values.
        Application app = ApplicationProvider.getApplicationContext();
        app.getSharedPreferences("SP_PEOPLE", 0).edit().putString("UserToken", "tok-1").putString("UserAccount", "zhangsan").commit();
        SPUtil.putString(app, "UserToken", "tok-1");
        SPUtil.putString(app, "UserAccount", "zhangsan");
        // Stubs the three startup requests of the main screen; the menu wraps the given children
        // in one gzt entry named 工作台.
        api.answer("/user-center/api/usercenter/v1/ucOrg/userList/", "[]")
                .answer("/user-center/api/Satisfaction/v1/satisfaction/getAllSatisfactionNoAuth", "[]")
                .answer("/portal/sys/sysMenu/v1/getCurrentUserMenu",
                        "{\"value\":[{\"alias\":\"gzt\",\"name\":\"工作台\",\"children\":[" + menuChildren + "]}]}");
        TabActivity tab = Robolectric.buildActivity(TabActivity.class, new Intent()).setup().get();
        // The desk tab is clicked only after the menu has arrived.
        ApiServer.waitUntil(() -> !tab.getUserMenu().isEmpty());
        click(tab, R.id.tv_tab_desk);
        // web stays null if no DeskFragment is attached; if several are attached, the last one
        // found is used.
        WebView web = null;
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f instanceof DeskFragment) {
                web = ((ProgressBarWebView) f.getView().findViewById(R.id.webview)).getWebView();
            }
        }
        // Both queues are emptied so that nextStarted below returns only what the bridge call
        // starts, not the main screen's earlier starts.
        shadowOf(tab).clearNextStartedActivities();
        shadowOf(app).clearNextStartedActivities();
        MainScreenSupport.callFromPage(web, "htmlJumpToApp", "{\"key\":\"" + key + "\"}");
        // Null when the bridge call started nothing.
        return nextStarted(tab);
    }

    /** The next activity started from the activity or (ARouter without a context) the application. */
    public static Intent nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call moves on to the next
        // start; the activity's queue is read before the Application's.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        }
        return next;
    }

    /** Clicks as a user does: the main looper runs afterwards (ButterKnife re-enables clicks there). */
    public static void click(View view) {
        view.performClick();
        // Runs everything the click posted, so its effects are visible when this returns.
        ShadowLooper.idleMainLooper();
    }

    /**
     * A click after a pause, for views that drop a repeat within a second of wall-clock time
     * (ButtonClickUtils): its remembered last click is cleared instead of waiting.
     */
    public static void clickAfterPause(View view) {
        ClickGuards.forget();
        click(view);
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The activity's latest start-for-result of the class (plain starts are recorded there too). */
    public static ShadowActivity.IntentForResult startedForResult(Activity activity, Class<? extends Activity> target) {
        ShadowActivity.IntentForResult found = null;
        ShadowActivity.IntentForResult next;
        // Drains the whole queue and keeps the last match: for starts of A, B, A with target A,
        // the second A is returned, and a later call sees only starts made after this one.
        while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            // Intents without a component, which don't name a class, are skipped.
            if (next.intent.getComponent() != null && target.getName().equals(next.intent.getComponent().getClassName())) {
                found = next;
            }
        }
        if (found == null) {
            throw new AssertionError("nothing started for result: " + target.getSimpleName());
        }
        return found;
    }

    /** Starts the activity an intent names, as Android would. */
    public static <T extends Activity> T launch(Intent intent, Class<T> expected) {
        // A null intent means nothing was started, and one without a component can't name the
        // activity to build.
        if (intent == null || intent.getComponent() == null) {
            throw new AssertionError("nothing started");
        }
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        // setup() takes the activity through create, start and resume, so its views exist and its
        // first requests are made on return.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Lays the list out so its rows exist, and returns them. */
    public static List<View> rows(RecyclerView list) {
        // Measures 1080 px wide exactly and up to 20000 px high, so only rows that fit within that
        // height are laid out and returned; each call lays the list out again.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The text of the view with the id in each row. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            // A row without the id fails with a NullPointerException, because findViewById returns
            // null.
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
