/*
 * Zero-argument Kotlin function object; every invoke returns a new, valueless MutableLiveData,
 * which ContentViewModel uses to seed its latest-posts holder.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

public final class ContentEmptyLatestState extends Lambda implements Function0 {
    public static final ContentEmptyLatestState INSTANCE = new ContentEmptyLatestState();

    public ContentEmptyLatestState() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData<>();
    }
}
