/*
 * Android view model holding two LiveData objects for an RSS article list, one with no value and
 * one starting at LOADING.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import rss.RssArticle;

public final class ListViewModel extends AndroidViewModel {

    public final Lazy emptyStateLazy;
    public final MutableLiveData<List<RssArticle>> emptyState;
    public final Lazy loadingStateLazy;
    public final MutableLiveData loadingState;

    public ListViewModel(Application application) {
        super(application);
        this.emptyStateLazy = LazyKt.lazy(ListEmptyState.INSTANCE);
        // Both lazies are forced in the constructor, so each field holds the very instance its
        // lazy caches.
        this.emptyState = (MutableLiveData) this.emptyStateLazy.getValue();
        this.loadingStateLazy = LazyKt.lazy(ListLoadingState.INSTANCE);
        this.loadingState = (MutableLiveData) this.loadingStateLazy.getValue();
    }
}
