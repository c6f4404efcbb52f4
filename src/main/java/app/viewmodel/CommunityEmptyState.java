package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

/**
 * Supplies a LiveData with no initial value for the community empty state.
 */
public final class CommunityEmptyState extends da.j_2 implements ca.a_2 {
    public static final CommunityEmptyState INSTANCE = new CommunityEmptyState();

    public CommunityEmptyState() {
        super(0);
    }

    @Override
    public final Object i() {
        return new MutableLiveData<>();
    }
}
