/*
 * Zero-argument Kotlin function object; every invoke creates a MutableLiveData preset to
 * LoadState.LOADING, used by ContentViewModel as the initial loading state for posts.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

import app.state.LoadState;

public final class ContentLoadingPostsState extends Lambda implements Function0 {
    public static final ContentLoadingPostsState INSTANCE = new ContentLoadingPostsState();

    public ContentLoadingPostsState() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData<>(LoadState.LOADING);
    }
}
