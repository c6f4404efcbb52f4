/*
 * Zero-argument Kotlin function object whose every invoke returns a new MutableLiveData already
 * holding LoadState.LOADING; CommunityViewModel passes its INSTANCE to LazyKt.lazy.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

import app.state.LoadState;

public final class CommunityInitialState extends Lambda implements Function0 {
    public static final CommunityInitialState INSTANCE = new CommunityInitialState();

    public CommunityInitialState() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData<>(LoadState.LOADING);
    }
}
