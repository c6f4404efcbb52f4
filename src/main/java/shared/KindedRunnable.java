/*
 * For kind 4, calls the listener's continuation on task and expects another Task back. The
 * listener is then registered on that task for success, failure and cancel, all on the direct
 * executor, so it copies the task's outcome. Errors thrown by the continuation go to
 * continuationSource instead, and other kinds do nothing.
 */
package shared;

import app.tasks.ContinuationTaskListener;
import app.tasks.Task;
import app.tasks.TaskExecutors;

import com.google.android.gms.tasks.RuntimeExecutionException;

/**
 * Runs a task-returning continuation; kind 4 is a ContinuationTaskListener, which is then
 * registered on the returned task to copy its outcome.
 */
public final class KindedRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Task task;

    public KindedRunnable(Object target, int kind, Task task) {
        this.target = target;
        this.kind = kind;
        this.task = task;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        switch (kind) {
            case 4:
                ContinuationTaskListener listener = (ContinuationTaskListener) target;
                Task next;
                try {
                    next = (Task) listener.continuation.then(task);
                } catch (RuntimeExecutionException e) {
                    // A RuntimeExecutionException carries the real failure as its cause. That
                    // cause is passed on when it is an Exception; otherwise the wrapper itself is
                    // passed on.
                    Throwable cause = e.getCause();
                    listener.continuationSource.setException(cause instanceof Exception ? (Exception) cause : e);
                    return;
                } catch (Exception e) {
                    listener.continuationSource.setException(e);
                    return;
                }
                // A null task cannot take listeners, so it is reported through onFailure as a
                // NullPointerException.
                if (next == null) {
                    listener.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                next.addOnSuccessListener(TaskExecutors.DIRECT_EXECUTOR, listener);
                next.addOnFailureListener(TaskExecutors.DIRECT_EXECUTOR, listener);
                next.addOnCanceledListener(TaskExecutors.DIRECT_EXECUTOR, listener);
                break;
        }
    }
}
