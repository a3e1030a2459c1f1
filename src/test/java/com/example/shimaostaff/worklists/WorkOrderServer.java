package com.example.shimaostaff.worklists;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.shadows.ShadowLooper;

/**
 * Test server for the P2 work-order screens: a MockWebServer on the address of the system
 * property baseUrl that answers each request by the first registered path fragment it contains
 * (else "{}"), and keeps every request for the checks.
 */
public class WorkOrderServer {

    private final MockWebServer server = new MockWebServer();
    private final Map<String, MockResponse> answers = new LinkedHashMap<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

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
                return new MockResponse().setBody("{}");
            }
        });
        server.start(URI.create(System.getProperty("baseUrl")).getPort());
        return this;
    }

    public void shutdown() throws IOException {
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
        RecordedRequest[] found = new RecordedRequest[1];
        waitFor(() -> {
            for (RecordedRequest request : requests) {
                if (request.getPath().contains(pathPart)) {
                    found[0] = request;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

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
                String body = request.getBody().clone().readUtf8();
                if (body.contains(bodyPart)) {
                    found[0] = body;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Runs the main looper until the condition holds or 5 s pass; returns the condition. */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** Waits for the next screen the activity starts. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Opens the main screen (TabActivity, work tab) as after login; the work tab's own requests
     * get empty answers of the shape it parses.
     */
    public Activity openWorkTab() {
        answer("ucOrg/userList", "[]");
        answer("getAllSatisfactionNoAuth", "[]");
        return org.robolectric.Robolectric.buildActivity(com.example.shimaostaff.view.TabActivity.class).setup().get();
    }

    /** Clicks the nearest clickable view around the first text view showing this text. */
    public static boolean clickText(Activity activity, String text) {
        android.view.View view = find(activity.getWindow().getDecorView(), text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof android.view.View ? (android.view.View) view.getParent() : null;
        }
        return view != null && view.performClick();
    }

    private static android.view.View find(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a visible text view on the activity's screen shows this text. */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(android.view.View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The signed-in user as LoginActivity stores it. */
    public static void signIn() {
        ApplicationProvider.getApplicationContext().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE).edit()
                .putString("UserId", "u1").putString("UserToken", "tok1").putString("UserAccount", "zhangsan")
                .putString("UserName", "张三").commit();
        com.example.shimaostaff.ckaddpage.SPUtil.putString(ApplicationProvider.getApplicationContext(), "UserId", "u1");
        com.example.shimaostaff.ckaddpage.SPUtil.putString(ApplicationProvider.getApplicationContext(), "UserToken", "tok1");
        com.example.shimaostaff.ckaddpage.SPUtil.putString(ApplicationProvider.getApplicationContext(), "UserAccount", "zhangsan");
    }
}
