package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import state.LoadState;

/**
 * Supplies a LiveData that starts at LOADING, just like CommunityLoadingState does.
 */
public final class CommunityInitialState extends da.j_2 implements ca.a_2 {
    public static final CommunityInitialState INSTANCE = new CommunityInitialState();

    public CommunityInitialState() {
        super(0);
    }

    @Override
    public final Object i() {
        return new MutableLiveData<>(LoadState.LOADING);
    }
}
