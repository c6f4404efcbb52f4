/*
 * Reacts only to successful tasks. If the listener is still set under lock, it schedules a
 * CoreSwitchRunnable holding itself, the task and kind 6 on the executor.
 */
package app.tasks;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import core.CoreSwitchRunnable;

/** Forwards a successful task to its success listener. */
public final class SuccessListener<TResult> implements TaskListener<TResult> {

    public final Object lock = new Object();

    public final Executor executor;

    @Nullable
    @GuardedBy("mLock")
    public OnSuccessListener<? super TResult> listener;

    public SuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // Failed and canceled tasks are ignored.
        if (task.isSuccessful()) {
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }
            // Scheduled after the lock is released.
            executor.execute(new CoreSwitchRunnable(this, task, 6));
        }
    }
}
