package app.tasks;

import android.os.Looper;

import java.util.concurrent.Executor;

import handlers.LooperHandler;

/**
 * An {@link Executor} that posts each runnable to the main looper.
 */
public final class MainThreadExecutor implements Executor {

    public final LooperHandler handler = new LooperHandler(Looper.getMainLooper());

    public MainThreadExecutor() {
        super();
    }

    @Override
    public final void execute(Runnable runnable) {
        // Runnables run on the main thread in the order they are posted.
        handler.post(runnable);
    }
}
