package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import state.LoadState;

/**
 * Supplies a LiveData that starts at LOADING, so the list first shows loading.
 */
public final class ListLoadingState extends da.j_2 implements ca.a_2 {
    public static final ListLoadingState INSTANCE = new ListLoadingState();

    public ListLoadingState() {
        super(0);
    }

    @Override
    public final Object i() {
        return new MutableLiveData<>(LoadState.LOADING);
    }
}
