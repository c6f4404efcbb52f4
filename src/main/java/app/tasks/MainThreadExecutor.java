package app.tasks;

import android.os.Looper;

import java.util.concurrent.Executor;

import android.os.Handler;

/**
 * An {@link Executor} that posts each runnable to the main looper.
 */
public final class MainThreadExecutor implements Executor {

    public final Handler handler = new Handler(Looper.getMainLooper());

    public MainThreadExecutor() {
        super();
    }

    @Override
    public final void execute(Runnable runnable) {
        // Runnables run on the main thread in the order they are posted.
        handler.post(runnable);
    }
}
