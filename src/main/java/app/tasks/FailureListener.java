/*
 * Reacts only to tasks that neither succeeded nor were canceled. If the listener is still set
 * under lock, it schedules a SwitchedRunnable holding itself, kind 2 and the task on the executor.
 */
package app.tasks;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import shared.SwitchedRunnable;

/** Forwards a failed task, one neither successful nor canceled, to its failure listener. */
public final class FailureListener<TResult> implements TaskListener<TResult> {

    public final Object lock = new Object();

    public final Executor executor;

    @Nullable
    @GuardedBy("mLock")
    public OnFailureListener listener;

    public FailureListener(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // Because canceled tasks are excluded, a cancellation never reaches the failure listener.
        if (task.isSuccessful() || task.isCanceled()) {
            return;
        }
        // Only the null check runs under lock; scheduling happens after it is released.
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new SwitchedRunnable(this, 2, task));
    }
}
