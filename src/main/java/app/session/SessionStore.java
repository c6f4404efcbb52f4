package app.session;

import com.c2d.lattsaung.model.data.ItemProfile;
import com.c2d.lattsaung.model.data.ItemToken;

public interface SessionStore {
    void saveProfile(ItemProfile profile);
    ItemProfile getProfile();
    ItemToken getToken();
    void saveToken(ItemToken token);

    /**
     * Value comes before key here; getInt2 likewise takes the default first.
     */
    void putInt2(int value, String key);
    int getInt2(int def, String key);
}
