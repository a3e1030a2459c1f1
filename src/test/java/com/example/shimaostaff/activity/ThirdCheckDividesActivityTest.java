/*
 * Checks the quality-inspection entry reached from a 工作台 tile. CheckScreens.deskJump builds the
 * tab screen from a menu grant list and a tile key. The entry screen then shows only the tiles
 * whose aliases the menu granted and routes the internal tile to the self-check list.
 */
package com.example.shimaostaff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.shimaostaff.activity.inside.InsideCheckListActivity;
import com.example.shimaostaff.view.TabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The quality-inspection entry (第三方检查 / 内部检查) opened from the 工作台 page. */
@RunWith(RobolectricTestRunner.class)
public class ThirdCheckDividesActivityTest {

    /**
     * Serves canned answers for the screens under test; started and stopped around every test.
     */
    private final CheckScreens.Server server = new CheckScreens.Server();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void deskTileOpensEntryWithTheTilesTheMenuGrants() {
        // The menu grants only the thirdCheckDivides alias for the appQualityInspection tile.
        TabActivity tab = CheckScreens.deskJump("[{\"alias\":\"thirdCheckDivides\"}]", "{\"key\":\"appQualityInspection\"}");
        Intent intent = CheckScreens.next(tab);
        assertEquals(ThirdCheckDividesActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("third", false));
        // The default passed is true, so this fails unless the extra is actually present and
        // false.
        assertFalse(intent.getBooleanExtra("quality", true));

        ThirdCheckDividesActivity entry = CheckScreens.open(intent);
        CheckScreens.waitForText(entry, "第三方检查");
        // Only the granted tile appears, and an ungranted one is absent rather than hidden.
        assertNull(CheckScreens.findText(entry, "内部检查"));
    }

    @Test
    public void internalTileOpensTheSelfCheckList() {
        TabActivity tab = CheckScreens.deskJump("[{\"alias\":\"qualityCheckDivides\"}]", "{\"key\":\"appQualityInspection\"}");
        ThirdCheckDividesActivity entry = CheckScreens.open(CheckScreens.next(tab));
        assertNotNull(CheckScreens.waitForText(entry, "内部检查"));
        assertNull(CheckScreens.findText(entry, "第三方检查"));

        CheckScreens.clickText(entry, "内部检查");
        Intent next = CheckScreens.next(entry);
        assertEquals(InsideCheckListActivity.class.getName(), next.getComponent().getClassName());
        // The self-check list is opened with flagAgain "ty".
        assertEquals("ty", next.getStringExtra("flagAgain"));
    }
}
