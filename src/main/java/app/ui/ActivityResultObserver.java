package app.ui;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.state.LoadStatus;
import app.util.ContextExtensions;

import com.c2d.lattsaung.R;
import com.c2d.lattsaung.view.activities.ProfileEditActivity;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * One class serves two callbacks, and owner must match the one in use: k9.g_2 for permission
 * results, ProfileEditActivity for status changes. Any other owner type causes a
 * ClassCastException.
 */
public final class ActivityResultObserver implements Observer, ActivityResultCallback {
    public final Object owner;

    public ActivityResultObserver(Object obj) {
        this.owner = obj;
    }

    // Sorts the permission results into granted, rationale-denied and permanently denied sets.
    @Override
    public final void onActivityResult(Object obj) {
        k9.g_2 fragment = (k9.g_2) this.owner;
        Map grantResults = (Map) obj;
        // Nothing is updated unless fragment.Q() returns true.
        if (fragment.Q()) {
            fragment.V.g.clear();
            ArrayList rationaleList = new ArrayList<>();
            ArrayList forwardList = new ArrayList<>();
            for (Object object : grantResults.entrySet()) {
                Map.Entry entry = (Map.Entry) object;
                String permission = (String) entry.getKey();
                Set target;
                // A granted permission goes into V.g and leaves both V.h and V.i.
                if ((Boolean) entry.getValue()) {
                    fragment.V.g.add(permission);
                    fragment.V.h.remove(permission);
                    target = fragment.V.i;
                } else {
                    boolean showRationale = false;
                    androidx.fragment.app.d0_2 host = fragment.t;
                    if (host != null) {
                        showRationale = host.y(permission);
                    }
                    if (showRationale) {
                        rationaleList.add(permission);
                        fragment.V.h.add(permission);
                        // A denial with rationale skips the removal below, so the permission stays
                        // in V.h.
                        continue;
                    }
                    forwardList.add(permission);
                    fragment.V.i.add(permission);
                    target = fragment.V.h;
                }
                target.remove(permission);
            }
            // Denied permissions may have been granted in the meantime.
            ArrayList deniedList = new ArrayList<>();
            // The loop below removes from V.h, so it iterates over a copy to avoid
            // ConcurrentModificationException.
            deniedList.addAll(fragment.V.h);
            deniedList.addAll(fragment.V.i);
            for (Object object : deniedList) {
                String permission = (String) object;
                // A result of 0 moves the permission from V.h to V.g.
                if (d0.a_2.a(fragment.j(), permission) == 0) {
                    fragment.V.h.remove(permission);
                    fragment.V.g.add(permission);
                }
            }
            if (fragment.V.g.size() == fragment.V.d.size()) {
                fragment.W.n();
                return;
            }
            fragment.W.n();
        }
    }

    @Override
    public final void onChanged(Object obj) {
        ProfileEditActivity activity = (ProfileEditActivity) this.owner;
        LoadStatus status = (LoadStatus) obj;
        if (status != null) {
            int ordinal = status.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        activity.hideLoading();
                        String message = activity.getString(R.string.something_wrong);
                        ContextExtensions.showMessage(activity, message);
                    }
                } else {
                    activity.hideLoading();
                }
            } else {
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the progress view replaces
                // the content.
                activity.binding.progressView.setVisibility(0);
                activity.binding.contentView.setVisibility(8);
            }
        }
    }
}
