/*
 * Checks that WXEntryActivity, started by a share callback intent built through the WeChat open
 * SDK, shows a toast for the response's errCode and then finishes. shareCallback lets the SDK's
 * MMessageActV2 start the entry activity under Robolectric and reads that intent back.
 * assertOutcome builds a fresh activity from it for each outcome.
 */
package com.telriza.shimapstaff.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** WeChat's share callback: the entry activity reports the outcome and closes. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /** The callback intent as WeChat sends it (built by its SDK's message channel) to the app's wxapi entry after a share. */
    private static Intent shareCallback(int errCode) {
        Application app = ApplicationProvider.getApplicationContext();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // toBundle writes the response, including errCode, into the bundle the SDK sends as the
        // callback's payload.
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        // Same token text as the wx_token_key extra added to the intent below.
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = bundle;
        // Robolectric records the started intent instead of running it, so it can be read back as
        // the next started activity.
        assertTrue(MMessageActV2.send(app, args));
        // the WeChat client marks the callbacks it sends with its token
        return shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }

    private static void assertOutcome(int errCode, String toast) {
        // setup takes the activity through create and resume, so the callback has been handled
        // before the checks run.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, shareCallback(errCode)).setup().get();
        // Only the latest toast is read, so each call checks the toast from its own activity.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void shareOutcomeIsShownThenScreenCloses() {
        assertOutcome(BaseResp.ErrCode.ERR_OK, "分享成功");
        assertOutcome(BaseResp.ErrCode.ERR_USER_CANCEL, "分享取消");
        assertOutcome(BaseResp.ErrCode.ERR_AUTH_DENIED, "分享被拒绝");
        assertOutcome(BaseResp.ErrCode.ERR_SENT_FAILED, "分享返回");
    }
}
