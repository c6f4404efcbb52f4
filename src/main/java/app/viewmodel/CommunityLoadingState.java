/*
 * Zero-argument Kotlin function object; each invoke builds a fresh MutableLiveData preset to
 * LoadState.LOADING, used by CommunityViewModel as the initializer for its loading-state lazy.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

import app.state.LoadState;

public final class CommunityLoadingState extends Lambda implements Function0 {
    public static final CommunityLoadingState INSTANCE = new CommunityLoadingState();

    public CommunityLoadingState() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData<>(LoadState.LOADING);
    }
}
