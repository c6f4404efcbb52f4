/*
 * Ends continuationSource in one of three ways: cancelled when the task was cancelled, failed when
 * the continuation throws, or set to whatever the continuation returns, null included.
 */
package shared;

import app.tasks.ContinuationListener;
import app.tasks.Task;

import com.google.android.gms.tasks.RuntimeExecutionException;

/** Runs a continuation on a completed task and completes the continuation's task with its outcome. */
public final class TaskRunnable implements Runnable {
    public final ContinuationListener listener;
    public final Task task;

    public TaskRunnable(ContinuationListener listener, Task task) {
        this.listener = listener;
        this.task = task;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        // A cancelled task skips the continuation entirely, so then is never called for it.
        if (task.isCanceled()) {
            listener.continuationSource.cancel();
            return;
        }
        Object result;
        try {
            result = listener.continuation.then(task);
        } catch (RuntimeExecutionException e) {
            // getResult() on a failed task wraps its exception; the continuation's task gets the
            // original one.
            Throwable cause = e.getCause();
            listener.continuationSource.setException(cause instanceof Exception ? (Exception) cause : e);
            return;
        } catch (Exception e) {
            listener.continuationSource.setException(e);
            return;
        }
        listener.continuationSource.setResult(result);
    }
}
