/*
 * The read side of an asynchronous result. Callers either poll its state or register listeners,
 * and each listener is paired with the executor it is delivered through. Every add method returns
 * the task, so registrations can be chained.
 */
package app.tasks;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

/** The result of an asynchronous operation, read by the listeners once it completes. */
public abstract class Task<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isCanceled();

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener);

    /**
     * Unlike the other add methods, this one takes only a DirectExecutor.
     */
    public abstract Task<TResult> addOnCanceledListener(DirectExecutor executor, OnCanceledListener listener);
}
