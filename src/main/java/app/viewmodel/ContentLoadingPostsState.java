package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import state.LoadState;

/**
 * Supplies a LiveData that starts at LOADING for the posts list.
 */
public final class ContentLoadingPostsState extends da.j_2 implements ca.a_2 {
    public static final ContentLoadingPostsState INSTANCE = new ContentLoadingPostsState();

    public ContentLoadingPostsState() {
        super(0);
    }

    @Override
    public final Object i() {
        return new MutableLiveData<>(LoadState.LOADING);
    }
}
