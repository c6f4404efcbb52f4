/*
 * Builds an explicit intent naming the target class, with no extras or flags added.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

/**
 * Builds the intent that starts a screen of the app.
 */
public final class IntentFactory {
    public static Intent create(Context context, Class<?> target) {
        return new Intent(context, target);
    }
}
