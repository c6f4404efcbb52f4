package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import state.LoadState;

/**
 * Supplies a LiveData that starts at LOADING for the feed list.
 */
public final class ContentLoadingFeedState extends da.j_2 implements ca.a_2 {
    public static final ContentLoadingFeedState INSTANCE = new ContentLoadingFeedState();

    public ContentLoadingFeedState() {
        super(0);
    }

    @Override
    public final Object i() {
        return new MutableLiveData<>(LoadState.LOADING);
    }
}
