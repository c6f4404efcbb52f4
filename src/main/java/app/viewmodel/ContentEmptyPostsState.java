package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

/**
 * Supplies a LiveData with no initial value for the empty posts state.
 */
public final class ContentEmptyPostsState extends da.j_2 implements ca.a_2 {
    public static final ContentEmptyPostsState INSTANCE = new ContentEmptyPostsState();

    public ContentEmptyPostsState() {
        super(0);
    }

    @Override
    public final Object i() {
        return new MutableLiveData<>();
    }
}
