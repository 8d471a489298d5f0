// Stand-in for the task library's continuation: what runs on a task once it has completed.
package com.nextpeer.android.a;

public interface ab<TTaskResult, TContinuationResult> {
    TContinuationResult a(ad<TTaskResult> task) throws Exception;
}
