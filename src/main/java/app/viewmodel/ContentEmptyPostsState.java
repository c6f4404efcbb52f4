/*
 * Zero-argument Kotlin function object producing a fresh MutableLiveData with no value on each
 * invoke, passed by ContentViewModel to LazyKt.lazy for its posts holder.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

public final class ContentEmptyPostsState extends Lambda implements Function0 {
    public static final ContentEmptyPostsState INSTANCE = new ContentEmptyPostsState();

    public ContentEmptyPostsState() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData<>();
    }
}
