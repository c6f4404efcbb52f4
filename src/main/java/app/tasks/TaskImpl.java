/*
 * A single-shot result holder. Whichever of setResult, setException or cancel runs first marks it
 * complete under lock; later calls to the first two throw AlreadyCompleteException, and cancel
 * returns false. Outcome fields change only inside lock, while listener delivery goes through
 * ListenerQueue.drain after the lock is released. Listeners added after completion are drained at
 * once. continueWith and continueWithTask return a fresh TaskImpl that is handed to the queued
 * continuation listener.
 */
package app.tasks;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

/** The task behind a TaskCompletionSource: completes once, then hands itself to the queued listeners. */
public final class TaskImpl<TResult> extends Task<TResult> {

    /**
     * Guards complete, result and exception. Every drain call shown here runs only after this lock
     * has been left.
     */
    public final Object lock = new Object();

    @GuardedBy("mLock")
    public boolean complete;

    /**
     * Declared volatile so that isCanceled can read it without the lock; it is still written
     * inside the lock, together with complete.
     */
    public volatile boolean canceled;

    /** Typed Object because TaskCompletionSource.trySetResult stores an Object. */
    @GuardedBy("mLock")
    public Object result;

    @GuardedBy("mLock")
    public Exception exception;

    public final ListenerQueue<TResult> listeners = new ListenerQueue<>();

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public final boolean isCanceled() {
        return canceled;
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            // Cancellation leaves exception null, so canceled must be checked too. A task
            // completed with a null result still counts as successful.
            return complete && !canceled && exception == null;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final TResult getResult() {
        synchronized (lock) {
            // The checks run in this order, so a canceled task throws CancellationException even
            // though exception is null. A failed task wraps its cause in
            // RuntimeExecutionException.
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return (TResult) result;
        }
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public final void setResult(TResult result) {
        synchronized (lock) {
            checkNotComplete();
            complete = true;
            this.result = result;
        }
        // Drained after the lock is released, so listener code never runs while lock is held.
        listeners.drain(this);
    }

    public final void setException(Exception exception) {
        // Null is rejected up front. With a null exception, the task would look successful to
        // isSuccessful and getResult.
        if (exception == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (lock) {
            checkNotComplete();
            complete = true;
            this.exception = exception;
        }
        listeners.drain(this);
    }

    /** Returns false when the task has already completed. */
    public final boolean cancel() {
        synchronized (lock) {
            // Unlike setResult and setException, a second completion attempt here returns false
            // instead of throwing.
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        listeners.drain(this);
        return true;
    }

    @GuardedBy("mLock")
    private void checkNotComplete() {
        if (complete) {
            // For example, a task completed by setResult("x") reports "Complete with: result x".
            // The stored exception, if any, is passed along with the message.
            String outcome = canceled ? "cancellation" : exception != null ? "failure" : "result " + result;
            throw new AlreadyCompleteException("Complete with: " + outcome, exception);
        }
    }

    @Override
    public final Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        return enqueue(new SuccessListener<>(executor, listener));
    }

    @Override
    public final Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return enqueue(new FailureListener<>(executor, listener));
    }

    @Override
    public final Task<TResult> addOnCanceledListener(DirectExecutor executor, OnCanceledListener listener) {
        return enqueue(new CancelledListener<>(executor, listener));
    }

    public final Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        return enqueue(new CompleteListener<>(executor, listener));
    }

    public final <R> Task<R> continueWith(Executor executor, Continuation<TResult, R> continuation) {
        // The returned task is a new one. This task is not changed by the continuation.
        TaskImpl<R> next = new TaskImpl<>();
        enqueue(new ContinuationListener<>(executor, continuation, next));
        return next;
    }

    @SuppressWarnings("unchecked")
    public final <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> continuation) {
        TaskImpl<R> next = new TaskImpl<>();
        enqueue(new ContinuationTaskListener<>(executor, continuation, next));
        return next;
    }

    /** A listener added after completion fires at once. */
    private Task<TResult> enqueue(TaskListener<TResult> listener) {
        // The listener is queued before complete is checked. If another thread completes the task
        // in between, that thread's drain or the drain below picks the listener up, so it is not
        // missed.
        listeners.enqueue(listener);
        synchronized (lock) {
            if (!complete) {
                return this;
            }
        }
        listeners.drain(this);
        return this;
    }
}
