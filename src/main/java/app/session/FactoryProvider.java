/*
 * Zero-argument Kotlin function singleton whose invoke returns SessionStoreFactory.INSTANCE;
 * PrefsSessionStore wraps it in a lazy value.
 */
package app.session;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {
    public static final FactoryProvider INSTANCE = new FactoryProvider();

    public FactoryProvider() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        return SessionStoreFactory.INSTANCE;
    }
}
