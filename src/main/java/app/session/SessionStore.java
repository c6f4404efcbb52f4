package app.session;

import com.c2d.lattsaung.model.data.ItemProfile;
import com.c2d.lattsaung.model.data.ItemToken;

public interface SessionStore {
    void saveProfile(ItemProfile profile);
    ItemProfile getProfile();
    ItemToken getToken();
    void saveToken(ItemToken token);

    /**
     * Value comes before key here; getInt likewise takes the default first.
     */
    void putInt(int value, String key);
    int getInt(int def, String key);
}
