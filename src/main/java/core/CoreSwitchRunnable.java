/*
 * A runnable that hands a task's result to a listener wrapper. Only kind 6 is handled, and it
 * treats target as a SuccessListener.
 */
package core;

import app.tasks.SuccessListener;
import app.tasks.Task;

/** Delivers a task's result to the listener held by its target; kind 6 is a SuccessListener. */
public final class CoreSwitchRunnable implements Runnable {
    public final Object target;
    public final Task task;
    /**
     * Any value other than 6 makes run do nothing.
     */
    public final int kind;

    public CoreSwitchRunnable(Object target, Task task, int kind) {
        this.target = target;
        this.task = task;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        switch (kind) {
            case 6:
                SuccessListener listener = (SuccessListener) target;
                // The listener field is checked and called under the wrapper's lock, so both steps
                // see the same value.
                synchronized (listener.lock) {
                    if (listener.listener != null) {
                        // getResult throws if the task is incomplete, canceled or failed, so this
                        // may only be scheduled for a task that succeeded.
                        listener.listener.onSuccess(task.getResult());
                    }
                }
                break;
        }
    }
}
