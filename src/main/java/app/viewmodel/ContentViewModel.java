/*
 * Android view model for content screens covering latest posts, categories and RSS, reaching their
 * repositories and a preferences-backed session store through lazies bound to the application
 * object. The repository lazies read the application's fields on first access, not at
 * construction. The constructor also copies two LiveData references straight from the application,
 * so those are shared with it rather than owned here. Four empty holders and three loading
 * holders, the latter starting at LOADING, are forced in the constructor, so each field and its
 * getter return the same instance.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.c2d.lattsaung.LattSaungApp;
import com.c2d.lattsaung.model.database.LattSaungDb;

import repository.CategoryRepository;
import repository.LatestPostRepository;
import repository.RssRepository;
import app.session.PrefsSessionStore;
import app.session.SessionStore;
import app.state.LoadState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class ContentViewModel extends AndroidViewModel {

    public final LattSaungApp app;
    public final Lazy localStoreLazy;
    public final Lazy<LatestPostRepository> latestPostRepo;
    public final Lazy<CategoryRepository> categoryRepo;
    public final Lazy<RssRepository> rssRepo;
    public final Lazy<MutableLiveData<Object>> emptyPostsLazy;
    public final MutableLiveData emptyPosts;
    public final Lazy loadingPostsLazy;
    public final MutableLiveData loadingPosts;
    public final Lazy<MutableLiveData<Object>> emptyFeedLazy;
    public final MutableLiveData emptyFeed;
    public final Lazy loadingFeedLazy;
    public final MutableLiveData loadingFeed;
    public final Lazy<MutableLiveData<Object>> emptyRssLazy;
    public final MutableLiveData emptyRss;
    public final Lazy loadingRssLazy;
    public final MutableLiveData loadingRss;
    public final Lazy<MutableLiveData<Object>> emptyLatestLazy;
    public final MutableLiveData emptyLatest;
    public final MutableLiveData latestPostsState;
    public final MutableLiveData categoriesState;

    public ContentViewModel(Application appObj) {
        super(appObj);
        // Requires the Application to be a LattSaungApp; the lazies below all read through this
        // field.
        this.app = (LattSaungApp) appObj;

        LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                Context ctx = ContentViewModel.this.app.getApplicationContext();
                return LattSaungDb.DatabaseProvider.INSTANCE.getInstance(ctx);
            }
        });
        // The session store is built from the application context on the first getLocalStore call,
        // then reused.
        this.localStoreLazy = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                Context ctx = ContentViewModel.this.app.getApplicationContext();
                return new PrefsSessionStore(ctx);
            }
        });
        LazyKt.lazy(ContentClientFactory.INSTANCE);
        // Reads the repository off the application when first requested; whatever the field holds
        // at that moment is cached for good.
        this.latestPostRepo = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                return ContentViewModel.this.app.latestPostRepo;
            }
        });
        this.categoryRepo = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                return ContentViewModel.this.app.categoryRepo;
            }
        });
        this.rssRepo = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                return ContentViewModel.this.app.rssRepo;
            }
        });
        // Plain reference assignments: these LiveData objects belong to the application, so values
        // posted through either side are seen by both.
        this.latestPostsState = this.app.loadingState;
        this.categoriesState = this.app.errorState;
        this.emptyPostsLazy = LazyKt.lazy(ContentEmptyPostsState.INSTANCE);
        // getValue runs the initializer now, so this field and the lazy hold one LiveData.
        this.emptyPosts = (MutableLiveData) this.emptyPostsLazy.getValue();
        this.loadingPostsLazy = LazyKt.lazy(ContentLoadingPostsState.INSTANCE);
        // Going through the getter forces the lazy, so the field and later getLoadingPosts calls
        // share one instance that starts at LOADING.
        this.loadingPosts = getLoadingPosts();
        this.emptyFeedLazy = LazyKt.lazy(ContentEmptyFeedState.INSTANCE);
        this.emptyFeed = (MutableLiveData) this.emptyFeedLazy.getValue();
        this.loadingFeedLazy = LazyKt.lazy(ContentLoadingFeedState.INSTANCE);
        this.loadingFeed = getLoadingFeed();
        this.emptyRssLazy = LazyKt.lazy(ContentEmptyRssState.INSTANCE);
        this.emptyRss = (MutableLiveData) this.emptyRssLazy.getValue();
        this.loadingRssLazy = LazyKt.lazy(ContentLoadingRssState.INSTANCE);
        this.loadingRss = getLoadingRss();
        this.emptyLatestLazy = LazyKt.lazy(ContentEmptyLatestState.INSTANCE);
        this.emptyLatest = (MutableLiveData) this.emptyLatestLazy.getValue();
    }

    /**
     * Casts the cached PrefsSessionStore to SessionStore; the first call creates it.
     */
    public final SessionStore getLocalStore() {
        return (SessionStore) this.localStoreLazy.getValue();
    }

    public final MutableLiveData<LoadState> getLoadingPosts() {
        return (MutableLiveData) this.loadingPostsLazy.getValue();
    }

    public final MutableLiveData<LoadState> getLoadingFeed() {
        return (MutableLiveData) this.loadingFeedLazy.getValue();
    }

    public final MutableLiveData<LoadState> getLoadingRss() {
        return (MutableLiveData) this.loadingRssLazy.getValue();
    }
}
