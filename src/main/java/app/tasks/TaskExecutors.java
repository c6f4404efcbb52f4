/*
 * Holds two shared executors: one that posts to the main looper and a DirectExecutor.
 */
package app.tasks;

/** Shared executors. */
public final class TaskExecutors {

    public static final MainThreadExecutor MAIN_THREAD_EXECUTOR = new MainThreadExecutor();
    public static final DirectExecutor DIRECT_EXECUTOR = new DirectExecutor();
}
