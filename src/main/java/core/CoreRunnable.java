/*
 * A runnable that delivers a completed task to a listener wrapper. Only kind 3 is handled, and it
 * treats target as a CompleteListener.
 */
package core;

import app.tasks.CompleteListener;
import app.tasks.Task;

/** Delivers a completed task to the listener held by its target; kind 3 is a CompleteListener. */
public final class CoreRunnable implements Runnable {
    public final Object target;
    public final Task task;
    /**
     * Any value other than 3 makes run do nothing.
     */
    public final int kind;

    public CoreRunnable(Object target, Task task, int kind) {
        this.target = target;
        this.task = task;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        switch (kind) {
            case 3:
                CompleteListener listener = (CompleteListener) target;
                // The null check and the callback both run under the wrapper's own lock, so they
                // see one consistent value of its listener field.
                synchronized (listener.lock) {
                    if (listener.listener != null) {
                        // The callback receives the task itself, so it can read any outcome,
                        // including failure or cancellation.
                        listener.listener.onComplete(task);
                    }
                }
                break;
        }
    }
}
