/*
 * Collects TaskListeners and hands a completed task to each one once. enqueue appends under lock
 * and creates the deque on first use. drain polls listeners one at a time and releases the lock
 * before each onComplete, so listeners can enqueue more without deadlocking. The drained flag
 * marks a drain in progress: a nested or concurrent drain returns at once, and the running loop
 * delivers anything added meanwhile.
 */
package app.tasks;

import java.util.ArrayDeque;

import javax.annotation.concurrent.GuardedBy;

/** A queue for listeners. */
public final class ListenerQueue<TResult> {

    @GuardedBy("mLock")
    public ArrayDeque listeners;

    @GuardedBy("mLock")
    public boolean drained;

    public final Object lock = new Object();

    public final void enqueue(TaskListener<TResult> taskListener) {
        ArrayDeque deque;

        synchronized (lock) {
            if (listeners == null) {
                ArrayDeque adeque = new ArrayDeque<>();
                this.listeners = adeque;
            }
            deque = this.listeners;
            deque.add(taskListener);
        }
    }

    /** Hands the task to each queued listener, removing it; a call made while draining returns at once. */
    public final void drain(Task<TResult> task) {
        synchronized (lock) {
            // A null deque means nothing was ever enqueued.
            if (listeners == null || drained) {
                return;
            }
            drained = true;
        }

        while (true) {
            TaskListener taskList;

            synchronized (lock) {
                taskList = (TaskListener) listeners.poll();

                if (taskList == null) {
                    // Cleared only when the deque is empty, so a later drain can run again.
                    this.drained = false;
                    return;
                }
            }

            // Called outside the lock.
            taskList.onComplete(task);
        }
    }
}
