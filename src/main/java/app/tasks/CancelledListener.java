/*
 * Reacts only to canceled tasks. It checks, under lock, that a cancellation listener is still set,
 * then hands an IndexedRunnable built from itself with index 6 to the executor.
 */
package app.tasks;

import com.google.android.gms.tasks.OnCanceledListener;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import shared.IndexedRunnable;

/** Forwards a canceled task to its cancellation listener. */
public final class CancelledListener<TResult> implements TaskListener<TResult> {

    public final Object lock = new Object();

    public final Executor executor;

    @Nullable
    @GuardedBy("mLock")
    public OnCanceledListener cancellationListener;

    /**
     * Accepts only a DirectExecutor, although the field is typed as any Executor.
     */
    public CancelledListener(DirectExecutor executor, OnCanceledListener cancellationListener) {
        this.executor = executor;
        this.cancellationListener = cancellationListener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // Successful and failed tasks are ignored.
        if (!task.isCanceled()) {
            return;
        }
        // The lock is held only for the null check; the runnable is scheduled after it is
        // released.
        synchronized (lock) {
            if (cancellationListener == null) {
                return;
            }
        }
        executor.execute(new IndexedRunnable(this, 6));
    }
}
