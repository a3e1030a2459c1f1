package com.example.shimaostaff.tools.db;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.example.shimaostaff.worklists.WorkOrderServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offline store of downloaded patrol orders (J52 download / update). */
@RunWith(RobolectricTestRunner.class)
public class PollingDbHelperTest {

    private final ExecutorService db = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() throws Exception {
        WorkOrderServer.clearPollingStore();
    }

    @After
    public void tearDown() {
        db.shutdown();
    }

    private void download(String response, String taskId) {
        boolean[] saved = new boolean[1];
        PollingDbHelper.getInstance().insertData(response, taskId, id -> saved[0] = taskId.equals(id));
        WorkOrderServer.waitFor(() -> saved[0]);
    }

    private List<String> stored() throws Exception {
        return db.submit(() -> {
            List<String> rows = new ArrayList<>();
            try (Cursor cursor = MaoDatabase.getInstance().query("select task_id, response from polling_order order by task_id", null)) {
                while (cursor.moveToNext()) {
                    rows.add(cursor.getString(0) + "=" + cursor.getString(1));
                }
            }
            return rows;
        }).get();
    }

    @Test
    public void updateReplacesTheTasksEarlierDownload() throws Exception {
        download("{\"v\":1}", "t1");
        download("{\"v\":1}", "t2");
        download("{\"v\":2}", "t1");
        assertEquals(List.of("t1={\"v\":2}", "t2={\"v\":1}"), stored());

        db.submit(() -> PollingDbHelper.getInstance().deletePollingDataByTaskId("t1")).get();
        assertEquals(List.of("t2={\"v\":1}"), stored());
    }
}
