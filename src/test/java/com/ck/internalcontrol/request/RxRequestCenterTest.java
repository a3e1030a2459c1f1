/*
 * Calls RxRequestCenter.queryData twice with one callback, first with an Observable that emits v
 * and then with one that fails, and records which callback method each call reaches. Both the io
 * and the main-thread scheduler are replaced by trampoline, so each whole chain runs on the test
 * thread before queryData returns. That is why the results list can be checked right after the
 * calls, in call order.
 */
package com.ck.internalcontrol.request;

import static org.junit.Assert.assertEquals;

import com.ck.internalcontrol.ui.AllFinishedActivity;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ck module's request wrapper: the answer reaches onSuccess, a failure onFailed with its message. */
@RunWith(RobolectricTestRunner.class)
public class RxRequestCenterTest {
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        // Trampoline runs each task on the calling thread, so no io or main-thread hop is left
        // pending when queryData returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so the swap does not reach other tests in the same JVM.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void successAndFailureReachTheirCallbacks() {
        AllFinishedActivity activity = Robolectric.buildActivity(AllFinishedActivity.class).create().get();
        RxCallBack<String> callBack = new RxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                results.add("ok " + s);
            }

            @Override
            public void onFailed(String msg) {
                results.add("failed " + msg);
            }
        };
        RxRequestCenter.queryData(activity, Observable.just("v"), callBack);
        // The exception's own message, boom, is the text that reaches onFailed.
        RxRequestCenter.queryData(activity, Observable.<String>error(new IllegalStateException("boom")), callBack);

        assertEquals("[ok v, failed boom]", results.toString());
    }
}
