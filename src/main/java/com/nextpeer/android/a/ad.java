/*
 * Implements a one-shot asynchronous task. The private constructor means a task is created only
 * together with its nested completion source ab, through b(). Setting a result or an error on that
 * source flips the completed flag under the lock d, wakes threads waiting on d, and invokes every
 * continuation queued in h. Registering a continuation checks completion under the same lock, then
 * either queues an ag or dispatches at once through b(). The static callable factories give the
 * work to an executor, which defaults to the pool a.
 */
package com.nextpeer.android.a;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * A task whose result or error is set once through its completion source {@link ab};
 * continuations registered before completion are run when it completes.
 */
public final class ad<TResult> {
    public static final ExecutorService a = com.nextpeer.android.a.ac.a();
    private static final Executor c;
    public static final Executor b;
    /**
     * Continuations registered before completion. The list is set to null once the task completes.
     */
    private List<com.nextpeer.android.a.ab<TResult, Void>> h;
    /**
     * Completion flag. After it is true, later setters are rejected and new continuations are
     * dispatched directly.
     */
    private boolean e;
    /**
     * Error of a faulted task. A non-null value is what makes a() report a fault.
     */
    private Exception g;
    /**
     * Lock guarding e, f, g and h. It is also the monitor notified when the task completes.
     */
    private final Object d;
    private TResult f;

    // Runs work inline until the nesting depth on the current thread exceeds 15, then hands it to the background executor.
    private static final class aa implements Executor {
        private ThreadLocal<Integer> a;

        private aa() {
            this.a = new ThreadLocal<>();
        }

        /**
         * Undoes the increment made by execute. When the depth drops back to 0, the ThreadLocal
         * entry is removed so an idle thread keeps no value.
         */
        private int a() {
            Integer current = this.a.get();
            if (current == null) {
                current = 0;
            }
            int depth = current - 1;
            if (depth == 0) {
                this.a.remove();
            } else {
                this.a.set(depth);
            }
            return depth;
        }

        @Override
        public final void execute(Runnable runnable) {
            Integer current = this.a.get();
            if (current == null) {
                current = 0;
            }
            int depth = current + 1;
            this.a.set(depth);
            try {
                // For example, continuations that each complete the next task inside execute nest
                // deeper on one stack. The call at depth 16 is handed to ad.a instead of running
                // inline.
                if (depth <= 15) {
                    runnable.run();
                } else {
                    ad.a.execute(runnable);
                }
            } finally {
                // Runs in finally so the depth is restored even when the runnable throws.
                a();
            }
        }
    }

    // Posts work to the main looper.
    private static final class ac implements Executor {
        private ac() {
        }

        @Override
        public final void execute(Runnable runnable) {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * Completion side of a task. task always points at the enclosing ad it was created with.
     */
    public final class ab {
        final ad<TResult> task;

        private ab() {
            this.task = ad.this;
        }

        /**
         * Only the first completion wins; a task that is already completed returns false.
         * Otherwise the error is stored, waiters are woken, and each queued continuation is
         * invoked directly while d is held.
         */
        private boolean b(Exception exception) {
            synchronized (ad.this.d) {
                if (ad.this.e) {
                    return false;
                }
                ad.this.e = true;
                ad.this.g = exception;
                ad.this.d.notifyAll();
                synchronized (ad.this.d) {
                    for (com.nextpeer.android.a.ab<TResult, Void> continuation : ad.this.h) {
                        try {
                            continuation.a(ad.this);
                        } catch (RuntimeException e) {
                            throw e;
                        } catch (Exception e2) {
                            // Checked exceptions from a continuation are wrapped so they can
                            // escape this method, which declares none.
                            throw new RuntimeException(e2);
                        }
                    }
                    // Once e is true, the registration method takes its completed branch and never
                    // touches the list again.
                    ad.this.h = null;
                }
                return true;
            }
        }

        public final void a(Exception exception) {
            if (!b(exception)) {
                throw new IllegalStateException("Cannot set the error on a completed task.");
            }
        }

        /**
         * The result is stored as given, even if null. Whether the task counts as faulted depends
         * only on g.
         */
        private boolean b(TResult result) {
            synchronized (ad.this.d) {
                if (ad.this.e) {
                    return false;
                }
                ad.this.e = true;
                ad.this.f = result;
                ad.this.d.notifyAll();
                synchronized (ad.this.d) {
                    for (com.nextpeer.android.a.ab<TResult, Void> continuation : ad.this.h) {
                        try {
                            continuation.a(ad.this);
                        } catch (RuntimeException e) {
                            throw e;
                        } catch (Exception e2) {
                            throw new RuntimeException(e2);
                        }
                    }
                    ad.this.h = null;
                }
                return true;
            }
        }

        public final void a(TResult result) {
            if (!b(result)) {
                throw new IllegalStateException("Cannot set the result of a completed task.");
            }
        }
    }

    static {
        c = new aa();
        b = new ac();
    }

    private ad() {
        this.d = new Object();
        this.h = new ArrayList<>();
    }

    /**
     * Called from inside the synchronized block of the registration method; Java monitors are
     * reentrant, so this does not block.
     */
    private boolean c() {
        boolean completed;
        synchronized (this.d) {
            completed = this.e;
        }
        return completed;
    }

    /**
     * Returns the task of a fresh completion source, which the continuation's outcome is meant to
     * complete.
     */
    public final <TContinuationResult> ad<TContinuationResult> a(com.nextpeer.android.a.ab<TResult, ad<TContinuationResult>> continuation, Executor executor) {
        boolean completed;
        ad<TContinuationResult>.ab completionSource = b();
        synchronized (this.d) {
            completed = c();
            if (!completed) {
                this.h.add(new ag(this, completionSource, continuation, executor));
            }
        }
        // Dispatch happens after the lock is released, so the executor never runs under d.
        if (completed) {
            b(completionSource, continuation, this, executor);
        }
        return completionSource.task;
    }

    public final boolean a() {
        boolean faulted;
        synchronized (this.d) {
            faulted = this.g != null;
        }
        return faulted;
    }

    /**
     * Wraps the continuation, the source task and the new completion source in an ae and hands it
     * to the executor.
     */
    static <TContinuationResult, TResult> void b(ad<TContinuationResult>.ab completionSource, com.nextpeer.android.a.ab<TResult, ad<TContinuationResult>> continuation, ad<TResult> task, Executor executor) {
        executor.execute(new ae(continuation, task, completionSource));
    }

    private static <TResult> ad<TResult>.ab b() {
        return new ad<TResult>().new ab();
    }

    public static <TResult> ad<TResult> a(Callable<TResult> callable) {
        return a(callable, a);
    }

    /**
     * Returns the task as soon as the work is given to the executor. Whether the callable has run
     * by then depends on that executor.
     */
    public static <TResult> ad<TResult> a(Callable<TResult> callable, Executor executor) {
        ad<TResult>.ab completionSource = b();
        executor.execute(new af(completionSource, callable));
        return completionSource.task;
    }
}
