package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

/**
 * Supplies a LiveData with no initial value for the empty latest state.
 */
public final class ContentEmptyLatestState extends da.j_2 implements ca.a_2 {
    public static final ContentEmptyLatestState INSTANCE = new ContentEmptyLatestState();

    public ContentEmptyLatestState() {
        super(0);
    }

    @Override
    public final Object i() {
        return new MutableLiveData<>();
    }
}
