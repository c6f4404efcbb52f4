/*
 * Zero-argument Kotlin function object; each invoke yields a new MutableLiveData with nothing set,
 * used by ContentViewModel as the initializer for its RSS holder.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

public final class ContentEmptyRssState extends Lambda implements Function0 {
    public static final ContentEmptyRssState INSTANCE = new ContentEmptyRssState();

    public ContentEmptyRssState() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData<>();
    }
}
