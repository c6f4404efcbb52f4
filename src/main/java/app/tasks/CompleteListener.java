/*
 * Reacts to every completion, whatever the outcome. If the listener is still set under lock, it
 * schedules a CoreRunnable holding itself, the task and kind 3 on the executor.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import core.CoreRunnable;

/** Forwards any completed task to its completion listener. */
public final class CompleteListener<TResult> implements TaskListener<TResult> {

    public final Object lock = new Object();

    public final Executor executor;

    @Nullable
    @GuardedBy("mLock")
    public OnCompleteListener<TResult> listener;

    public CompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // The lock guards only the null check, and execution happens outside it.
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new CoreRunnable(this, task, 3));
    }
}
