/*
 * Shows a message as a short snackbar anchored on the given view.
 */
package app.util;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows a short snackbar on the given view.
 */
public final class SnackbarHelper {
    public static void show(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }
}
