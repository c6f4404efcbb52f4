package app.tasks;

/**
 * A continuation for {@link Task} tasks: turns a completed source task into a result.
 *
 * @param <TResult> The result type of the source being transformed by the continuation.
 * @param <TContinuationResult> The result type returned by the continuation.
 */
public interface Continuation<TResult, TContinuationResult> {
  /**
   * Applies the continuation to a task.
   *
   * @return The result of the continuation.
   */
  TContinuationResult then(Task<TResult> task);
}
