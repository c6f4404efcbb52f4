/*
 * Builds a fresh Moshi instance on every call and serializes the post with the adapter Moshi makes
 * for its class.
 */
package utils;

import com.c2d.lattsaung.model.data.PostItemWithoutAd;
import com.squareup.moshi.Moshi;

public final class JsonUtils {
    /** The post as the JSON string the post and video screens read back. */
    public static String toJson(PostItemWithoutAd post) {
        return new Moshi.Builder().build().adapter(PostItemWithoutAd.class).toJson(post);
    }
}
