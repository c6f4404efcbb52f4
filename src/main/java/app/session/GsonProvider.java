package app.session;

import kotlin.jvm.functions.Function0;

import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Lambda;

public final class GsonProvider extends Lambda implements Function0 {
    public static final GsonProvider INSTANCE = new GsonProvider();

    @Override
    public final Object invoke() {
        // Each call builds a fresh mapper from an unconfigured builder.
        Moshi.Builder builder = new Moshi.Builder();
        Moshi gsond = builder.build();
        return gsond;
    }

    public GsonProvider() {
        super(0);
    }
}
