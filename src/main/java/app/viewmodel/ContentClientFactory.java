package app.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

/**
 * Each call builds a new OkHttpClient from a fresh builder with no setters called.
 */
public final class ContentClientFactory extends Lambda implements Function0 {
    public static final ContentClientFactory INSTANCE = new ContentClientFactory();

    public ContentClientFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        return builder.build();
    }
}
