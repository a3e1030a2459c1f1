/*
 * Tests scoring one divide, opened by tapping a to-score row's check action on the self-check
 * list. The detail screen loads the divide's dimensions, then the first dimension's items, and
 * shows one item at a time with a dimension tab strip. A save needs a participation choice, and
 * also a deduction note when points were taken. Moving to the next item submits the current one
 * first. server.body(path, n) reads the nth recorded request to that path, counting from 1.
 */
package com.example.shimaostaff.activity.inside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CheckScreens;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Scoring one divide (评分): dimensions, items, and the rules a save must pass. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class InsideCheckDetailActivityTest {

    /**
     * Two dimensions, so the tab strip has two entries; dim1 comes first and is the one loaded.
     */
    static final String DIMENSIONS = "{\"value\":[{\"dimId\":\"dim1\",\"dimName\":\"客服服务\",\"checkType\":0},"
            + "{\"dimId\":\"dim2\",\"dimName\":\"工程维保\",\"checkType\":0}]}";
    /**
     * Both items belong to dim1; only the first carries targets, survey method and grading text,
     * while the second is a bare row to move to.
     */
    static final String ITEMS = "{\"state\":true,\"value\":[{\"id\":\"i1\",\"itemId\":\"it1\",\"dimId\":\"dim1\",\"sn\":\"1.1\","
            + "\"targetOne\":\"前台\",\"targetTwo\":\"礼仪\",\"settingScore\":5,\"fullMarks\":\"5\",\"surveyMethod\":\"1\","
            + "\"standardsOfGrading\":\"每项扣1分\",\"funName\":\"客服部\",\"funId\":\"f1\"},"
            + "{\"id\":\"i2\",\"itemId\":\"it2\",\"dimId\":\"dim1\",\"sn\":\"1.2\",\"settingScore\":3}]}";

    private final CheckScreens.Server server = new CheckScreens.Server();
    private Activity detail;

    @Before
    public void setUp() throws Exception {
        server.start();
        server.answer("divide/v1/turnsDimension", DIMENSIONS);
        server.answer("divide/v1/divideItems", ITEMS);
        server.answer("divide/v1/submitDivideItems", "{\"state\":true,\"message\":\"保存成功\"}");

        // Reuses the list test's route so the detail screen gets the row bean and bill-type list
        // the list passes in.
        detail = InsideCheckListActivityTest.openFromRow(server, InsideCheckListActivityTest.TO_SCORE, R.id.action_check);
        // Items load asynchronously; the first item's sn appearing means the screen is ready.
        CheckScreens.waitFor("first item", () -> "1.1".contentEquals(((TextView) detail.findViewById(R.id.tv_cur_item_title)).getText()));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void showsFirstItemOfFirstDimensionAndSavesItsScore() {
        JSONObject asked = JSON.parseObject(server.body("divide/v1/turnsDimension", 1));
        // turnsId t1 is taken from the opened row.
        assertEquals("t1", asked.getString("turnsId"));
        // The items request names the first dimension.
        assertEquals("dim1", JSON.parseObject(server.body("divide/v1/divideItems", 1)).getString("dimId"));
        // The title joins targetYear 2024 and turnsNo 3 into "20243", then "-" and divideName.
        assertEquals("20243-滨江一期", text(R.id.tv_project_name));
        assertEquals("前台-礼仪", text(R.id.yw_wd_tv));
        // surveyMethod "1" is looked up in the survey-method dictionary passed from the list,
        // where key 1 is 现场查验.
        assertEquals("现场查验", text(R.id.item_dc_tv));
        // The item count of the current dimension: two items under dim1.
        assertEquals("2", text(R.id.tv_all_number));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.horizon_tab_layout)).getAdapter().getItemCount());

        CheckScreens.click(detail, R.id.rd_no);   // 参与考核: 是
        CheckScreens.click(detail, R.id.iv_add);   // one point off
        ((TextView) detail.findViewById(R.id.et_points_deduction)).setText("前台无人");
        CheckScreens.click(detail, R.id.tv_upload_score);

        JSONObject sent = JSON.parseObject(server.body("divide/v1/submitDivideItems", 1));
        // divideTurnsId is the row's id dt1, not its turnsId.
        assertEquals("dt1", sent.getString("divideTurnsId"));
        assertEquals("dim1", sent.getString("dimId"));
        JSONObject item = sent.getJSONArray("submitDTOS").getJSONObject(0);
        assertEquals("i1", item.getString("id"));
        // Participation chosen as yes is sent as checkFlag 1.
        assertEquals(1, item.getIntValue("checkFlag"));
        // One tap of add gives a deduction of 1.
        assertEquals(1, item.getIntValue("deductScore"));
        assertEquals("前台无人", item.getString("checkComment"));
        CheckScreens.waitFor("toast", () -> "保存成功".equals(CheckScreens.lastToast()));
    }

    @Test
    public void saveIsRefusedWithoutParticipationChoiceOrDeductionNote() {
        CheckScreens.click(detail, R.id.tv_upload_score);
        // With nothing chosen, the participation choice is checked first.
        assertEquals("请选择是否参与考核", CheckScreens.lastToast());

        CheckScreens.click(detail, R.id.rd_no);
        CheckScreens.click(detail, R.id.iv_add);
        CheckScreens.click(detail, R.id.tv_upload_score);
        // A nonzero deduction without a note is refused.
        assertEquals("请填写扣分说明", CheckScreens.lastToast());
        CheckScreens.settle();
        // Settling first makes sure no delayed submit slipped out after the refusals.
        assertTrue(server.sent("divide/v1/submitDivideItems").isEmpty());
    }

    @Test
    public void nextItemSavesTheCurrentOneFirst() {
        CheckScreens.click(detail, R.id.rb_yes);   // 参与考核: 否
        CheckScreens.click(detail, R.id.iv_next_item);
        // The screen moved to the second item, and its position reads 2.
        assertEquals("1.2", text(R.id.tv_cur_item_title));
        assertEquals("2", text(R.id.tv_cur_number));
        JSONObject item = JSON.parseObject(server.body("divide/v1/submitDivideItems", 1)).getJSONArray("submitDTOS").getJSONObject(0);
        assertEquals("i1", item.getString("id"));
        // The first item was submitted before moving, with participation no sent as checkFlag 0.
        assertEquals(0, item.getIntValue("checkFlag"));
    }
}
