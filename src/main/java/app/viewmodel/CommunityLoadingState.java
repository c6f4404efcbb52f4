package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import state.LoadState;

/**
 * Supplies a LiveData that starts at LOADING, so the screen first shows loading.
 */
public final class CommunityLoadingState extends da.j_2 implements ca.a_2 {
    public static final CommunityLoadingState INSTANCE = new CommunityLoadingState();

    public CommunityLoadingState() {
        super(0);
    }

    @Override
    public final Object i() {
        return new MutableLiveData<>(LoadState.LOADING);
    }
}
