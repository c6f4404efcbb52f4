/*
 * For kind 6, takes the target's lock and calls its cancellation listener if one is set; any other
 * kind does nothing.
 */
package shared;

import app.tasks.CancelledListener;

/** Delivers a cancellation to the listener held by its target; kind 6 is a CancelledListener. */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public IndexedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6:
                CancelledListener<?> listener = (CancelledListener<?>) target;
                // The listener is read and called under listener.lock, so code that changes
                // cancellationListener under that lock waits until the call has ended.
                synchronized (listener.lock) {
                    if (listener.cancellationListener != null) {
                        listener.cancellationListener.onCanceled();
                    }
                }
                break;
        }
    }
}
