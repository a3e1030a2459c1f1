/*
 * Checks the sign-in screen against ApiServer: the auth call and the follow-up /uc/api call, what
 * ends up in SP_PEOPLE and LoginBeanCache, how refusals and HTTP failures are reported, and a deep
 * link that skips the form. Each test gets a fresh server, started before a fresh LoginActivity,
 * and the server is stopped afterwards. Replies arrive asynchronously, so every test waits on
 * ApiServer.waitUntil for a visible result before it asserts.
 */
package com.example.shimaostaff.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.example.shimaostaff.ApiServer;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.LoginBeanCache;
import com.example.shimaostaff.view.MainScreenSupport;
import com.example.shimaostaff.view.PublicWebActivity;
import com.example.shimaostaff.view.TabActivity;

import androidx.test.core.app.ApplicationProvider;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private ApiServer api;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server starts before the activity is built, so anything the screen requests on
        // creation is answered.
        api = new ApiServer().start();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    /**
     * Only fills the two fields and clicks; each test then waits for its own sign of the outcome.
     */
    private void login(String account, String password) {
        ((EditText) activity.findViewById(R.id.et_user)).setText(account);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.bt_login).performClick();
    }

    @Test
    public void loginStoresTheUserAndOpensTheTabs() throws Exception {
        api.answer("/user-center/auth", "{\"account\":\"zs\",\"username\":\"张三\",\"userId\":\"7\",\"token\":\"tk\",\"code\":200}")
                .answer("/uc/api", "[{\"code\":\"TX9\"}]");
        login("zs", "pw");
        // The screen finishes only after both answers have been handled, so the stored values
        // checked below are in place by then.
        ApiServer.waitUntil(() -> activity.isFinishing());

        // Started intents without a component are skipped; the first one that has a component is
        // the tab screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next.getComponent() == null) {
            next = shadowOf(activity).getNextStartedActivity(); // the permission request comes first
        }
        assertEquals(TabActivity.class.getName(), next.getComponent().getClassName());
        RecordedRequest auth = api.request("/user-center/auth");
        // Compared as exact text, so the field order and spacing of the request JSON matter.
        assertEquals("{\"username\":\"zs\",\"password\":\"pw\"}", auth.getBody().readUtf8());
        assertEquals("/uc/api/demension/v1/dems/getDemsByUserAccount?account=zs", api.request("/uc/api").getPath());
        android.content.SharedPreferences sp = activity.getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        assertEquals("tk", sp.getString("UserToken", ""));
        assertEquals("7", sp.getString("UserId", ""));
        // TiaoXianID comes from the code of the first element of the /uc/api answer.
        assertEquals("TX9", sp.getString("TiaoXianID", ""));
        assertEquals("zs", sp.getString("UserAccountList", ""));
        assertEquals("张三", LoginBeanCache.getLoginBean(activity).getUsername());
    }

    @Test
    public void refusedLoginShowsTheServersMessageAndStays() throws Exception {
        api.answer("/user-center/auth", "{\"code\":401,\"message\":\"账号已停用\"}");
        login("zs", "pw");
        ApiServer.waitUntil(() -> "账号已停用".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // A refusal with a message shows it as a toast and leaves the screen open.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void code500AnswerShowsItsMessageInADialog() throws Exception {
        api.answer("/user-center/auth", "{\"code\":500,\"message\":\"无此账号\"}");
        login("zs", "pw");
        ApiServer.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof com.example.shimaostaff.dialog.TipsDialog);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(textsOf(dialog).contains("无此账号"));
    }

    @Test
    public void httpErrorsTellWrongPasswordFromNetworkFailure() throws Exception {
        // HTTP statuses are told apart: 500 gives a TipsDialog with the password message, while
        // 404 gives only a toast.
        api.answer("/user-center/auth", new MockResponse().setResponseCode(500));
        login("zs", "wrong");
        ApiServer.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof com.example.shimaostaff.dialog.TipsDialog);
        assertTrue(textsOf(ShadowDialog.getLatestDialog()).contains("用户名或密码错误，请重新登录"));

        // Registering the same path again replaces the 500 answer, and the second login reaches
        // the 404.
        api.answer("/user-center/auth", new MockResponse().setResponseCode(404));
        login("zs", "pw");
        ApiServer.waitUntil(() -> "网络异常".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void linkFromAPageSkipsTheFormWhenAPasswordIsStoredAndTheWorkTabOpensIt() throws Exception {
        // With the signed-in state stored first, the link screen finishes right in setup, without
        // the form.
        MainScreenSupport.signIn();
        api.answer("/user-center/api/usercenter/v1/ucOrg/userList", "[]").answer("/user-center/api/Satisfaction", "[]");
        LoginActivity link = Robolectric.buildActivity(LoginActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("app://open?fromh5=/h5-ext/notice.html"))).setup().get();
        assertTrue(link.isFinishing());
        Intent tabs;
        // Intents without a component are skipped; the forwarded tab intent carries the link's
        // fromh5 path as from_h5_url.
        while ((tabs = shadowOf(link).getNextStartedActivity()).getComponent() == null) {
            // the permission request comes first
        }
        assertEquals("/h5-ext/notice.html", tabs.getStringExtra("from_h5_url"));

        // Building the tab screen from the forwarded intent makes it open the page.
        Robolectric.buildActivity(TabActivity.class, tabs).setup();
        Intent page;
        // The page's intent is read from the application's shadow, skipping intents without a
        // component.
        while ((page = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity()).getComponent() == null) {
            // permission requests
        }
        assertEquals(PublicWebActivity.class.getName(), page.getComponent().getClassName());
        // webUrl joins the baseUrl property with the page path minus its leading slash and adds a
        // token query.
        assertEquals(System.getProperty("baseUrl") + "h5-ext/notice.html?token=tok-1", page.getStringExtra("webUrl"));
    }

    /**
     * Joins the text of every TextView in the dialog with '|', so contains() finds a message
     * wherever it sits in the dialog.
     */
    private static String textsOf(Dialog dialog) {
        StringBuilder texts = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    /**
     * Depth-first over all descendants, visible or not, appending each text view's text in layout
     * order.
     */
    private static void collect(android.view.View view, StringBuilder texts) {
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
