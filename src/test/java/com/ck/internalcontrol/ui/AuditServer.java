/*
 * Wraps a MockWebServer for the screen tests. Answers are registered by path fragment, every
 * request is kept in arrival order, and a down switch turns every reply into a 503. Dispatch runs
 * on the server's own threads while the test thread registers answers and reads requests, so both
 * maps and the request list are guarded by synchronizing on them. The static helpers bound every
 * wait and idle the main looper between checks, because Robolectric runs posted main-thread work
 * only when that looper is idled.
 */
package com.ck.internalcontrol.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.shadows.ShadowLooper;

/**
 * Test support for the internal-control screens: a MockWebServer on the test address that answers
 * each request by its path (the answer with the longest path part the request path contains; "{}"
 * for the rest) and keeps every request, plus bounded waits that run the main looper meanwhile.
 */
public class AuditServer {

    /**
     * A new instance replaces this one on every bind attempt in start, so stop shuts down the
     * instance that bound.
     */
    private MockWebServer server;
    private final Map<String, String> answers = new LinkedHashMap<>();
    /**
     * Kept in step with answers under the same lock: every key put in one is put in the other, so
     * codes.get finds a value for any key chosen from answers.
     */
    private final Map<String, Integer> codes = new LinkedHashMap<>();
    private final List<RecordedRequest> requests = new ArrayList<>();
    /**
     * volatile because setDown is called on the test thread and read on the dispatcher's threads.
     */
    private volatile boolean down;

    public AuditServer start() throws IOException {
        Dispatcher dispatcher = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Recorded before the down check, so requests made while the server is down still
                // appear in requests and awaitRequest.
                synchronized (requests) {
                    requests.add(request);
                }
                // The query string is dropped before matching. For example,
                // /x/appOffline/getOfflineTurnsItems?a=1 is matched as
                // /x/appOffline/getOfflineTurnsItems.
                String path = request.getPath().split("\\?")[0];
                if (down) {
                    return new MockResponse().setResponseCode(503).setBody("");
                }
                synchronized (answers) {
                    // The longest contained key wins. With both file/v1/upload and
                    // system/file/v1/upload registered, a request to …/system/file/v1/upload gets
                    // the second one.
                    String best = null;
                    for (String key : answers.keySet()) {
                        if (path.contains(key) && (best == null || key.length() > best.length())) {
                            best = key;
                        }
                    }
                    if (best != null) {
                        return new MockResponse().setResponseCode(codes.get(best))
                                .setHeader("Content-Type", "application/json").setBody(answers.get(best));
                    }
                }
                return new MockResponse().setHeader("Content-Type", "application/json").setBody("{}");
            }
        };
        // Other test runs on this machine may hold the test address for a while: wait for it (bounded).
        for (int attempt = 0; ; attempt++) {
            try {
                server = new MockWebServer();
                server.setDispatcher(dispatcher);
                // The port comes from the baseUrl system property, so requests to that address
                // reach this server.
                server.start(java.net.URI.create(System.getProperty("baseUrl")).getPort());
                return this;
            } catch (java.net.BindException e) {
                // attempt starts at 0, so there are up to 301 binds with 200 ms sleeps between
                // them, about a minute, before the BindException is rethrown.
                if (attempt >= 300) {
                    throw e;
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException interrupted) {
                    throw e;
                }
            }
        }
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** Answers requests whose path contains pathPart with json (a later call replaces it). */
    public AuditServer answer(String pathPart, String json) {
        return answer(pathPart, 200, json);
    }

    /** Answers requests whose path contains pathPart with the HTTP status code and body. */
    public AuditServer answer(String pathPart, int code, String body) {
        synchronized (answers) {
            answers.put(pathPart, body);
            codes.put(pathPart, code);
        }
        return this;
    }

    /** While down, every request is answered 503 (the server cannot be reached usefully). */
    public void setDown(boolean down) {
        this.down = down;
    }

    /** The requests so far whose path (without query) ends with pathEnd. */
    public List<RecordedRequest> requests(String pathEnd) {
        List<RecordedRequest> found = new ArrayList<>();
        synchronized (requests) {
            for (RecordedRequest request : requests) {
                // Matching here uses endsWith, while dispatch uses contains. A fragment can
                // therefore answer a request that this lookup does not find, unless the fragment
                // is the end of the request's path.
                if (request.getPath().split("\\?")[0].endsWith(pathEnd)) {
                    found.add(request);
                }
            }
        }
        return found;
    }

    /** Waits (bounded) for the first request to pathEnd and returns it. */
    public RecordedRequest awaitRequest(String pathEnd) {
        // The wait's result is ignored; the empty check afterwards turns a timeout into an
        // AssertionError that names the path.
        await(() -> !requests(pathEnd).isEmpty());
        List<RecordedRequest> found = requests(pathEnd);
        if (found.isEmpty()) {
            throw new AssertionError("no request to " + pathEnd);
        }
        return found.get(0);
    }

    /** Runs the main looper until condition holds or 20 s pass; returns whether it held. */
    public static boolean await(BooleanSupplier condition) {
        // 400 rounds of 50 ms give the 20 s bound. One last idle and check follow, so a condition
        // that turns true during the final sleep still counts.
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }

    /** Waits (bounded) until the activity starts another screen, and returns that intent. */
    public static Intent awaitStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // The assignment inside the lambda keeps the intent, because each getNextStartedActivity
        // call takes it off Robolectric's queue. The result is null if the wait ran out.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Lays the list out so that its rows exist and can be clicked. */
    public static View row(RecyclerView list, int position) {
        // An exact 1080 by 4000 measure and layout make RecyclerView bind the rows that fit;
        // findViewHolderForAdapterPosition returns null for a row that was not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount());
        }
        return holder.itemView;
    }

    /** The texts of the visible TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with all its children, and an empty
        // TextView adds nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
