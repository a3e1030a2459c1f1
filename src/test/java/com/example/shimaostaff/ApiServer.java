/*
 * Runs a MockWebServer on the port of the baseUrl system property, so the app's requests reach it,
 * and answers each by the longest registered path prefix. Tests register answers with answer, read
 * what the app sent with request, and use waitUntil to pump the main looper while replies arrive
 * on other threads. Because request takes requests off the server's queue, each call consumes
 * everything up to its match, so later calls see only requests made after it.
 */
package com.example.shimaostaff;

import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.shadows.ShadowLooper;

/** The app's servers for a test: answers by path prefix, on the address the build gives (baseUrl). */
public class ApiServer {
    public final MockWebServer server = new MockWebServer();
    /**
     * A concurrent map, because the dispatcher reads it on the server's thread while tests keep
     * adding answers.
     */
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();

    public ApiServer start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                String best = null;
                for (String prefix : answers.keySet()) {
                    // The longest prefix wins: with both /in and /in/confirm registered, a request
                    // for /in/confirm?x=1 gets the /in/confirm answer.
                    if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                        best = prefix;
                    }
                }
                if (best == null && path.startsWith("/user-center/api/on-blacklist")) {
                    return new MockResponse().setBody("{\"state\":true}"); // the session check on tab switches
                }
                // Any other path gets an empty JSON object with the default 200 status.
                return best == null ? new MockResponse().setBody("{}") : answers.get(best);
            }
        });
        server.start(java.net.URI.create(System.getProperty("baseUrl")).getPort());
        return this;
    }

    public ApiServer answer(String pathPrefix, String json) {
        // A second answer for the same prefix replaces the first, which is how a test overrides an
        // answer set in setUp.
        answers.put(pathPrefix, new MockResponse().setBody(json));
        return this;
    }

    public ApiServer answer(String pathPrefix, MockResponse response) {
        answers.put(pathPrefix, response);
        return this;
    }

    /** The first request whose path starts with the prefix, or null. */
    public RecordedRequest request(String pathPrefix) throws InterruptedException {
        RecordedRequest request;
        // A zero timeout makes takeRequest return null at once when the queue is empty;
        // non-matching requests taken here are discarded.
        while ((request = server.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS)) != null) {
            if (request.getPath().startsWith(pathPrefix)) {
                return request;
            }
        }
        return null;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 400 rounds with a 50 ms sleep each, about 20 seconds, before the test fails.
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("condition not reached");
    }

    /**
     * Closes one of the app's Room databases after a test: first waits for an open that the app's
     * threads may still have under way (Room's close() deadlocks with it), then runs its clear().
     */
    public static void closeDatabase(androidx.room.RoomDatabase db, Runnable clear) {
        // Returns once the helper has an open writable database, so clear runs after any open in
        // progress has finished.
        db.getOpenHelper().getWritableDatabase();
        clear.run();
    }
}
