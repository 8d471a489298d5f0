// Stand-in for the task library's executors: the background pool (daemon threads).
package com.nextpeer.android.a;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class ac {

    private ac() {
    }

    static ExecutorService a() {
        return Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable);
            thread.setDaemon(true);
            return thread;
        });
    }
}
