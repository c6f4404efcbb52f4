/*
 * Plays two roles. As a TaskListener, it posts a KindedRunnable of kind 4 carrying the source task
 * to the executor. As a success, failure and cancellation listener, it copies a second task's
 * outcome into continuationSource: a result through setResult, an exception through setException
 * and a cancellation through cancel.
 */
package app.tasks;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

import shared.KindedRunnable;

/** Same as a ContinuationListener, but where the
 * continuation returns a {@link Task}. */
public final class ContinuationTaskListener<TResult, TContinuationResult> implements
        OnSuccessListener<TContinuationResult>, OnFailureListener, OnCanceledListener, TaskListener {

    public final Executor executor;

    public final Continuation<TResult, Task<TContinuationResult>> continuation;

    public final TaskImpl<TContinuationResult> continuationSource;

    public ContinuationTaskListener(Executor executor,
                             Continuation<TResult, Task<TContinuationResult>> continuation,
                             TaskImpl<TContinuationResult> continuationSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.continuationSource = continuationSource;
    }

    @Override
    public final void onComplete(Task task) {
        // Every outcome of the source task is scheduled; the raw Task type lets any result type
        // through.
        executor.execute(new KindedRunnable(this, 4, task));
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        // A successful inner task completes continuationSource with the same result.
        continuationSource.setResult(result);
    }

    @Override
    public final void onCanceled() {
        // Cancellation of the inner task is mirrored as cancellation of continuationSource.
        continuationSource.cancel();
    }

    @Override
    public final void onFailure(Exception e) {
        // The inner task's exception is passed on unchanged.
        continuationSource.setException(e);
    }
}
