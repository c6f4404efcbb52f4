/*
 * Zero-argument Kotlin function object whose invoke returns a new MutableLiveData already set to
 * LoadState.LOADING, so the feed's loading indicator starts in the loading state.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

import app.state.LoadState;

public final class ContentLoadingFeedState extends Lambda implements Function0 {
    public static final ContentLoadingFeedState INSTANCE = new ContentLoadingFeedState();

    public ContentLoadingFeedState() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData<>(LoadState.LOADING);
    }
}
