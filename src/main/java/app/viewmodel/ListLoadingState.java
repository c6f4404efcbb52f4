/*
 * Zero-argument Kotlin function object; each invoke returns a fresh MutableLiveData preset to
 * LoadState.LOADING, used by ListViewModel for its loading-state holder.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

import app.state.LoadState;

public final class ListLoadingState extends Lambda implements Function0 {
    public static final ListLoadingState INSTANCE = new ListLoadingState();

    public ListLoadingState() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData<>(LoadState.LOADING);
    }
}
