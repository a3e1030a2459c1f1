/*
 * Sets up and drives the app's main screen for tests of the screens reached from the 工作台 and 我的
 * tabs. `start` signs a user in through shared preferences and `SPUtil`. It then serves JSON from
 * an in-process `MockWebServer`, and the tests can change its answers at any time through `answer`
 * and `fail`. The static helpers open tabs, call the 工作台 page's JS bridge, read shown texts and
 * toasts, and click views by text. Waiting works the same way everywhere: the main looper is idled
 * repeatedly, so work posted back from Rx io threads runs until a request, intent or condition
 * shows up or the time runs out.
 */
package com.example.shimaostaff.ckaddpage.widget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.mine.MineFragment;
import com.example.shimaostaff.view.TabActivity;
import com.tamic.jswebview.browse.JsWeb.CustomWebViewClient;
import com.tamic.jswebview.view.ProgressBarWebView;

import java.lang.reflect.Method;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * What the tests of the screens opened from 工作台 and 我的 share: a signed-in user, the server on
 * the baseUrl port answering by path, the main screen's 工作台 (H5 bridge) and 我的 tabs, and
 * bounded waiting for answers.
 */
public final class DeskAndMineSupport {

    /** A phone-sized screen: the screens stack their header rows above the list. */
    public static final String PHONE = "w360dp-h800dp";

    /** Answers by path (without query); "{}" for any other path. */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /** Paths answered with a server error (HTTP 500). */
    private final Set<String> failing = ConcurrentHashMap.newKeySet();
    /**
     * Runs the dispatcher below on its own threads, which is why `answers` and `failing` are
     * concurrent collections that the test thread may change after `start`.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Requests already taken from the server but not yet matched by a `request` call. Keeping them
     * here means that waiting for one path does not lose requests sent to other paths.
     */
    private final List<RecordedRequest> seen = new ArrayList<>();

    /**
     * The preferences are committed and the dispatcher is installed before the server starts, so
     * the first screen opened already finds a user and every request gets an answer.
     */
    public DeskAndMineSupport start() throws Exception {
        // Rx keeps its real schedulers: io work (network, Room, which refuses the main thread) runs
        // on io threads and answers come back through the main looper, which waitFor runs.
        // The device clock reads the wall time, as the app's own dates do.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Context context = ApplicationProvider.getApplicationContext();
        // `commit` writes synchronously, so the values are in place before any activity reads
        // them.
        context.getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE).edit()
                .putString("UserToken", "tok-1").putString("UserId", "u-1")
                .putString("UserName", "张三").putString("UserAccount", "zhangsan").commit();
        // sign-in also keeps them in the app's encrypted store
        SPUtil.putString(context, "UserAccount", "zhangsan");
        SPUtil.putString(context, "UserToken", "tok-1");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Stripping the query makes answers and failures match by path alone, e.g.
                // "/x/y?page=1" is looked up as "/x/y".
                int q = path.indexOf('?');
                // A failing path wins over an answer registered for the same path.
                if (failing.contains(q < 0 ? path : path.substring(0, q))) {
                    return new MockResponse().setResponseCode(500).setBody("{\"message\":\"服务器错误\"}");
                }
                String body = answers.get(q < 0 ? path : path.substring(0, q));
                if (body == null && path.startsWith("/user-center/api/on-blacklist")) {
                    body = "{\"state\":true}"; // the session check on tab switches
                }
                // Unknown paths get "{}" with a JSON content type rather than a 404.
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(body == null ? "{}" : body);
            }
        });
        // the 工作 tab (opened first) parses its project list as an array
        answer("/user-center/api/usercenter/v1/ucOrg/userList/u-1", "[]");
        answer("/user-center/api/Satisfaction/v1/satisfaction/getAllSatisfactionNoAuth", "[]");
        // `server.start` takes only the port, so the host in `baseUrl` is not used here.
        server.start(URI.create(System.getProperty("baseUrl")).getPort());
        return this;
    }

    public void stop() throws Exception {
        // `shutdown` also releases the port, so the next test's `start` can bind it again.
        server.shutdown();
    }

    /** Answers the given path (e.g. "/appcenter/api/...") with the JSON. */
    public DeskAndMineSupport answer(String path, String json) {
        // A later call for the same path replaces the earlier JSON, and the change also applies to
        // requests already on their way.
        answers.put(path, json);
        return this;
    }

    /** Answers the given path with a server error (HTTP 500). */
    public DeskAndMineSupport fail(String path) {
        // Paths stay failing for the life of this object, because nothing removes them.
        failing.add(path);
        return this;
    }

    /** The first request not yet taken that was sent to exactly this path (query aside), or null within 5 s. */
    public RecordedRequest request(String path) throws InterruptedException {
        // Delegates to the timed form with the default wait.
        return request(path, 20000);
    }

    /** The body of the first request to this path whose body contains the text, or null within 5 s. */
    public String bodySentTo(String path, String text) throws InterruptedException {
        // Each matching request is taken and its body read once. Requests whose body lacks the
        // text are dropped. Once `request` returns null after its full wait, the loop ends with
        // null.
        for (RecordedRequest r; (r = request(path)) != null; ) {
            String body = r.getBody().readUtf8();
            if (body.contains(text)) {
                return body;
            }
        }
        return null;
    }

    /** True if nothing was sent to this path within a second. */
    public boolean nothingSentTo(String path) throws InterruptedException {
        // If a matching request does arrive, it is consumed here and is no longer available to
        // later calls.
        return request(path, 1000) == null;
    }

    /**
     * Each pass idles the main looper so the app can send queued requests, drains the server into
     * `seen`, and then looks for the first request that matches. The do-while ensures at least one
     * pass even when `waitMs` is zero.
     */
    private RecordedRequest request(String path, long waitMs) throws InterruptedException {
        long end = System.currentTimeMillis() + waitMs;
        do {
            ShadowLooper.idleMainLooper();
            RecordedRequest r;
            // The 50 ms poll timeout both drains bursts and paces the outer loop, so a pass with
            // nothing new costs about 50 ms.
            while ((r = server.takeRequest(50, TimeUnit.MILLISECONDS)) != null) {
                seen.add(r);
            }
            for (RecordedRequest s : seen) {
                String p = s.getPath();
                if ((p.indexOf('?') < 0 ? p : p.substring(0, p.indexOf('?'))).equals(path)) {
                    // Removing from the list inside the for-each is allowed only because the
                    // method returns right after, before the iterator advances.
                    seen.remove(s);
                    return s;
                }
            }
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /** Runs the main looper until the condition holds, at most 20 s. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 400 rounds of idle, check and 50 ms sleep. It returns false rather than throwing,
        // so the caller decides what a timeout means.
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** The next screen the activity started, within 5 s. */
    public static Intent next(Activity activity) throws InterruptedException {
        Intent[] found = new Intent[1];
        // A one-slot array carries the result out of the lambda. `getNextStartedActivity` removes
        // the intent it returns, so the next call sees the one after it.
        waitFor(() -> (found[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return found[0];
    }

    /** The next screen the activity started, without taking it; null if none. */
    public static Intent peekNext(Activity activity) {
        // Unlike `next`, this neither waits nor idles the looper, and it leaves the intent in the
        // queue.
        return shadowOf(activity).peekNextStartedActivity();
    }

    /** Starts the screen the intent names, as Android would. */
    public static <T extends Activity> T launch(Intent intent) throws Exception {
        // The cast is unchecked, so the caller's target type must match the class the intent
        // names. An intent without a component fails with a NullPointerException.
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The main screen after sign-in, with the given tab (R.id.tv_tab_*) selected. */
    public static TabActivity tab(int tabId) {
        // Each call builds a new `TabActivity` driven through `setup`, so tabs from earlier calls
        // are not reused.
        TabActivity tab = Robolectric.buildActivity(TabActivity.class, new Intent()).setup().get();
        tab.findViewById(tabId).performClick();
        ShadowLooper.idleMainLooper();
        return tab;
    }

    /** The 工作台 page calls the bridge htmlJumpToApp with {"key": key}; returns the screen opened. */
    public static Intent deskTile(String key) throws Exception {
        TabActivity tab = tab(R.id.tv_tab_desk);
        // Only a shown web view is accepted, so the one on the selected 工作台 tab is used and not a
        // hidden one.
        ProgressBarWebView web = findFirst(tab.getWindow().getDecorView(), ProgressBarWebView.class, true);
        Object bridge = shadowOf(web.getWebView()).getJavascriptInterface(CustomWebViewClient.NATIVE_NAME);
        // The bridge object's class is reached by reflection and `setAccessible` is called, so
        // even a non-public bridge class can be invoked.
        Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        // `key` is placed into the JSON text without escaping, so it must not contain quotes or
        // backslashes.
        call.invoke(bridge, "htmlJumpToApp", "{\"key\":\"" + key + "\"}", "");
        return next(tab);
    }

    /** The shown view of the given type under root (the first one, in layout order). */
    public static <T extends View> T findFirst(View root, Class<T> type, boolean shownOnly) {
        // `isShown` also checks ancestors, so a hidden subtree is skipped as a whole. With
        // `shownOnly` false, every view is searched.
        if (shownOnly && !root.isShown()) {
            return null;
        }
        // Depth-first and pre-order, so the root itself and then earlier children win over later
        // ones.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findFirst(((ViewGroup) root).getChildAt(i), type, shownOnly);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** All texts shown under the view, joined with " | ". */
    public static String texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return String.join(" | ", texts);
    }

    /**
     * Idles the main looper first so texts set by posted work are included.
     */
    public static String texts(Activity activity) {
        ShadowLooper.idleMainLooper();
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> texts) {
        // Only the view's own visibility is checked: INVISIBLE and GONE both skip the view and all
        // its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so "A", "" and "B" join to "A | B".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The latest toast's text (also of a toast with its own layout), or null. */
    public static String toast() {
        ShadowLooper.idleMainLooper();
        Toast latest = ShadowToast.getLatestToast();
        // A toast with a view is read through its views. Otherwise the text recorded by the shadow
        // is returned, and that is null if no toast was shown.
        if (latest != null && latest.getView() != null) {
            return texts(latest.getView());
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the latest toast shows the text; returns what it shows. */
    public static String toastShows(String text) throws InterruptedException {
        waitFor(() -> text.equals(toast()));
        // Returns the current toast even if the wait timed out, so an `assertEquals` on it reports
        // what was actually shown.
        return toast();
    }

    /** On the main screen's 我的 tab, taps the row with the given id; returns the screen opened. */
    public static Intent mineRow(int rowId) throws Exception {
        TabActivity tab = tab(R.id.tv_tab_mine);
        tab.findViewById(rowId).performClick();
        return next(tab);
    }

    /** 我的 → 员工打卡 with a valid check-in token, the user allowing every permission: the map check-in screen. */
    public Activity checkInMap() throws Exception {
        answer("/eattendance/user/getToken", "{\"result\":true,\"value\":\"wy-token\"}");
        TabActivity tab = tab(R.id.tv_tab_mine);
        // The 员工打卡 row is clicked only after the tab has taken the answered check-in token.
        waitFor(() -> tab.isCheckinTokenVaild);
        tab.findViewById(R.id.ll_checkin).performClick();
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                // A zero-filled result array means every permission was granted, because
                // PERMISSION_GRANTED is 0. It is delivered only to `MineFragment` instances.
                f.onRequestPermissionsResult(100, TabActivity.PERMISSIONS_STORAGE, new int[TabActivity.PERMISSIONS_STORAGE.length]);
            }
        }
        Intent map;
        // Intents without a component are skipped. If `next` times out, `map` is null, and
        // `launch` then fails on it.
        do { // the permission request comes first
            map = next(tab);
        } while (map != null && map.getComponent() == null);
        return launch(map);
    }

    /** Clicks the text in the dialog shown last. */
    public static void clickInDialog(String text) {
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Failing with an `AssertionError` makes a missing dialog a test failure rather than a
        // NullPointerException.
        if (dialog == null) {
            throw new AssertionError("no dialog is shown");
        }
        clickText(dialog.getWindow().getDecorView(), text);
    }

    /** Clicks the first shown view whose text equals the given one (or its clickable parent). */
    public static void clickText(View root, String text) {
        View v = byText(root, text);
        if (v == null) {
            // The message lists every shown text, so a failure shows what was on screen.
            throw new AssertionError("no view shows \"" + text + "\" in: " + texts(root));
        }
        // Climbs to the nearest ancestor with a click listener. If none has one, the top-most View
        // ancestor is clicked.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Idles the looper so the click's posted effects happen before the caller checks the
        // result.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Finds the first shown TextView whose whole text equals `text`, in pre-order. A partial match
     * does not count.
     */
    public static View byText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
