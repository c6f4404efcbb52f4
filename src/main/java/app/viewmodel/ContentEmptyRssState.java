package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

/**
 * Supplies a LiveData with no initial value for the empty RSS state.
 */
public final class ContentEmptyRssState extends da.j_2 implements ca.a_2 {
    public static final ContentEmptyRssState INSTANCE = new ContentEmptyRssState();

    public ContentEmptyRssState() {
        super(0);
    }

    @Override
    public final Object i() {
        return new MutableLiveData<>();
    }
}
