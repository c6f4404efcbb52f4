/*
 * One-argument Kotlin function singleton that builds a new PrefsSessionStore for each Context it
 * receives. It is the value FactoryProvider returns, so PrefsSessionStore.provider resolves to
 * this factory.
 */
package app.session;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SessionStoreFactory extends Lambda implements Function1 {
    public static final SessionStoreFactory INSTANCE = new SessionStoreFactory();

    public SessionStoreFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        // A non-Context argument fails this cast, and a null one fails the next check.
        Context con = (Context) arg;
        Intrinsics.checkNotNullParameter(con, "context");
        return new PrefsSessionStore(con);
    }
}
