/*
 * Checks that continuations attached to an ad run whether they are added while its callable still
 * waits or after it has finished. It also checks that a throwing callable, a throwing
 * continuation, or a continuation that returns a faulted ad leaves the resulting ad with a() true.
 */
package com.nextpeer.android.a;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class adTest {

    @Test
    public void continuationsRunWhetherAddedBeforeOrAfterCompletion() throws Exception {
        // The callable blocks on this latch, so the first continuation is attached while the task
        // is still pending.
        CountDownLatch release = new CountDownLatch(1);
        ad<String> task = ad.a(() -> {
            release.await();
            return "done";
        });
        CountDownLatch before = new CountDownLatch(1);
        task.a(completed -> {
            before.countDown();
            return null;
        }, Runnable::run);
        assertFalse("the callable is still waiting", before.await(100, TimeUnit.MILLISECONDS));
        release.countDown();
        assertTrue(before.await(5, TimeUnit.SECONDS));

        // This continuation is added after completion and runs on another thread, so the test
        // waits on the latch instead of checking at once.
        CountDownLatch after = new CountDownLatch(1);
        task.a(completed -> {
            after.countDown();
            return null;
        }, Executors.newSingleThreadExecutor());
        assertTrue(after.await(5, TimeUnit.SECONDS));
        assertFalse(task.a());
    }

    @Test
    public void aThrowingCallableOrContinuationFaultsItsTask() throws Exception {
        ad<Object> failing = ad.a(() -> {
            throw new IOException("no file");
        }, Runnable::run);
        assertTrue(failing.a());

        ad<Object> fine = ad.a(() -> "fine", Runnable::run);
        ad<Object> next = fine.a(completed -> {
            throw new IllegalArgumentException("broken continuation");
        }, Runnable::run);
        assertFalse(fine.a());
        assertTrue(next.a());

        // The continuation returns failing, so chained takes on that fault rather than succeeding
        // with a task as its value.
        ad<Object> chained = fine.a(completed -> failing, Runnable::run);
        assertTrue("the returned task faulted", chained.a());
    }
}
