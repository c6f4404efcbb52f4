/*
 * Waits for taskCount tasks to report, counting their outcomes under one lock. Each callback
 * increments its counter and calls checkComplete. When the counts add up to taskCount,
 * completionSource is completed: a failure takes precedence over a cancellation, which takes
 * precedence over success.
 */
package app.tasks;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.ExecutionException;

import javax.annotation.concurrent.GuardedBy;

/** A result listener for task groups; completes once every task has reported. */
public final class TaskGroupListener implements OnSuccessListener, OnFailureListener, OnCanceledListener {

  public final int taskCount;

  public final Object lock;

  @GuardedBy("mLock")
  public int successCount;

  @GuardedBy("mLock")
  public int failureCount;

  @GuardedBy("mLock")
  public int cancelCount;

  @GuardedBy("mLock")
  public Exception exception;

  @GuardedBy("mLock")
  public boolean cancelled;

  public final TaskImpl<Void> completionSource;

  public TaskGroupListener(int taskCount, TaskImpl<Void> completionSource) {
    lock = new Object();
    this.taskCount = taskCount;
    this.completionSource = completionSource;
  }

  @Override
  public final void onSuccess(Object result) {
    synchronized (lock) {
      ++successCount;
      checkComplete();
    }
  }

  @Override
  public final void onFailure(Exception e) {
    synchronized (lock) {
      ++failureCount;
      // Only the most recent failure is kept as the cause.
      exception = e;
      checkComplete();
    }
  }

  @Override
  public final void onCanceled() {
    synchronized (lock) {
      ++cancelCount;
      cancelled = true;
      checkComplete();
    }
  }

  @GuardedBy("mLock")
  public final void checkComplete() {
    Exception exc;
    String stmp;

    // Equality fires exactly on the final report; with taskCount 0, no report ever completes the
    // group.
    if (successCount + this.failureCount + cancelCount == this.taskCount) {
      if (this.exception != null) {
        int i = this.failureCount;
        int j = this.taskCount;

        // 54 is only the initial capacity; the builder grows if needed.
        StringBuilder sb = new StringBuilder(54);
        // For example, 1 failure in 3 tasks gives "1 out of 3 underlying tasks failed".
        sb.append(i).append(" out of ").append(j);
        sb.append(" underlying tasks failed");

        stmp = sb.toString();
        exc = this.exception;

        completionSource.setException(new ExecutionException(stmp, exc));
      } else if (this.cancelled) {
        // Reached only when no task failed and at least one was canceled.
        this.completionSource.cancel();
      } else {
        // Reached only when every task succeeded; the group's result is null.
        this.completionSource.setResult(null);
      }
    }
  }
}
