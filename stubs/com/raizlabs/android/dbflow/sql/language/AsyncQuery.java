// Stand-in for the DBFlow library: a small working replacement written for this project; only the members the app calls.
package com.raizlabs.android.dbflow.sql.language;

import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A query to run off the calling thread. All async queries share one background thread, so they
 * run one after another in the order they were started.
 */
public class AsyncQuery {

    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "dbflow-async");
        thread.setDaemon(true);
        return thread;
    });

    private final Runnable query;

    AsyncQuery(Runnable query) {
        this.query = query;
    }

    /**
     * Queues the query and returns at once; a failure is logged, not thrown.
     */
    public void execute() {
        EXECUTOR.execute(() -> {
            try {
                query.run();
            } catch (RuntimeException e) {
                Log.e("AsyncQuery", "Async query failed", e);
            }
        });
    }
}
