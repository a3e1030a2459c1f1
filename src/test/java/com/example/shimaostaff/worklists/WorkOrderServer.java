/*
 * Test helper that serves canned JSON and drives screens for the work-order tests. start() binds a
 * MockWebServer whose dispatcher, running on the server's thread, records every request and
 * answers from a map of path fragments that tests fill through answer(). Screens opened through
 * open() are kept so that shutdown() can destroy them before stopping the server. The static
 * helpers run the main looper in a poll loop, because network answers reach the screens only
 * through that looper. They also search view trees by displayed text.
 */
package com.example.shimaostaff.worklists;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.example.shimaostaff.ClickGuards;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.tools.db.PollingDbHelper;
import com.example.shimaostaff.view.TabActivity;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Server and screen driver for the tests of the property work-order screens: a
 * MockWebServer on the address of the system property baseUrl that answers each request by the
 * first registered path fragment it contains (else "{}") and keeps every request, plus the steps
 * a user takes on the screens.
 */
public class WorkOrderServer {

    private final MockWebServer server = new MockWebServer();
    /**
     * Iterated in insertion order, so the first registered fragment found in the path wins. For
     * example, if "list" is registered before "workPlanPreview/list", then /x/workPlanPreview/list
     * gets the "list" answer. Calling put again with an existing key replaces the response but
     * keeps its place. Access is synchronized because the dispatcher thread reads the map while
     * tests add to it.
     */
    private final Map<String, MockResponse> answers = new LinkedHashMap<>();
    /**
     * The dispatcher thread appends while the test thread iterates in requests(), and a
     * copy-on-write list lets both run without locking.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    /**
     * Controllers from open(), in opening order; shutdown() destroys them in reverse.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Answers can still be registered after start(), because the dispatcher reads the map on each
     * request. The same MockResponse object is returned for every request that matches its
     * fragment.
     */
    public WorkOrderServer start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                synchronized (answers) {
                    for (Map.Entry<String, MockResponse> answer : answers.entrySet()) {
                        if (request.getPath().contains(answer.getKey())) {
                            return answer.getValue();
                        }
                    }
                }
                // Any unmatched path gets an empty JSON object rather than an error status.
                return new MockResponse().setBody("{}");
            }
        });
        // Binds to the port of the baseUrl system property, so the app's configured base URL
        // reaches this server; the property must be set or URI.create fails.
        server.start(URI.create(System.getProperty("baseUrl")).getPort());
        return this;
    }

    /**
     * Ends the screens opened through open(), last first, so none of them keeps observing shared
     * state (the patrol database, the timers) into the next test; then stops the server.
     */
    public void shutdown() throws IOException {
        // Runs posted work first, so pending callbacks do not fire against screens being torn
        // down.
        ShadowLooper.idleMainLooper();
        for (int i = opened.size() - 1; i >= 0; i--) {
            // Follows Android's order for a closing screen: pause, then stop, then destroy.
            opened.get(i).pause().stop().destroy();
        }
        server.shutdown();
    }

    /** Answers requests whose path contains pathPart with this JSON body. */
    public WorkOrderServer answer(String pathPart, String json) {
        return answer(pathPart, new MockResponse().setBody(json));
    }

    public WorkOrderServer answer(String pathPart, MockResponse response) {
        synchronized (answers) {
            answers.put(pathPart, response);
        }
        return this;
    }

    /** Waits (running the main looper) for a request whose path contains pathPart. */
    public RecordedRequest request(String pathPart) {
        // A one-slot array lets the lambda hand back the first matching request. The result stays
        // null if none arrives within waitFor's 20 s.
        RecordedRequest[] found = new RecordedRequest[1];
        waitFor(() -> !requests(pathPart).isEmpty() && (found[0] = requests(pathPart).get(0)) != null);
        return found[0];
    }

    /**
     * Returns a new list in arrival order; a fragment matching no path gives an empty list.
     */
    public List<RecordedRequest> requests(String pathPart) {
        List<RecordedRequest> list = new ArrayList<>();
        for (RecordedRequest request : requests) {
            if (request.getPath().contains(pathPart)) {
                list.add(request);
            }
        }
        return list;
    }

    /** Waits for a request whose path contains pathPart and whose body contains bodyPart; returns that body. */
    public String body(String pathPart, String bodyPart) {
        String[] found = new String[1];
        waitFor(() -> {
            for (RecordedRequest request : requests(pathPart)) {
                // clone() reads a copy of the body buffer, since readUtf8 consumes it and a second
                // read of the same request would otherwise see an empty body.
                String body = request.getBody().clone().readUtf8();
                if (body.contains(bodyPart)) {
                    found[0] = body;
                    return true;
                }
            }
            return false;
        });
        // Null when no matching body arrived within the wait.
        return found[0];
    }

    /** Runs the main looper until the condition holds or 20 s pass; returns the condition. */
    public static boolean waitFor(BooleanSupplier condition) {
        // 1000 rounds of a 20 ms sleep give the 20 s limit, plus the time spent running the
        // looper. The condition is checked once more after the last round.
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so callers can see it, and gives up at once.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** The signed-in user as LoginActivity stores it. */
    public static void signIn() {
        Context app = ApplicationProvider.getApplicationContext();
        // commit() writes synchronously, so a screen opened right after sees the values.
        app.getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE).edit()
                .putString("UserId", "u1").putString("UserToken", "tok1").putString("UserAccount", "zhangsan")
                .putString("UserName", "张三").commit();
        SPUtil.putString(app, "UserId", "u1");
        SPUtil.putString(app, "UserToken", "tok1");
        SPUtil.putString(app, "UserAccount", "zhangsan");
    }

    /** Starts a screen as Android does (created, started, resumed) with this intent, or none. */
    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() drives create, start, post-create, resume and visible; the controller is kept
        // for shutdown().
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Opens the main screen (TabActivity, work tab) as after login; the work tab's own requests
     * that parse a list get an empty one.
     */
    public Activity openWorkTab() {
        // Registered before the screen opens, so its first requests get these answers. They
        // replace any earlier answer with the same key.
        answer("ucOrg/userList", "[]");
        answer("getAllSatisfactionNoAuth", "[]");
        return open(TabActivity.class, null);
    }

    /** Waits for the next screen the activity starts. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes what it returns, so the intent is kept in the slot the
        // first time it is non-null; otherwise the result is null after the timeout.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Clicks the nearest clickable view around the first text view showing this text. */
    public static boolean clickText(Activity activity, String text) {
        // Walks up from the matching text view to the first ancestor with a click listener.
        // Returns false when the text is absent or no ancestor is clickable.
        View view = find(activity.getWindow().getDecorView(), text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view != null && view.performClick();
    }

    /**
     * Clicks a view as a user does after a pause: pending main-looper work has run (ButterKnife
     * takes a click only after its previous one settled) and the double-click guard's second is
     * over.
     */
    public static void clickLater(View view) {
        ShadowLooper.idleMainLooper();
        ClickGuards.forget();
        view.performClick();
    }

    /** Presses 确定 on the open bottom picker, taking the item it shows (the first, or the one last chosen). */
    public static void confirmPicker() {
        // Takes the most recently shown dialog; without a 确定 view in it, find returns null and the
        // click throws.
        Dialog picker = ShadowDialog.getLatestDialog();
        find(picker.getWindow().getDecorView(), "确定").performClick();
    }

    /** Whether a visible text view on the activity's screen shows this text. */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    public static boolean shows(View view, String text) {
        // isShown is false if this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return false;
        }
        // contentEquals compares characters, so styled (Spanned) text matches as well.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Depth-first search returning the first TextView with exactly this text; unlike shows(), it
     * ignores visibility.
     */
    private static View find(View view, String text) {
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

    /**
     * Empties the offline patrol store. MaoDatabase is a process-wide singleton, so orders
     * downloaded in one test would otherwise be found by the next.
     */
    public static void clearPollingStore() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            // Clears the store on a separate thread and blocks on get(), which rethrows any
            // failure wrapped in an ExecutionException.
            executor.submit(() -> PollingDbHelper.getInstance().clearData()).get();
        } finally {
            executor.shutdown();
        }
    }
}
