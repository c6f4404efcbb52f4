/*
 * Android view model for a community screen that reaches its repository and a preferences-backed
 * session store through lazies bound to the application object. The repository lazy reads the
 * application's communityRepository field only on first access. Its two LiveData holders, one with
 * no value and one starting at LOADING, are built in the constructor, so each field and its lazy
 * hold the same instance.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.c2d.lattsaung.LattSaungApp;

import repository.CommunityRepository;
import app.session.PrefsSessionStore;
import app.state.LoadState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class CommunityViewModel extends AndroidViewModel {

    public final LattSaungApp app;
    public final Lazy localStore;
    public final Lazy<CommunityRepository> communityRepo;
    public final Lazy<MutableLiveData<Object>> emptyStateLazy;
    public final MutableLiveData emptyState;
    public final Lazy loadingStateLazy;
    public final MutableLiveData loadingState;

    public CommunityViewModel(Application application) {
        super(application);
        // The cast means this view model only works when the running Application is a
        // LattSaungApp; any other type throws ClassCastException here.
        this.app = (LattSaungApp) application;

        this.localStore = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                Context ctx = CommunityViewModel.this.app.getApplicationContext();
                return new PrefsSessionStore(ctx);
            }
        });

        this.communityRepo = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                CommunityRepository repo = CommunityViewModel.this.app.communityRepository;
                return repo;
            }
        });
        this.emptyStateLazy = LazyKt.lazy(CommunityEmptyState.INSTANCE);
        this.emptyState = (MutableLiveData) this.emptyStateLazy.getValue();
        this.loadingStateLazy = LazyKt.lazy(CommunityLoadingState.INSTANCE);
        getLoadingState();
        LazyKt.lazy(CommunityInitialState.INSTANCE);
        this.loadingState = getLoadingState();
    }

    /**
     * Lazy caches its first result, so every call returns the same LiveData instance that the
     * loadingState field holds.
     */
    public final MutableLiveData<LoadState> getLoadingState() {
        return (MutableLiveData) this.loadingStateLazy.getValue();
    }
}
