/*
 * Owns a TaskImpl and completes it. setResult delegates to the task. setException and trySetResult
 * lock the task, return if it is already complete, and otherwise mark it complete and store the
 * value; the listener queue is then drained outside the lock. The holder constructor ties
 * cancellation to another task's success.
 */
package app.tasks;

import shared.KindedCallback;

public final class TaskCompletionSource<TResult> {

    public final TaskImpl<TResult> task;

    public TaskCompletionSource() {
        task = new TaskImpl<>();
    }

    /** The task of this source is canceled once the holder's task succeeds. */
    public TaskCompletionSource(TaskHolder holder) {
        task = new TaskImpl<>();

        KindedCallback fxUpdate = new KindedCallback(this, 5);
        ForwardingSuccessListener listener;

        TaskImpl<Void> task2 = holder.source;

        listener = new ForwardingSuccessListener(fxUpdate);
        // The cancel runs on the main thread when the holder's task succeeds.
        task2.addOnSuccessListener(TaskExecutors.MAIN_THREAD_EXECUTOR, listener);
    }

    public final void setResult(TResult result) {
        task.setResult(result);
    }

    public final void setException(Exception exception) {
        TaskImpl<TResult> task = this.task;
        task.getClass();

        // A null exception is rejected before the task is touched.
        if (exception == null) {
            throw new NullPointerException("Exception must not be null");
        }

        synchronized (task.lock) {
            // The first completion wins; for example, trySetResult after setException leaves the
            // exception in place.
            if (task.complete) {
                return;
            }

            task.complete = true;
            task.exception = exception;
        }
        // Drained after the lock is released, so listeners can read the task without blocking.
        task.listeners.drain(task);
    }

    public final void trySetResult(Object obj) {
        TaskImpl<TResult> task = this.task;
        synchronized (task.lock) {
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.result = obj;
        }
        task.listeners.drain(task);
    }
}
