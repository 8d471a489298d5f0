// Stand-in for the task library's callable runner: runs the callable and completes the task's
// source with its result, or with the exception it threw.
package com.nextpeer.android.a;

import java.util.concurrent.Callable;

final class af<TResult> implements Runnable {

    private final ad<TResult>.ab completionSource;
    private final Callable<TResult> callable;

    af(ad<TResult>.ab completionSource, Callable<TResult> callable) {
        this.completionSource = completionSource;
        this.callable = callable;
    }

    @Override
    public void run() {
        TResult result;
        try {
            result = callable.call();
        } catch (Exception e) {
            completionSource.a(e);
            return;
        }
        completionSource.a(result);
    }
}
