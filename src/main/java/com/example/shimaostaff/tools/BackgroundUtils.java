/*
 * Provides one process-wide thread pool behind a singleton. The static INSTANCE is built during
 * class initialisation, and its constructor creates the executor. The instance methods submit
 * tasks or remove tasks still waiting in the queue.
 */
package com.example.shimaostaff.tools;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BackgroundUtils {
    /**
     * Example: 4 cores give 4 core threads and a maximum of 9. Because workQueue is an unbounded
     * LinkedBlockingQueue, extra tasks wait in the queue and the pool stays at the core size.
     */
    private static final int corePoolSize = Runtime.getRuntime().availableProcessors();
    private static final int maximumPoolSize = corePoolSize * 2 + 1;
    private static final long keepAliveTime = 30;
    private static final TimeUnit unit = TimeUnit.SECONDS;
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
    private static final ThreadFactory threadFactory = Executors.defaultThreadFactory();
    private static final RejectedExecutionHandler handler = new ThreadPoolExecutor.AbortPolicy();
    private static ThreadPoolExecutor executor;
    private static  BackgroundUtils INSTANCE = new BackgroundUtils();

    private BackgroundUtils() {
        if(executor != null){
            return;
        }
        executor = new ThreadPoolExecutor(
                corePoolSize,
                maximumPoolSize,
                keepAliveTime,
                unit,
                workQueue,
                threadFactory,
                handler
        );
    }

    public static BackgroundUtils getInstance(){
        return INSTANCE;
    }

    public void startThread(Runnable runnable){
        if(executor != null)
            executor.execute(runnable);
    }

    public void cancelThread(Runnable runnable){
        if(executor != null && runnable != null)
            executor.remove(runnable);
    }

    /**
     * Removes only queued tasks; tasks already running continue. Removing while iterating is
     * allowed because LinkedBlockingQueue iterators are weakly consistent.
     */
    public void cancelThread(){
        if(executor == null)
            return;
        BlockingQueue<Runnable> runnableList = executor.getQueue();
        for (Runnable run : runnableList){
            cancelThread(run);
        }
    }

}
