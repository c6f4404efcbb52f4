package app.tasks;

/**
 * Cancellation signal: completion sources built from this holder cancel their task
 * once the held task succeeds.
 */
public final class TaskHolder {
    /**
     * Nothing here completes it; linked sources stay live until it succeeds.
     */
    public final TaskImpl<Void> source = new TaskImpl<>();

    public TaskHolder() {
        super();
    }
}
