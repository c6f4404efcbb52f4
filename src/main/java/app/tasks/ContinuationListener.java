/*
 * Schedules work for each completed source task by posting a TaskRunnable built from this listener
 * and the task. It holds the continuation and the TaskImpl meant for the continuation's result,
 * for use by that runnable.
 */
package app.tasks;

import java.util.concurrent.Executor;

import shared.TaskRunnable;

/** Hands the completed source task to the continuation on the given executor. */
public final class ContinuationListener<TResult, TContinuationResult> implements TaskListener<TResult> {

    public final Executor executor;

    public final Continuation<TResult, TContinuationResult> continuation;

    public final TaskImpl<TContinuationResult> continuationSource;

    @Override
    public final void onComplete(Task<TResult> task) {
        // No outcome check: success, failure and cancellation all reach the runnable.
        executor.execute(new TaskRunnable(this, task));
    }

    public ContinuationListener(Executor executor, Continuation<TResult, TContinuationResult> continuation,
                         TaskImpl<TContinuationResult> continuationSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.continuationSource = continuationSource;
    }
}
