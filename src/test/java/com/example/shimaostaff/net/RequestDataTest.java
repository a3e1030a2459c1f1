/*
 * Checks RequestData.getPost against ApiServer through a callback that records each outcome in
 * results: the body on success, "error " plus the id on failure. setUp stores a token in SP_PEOPLE
 * that the request must send as a Bearer header. The callback fires asynchronously, so each test
 * waits until results has grown before asserting.
 */
package com.example.shimaostaff.net;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.example.shimaostaff.ApiServer;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The OkHttp layer every com.example screen talks through. */
@RunWith(RobolectricTestRunner.class)
public class RequestDataTest {
    private ApiServer api;
    /**
     * Written by the callback; the tests read it only after waitUntil sees the expected size.
     */
    private final List<String> results = new ArrayList<>();
    private final ResponseCallBack callBack = new ResponseCallBack() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // Only the id is recorded, so the tests assert on the number that RequestData passes
            // on failure.
            results.add("error " + id);
        }

        @Override
        public void onResponse(String response) {
            results.add(response);
        }
    };

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        // commit() stores the token synchronously, before any request in the test reads it.
        androidx.test.core.app.ApplicationProvider.getApplicationContext().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE)
                .edit().putString("UserToken", "tk").commit();
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void postsTheJsonWithTheStoredTokenAndHandsBackTheAnswer() throws Exception {
        api.answer("/a/b", "{\"ok\":1}");
        // Consts.commonBaseUrl is expected to point at ApiServer, so "/a/b" is served by the
        // answer registered above.
        RequestData.getPost(Consts.commonBaseUrl + "a/b", "{\"x\":2}", callBack);
        ApiServer.waitUntil(() -> !results.isEmpty());

        assertEquals("{\"ok\":1}", results.get(0));
        RecordedRequest request = api.request("/a/b");
        assertEquals("POST", request.getMethod());
        assertEquals("{\"x\":2}", request.getBody().readUtf8());
        // The stored token is sent as "Bearer " plus its value.
        assertEquals("Bearer tk", request.getHeader("Authorization"));
    }

    @Test
    public void serverErrorAndUnreachableServerReachOnError() throws Exception {
        api.answer("/a/b", new MockResponse().setResponseCode(500));
        RequestData.getPost(Consts.commonBaseUrl + "a/b", "{}", callBack);
        ApiServer.waitUntil(() -> !results.isEmpty());
        // A 500 reply reaches onError with id 500, not onResponse.
        assertEquals("error 500", results.get(0));

        // With the server stopped the connection fails, and onError gets id 0, which tells no
        // reply from an HTTP error status.
        api.stop();
        RequestData.getPost(Consts.commonBaseUrl + "a/b", "{}", callBack);
        ApiServer.waitUntil(() -> results.size() == 2);
        assertEquals("error 0", results.get(1));
    }
}
