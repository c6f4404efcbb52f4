/*
 * Zero-argument Kotlin function object whose invoke creates a new MutableLiveData with no initial
 * value, serving as the empty-feed initializer in ContentViewModel.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

public final class ContentEmptyFeedState extends Lambda implements Function0 {
    public static final ContentEmptyFeedState INSTANCE = new ContentEmptyFeedState();

    public ContentEmptyFeedState() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData<>();
    }
}
