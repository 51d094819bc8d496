package com.zenrotor.sdkmaster.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background threads for blocking work (network, database).
 */
public class ExecutorManager {
    /**
     * Cached pool: threads are created on demand and reused, with no upper bound.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void run(Runnable runnable) {
        executor.execute(runnable);
    }
}
