/*
 * Runs the work-order screens under Robolectric against a local MockWebServer. start() has to come
 * first and stop() last: start() sets up the dispatcher, binds to the port of the baseUrl
 * property, makes RxJava's io and main schedulers run inline and writes the sign-in values, and
 * stop() undoes the Rx hooks and frees the port. The request list and both answer maps are written
 * on the server's thread and read on the test thread. The lookups and click helpers poll them
 * through waitFor, which idles the main looper between polls so that the replies the app posts get
 * delivered.
 */
package com.example.shimaostaff.kehuwokr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.example.shimaostaff.view.TabActivity;

import java.io.IOException;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared by the work-order screen tests: a MockWebServer on the address of the system property
 * baseUrl that answers by path (the longest path part a test registered that the request path
 * contains, else the longest default, else {@code {}}) and keeps every request; a signed-in user;
 * bounded waits on the main looper; the clicks, pickers and results a user or a called screen
 * would give.
 */
public final class WorkOrderSupport {

    /** A tall phone screen, so the list below the generated placeholder views gets room for rows. */
    public static final String SCREEN = "w360dp-h2000dp";

    /**
     * Written by login() under UserId, UserAccount and UserToken in SP_PEOPLE, so tests can
     * compare request paths and bodies against them.
     */
    public static final String USER_ID = "u-1001";
    public static final String ACCOUNT = "zhangsan";
    public static final String TOKEN = "tok-abc";

    /**
     * The default getCurrentUserMenu body that workTab() serves: a JSON value array with one
     * parent entry whose children list five alias/name pairs.
     */
    public static final String MENU = "{\"value\":[{\"alias\":\"gzt\",\"name\":\"工作台\",\"children\":["
            + "{\"alias\":\"dclgdck\",\"name\":\"待处理工单\"},{\"alias\":\"hxclgd\",\"name\":\"享和处理工单\"},"
            + "{\"alias\":\"qd\",\"name\":\"抢单\"},{\"alias\":\"hxcjgd\",\"name\":\"创建工单\"},"
            + "{\"alias\":\"gdlbck\",\"name\":\"工单列表\"}]}]}";

    /**
     * start() binds it to the fixed port of the baseUrl property rather than a free one, so URLs
     * the app builds from that property land here.
     */
    public final MockWebServer server = new MockWebServer();
    /**
     * Keyed by a path substring; a later answer() for the same key replaces the earlier one. It is
     * a concurrent map because the dispatcher reads it on the server's thread while tests write
     * it.
     */
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    /** Answers for paths no test answer matches. */
    private final Map<String, MockResponse> defaults = new ConcurrentHashMap<>();
    /**
     * Filled in arrival order on the server's thread; copy-on-write so the polling loops can
     * iterate while new requests come in, without a ConcurrentModificationException.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    /** Starts the server, signs the user in and runs Rx work in place. */
    public WorkOrderSupport start() throws IOException {
        // dictionaries and category lists are arrays; a test answers the ones it needs
        defaults.put("getByTypeKey", new MockResponse().setBody("[]"));
        defaults.put("getBaseList", new MockResponse().setBody("[]"));
        // The dispatcher runs once per request; it records the request before matching, so
        // unmatched requests are still counted and found.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                // Test answers are tried first and defaults only when none matches, whatever the
                // key lengths: a test key "getBaseList" beats a longer default key on the same
                // path.
                MockResponse answer = match(answers, request.getPath());
                if (answer == null) {
                    answer = match(defaults, request.getPath());
                }
                // An unmatched path gets status 200 with body {}, never a 404.
                return answer == null ? new MockResponse().setBody("{}") : answer;
            }
        });
        // Fails with IOException when the port is already bound, for example when a previous
        // server was not shut down.
        server.start(URI.create(System.getProperty("baseUrl")).getPort());
        // Trampoline runs scheduled work on the calling thread, so Rx chains subscribed on io or
        // the main thread finish before the call that started them returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        login();
        return this;
    }

    /** The answer of the longest key that the path contains. */
    private static MockResponse match(Map<String, MockResponse> map, String path) {
        // Linear scan over all keys. Example: with keys "getBaseList" and "getBaseList?type=1" and
        // path "/x/getBaseList?type=1&p=2", both match and the longer one wins. Between keys of
        // equal length the winner depends on map iteration order, which ConcurrentHashMap does not
        // fix.
        String best = null;
        for (String key : map.keySet()) {
            if (path.contains(key) && (best == null || key.length() > best.length())) {
                best = key;
            }
        }
        return best == null ? null : map.get(best);
    }

    public void stop() throws IOException {
        // The Rx hooks are reset before the server shuts down, so the next test's start() sets its
        // scheduler handlers on default plugins.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        server.shutdown();
    }

    /**
     * MockResponse defaults to status 200. The same response object is served to every request
     * that matches pathPart until it is replaced.
     */
    public WorkOrderSupport answer(String pathPart, String json) {
        answers.put(pathPart, new MockResponse().setBody(json));
        return this;
    }

    public WorkOrderSupport answer(String pathPart, int code, String json) {
        answers.put(pathPart, new MockResponse().setResponseCode(code).setBody(json));
        return this;
    }

    /** Waits (bounded) for the first request whose path contains pathPart; null when none came. */
    public RecordedRequest sent(String pathPart) {
        // A one-slot array because the lambda cannot assign a local. waitFor idles the main looper
        // between checks, so requests the UI sends while idling are seen too.
        RecordedRequest[] found = new RecordedRequest[1];
        waitFor(() -> {
            for (RecordedRequest r : requests) {
                if (r.getPath().contains(pathPart)) {
                    found[0] = r;
                    return true;
                }
            }
            return false;
        });
        // Null after the 20 s bound passes without a matching request.
        return found[0];
    }

    /** The body of the first request whose path contains pathPart. */
    public String body(String pathPart) {
        RecordedRequest r = sent(pathPart);
        // clone() reads a copy of the recorded Okio buffer, so the same request's body can be read
        // again by later calls; reading the buffer itself would empty it.
        return r == null ? null : r.getBody().clone().readUtf8();
    }

    /** Waits (bounded) for a request whose path contains pathPart and whose body contains needle; its body or null. */
    public String bodyWith(String pathPart, String needle) {
        String[] found = new String[1];
        waitFor(() -> {
            for (RecordedRequest r : requests) {
                // Every request's body is cloned on every poll, so a request whose body arrives in
                // an earlier poll is still readable in the next one.
                String body = r.getBody().clone().readUtf8();
                if (r.getPath().contains(pathPart) && body.contains(needle)) {
                    found[0] = body;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    public int count(String pathPart) {
        // Idles once, with no wait, so only requests already recorded are counted; a call still
        // running on OkHttp's threads may be left out.
        ShadowLooper.idleMainLooper();
        int n = 0;
        for (RecordedRequest r : requests) {
            if (r.getPath().contains(pathPart)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Static so a test can sign in without a server. commit() writes synchronously, so the values
     * are there before any activity built afterwards reads them.
     */
    public static void login() {
        Context app = ApplicationProvider.getApplicationContext();
        app.getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE).edit()
                .putString("UserId", USER_ID).putString("UserAccount", ACCOUNT)
                .putString("UserToken", TOKEN).putString("UserName", "张三").commit();
    }

    /** Runs the main looper until the condition holds or 20 s pass. */
    public static boolean waitFor(BooleanSupplier condition) {
        // 400 rounds with a 50 ms sleep give the 20 s bound, plus the time spent idling and
        // checking.
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and gives up at once, so the caller sees false as if
                // the wait had run out.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Waits (bounded) until the app's HTTP client has no call left, then delivers the answers on the main looper. */
    public static void settle() {
        try {
            // Reads the private static CLIENT field by reflection; if it cannot be found or read,
            // settle() fails with AssertionError.
            java.lang.reflect.Field f = com.example.shimaostaff.net.okhttp.OkHttpUtils.class.getDeclaredField("CLIENT");
            f.setAccessible(true);
            okhttp3.Dispatcher d = ((okhttp3.OkHttpClient) f.get(null)).dispatcher();
            // Both counts at zero means no call is running or queued in OkHttp's dispatcher; the
            // idle below then runs the callbacks those calls posted.
            waitFor(() -> d.runningCallsCount() == 0 && d.queuedCallsCount() == 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The next screen the activity started (bounded wait), or null. */
    public static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            // getNextStartedActivity removes the intent from the shadow's queue, so a second
            // next() returns the screen started after it.
            next[0] = shadowOf(activity).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }

    public static <T extends Activity> T launch(Intent intent) {
        try {
            // Needs an intent with an explicit component, because the class is loaded by the
            // component's class name.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            @SuppressWarnings("unchecked")
            T activity = (T) Robolectric.buildActivity(cls, intent).setup().get();
            // Runs whatever setup() posted to the main looper, such as reply callbacks, before the
            // activity is handed back.
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The work tab as the program opens it after sign-in, with a menu granting the work-order entries. */
    public TabActivity workTab() {
        return workTab(MENU);
    }

    /** The work tab with the given user menu (the server's getCurrentUserMenu answer). */
    public TabActivity workTab(String menu) {
        // These go into defaults, so an answer() for the same path still wins. They stay in place
        // for the rest of the test.
        defaults.put("sysMenu/v1/getCurrentUserMenu", new MockResponse().setBody(menu));
        defaults.put("ucOrg/userList", new MockResponse().setBody("[]"));
        defaults.put("getAllSatisfactionNoAuth", new MockResponse().setBody("[]"));
        // setup() takes the activity through create, start and resume; with the trampoline
        // schedulers its requests are answered during this call, and the idle delivers what was
        // posted.
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return tab;
    }

    /** Clicks the entry of the work tab's function grid that shows the label; returns the screen it starts. */
    public static Intent clickGrid(Activity activity, String label) {
        // Uses clickRow, so the grid entry must sit inside a RecyclerView or AdapterView.
        clickRow(activity.getWindow().getDecorView(), label);
        return next(activity);
    }

    /** Clicks the view (a tile of the work tab) and returns the screen it starts. */
    public static Intent click(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        view.performClick();
        return next(activity);
    }

    /** The first visible TextView under root whose text equals text, waiting (bounded) for it. */
    public static TextView text(View root, String text) {
        TextView[] found = new TextView[1];
        // The assignment inside the condition keeps the latest search result, and find skips views
        // that are not visible along with their subtrees.
        waitFor(() -> (found[0] = find(root, text)) != null);
        return found[0];
    }

    /** Clicks the list row (the child of a RecyclerView) that holds the text. */
    public static void clickRow(View root, String text) {
        row(root, text).performClick();
    }

    /** Clicks the text or, when it has no listener, its nearest ancestor that has one. */
    public static void clickText(View root, String text) {
        View v = text(root, text);
        if (v == null) {
            throw new AssertionError("nothing shows " + text);
        }
        // Climbs until a listener is found or the parent is no longer a View; in the latter case
        // the top view gets the click even without a listener.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Clicks the view with the id inside the list row that holds the text. */
    public static void clickIn(View root, String text, int viewId) {
        // findViewById searches only inside this row, so the same id in other rows is not hit.
        row(root, text).findViewById(viewId).performClick();
    }

    /**
     * The list row (the child of a RecyclerView or ListView) that holds the text, once every list
     * on screen has its answer (tabs of one screen may ask the same path and show the same row).
     */
    public static View row(View root, String text) {
        // Waits for the text, settles so every pending answer is bound, then searches again: a
        // late answer may rebuild the list and replace the view found first.
        text(root, text);
        settle();
        View v = text(root, text);
        if (v == null) {
            throw new AssertionError("no row shows " + text);
        }
        // Climbs from the text view until its parent is a list, so the child of the RecyclerView
        // or AdapterView is returned.
        while (!(v.getParent() instanceof RecyclerView) && !(v.getParent() instanceof android.widget.AdapterView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Opens a bottom picker by clicking the view and confirms it with 确定, which takes the first
     * entry. The app's double-click guard counts on the wall clock, so its last click is cleared
     * first instead of waiting a second between pickers.
     */
    public static void pick(Activity activity, int viewId) {
        // Cleared before every pick, so consecutive picks within one second are not swallowed by
        // the guard.
        com.example.shimaostaff.ClickGuards.forget();
        // Keeps the dialog that was latest before the click, so the wait accepts only a dialog
        // that this click opened.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(viewId).performClick();
        // some pickers open only when the server has answered with their entries
        if (!waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing())) {
            // The latest toast is included because it often says why the picker did not open.
            throw new AssertionError("no picker opened; last toast: " + ShadowToast.getTextOfLatestToast());
        }
        // 确定 is searched in the dialog's own window, not in the activity's views.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        ShadowLooper.idleMainLooper();
    }

    /** The list is scrolled to its end, then a finger drags it up further (pull to load more) and lets go. */
    public static void pullUp(ViewGroup refreshLayout) {
        // Only direct RecyclerView children of the refresh layout are scrolled to their last item.
        for (int i = 0; i < refreshLayout.getChildCount(); i++) {
            if (refreshLayout.getChildAt(i) instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) refreshLayout.getChildAt(i);
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            }
        }
        ShadowLooper.idleMainLooper();
        long t = android.os.SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f;
        // Screen y grows downward, so going from 600 to 100 drags the finger up by 500 px. The
        // first move is only 40 px and the later ones large, and the four events are 20 ms apart,
        // from t to t + 60.
        float[] ys = {600, 560, 300, 100};
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE,
                android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t + i * 20, actions[i], x, ys[i], 0);
            refreshLayout.dispatchTouchEvent(e);
            // Returns the event to MotionEvent's pool once it has been dispatched.
            e.recycle();
        }
        ShadowLooper.idleMainLooper();
    }

    /** The page in a web screen (its ProgressBarWebView R.id.webview) calls the app's bridge handler with data. */
    public static void pageCalls(Activity web, String handler, String data) {
        android.webkit.WebView view = ((com.tamic.jswebview.view.ProgressBarWebView) web.findViewById(com.example.shimaostaff.R.id.webview)).getWebView();
        // Takes the object the web view registered under NATIVE_NAME from the shadow, the one page
        // script would call.
        Object bridge = shadowOf(view).getJavascriptInterface(com.tamic.jswebview.browse.JsWeb.CustomWebViewClient.NATIVE_NAME);
        try {
            // Invokes call(String, String, String) by reflection, with the handler name, the data
            // and an empty third argument.
            java.lang.reflect.Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
            call.setAccessible(true);
            call.invoke(bridge, handler, data, "");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Answers the screen that the caller started for a result (e.g. the block chooser) as that screen would. */
    public static void answerResult(Activity caller, Intent started, int resultCode, Intent data) {
        // The shadow delivers the result through onActivityResult with the request code the caller
        // used when it started that screen.
        shadowOf(caller).receiveResult(started, resultCode, data);
        ShadowLooper.idleMainLooper();
    }

    /** The block chooser's answer: a block with its id, code and name. */
    public static Intent block(String id, String code, String name) {
        // Uses the three extra keys the caller reads from the block chooser's result.
        return new Intent().putExtra("DiKuaiID", id).putExtra("DiKuaiCode", code).putExtra("DiKuaiValue", name);
    }

    public static void type(Activity activity, int viewId, String text) {
        ((TextView) activity.findViewById(viewId)).setText(text);
    }

    public static String textOf(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    public static String lastToast() {
        // Idles first, so a toast posted to the looper has been shown before it is read.
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Waits (bounded) until a toast reads text; returns text, or the latest toast when none did.
     * (Library code may show its own toast in between, so the latest one is not the measure.)
     */
    public static String toast(String text) {
        waitFor(() -> ShadowToast.showedToast(text));
        // Example: if the wanted toast was shown and a library toast followed it, the wanted text
        // is returned; if it never showed, the latest toast is returned, so an assertEquals
        // reports what did appear.
        return ShadowToast.showedToast(text) ? text : ShadowToast.getTextOfLatestToast();
    }

    /**
     * Depth-first over children in index order, so the first match in layout order is returned; a
     * view that is invisible or gone hides its whole subtree. contentEquals compares characters,
     * so styled text matches too.
     */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView t = find(((ViewGroup) view).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
