package com.example.shimaostaff.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.shimaostaff.R;
import com.example.shimaostaff.kehuwokr.KeHuWokrActivity;
import com.example.shimaostaff.kehuwokr.P1Support;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J23: the hub's 搜索 opens the search screen, which returns the keyword and keeps it in its history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = P1Support.SCREEN)
public class SearchActivityTest {

    private final P1Support s = new P1Support();

    @Before
    public void setUp() throws Exception {
        s.start();
    }

    @After
    public void tearDown() throws Exception {
        s.stop();
    }

    @Test
    public void searchReturnsTheKeywordAndRemembersIt() {
        KeHuWokrActivity hub = P1Support.launch(P1Support.click(s.workTab(), R.id.ll_work_tousu));
        Intent intent = P1Support.click(hub, R.id.kehu_ll_search);
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity search = P1Support.launch(intent);
        search.findViewById(R.id.tv_search).performClick();
        assertTrue(!search.isFinishing());
        P1Support.type(search, R.id.et_search, "电梯");
        search.findViewById(R.id.tv_search).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("电梯", shadowOf(search).getResultIntent().getStringExtra("keyword"));

        SearchActivity again = P1Support.launch(new Intent(intent));
        assertNotNull(P1Support.text(again.getWindow().getDecorView(), "电梯"));
        P1Support.clickRow(again.getWindow().getDecorView(), "电梯");
        assertTrue(again.isFinishing());
    }
}
