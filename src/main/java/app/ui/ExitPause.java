/*
 * Blocks the calling thread for PAUSE_MS, one second.
 */
package app.ui;

/**
 * The short pause the login, create-account and profile-edit screens make on the IO dispatcher
 * after their success toast, before the screen is left.
 */
public final class ExitPause {
    public static final long PAUSE_MS = 1000L;

    public static void pause() {
        try {
            Thread.sleep(PAUSE_MS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, which the catch clears; the pause then ends early
            // instead of running to a full second.
            Thread.currentThread().interrupt();
        }
    }
}
