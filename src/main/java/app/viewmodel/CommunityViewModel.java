package app.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.c2d.lattsaung.LattSaungApp;

import repository.CommunityRepository;
import app.session.PrefsSessionStore;
import state.LoadState;

/**
 * Reads its repository and session store from the application object, so the application must be a
 * LattSaungApp.
 */
public final class CommunityViewModel extends AndroidViewModel {

    public final LattSaungApp app;
    public final r9.i_2 localStore$delegate;
    public final r9.i_2 communityRepo$delegate;
    public final r9.i_2 emptyState$delegate;
    public final MutableLiveData emptyState;
    public final r9.i_2 loadingState$delegate;
    public final MutableLiveData loadingState;

    public CommunityViewModel(Application application) {
        super(application);
        // Throws ClassCastException at construction if the application is not a LattSaungApp.
        this.app = (LattSaungApp) application;

        // The store is built on the application context, so it does not hold on to any activity.
        this.localStore$delegate = new r9.i_2<>(new ca.a_2() {
            @Override
            public final Object i() {
                Object companion = PrefsSessionStore.Companion;
                Context ctx = CommunityViewModel.this.app.getApplicationContext();
                return new PrefsSessionStore(ctx);
            }
        });

        this.communityRepo$delegate = new r9.i_2<>(new ca.a_2() {
            @Override
            public final Object i() {
                // This returns the application's own repository field, so all holders share that
                // object.
                CommunityRepository repo = CommunityViewModel.this.app.communityRepository;
                return repo;
            }
        });
        this.emptyState$delegate = new r9.i_2<>(CommunityEmptyState.INSTANCE);
        // The field keeps the value getValue() returned at construction; this state starts with no
        // value.
        this.emptyState = (MutableLiveData) this.emptyState$delegate.getValue();
        this.loadingState$delegate = new r9.i_2<>(CommunityLoadingState.INSTANCE);
        getLoadingState();
        new r9.i_2<>(CommunityInitialState.INSTANCE);
        // This state starts at LOADING, so observers see loading before any result arrives.
        this.loadingState = getLoadingState();
    }

    public final MutableLiveData<LoadState> getLoadingState() {
        return (MutableLiveData) this.loadingState$delegate.getValue();
    }
}
