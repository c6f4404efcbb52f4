/*
 * Persists session data in the private preferences file "App". The profile and token are
 * serialized to JSON with a lazily created Moshi and stored under "user_profile_object" and
 * "token". putInt and getInt keep plain ints under caller-chosen keys in the same file. Readers
 * return null for a missing, blank or malformed entry. Writes use apply, so the in-memory values
 * change at once while the disk write happens in the background.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.c2d.lattsaung.model.data.ItemProfile;
import com.c2d.lattsaung.model.data.ItemToken;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Keeps the user profile and token as JSON in the "App" shared preferences. */
public final class PrefsSessionStore implements SessionStore {
    /**
     * Its provider returns SessionStoreFactory.INSTANCE, not a mapper; JSON work goes through
     * moshiLazy.
     */
    public static final Lazy provider;
    /**
     * Resolved on the first getValue and reused afterwards; every JSON method casts the value to
     * Moshi.
     */
    public final Lazy moshiLazy;
    public Context context;

    static {
        FactoryProvider factory = FactoryProvider.INSTANCE;

        provider = LazyKt.lazy(factory);
    }

    public PrefsSessionStore(Context context) {
        // A null context is rejected here, before any preferences are touched.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;

        this.moshiLazy = LazyKt.lazy(MoshiProvider.INSTANCE);
    }

    @Override
    public final void saveProfile(ItemProfile profile) {
        String profileJson = ((Moshi) moshiLazy.getValue()).adapter(ItemProfile.class).toJson(profile);
        getPrefs().edit().putString("user_profile_object", profileJson).apply();
    }

    @Override
    public final ItemProfile getProfile() {
        JsonAdapter profileAdaptor = ((Moshi) moshiLazy.getValue()).adapter(ItemProfile.class);
        // The "" default makes a missing key take the same path as a blank stored value.
        String profileStr = getString("user_profile_object", "");
        ItemProfile profileObj;

        // Missing or whitespace-only values give null without calling the adapter; for example, a
        // stored "  " returns null.
        if (profileStr == null || StringsKt.isBlank(profileStr)) {
            profileObj = null;
        } else {
            try {
                profileObj = (ItemProfile) profileAdaptor.fromJson(profileStr);
            } catch (IOException e) {
                profileObj = null;
            }
        }

        return profileObj;
    }

    @Override
    public final ItemToken getToken() {
        JsonAdapter tokenAdaptor = ((Moshi) moshiLazy.getValue()).adapter(ItemToken.class);
        // Same pattern as getProfile, read from the "token" key that saveToken writes.
        String tokenStr = getString("token", "");
        ItemToken tokenObj;

        if (tokenStr == null || StringsKt.isBlank(tokenStr)) {
            tokenObj = null;
        } else {
            try {
                tokenObj = (ItemToken) tokenAdaptor.fromJson(tokenStr);
            } catch (IOException e) {
                tokenObj = null;
            }
        }

        return tokenObj;
    }

    @Override
    public final void saveToken(ItemToken token) {
        String tokenJson = ((Moshi) moshiLazy.getValue()).adapter(ItemToken.class).toJson(token);
        getPrefs().edit().putString("token", tokenJson).apply();
    }

    @Override
    public final void putInt(int value, String key) {
        // Caller keys share the file with the profile and token, so reusing "token" or
        // "user_profile_object" would replace them.
        getPrefs().edit().putInt(key, value).apply();
    }

    @Override
    public final int getInt(int def, String key) {
        // def is returned only when the key is absent; a key holding a non-int value makes
        // SharedPreferences throw ClassCastException.
        return getPrefs().getInt(key, def);
    }

    public final SharedPreferences getPrefs() {
        // Android caches preferences by name, so reopening "App" on each call reuses one instance.
        SharedPreferences prefs = context.getSharedPreferences("App", Context.MODE_PRIVATE);
        // Throws if the platform returned null; the message is the truncated source expression.
        Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");

        return prefs;
    }

    public final String getString(String key, String def) {
        // A null default is rejected before the preferences are read.
        Intrinsics.checkNotNullParameter(def, "default");
        return this.getPrefs().getString(key, def);
    }
}
