package app.session;

import kotlin.jvm.functions.Function0;

import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Lambda;

public final class GsonProvider extends Lambda implements Function0 {
    public static final GsonProvider INSTANCE = new GsonProvider();

    @Override
    public final Object invoke() {
        // Each call builds a fresh mapper from an unconfigured builder.
        return new Moshi.Builder().build();
    }

    public GsonProvider() {
        super(0);
    }
}
