// Stand-in for donget tasklibrary's launch starter (not served): runs the added start-up tasks in order.
package com.donget.tasklibrary.launchstarter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** start() runs every task on the calling thread, in the order they were added. */
public class TaskDispatcher {

    private static Context sContext;
    private final List<Task> tasks = new ArrayList<>();

    public static void init(Context context) {
        sContext = context;
    }

    public static TaskDispatcher createInstance() {
        return new TaskDispatcher();
    }

    public TaskDispatcher addTask(Task task) {
        if (task != null) {
            tasks.add(task);
        }
        return this;
    }

    public void start() {
        for (Task task : tasks) {
            task.mContext = sContext;
            task.run();
        }
    }
}
