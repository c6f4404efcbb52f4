/*
 * A Kotlin zero-argument function singleton that supplies a Moshi mapper each time it is invoked.
 */
package app.session;

import kotlin.jvm.functions.Function0;

import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Lambda;

public final class MoshiProvider extends Lambda implements Function0 {
    public static final MoshiProvider INSTANCE = new MoshiProvider();

    @Override
    public final Object invoke() {
        // Each call builds a fresh mapper from an unconfigured builder.
        return new Moshi.Builder().build();
    }

    public MoshiProvider() {
        // super(0) declares arity zero to Kotlin's Lambda base.
        super(0);
    }
}
