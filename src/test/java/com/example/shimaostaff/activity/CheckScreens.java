/*
 * Shared helpers for Robolectric screen tests. Server is a MockWebServer dispatcher bound to the
 * port of the baseUrl system property. It answers by path fragment and records every request, and
 * its waiting readers poll through waitFor. waitFor and settle run the main looper while OkHttp
 * answers arrive on other threads. The remaining helpers find text, click views, consume started
 * intents and build the activities they name. They all assume they run on the test thread, which
 * drives the main looper.
 */
package com.example.shimaostaff.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.core.app.ApplicationProvider;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.BindException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.approval.ApprovalEntryActivity;
import com.example.shimaostaff.view.TabActivity;
import com.example.shimaostaff.work.DeskFragment;
import com.tamic.jswebview.browse.JsWeb.CustomWebViewClient;
import com.tamic.jswebview.view.ProgressBarWebView;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared pieces of the inspection, rectification and approval screen tests: a MockWebServer on the
 * app's server address that answers by path (the screens fire several requests whose order is not
 * fixed), and bounded waiting on the main looper while OkHttp answers arrive on its own threads.
 */
public final class CheckScreens {

    /**
     * Static helpers only; never instantiated.
     */
    private CheckScreens() {
    }

    /** MockWebServer on the baseUrl port; a request whose path holds no answered key gets 404. */
    public static final class Server extends Dispatcher {
        private MockWebServer server;
        /**
         * Both collections are concurrent because the server threads add requests while the test
         * thread adds answers and reads requests.
         */
        private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
        private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

        /**
         * Makes a new MockWebServer for every attempt and retries a BindException every 200 ms;
         * after 601 attempts, about two minutes, the exception is thrown.
         */
        public Server start() throws IOException, InterruptedException {
            // other test runs on this machine may hold the port for a while
            for (int i = 0; ; i++) {
                try {
                    server = new MockWebServer();
                    server.setDispatcher(this);
                    server.start(java.net.URI.create(System.getProperty("baseUrl")).getPort());
                    return this;
                } catch (BindException e) {
                    if (i >= 600) {
                        throw e;
                    }
                    Thread.sleep(200);
                }
            }
        }

        public void stop() throws IOException {
            server.shutdown();
        }

        /** Answers every request whose path (with query) contains pathPart with this JSON. */
        public Server answer(String pathPart, String json) {
            // A later answer for the same key replaces the earlier one, and the same response
            // object is returned for every matching request.
            answers.put(pathPart, new MockResponse().setHeader("Content-Type", "application/json").setBody(json));
            return this;
        }

        /**
         * Status-code answer with a plain body and no JSON content type, for error replies.
         */
        public Server answer(String pathPart, int code, String body) {
            answers.put(pathPart, new MockResponse().setResponseCode(code).setBody(body));
            return this;
        }

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            requests.add(request);
            String path = request.getPath();
            String best = null;
            for (String key : answers.keySet()) {
                if (path.contains(key) && (best == null || key.length() > best.length())) {
                    best = key;
                }
            }
            return best == null ? new MockResponse().setResponseCode(404) : answers.get(best);
        }

        /** All requests so far whose path contains pathPart. */
        public List<RecordedRequest> sent(String pathPart) {
            List<RecordedRequest> list = new ArrayList<>();
            for (RecordedRequest request : requests) {
                if (request.getPath().contains(pathPart)) {
                    list.add(request);
                }
            }
            return list;
        }

        /** Waits for the first request to pathPart and returns it. */
        public RecordedRequest request(String pathPart) {
            // Waits up to the waitFor limit and returns the earliest match, not the newest.
            waitFor("request to " + pathPart, () -> !sent(pathPart).isEmpty());
            return sent(pathPart).get(0);
        }

        /** Waits for the n-th (1-based) request to pathPart and returns its body. */
        public String body(String pathPart, int n) {
            waitFor(n + " requests to " + pathPart, () -> sent(pathPart).size() >= n);
            // For example n=2 waits for two requests and returns the second; the body buffer is
            // cloned so reading it leaves the recorded body readable again.
            return sent(pathPart).get(n - 1).getBody().clone().readUtf8();
        }

        /** Waits for a request to pathPart whose body passes the test (pages of one list ask in any order). */
        public String bodyWhere(String pathPart, Predicate<String> test) {
            // The one-element array lets the lambda hand the matching body out; every recorded
            // body is rescanned on each round.
            String[] found = new String[1];
            waitFor("a matching request to " + pathPart, () -> {
                for (RecordedRequest request : sent(pathPart)) {
                    String body = request.getBody().clone().readUtf8();
                    if (test.test(body)) {
                        found[0] = body;
                        return true;
                    }
                }
                return false;
            });
            return found[0];
        }

        public String lastBody(String pathPart) {
            // Does not wait; with no matching request yet, get(-1) throws.
            List<RecordedRequest> list = sent(pathPart);
            return list.get(list.size() - 1).getBody().clone().readUtf8();
        }
    }

    /** Runs the main looper until condition holds, at most 20 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // 1000 rounds, each running posted main-looper work before testing the condition and then
        // sleeping 20 ms, giving at least 20 s; an interrupt keeps the flag set and fails at once.
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Runs the main looper for a short while so that answers already sent get handled. */
    public static void settle() {
        // Ten rounds of about 20 ms each, then one last run of the looper so that answers arriving
        // during the final sleep are handled too; an interrupt keeps the flag but the rounds go
        // on.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The next activity the given one starts (waiting for it), with a component. */
    public static Intent next(Activity activity) {
        Intent[] found = new Intent[1];
        waitFor("a started activity", () -> {
            // getNextStartedActivity removes the intent from the shadow's queue, so each call
            // returns the following start and a consumed start is not seen again.
            found[0] = shadowOf(activity).getNextStartedActivity();
            return found[0] != null;
        });
        return found[0];
    }

    /** Builds and shows the activity an intent names, the way Android would start it. */
    public static <T extends Activity> T open(Intent intent) {
        // Only explicit intents work: the class is loaded from the component name, and setup takes
        // the activity through create, start and resume.
        assertNotNull("intent without component", intent.getComponent());
        try {
            @SuppressWarnings("unchecked")
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the view with this id in the opener and builds the screen it starts. */
    public static <T extends Activity> T openFrom(Activity opener, int id) {
        // Combines click, waiting for the start, and building the started screen.
        click(opener, id);
        return open(next(opener));
    }

    /** Clicks the text (a tile or a row) in the opener and builds the screen it starts. */
    public static <T extends Activity> T openFromText(Activity opener, String text) {
        clickText(opener, text);
        return open(next(opener));
    }

    /**
     * Taps the view until the screen it starts carries what ready asks for (the opener fills it in
     * from an asynchronous lookup; a tap before that starts the screen without it); returns that intent.
     */
    public static Intent tapUntil(Activity opener, int id, Predicate<Intent> ready) {
        // Each round taps and consumes a start; starts that fail ready are dropped, and only the
        // first one that passes is returned.
        Intent[] started = new Intent[1];
        waitFor("a start that is ready", () -> {
            click(opener, id);
            started[0] = shadowOf(opener).getNextStartedActivity();
            return started[0] != null && ready.test(started[0]);
        });
        return started[0];
    }

    /** The quality-inspection entry with the extras the 工作台 tile gives it when both checks are granted. */
    public static Intent checkEntry() {
        // Extras select, flagAgain ty, third and quality, as the tile passes them.
        return new Intent(ApplicationProvider.getApplicationContext(), ThirdCheckDividesActivity.class)
                .putExtra("select", true).putExtra("flagAgain", "ty").putExtra("third", true).putExtra("quality", true);
    }

    /** The approvals hub (我的审批) as the mine tab and the 工作台 page start it (ApprovalEntryActivity.goTo). */
    public static Activity approvalHub() {
        // Built with no extras.
        return open(new Intent(ApplicationProvider.getApplicationContext(), ApprovalEntryActivity.class));
    }

    /** The visible TextView whose text is exactly text, or null. */
    public static TextView findText(View root, String text) {
        // Depth-first in child order: a view that is not VISIBLE hides its whole subtree, and the
        // match is on exact characters, so text with spans compares by content.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Searches the whole window from its decor view.
     */
    public static TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    /** Waits until the text shows in the activity. */
    public static TextView waitForText(Activity activity, String text) {
        // Searches again after the wait so that the view found is returned.
        waitFor("text " + text, () -> findText(activity, text) != null);
        return findText(activity, text);
    }

    /** Clicks the text, or the nearest ancestor that listens for clicks (a tile, a row). */
    public static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** Same as clickText, inside one part of the screen (such as one page of a pager). */
    public static void clickText(View root, String text) {
        // Climbs from the text to the first ancestor with a click listener; if none has one, it
        // stops at the top view and clicks that.
        waitFor("text " + text, () -> findText(root, text) != null);
        View view = findText(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The view of the list page whose fragment was made with this "tabId" argument. */
    public static View page(FragmentActivity activity, int tabId) {
        View[] found = new View[1];
        waitFor("page " + tabId, () -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // Fragments without arguments, or without a view yet, are passed over; -1 is the
                // default for arguments that lack tabId.
                if (fragment.getArguments() != null && fragment.getArguments().getInt("tabId", -1) == tabId && fragment.getView() != null) {
                    found[0] = fragment.getView();
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Starts the main tab screen, sets the user's menu text (as the work tab does when the menu
     * arrives), opens the 工作台 tab and lets its H5 page call the native handler "htmlJumpToApp"
     * with json, as the page does through the JS bridge. Returns the tab screen.
     */
    public static TabActivity deskJump(String menu, String json) {
        // The menu is set before the 工作台 tab opens; if several DeskFragments exist, the last one's
        // web view is used.
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        tab.setUserMenu(menu);
        tab.findViewById(R.id.tv_tab_desk).performClick();
        ShadowLooper.idleMainLooper();
        ProgressBarWebView web = null;
        for (Fragment fragment : tab.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DeskFragment) {
                web = fragment.getView().findViewById(R.id.webview);
            }
        }
        assertNotNull("desk tab web view", web);
        // Takes the object the web view registered under CustomWebViewClient.NATIVE_NAME and calls
        // its declared call(String, String, String) by reflection, with an empty third argument.
        Object bridge = shadowOf(web.getWebView()).getJavascriptInterface(CustomWebViewClient.NATIVE_NAME);
        try {
            Method call = bridge.getClass().getDeclaredMethod("call", String.class, String.class, String.class);
            call.setAccessible(true);
            call.invoke(bridge, "htmlJumpToApp", json, "");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
        return tab;
    }

    /** Clicks the view with this id and lets the main looper run, as time passes between taps. */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A missing view fails with the id's resource name, not with a NullPointerException.
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the view with this id in the dialog shown last. */
    public static void clickInDialog(int id) {
        // Only the newest dialog is searched; a missing id in it throws a NullPointerException.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Text of the toast shown last by the app. The analytics SDK's own start-up toast (it finds no
     * device service under the test host) may come at any moment and is passed over.
     */
    public static String lastToast() {
        // Walks from the newest toast back, reading ShadowToast's private text field; it skips
        // toasts whose text contains umeng, and returns null when none is left.
        List<Toast> shown = shadowOf((Application) ApplicationProvider.getApplicationContext()).getShownToasts();
        for (int i = shown.size() - 1; i >= 0; i--) {
            try {
                Field text = ShadowToast.class.getDeclaredField("text");
                text.setAccessible(true);
                Object value = text.get(Shadow.extract(shown.get(i)));
                if (value != null && !value.toString().contains("umeng")) {
                    return value.toString();
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }
}
