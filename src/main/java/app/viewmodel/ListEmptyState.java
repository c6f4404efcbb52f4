/*
 * Zero-argument Kotlin function object whose invoke returns a new MutableLiveData with no value,
 * the initializer behind ListViewModel's empty-state holder.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

public final class ListEmptyState extends Lambda implements Function0 {
    public static final ListEmptyState INSTANCE = new ListEmptyState();

    public ListEmptyState() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData<>();
    }
}
