/*
 * Tasks queue behind one another, so a slow or blocked task delays every later network task.
 */
package com.alvedor.a213.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs network IO off the main thread, in order, on one kept background thread.
 */
public class AppExecutors {
    private static final ExecutorService NETWORK_IO = Executors.newSingleThreadExecutor();

    public static void runNetworkIO(Runnable runnable) {
        NETWORK_IO.execute(runnable);
    }
}
