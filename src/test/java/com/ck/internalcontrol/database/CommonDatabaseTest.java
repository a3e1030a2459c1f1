/*
 * Stores two check-timestamp rows for audit type nk through CheckUpdateDao, moves one row's
 * timestamp, reads both back, then deletes everything and reads again. The Room work runs on a
 * second thread while the test thread waits for it.
 */
package com.ck.internalcontrol.database;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offline-audit database as the app opens it (CoreManage's context, from the app's start). */
@RunWith(RobolectricTestRunner.class)
public class CommonDatabaseTest {

    /**
     * JUnit runs this after every test, whether it passed or failed, so CommonDatabase.clear
     * always follows the getInstance call made here.
     */
    @After
    public void close() {
        CommonDatabase.clear();
    }

    @Test
    public void storesCheckTimestampsPerTurnAndUpdatesThem() throws Exception {
        // Room refuses the main thread, as the app's own callers run these on io threads.
        Executors.newSingleThreadExecutor().submit(this::saveUpdateAndRead).get();
    }

    /**
     * Returns Void so the method reference is a Callable: a failed assertion comes back out of
     * get() as an ExecutionException and fails the test, instead of staying on the worker thread.
     */
    private Void saveUpdateAndRead() {
        CheckUpdateDao dao = CommonDatabase.getInstance().checkUpdateDao();
        dao.saveData(new CheckUpdateData("1", "score", "turn-1", "T1", 100L, "nk"));
        dao.saveData(new CheckUpdateData("2", "score", "turn-2", "T2", 200L, "nk"));

        // Only the turn-1 row matches nk, turn-1 and score, so turn-1 goes from 100 to 150 while
        // turn-2 stays at 200.
        dao.updateTimestamp("nk", 150L, "turn-1", "score");

        assertEquals(Long.valueOf(150L), dao.getTimestamp("nk", "turn-1", "score").blockingGet());
        assertEquals(Long.valueOf(200L), dao.getTimestamp("nk", "turn-2", "score").blockingGet());
        List<CheckUpdateData> all = dao.getAllListByAuditType("nk");
        assertEquals(2, all.size());
        // After deleteAll the same lookup by nk returns an empty list.
        dao.deleteAll();
        assertEquals(0, dao.getAllListByAuditType("nk").size());
        return null;
    }
}
