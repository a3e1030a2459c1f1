/*
 * Gives the Robolectric tests of the main screen a shared setup. start() resets library statics,
 * then starts a MockWebServer whose dispatcher records each request and replies with the
 * registered answer that has the longest matching key. Tests chain answer or workTab to register
 * replies and call signIn before building any screen. They reach screens through tabs, tab,
 * pageFromDesk or repairDetail; the deeper pages are opened by invoking the web bridge and
 * building the activity it started. callFromPage, clickText and waitUntil run the main looper so
 * that posted work completes. shutdown must run after each test so the fixed port is freed for the
 * next one.
 */
package com.example.shimaostaff.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;


import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.work.DeskFragment;
import com.tamic.jswebview.browse.JsWeb.CustomWebViewClient;
import com.tamic.jswebview.view.ProgressBarWebView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Test support for the main screen and the pages it opens: a MockWebServer on the address of the
 * system property baseUrl answering by path and body (the longest matching answer wins, "{}" for
 * the rest) and keeping every request; a signed-in user; and bounded waiting on the main looper.
 */
public final class MainScreenSupport {

    /**
     * Public so tests can reach the server directly. start binds it to the port from the baseUrl
     * property, so an earlier instance must be shut down before another can listen there.
     */
    public final MockWebServer server = new MockWebServer();
    /** Answers keyed by "/" + path prefix + "\n" + a part the body must contain ("" for any body). */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * HTTP status for each key of answers. The four-argument answer always writes both maps with
     * the same key, so looking up the chosen key here always finds a value.
     */
    private final Map<String, Integer> codes = new ConcurrentHashMap<>();
    /**
     * Every request the dispatcher sees, in arrival order. It is a copy-on-write list because the
     * server thread appends while the test thread iterates in request and in stream filters.
     */
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    /** Starts the server; also clears what libraries keep in static fields from earlier tests (see freshStatics). */
    public static MainScreenSupport start() throws Exception {
        // Runs before the server starts, so screens built afterwards find this test's Application
        // and preferences in the library statics.
        freshStatics();
        MainScreenSupport api = new MainScreenSupport();
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Recorded before matching, so requests answered with the default "{}" can also be
                // asserted on.
                api.requests.add(request);
                String path = request.getPath();
                // Reads a clone of the body buffer, so the recorded request keeps its bytes for
                // tests that call getBody().readUtf8() later.
                String body = request.getBody().clone().readUtf8();
                String best = null;
                for (String key : api.answers.keySet()) {
                    // Splits the key at its first newline into the "/"-led path prefix and the
                    // required body substring. An empty part matches any body, because every
                    // string contains "".
                    String prefix = key.substring(0, key.indexOf('\n'));
                    String part = key.substring(key.indexOf('\n') + 1);
                    // Longest key wins. For example, keys "/a\n" and "/a\nx" both match path
                    // "/a?b" with body "xy", and the second is chosen because it is longer. So
                    // body-specific answers and longer prefixes override broader ones. With equal
                    // lengths, the first key in the map's iteration order is kept.
                    if (path.startsWith(prefix) && body.contains(part) && (best == null || key.length() > best.length())) {
                        best = key;
                    }
                }
                // Used only when nothing registered matches, so a registered answer for this path
                // still takes precedence.
                if (best == null && path.startsWith("/user-center/api/on-blacklist")) {
                    return new MockResponse().setBody("{\"state\":true}"); // the session check on tab switches
                }
                // Unmatched requests get 200 with "{}", so screens that send extra calls still get
                // a parseable reply.
                return new MockResponse().setHeader("Content-Type", "application/json")
                        .setResponseCode(best == null ? 200 : api.codes.get(best))
                        .setBody(best == null ? "{}" : api.answers.get(best));
            }
        });
        // Listens on the port of the baseUrl property, so the address the app is configured with
        // reaches this mock. If the property is missing, URI.create throws.
        api.server.start(URI.create(System.getProperty("baseUrl")).getPort());
        return api;
    }

    /** Answers requests whose path (with query) starts with "/" + pathPrefix. */
    public MainScreenSupport answer(String pathPrefix, String json) {
        return answer(pathPrefix, 200, json);
    }

    /** Answers with an HTTP status. */
    public MainScreenSupport answer(String pathPrefix, int code, String json) {
        return answer(pathPrefix, "", code, json);
    }

    /** Answers requests to pathPrefix whose body contains bodyPart (these win over path-only answers). */
    public MainScreenSupport answer(String pathPrefix, String bodyPart, int code, String json) {
        // pathPrefix is given without its leading slash. Calling again with the same prefix and
        // body part replaces the earlier answer and status.
        codes.put("/" + pathPrefix + "\n" + bodyPart, code);
        answers.put("/" + pathPrefix + "\n" + bodyPart, json);
        return this;
    }

    /** Answers the work tab (first tab of TabActivity) needs to open: the user's project list. */
    public MainScreenSupport workTab() {
        return answer("user-center/api/usercenter/v1/ucOrg/userList", "[]")
                .answer("user-center/api/Satisfaction/v1/satisfaction/getAllSatisfactionNoAuth", "[]");
    }

    /** The first request whose path contains part, waiting for it up to 5 s. */
    public RecordedRequest request(String part) {
        // A one-element array lets the lambda hand the match back out.
        RecordedRequest[] found = new RecordedRequest[1];
        waitUntil(() -> {
            for (RecordedRequest r : requests) {
                if (r.getPath().contains(part)) {
                    found[0] = r;
                    return true;
                }
            }
            return false;
        });
        // Null when no matching request arrived before waitUntil gave up, which takes about 20 s
        // rather than 5.
        return found[0];
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** Calls a bridge handler the way the page's WebViewJavascriptBridge.callHandler does, then runs the main looper. */
    public static void callFromPage(WebView webView, String handler, String data) throws Exception {
        // Robolectric's shadow exposes the object the web view registered through
        // addJavascriptInterface under the bridge's native name.
        Object bridge = Shadows.shadowOf(webView).getJavascriptInterface(CustomWebViewClient.NATIVE_NAME);
        // Looked up by reflection on the runtime class, so the bridge object must have a public
        // call(String, String, String); getMethod finds only public methods.
        Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, handler, data, "");
        // Handlers may post work to the main thread. Idling runs that work, so started activities
        // and view changes are visible when this returns.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Each test gets a new Application and main looper queue, but library statics live on in the
     * JVM: ARouter inits once and keeps the first Application as its context (point it at this
     * test's one), and the app's SPUtil keeps the first test's preferences
     * (let it open this test's ones).
     */
    public static void freshStatics() throws Exception {
        // Reaches the library's internal class by name and sets its static field with a null
        // receiver. The lookup fails if that field is renamed.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, ApplicationProvider.getApplicationContext());
        Field editor = SPUtil.class.getDeclaredField("editor");
        editor.setAccessible(true);
        // With the static editor cleared, SPUtil opens this test's preferences on its next use
        // instead of writing into the first test's.
        editor.set(null, null);
    }

    /** The main screen as LoginActivity opens it after a login (the signed-in user stored first). */
    public static TabActivity tabs() {
        // setup() drives the activity through create, start and resume, so signIn must already
        // have run.
        return Robolectric.buildActivity(TabActivity.class, new Intent(ApplicationProvider.getApplicationContext(), TabActivity.class)
                .putExtra("from_h5_url", "")).setup().get();
    }

    /** Taps the tab and returns its page; what the tap started so far is dropped. */
    public static <T extends Fragment> T tab(TabActivity tabs, int tabId, Class<T> page) {
        tabs.findViewById(tabId).performClick();
        // Clears the started-activity queue, so a later getNextStartedActivity returns only what
        // the caller itself triggers.
        Shadows.shadowOf(tabs).clearNextStartedActivities();
        // Picks the page by type among the fragment manager's fragments; the first instance wins.
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return page.cast(f);
            }
        }
        throw new AssertionError("no tab page " + page.getSimpleName());
    }

    /** The web view inside a ProgressBarWebView. */
    public static WebView web(View root, int id) {
        // Throws ClassCastException if id names a view that is not a ProgressBarWebView.
        return ((ProgressBarWebView) root.findViewById(id)).getWebView();
    }

    /** The generic H5 container as the workbench page opens a link (htmlJumpToApp key "h5"; app links get userId and token). */
    public static PublicWebActivity pageFromDesk(String url) throws Exception {
        TabActivity tabs = tabs();
        DeskFragment desk = tab(tabs, R.id.tv_tab_desk, DeskFragment.class);
        // url is spliced into the JSON without escaping, so it must contain no quotes or
        // backslashes.
        callFromPage(web(desk.getView(), R.id.webview), "htmlJumpToApp", "{\"key\":\"h5\",\"url\":\"" + url + "\"}");
        // Under Robolectric the jump only records an Intent; building an activity from it gives
        // the opened page.
        return Robolectric.buildActivity(PublicWebActivity.class, Shadows.shadowOf(tabs).getNextStartedActivity()).setup().get();
    }

    /** A repair order's detail in the work-order container, as a visit page opens it (openBillByType BXDetail). */
    public static PaiGongDanDBWebActivity repairDetail() throws Exception {
        // The concatenation adds no separator, so baseUrl is expected to end with "/".
        PublicWebActivity visit = pageFromDesk(System.getProperty("baseUrl") + "h5-ext/visitOrder.html");
        // BXDetail with ids b1 and p1 leads to the repair detail; the tests expect both ids in its
        // URL and BX01 in its approval query.
        callFromPage(web(visit.getWindow().getDecorView(), R.id.webview), "openBillByType",
                "{\"type\":\"BXDetail\",\"ID_\":\"b1\",\"proc_inst_id_\":\"p1\",\"bx_cate_lv1\":\"维修\",\"bx_code\":\"BX01\"}");
        return Robolectric.buildActivity(PaiGongDanDBWebActivity.class, Shadows.shadowOf(visit).getNextStartedActivity()).setup().get();
    }

    /** Clicks the first visible view under root whose text is text; false when there is none. */
    public static boolean clickText(View root, String text) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        // contentEquals compares characters, so text held in spans or builders still matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
            ShadowLooper.idleMainLooper();
            return true;
        }
        // Depth-first in child order, so the first match in layout order is the one clicked.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Stores a signed-in user the way LoginActivity does (SP_PEOPLE, plain and through SPUtil). */
    public static void signIn() {
        Context app = ApplicationProvider.getApplicationContext();
        // Token tok-1 and id u-1 are the values other tests expect in page URLs and in the
        // Authorization header.
        String[][] user = {{"UserToken", "tok-1"}, {"UserId", "u-1"}, {"UserName", "张三"},
                {"UserAccount", "zhangsan"}, {"UserPassword", "pw"}};
        SharedPreferences.Editor editor = app.getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE).edit();
        for (String[] entry : user) {
            editor.putString(entry[0], entry[1]);
            // Each entry goes both into SP_PEOPLE directly and through SPUtil, so code reading
            // either store sees the same user.
            SPUtil.putString(app, entry[0], entry[1]);
        }
        // commit writes synchronously, so the values are stored before any screen is built.
        editor.commit();
    }

    /** Runs the main looper until condition holds or 20 s pass; returns the condition's last value. */
    public static boolean waitUntil(BooleanSupplier condition) {
        // 1000 rounds with a 20 ms sleep bound the wait at roughly 20 s plus the looper work. The
        // sleep gives the server and other background threads time to deliver.
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and gives up without a final check.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // One last check after the bound, so a condition that became true during the final sleep
        // still counts.
        return condition.getAsBoolean();
    }
}
