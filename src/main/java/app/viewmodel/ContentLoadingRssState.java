/*
 * Zero-argument Kotlin function object returning a new MutableLiveData holding LoadState.LOADING
 * on each invoke, the starting value of ContentViewModel's RSS loading state.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

import app.state.LoadState;

public final class ContentLoadingRssState extends Lambda implements Function0 {
    public static final ContentLoadingRssState INSTANCE = new ContentLoadingRssState();

    public ContentLoadingRssState() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData<>(LoadState.LOADING);
    }
}
