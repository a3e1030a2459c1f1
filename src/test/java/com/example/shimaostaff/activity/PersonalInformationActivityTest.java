/*
 * Checks the personal-information screen reached from the mine tab's head row. It covers the
 * profile fields filled from three separate stub answers, the slogan editor it opens, and the
 * avatar flow that uploads a picked image and saves the returned path with the user. setUp
 * registers the answers before signing in, so the first loads already hit them. open() clicks
 * through from the tab screen and builds the activity from the captured intent. openFromMineTab()
 * also waits until the asynchronously filled name, slogan and job are present.
 */
package com.example.shimaostaff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.shimaostaff.R;
import com.example.shimaostaff.mine.MineFragment;
import com.example.shimaostaff.view.MainScreenSupport;
import com.example.shimaostaff.view.ChangeHeadActivity;
import com.example.shimaostaff.view.TabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.mockwebserver.RecordedRequest;

/** 个人信息 (from the 我的 tab's head row), with its avatar and slogan editors. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInformationActivityTest {

    /**
     * Answer for the getUser request; the avatar test expects the account from here to be sent
     * back unchanged in updateUser.
     */
    private static final String USER = "{\"account\":\"zhangsan\",\"fullname\":\"张三\",\"mobile\":\"13800000000\",\"photo\":\"head/old.jpg\"}";

    private MainScreenSupport api;

    @Before
    public void setUp() throws Exception {
        // The slogan and details answers are keyed on user id u-1, which the tests also expect
        // inside request bodies.
        api = MainScreenSupport.start().workTab()
                .answer("uc/api/user/v1/user/getUser?account=zhangsan", USER)
                .answer("appcenter/api/appcenter/v1/userSloganRef/getByUserId/u-1", "今天也要加油")
                .answer("user-center/api/usercenter/v1/ucUser/userDetails",
                        "{\"value\":{\"projectName\":\"示例项目\",\"devideName\":\"一期\",\"jobs\":[\"项目经理\"]}}");
        MainScreenSupport.signIn();
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /**
     * Reads the text of a TextView by id; the id must belong to a TextView or the cast fails.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idling the main looper lets work posted by the click run before the started intent is read;
     * the returned intent is null when nothing was started.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    private PersonalInformationActivity openFromMineTab() {
        PersonalInformationActivity info = open();
        // Name, slogan and job each come from a different request (getUser, slogan, details), so
        // waiting for all three means every asserted field has had its answer.
        MainScreenSupport.waitUntil(() -> text(info, R.id.personinfo_tv_job).equals("项目经理")
                && text(info, R.id.personinfo_tv_slogan).equals("今天也要加油") && text(info, R.id.personinfo_tv_name).equals("张三"));
        return info;
    }

    private PersonalInformationActivity open() {
        TabActivity tab = MainScreenSupport.tabs();
        tab.findViewById(R.id.tv_tab_mine).performClick();
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                // Clearing first ensures the next started activity is the one the head row opens,
                // not one queued while the tab screen started.
                shadowOf(tab).clearNextStartedActivities();
                f.getView().findViewById(R.id.mine_rl_head).performClick();
            }
        }
        Intent next = shadowOf(tab).getNextStartedActivity();
        // Building from the captured intent passes on whatever extras the mine fragment put.
        return Robolectric.buildActivity(PersonalInformationActivity.class, next).setup().get();
    }

    @Test
    public void showsProfileFromServer() {
        PersonalInformationActivity info = openFromMineTab();
        assertEquals("张三", text(info, R.id.personinfo_tv_name));
        assertEquals("zhangsan", text(info, R.id.personinfo_tv_account));
        assertEquals("13800000000", text(info, R.id.personinfo_tv_phone));
        assertEquals("今天也要加油", text(info, R.id.personinfo_tv_slogan));
        assertEquals("示例项目", text(info, R.id.personinfo_tv_object));
        assertEquals("一期", text(info, R.id.personinfo_tv_divide));
        assertEquals("项目经理", text(info, R.id.personinfo_tv_job));
        // The details request must carry the signed-in user's id in its JSON body.
        JSONObject sent = JSON.parseObject(api.request("ucUser/userDetails").getBody().readUtf8());
        assertEquals("u-1", sent.getString("userId"));
    }

    @Test
    public void emptyJobListStillShowsTheProject() {
        // Overrides the details answer before opening, so this run is served an empty jobs array.
        api.answer("user-center/api/usercenter/v1/ucUser/userDetails", "{\"value\":{\"projectName\":\"示例项目\",\"devideName\":\"一期\",\"jobs\":[]}}");
        PersonalInformationActivity info = open();
        // Waits on the division field because the job field stays empty and cannot signal that
        // loading finished.
        assertTrue(MainScreenSupport.waitUntil(() -> text(info, R.id.personinfo_tv_divide).equals("一期")));
        assertEquals("", text(info, R.id.personinfo_tv_job));
    }

    @Test
    public void sloganRowEditsShownSloganAndSavesIt() {
        PersonalInformationActivity info = openFromMineTab();
        Intent edit = click(info, R.id.personinfo_ll_slogan);
        EditSloganActivity editor = Robolectric.buildActivity(EditSloganActivity.class, edit).setup().get();
        EditText field = editor.findViewById(R.id.et_slogan);
        assertEquals("今天也要加油", field.getText().toString());
        // The surrounding spaces check that the saved slogan is trimmed: " 新签名 " must be sent as
        // "新签名".
        field.setText(" 新签名 ");
        editor.findViewById(R.id.tv_save).performClick();
        // Saving is asynchronous, and the editor finishing marks that the save answer was handled.
        MainScreenSupport.waitUntil(editor::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JSONObject sent = JSON.parseObject(api.request("addOrUpdateSlogan").getBody().readUtf8());
        assertEquals("u-1", sent.getString("userId"));
        assertEquals("新签名", sent.getString("slogan"));
    }

    @Test
    public void headRowUploadsPickedImageAndStoresItsPath() throws Exception {
        // Upload answer whose filePath is expected to end up as the user's photo.
        api.answer("portal/system/file/v1/upload", "{\"value\":{\"success\":true,\"fileId\":\"f1\",\"filePath\":\"head/new.jpg\"}}");
        PersonalInformationActivity info = openFromMineTab();
        ChangeHeadActivity head = Robolectric.buildActivity(ChangeHeadActivity.class, click(info, R.id.personinfo_ll_changehead)).setup().get();
        Intent pick = click(head, R.id.tv_change_head_pick);
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // Writes a real 8×8 JPEG into the cache directory so the screen has a readable file behind
        // the returned URI.
        File image = new File(head.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Feeds the pick request back as a successful result carrying the file URI, as a gallery
        // app would.
        shadowOf(head).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertTrue(MainScreenSupport.waitUntil(head::isFinishing));
        assertEquals("修改头像成功", ShadowToast.getTextOfLatestToast());
        RecordedRequest update = api.request("user/updateUser");
        JSONObject user = JSON.parseObject(update.getBody().readUtf8());
        // updateUser carries the path from the upload answer in place of the old photo, with the
        // account kept.
        assertEquals("head/new.jpg", user.getString("photo"));
        assertEquals("zhangsan", user.getString("account"));
    }
}
