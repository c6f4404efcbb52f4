package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

/**
 * Supplies a LiveData with no initial value for the empty list state.
 */
public final class ListEmptyState extends da.j_2 implements ca.a_2 {
    public static final ListEmptyState INSTANCE = new ListEmptyState();

    public ListEmptyState() {
        super(0);
    }

    @Override
    public final Object i() {
        return new MutableLiveData<>();
    }
}
