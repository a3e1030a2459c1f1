// Stand-in for donget tasklibrary's launch starter (not served): one start-up job run by TaskDispatcher.
package com.donget.tasklibrary.launchstarter;

import android.content.Context;

public abstract class Task {

    /** The context given to TaskDispatcher.init, set before run(). */
    protected Context mContext;

    public abstract void run();
}
