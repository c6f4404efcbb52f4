package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import state.LoadState;

/**
 * Supplies a LiveData that starts at LOADING for the RSS list.
 */
public final class ContentLoadingRssState extends da.j_2 implements ca.a_2 {
    public static final ContentLoadingRssState INSTANCE = new ContentLoadingRssState();

    public ContentLoadingRssState() {
        super(0);
    }

    @Override
    public final Object i() {
        return new MutableLiveData<>(LoadState.LOADING);
    }
}
