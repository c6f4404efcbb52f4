package app.tasks;

/**
 * Listener called when a task completes.
 */
public interface OnCompleteListener<TResult> {

    /**
     * Called when the task completes.
     */
    void onComplete(Task<TResult> task);
}
