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
import state.LoadState;

/**
 * Casts the application to LattSaungApp and reads its repositories and shared LiveData, so it
 * needs that application class.
 */
public final class ContentViewModel extends AndroidViewModel {

    public final LattSaungApp app;
    public final r9.i_2 localStore$delegate;
    public final r9.i_2 latestPostRepo$delegate;
    public final r9.i_2 categoryRepo$delegate;
    public final r9.i_2 rssRepo$delegate;
    public final r9.i_2 emptyPosts$delegate;
    public final MutableLiveData emptyPosts;
    public final r9.i_2 loadingPosts$delegate;
    public final MutableLiveData loadingPosts;
    public final r9.i_2 emptyFeed$delegate;
    public final MutableLiveData emptyFeed;
    public final r9.i_2 loadingFeed$delegate;
    public final MutableLiveData loadingFeed;
    public final r9.i_2 emptyRss$delegate;
    public final MutableLiveData emptyRss;
    public final r9.i_2 loadingRss$delegate;
    public final MutableLiveData loadingRss;
    public final r9.i_2 emptyLatest$delegate;
    public final MutableLiveData emptyLatest;
    public final MutableLiveData latestPostsState;
    public final MutableLiveData categoriesState;

    public ContentViewModel(Application appObj) {
        super(appObj);
        // Throws ClassCastException at construction if the application is not a LattSaungApp.
        this.app = (LattSaungApp) appObj;

        new r9.i_2<>(new ca.a_2() {
            @Override
            public final Object i() {
                Context ctx = ContentViewModel.this.app.getApplicationContext();
                return LattSaungDb.DatabaseProvider.getInstance(ctx);
            }
        });
        // The session store is built on the application context, so no activity is kept alive by
        // it.
        this.localStore$delegate = new r9.i_2<>(new ca.a_2() {
            @Override
            public final Object i() {
                Object companion = PrefsSessionStore.Companion;
                Context ctx = ContentViewModel.this.app.getApplicationContext();
                return new PrefsSessionStore(ctx);
            }
        });
        new r9.i_2<>(ContentClientFactory.INSTANCE);
        // These repositories are read from the application's fields, so every view model sees the
        // same objects.
        this.latestPostRepo$delegate = new r9.i_2<>(new ca.a_2() {
            @Override
            public final Object i() {
                LatestPostRepository repo = ContentViewModel.this.app.latestPostRepo;
                return repo;
            }
        });
        this.categoryRepo$delegate = new r9.i_2<>(new ca.a_2() {
            @Override
            public final Object i() {
                CategoryRepository repo = ContentViewModel.this.app.categoryRepo;
                return repo;
            }
        });
        this.rssRepo$delegate = new r9.i_2<>(new ca.a_2() {
            @Override
            public final Object i() {
                RssRepository repo = ContentViewModel.this.app.rssRepo;
                return repo;
            }
        });
        // These are the application's own LiveData objects. latestPostsState is app.loadingState
        // and categoriesState is app.errorState, so a value set through either field is seen by
        // every other holder of the application.
        this.latestPostsState = this.app.loadingState;
        this.categoriesState = this.app.errorState;
        // Each empty state starts with no value, so its observers get nothing until one is set.
        // Each loading state starts at LOADING.
        this.emptyPosts$delegate = new r9.i_2<>(ContentEmptyPostsState.INSTANCE);
        this.emptyPosts = (MutableLiveData) this.emptyPosts$delegate.getValue();
        this.loadingPosts$delegate = new r9.i_2<>(ContentLoadingPostsState.INSTANCE);
        this.loadingPosts = getLoadingPosts();
        this.emptyFeed$delegate = new r9.i_2<>(ContentEmptyFeedState.INSTANCE);
        this.emptyFeed = (MutableLiveData) this.emptyFeed$delegate.getValue();
        this.loadingFeed$delegate = new r9.i_2<>(ContentLoadingFeedState.INSTANCE);
        this.loadingFeed = getLoadingFeed();
        this.emptyRss$delegate = new r9.i_2<>(ContentEmptyRssState.INSTANCE);
        this.emptyRss = (MutableLiveData) this.emptyRss$delegate.getValue();
        this.loadingRss$delegate = new r9.i_2<>(ContentLoadingRssState.INSTANCE);
        this.loadingRss = getLoadingRss();
        this.emptyLatest$delegate = new r9.i_2<>(ContentEmptyLatestState.INSTANCE);
        this.emptyLatest = (MutableLiveData) this.emptyLatest$delegate.getValue();
    }

    /**
     * Returns the PrefsSessionStore built on the application context, typed as SessionStore.
     */
    public final SessionStore getLocalStore() {
        return (SessionStore) this.localStore$delegate.getValue();
    }

    /**
     * Returns the value held by the posts loading delegate, which starts at LOADING.
     */
    public final MutableLiveData<LoadState> getLoadingPosts() {
        return (MutableLiveData) this.loadingPosts$delegate.getValue();
    }

    public final MutableLiveData<LoadState> getLoadingFeed() {
        return (MutableLiveData) this.loadingFeed$delegate.getValue();
    }

    public final MutableLiveData<LoadState> getLoadingRss() {
        return (MutableLiveData) this.loadingRss$delegate.getValue();
    }
}
