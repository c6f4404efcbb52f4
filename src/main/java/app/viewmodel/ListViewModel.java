package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Unlike the other view models, this keeps no application reference and no repositories. It holds
 * only an empty state and a loading state that starts at LOADING.
 */
public final class ListViewModel extends AndroidViewModel {

    public final r9.i_2 emptyState$delegate;
    public final MutableLiveData emptyState;
    public final r9.i_2 loadingState$delegate;
    public final MutableLiveData loadingState;

    public ListViewModel(Application application) {
        super(application);
        this.emptyState$delegate = new r9.i_2<>(ListEmptyState.INSTANCE);
        this.emptyState = (MutableLiveData) this.emptyState$delegate.getValue();
        this.loadingState$delegate = new r9.i_2<>(ListLoadingState.INSTANCE);
        this.loadingState = (MutableLiveData) this.loadingState$delegate.getValue();
    }
}
