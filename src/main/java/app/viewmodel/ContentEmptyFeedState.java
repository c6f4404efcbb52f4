package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

/**
 * Supplies a LiveData with no initial value for the empty feed state.
 */
public final class ContentEmptyFeedState extends da.j_2 implements ca.a_2 {
    public static final ContentEmptyFeedState INSTANCE = new ContentEmptyFeedState();

    public ContentEmptyFeedState() {
        super(0);
    }

    @Override
    public final Object i() {
        return new MutableLiveData<>();
    }
}
