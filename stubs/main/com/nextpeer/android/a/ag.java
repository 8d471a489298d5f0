// Stand-in for the task library's queued continuation: kept while the task is incomplete, it hands
// the continuation to its executor once the task completes.
package com.nextpeer.android.a;

import java.util.concurrent.Executor;

final class ag<TResult, TContinuationResult> implements ab<TResult, Void> {

    private final ad<TContinuationResult>.ab completionSource;
    private final ab<TResult, ad<TContinuationResult>> continuation;
    private final Executor executor;

    ag(ad<TResult> task, ad<TContinuationResult>.ab completionSource, ab<TResult, ad<TContinuationResult>> continuation, Executor executor) {
        this.completionSource = completionSource;
        this.continuation = continuation;
        this.executor = executor;
    }

    @Override
    public Void a(ad<TResult> task) {
        ad.b(completionSource, continuation, task, executor);
        return null;
    }
}
