// Stand-in for the task library's continuation runner: runs the continuation on the completed task
// and completes the next task's source when the task that the continuation returned completes.
// A task gives no access to its result, so the next task completes with none.
package com.nextpeer.android.a;

final class ae<TResult, TContinuationResult> implements Runnable {

    private final ab<TResult, ad<TContinuationResult>> continuation;
    private final ad<TResult> task;
    private final ad<TContinuationResult>.ab completionSource;

    ae(ab<TResult, ad<TContinuationResult>> continuation, ad<TResult> task, ad<TContinuationResult>.ab completionSource) {
        this.continuation = continuation;
        this.task = task;
        this.completionSource = completionSource;
    }

    @Override
    public void run() {
        ad<TContinuationResult> returned;
        try {
            returned = continuation.a(task);
        } catch (Exception e) {
            completionSource.a(e);
            return;
        }
        if (returned == null) {
            completionSource.a((TContinuationResult) null);
            return;
        }
        returned.a(done -> {
            if (done.a()) {
                completionSource.a(new IllegalStateException("The continuation's task faulted."));
            } else {
                completionSource.a((TContinuationResult) null);
            }
            return null;
        }, Runnable::run);
    }
}
