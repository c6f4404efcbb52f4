package app.tasks;

/**
 * Listener for receiving task completion notifications.
 */
public interface TaskListener<TResult> {

    /**
     * Called at most once per drain, after the listener has been taken off the queue.
     */
    void onComplete(Task<TResult> task);
}
