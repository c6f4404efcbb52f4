package app.ui;

import androidx.lifecycle.Observer;

import app.util.ContextExtensions;

import com.c2d.lattsaung.R;
import com.c2d.lattsaung.model.data.ItemProfile;
import com.c2d.lattsaung.view.activities.ProfileEditActivity;

public final class ProfileUpdateObserver implements Observer {
    public final ProfileEditActivity activity;

    public ProfileUpdateObserver(ProfileEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ProfileEditActivity activity = this.activity;
        // A null profile counts as a failed update. Any other value shows the success message and
        // then runs PostUpdateBlock.
        ItemProfile profile = (ItemProfile) obj;
        if (profile != null) {
            String message = activity.getString(R.string.profile_update_success);
            ContextExtensions.showMessage(activity, message);
            androidx.appcompat.widget.p_2.k(androidx.lifecycle.q.j(activity), null, new PostUpdateBlock(activity, null), 3);
        } else {
            String message = activity.getString(R.string.something_wrong);
            ContextExtensions.showMessage(activity, message);
        }
    }
}
