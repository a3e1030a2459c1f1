/*
 * Opens the risk-matters screen through the desk jump with key appRiskMatters. It checks the
 * sections and tiles the screen builds from menu rows stored in the app database, and the URLs its
 * tiles open. setUp stores the user name, id and token that appear in every tile URL, and deletes
 * saved menu rows. tearDown closes and clears the database. menu() saves one row per call, so a
 * test sets exactly the rights it needs.
 */
package com.example.shimaostaff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.ck.internalcontrol.bean.AppDefaultBean;
import com.ck.internalcontrol.database.appdao.AppBaseDao;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.view.TabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Risk matters (风险事项): create, track and approve tiles from the stored menu, each an H5 page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class RiskListsActivityTest {

    private final CheckScreens.Server server = new CheckScreens.Server();

    @Before
    public void setUp() throws Exception {
        server.start();
        SPUtil.putString(ApplicationProvider.getApplicationContext(), "UserName", "zhangsan");
        SPUtil.putString(ApplicationProvider.getApplicationContext(), "UserId", "u-1");
        SPUtil.putString(ApplicationProvider.getApplicationContext(), "UserToken", "tk-1");
        AppBaseDao.getInstance(ApplicationProvider.getApplicationContext()).appObjectAuditDao().deleteAll();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        com.example.shimaostaff.ApiServer.closeDatabase(AppBaseDao.getInstance(androidx.test.core.app.ApplicationProvider.getApplicationContext()), AppBaseDao::clear);
    }

    /**
     * Saves one menu row. The items string is name#alias# pairs; for example, "在管审批#spfxsx#"
     * grants the approve tile.
     */
    private static void menu(String alias, String items) {
        AppDefaultBean bean = new AppDefaultBean();
        bean.setAlias(alias);
        bean.setItemAliasList(items);
        AppBaseDao.getInstance(ApplicationProvider.getApplicationContext()).appObjectAuditDao().saveData(bean);
    }

    @Test
    public void deskTileOpensRiskMattersWithTheGrantedTiles() {
        // The appfxsx row grants create, track and approve for in-management matters; the second
        // row grants the quality create tile.
        menu("appfxsx", "创建在管#cjzgfxsx#跟踪在管#gzzgfxsx#在管审批#spfxsx#");
        menu("a_quality_problem", "新增品质#a_quality_iinsert#");
        TabActivity tab = CheckScreens.deskJump("", "{\"key\":\"appRiskMatters\"}");
        Activity risks = CheckScreens.open(CheckScreens.next(tab));
        // Waits for the approve tile, then asserts that tiles no saved row lists are absent.
        CheckScreens.waitForText(risks, "在管事项审批");
        assertNull(CheckScreens.findText(risks, "尽调项目"));
        assertNull(CheckScreens.findText(risks, "品质事项审批"));

        View create = risks.findViewById(R.id.funcs_home_layout_create);
        // The quality create tile comes from the a_quality_problem row, so its appearance means
        // both rows were read.
        CheckScreens.waitFor("create tiles", () -> CheckScreens.findText(create, "品质事项") != null);
        View tile = CheckScreens.findText(create, "在管项目");
        // The found view is only the label, so this climbs to the ancestor that carries the click
        // listener.
        while (!tile.hasOnClickListeners()) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        // The create URL carries the stored user name, user id and token.
        assertEquals(System.getProperty("baseUrl") + "h5-ext/projectRiskEvent.html#/createInTube?userName=zhangsan&userId=u-1&token=tk-1",
                CheckScreens.next(risks).getStringExtra("webUrl"));

        CheckScreens.clickText(risks, "在管事项审批");
        assertEquals(System.getProperty("baseUrl") + "h5-ext/projectRiskEvent.html#/riskApproval?userName=zhangsan&userId=u-1&token=tk-1",
                CheckScreens.next(risks).getStringExtra("webUrl"));
    }

    @Test
    public void withoutRiskMenusEverySectionIsHidden() {
        // Only an unrelated row is saved, so no risk section has a granted tile.
        menu("nkgl", "内控评分#check_score#");
        Activity risks = CheckScreens.open(CheckScreens.next(CheckScreens.deskJump("", "{\"key\":\"appRiskMatters\"}")));
        // The sections are hidden after loading, so the test waits for the create header before
        // checking the rest.
        CheckScreens.waitFor("sections hidden", () -> risks.findViewById(R.id.tv_create).getVisibility() == View.GONE);
        assertEquals(View.GONE, risks.findViewById(R.id.tv_track).getVisibility());
        assertEquals(View.GONE, risks.findViewById(R.id.tv_approve).getVisibility());
        assertEquals(View.GONE, risks.findViewById(R.id.funcs_home_layout_create).getVisibility());
    }
}
