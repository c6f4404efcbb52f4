/*
 * For kind 2, passes task.getException() to the target's failure listener while holding the
 * target's lock; other kinds do nothing.
 */
package shared;

import app.tasks.FailureListener;
import app.tasks.Task;

/** Delivers a task's exception to the listener held by its target; kind 2 is a FailureListener. */
public final class SwitchedRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Task task;

    public SwitchedRunnable(Object target, int kind, Task task) {
        this.target = target;
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                FailureListener<?> listener = (FailureListener<?>) target;
                synchronized (listener.lock) {
                    // The null check and the call share one lock, so the listener found to be set
                    // is the one called.
                    if (listener.listener != null) {
                        listener.listener.onFailure(task.getException());
                    }
                }
                break;
        }
    }
}
