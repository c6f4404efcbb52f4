/*
 * Zero-argument Kotlin function object; each invoke returns a new MutableLiveData with no value
 * set, and one shared INSTANCE serves every caller.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

public final class CommunityEmptyState extends Lambda implements Function0 {
    public static final CommunityEmptyState INSTANCE = new CommunityEmptyState();

    public CommunityEmptyState() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData<>();
    }
}
