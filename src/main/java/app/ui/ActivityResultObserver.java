/*
 * Bridges two callback interfaces onto one stored owner object. As an ActivityResultCallback it
 * treats the owner as a k9.g_2 and files each permission result into that object's V sets. As a
 * lifecycle Observer it treats the owner as a ProfileEditActivity and maps LoadState values to
 * progress, content or an error toast. Each method casts owner to its own type, so an instance
 * must only be registered for the role matching the object it was built with, or the cast throws
 * ClassCastException.
 */
package app.ui;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.state.LoadState;
import app.util.ToastHelper;

import com.c2d.lattsaung.R;
import com.c2d.lattsaung.view.activities.ProfileEditActivity;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class ActivityResultObserver implements Observer, ActivityResultCallback {
    /**
     * Held untyped because the two callbacks need different owner types; see the cast at the start
     * of each method.
     */
    public final Object owner;

    public ActivityResultObserver(Object obj) {
        this.owner = obj;
    }

    // Sorts the permission results into granted, rationale-denied and permanently denied sets.
    @Override
    public final void onActivityResult(Object obj) {
        k9.g_2 fragment = (k9.g_2) this.owner;
        Map grantResults = (Map) obj;
        // Nothing is recorded unless fragment.Q() returns true; otherwise the whole result is
        // ignored.
        if (fragment.Q()) {
            // grantedPermissions is rebuilt from this result rather than accumulated, while the
            // two denied sets keep entries from earlier requests.
            fragment.V.grantedPermissions.clear();
            ArrayList rationaleList = new ArrayList<>();
            ArrayList forwardList = new ArrayList<>();
            for (Object object : grantResults.entrySet()) {
                Map.Entry entry = (Map.Entry) object;
                String permission = (String) entry.getKey();
                Set target;
                // A granted permission goes into V.grantedPermissions and leaves both
                // V.deniedPermissions and V.permanentDeniedPermissions.
                if ((Boolean) entry.getValue()) {
                    fragment.V.grantedPermissions.add(permission);
                    fragment.V.deniedPermissions.remove(permission);
                    // Pointing target at permanentDeniedPermissions lets the shared remove after
                    // the branch take a granted permission out of that set too.
                    target = fragment.V.permanentDeniedPermissions;
                } else {
                    boolean showRationale = false;
                    // With no host, showRationale stays false, so the denial is filed as
                    // permanent.
                    androidx.fragment.app.FragmentHostCallback host = fragment.t;
                    if (host != null) {
                        showRationale = host.onShouldShowRequestPermissionRationale(permission);
                    }
                    if (showRationale) {
                        rationaleList.add(permission);
                        fragment.V.deniedPermissions.add(permission);
                        // A denial with rationale skips the removal below, so the permission stays
                        // in V.deniedPermissions.
                        continue;
                    }
                    forwardList.add(permission);
                    fragment.V.permanentDeniedPermissions.add(permission);
                    target = fragment.V.deniedPermissions;
                }
                target.remove(permission);
            }
            // Denied permissions may have been granted in the meantime.
            ArrayList deniedList = new ArrayList<>();
            // The loop below removes from V.deniedPermissions, so it iterates over a copy to
            // avoid ConcurrentModificationException.
            deniedList.addAll(fragment.V.deniedPermissions);
            deniedList.addAll(fragment.V.permanentDeniedPermissions);
            for (Object object : deniedList) {
                String permission = (String) object;
                // A result of 0 moves the permission from V.deniedPermissions to
                // V.grantedPermissions.
                if (ContextCompat.checkSelfPermission(fragment.j(), permission) == 0) {
                    // A value of 0 is PackageManager.PERMISSION_GRANTED, meaning the app holds the
                    // permission at the time of this check.
                    fragment.V.deniedPermissions.remove(permission);
                    fragment.V.grantedPermissions.add(permission);
                }
            }
            if (fragment.V.grantedPermissions.size() == fragment.V.normalPermissions.size()) {
                fragment.W.finish();
                return;
            }
            fragment.W.finish();
        }
    }

    /**
     * Maps LoadState by ordinal: 0 shows the progress view, 1 restores the content, and 2 restores
     * the content and toasts the generic error. Null and any other ordinal leave the screen as it
     * is.
     */
    @Override
    public final void onChanged(Object obj) {
        ProfileEditActivity activity = (ProfileEditActivity) this.owner;
        LoadState status = (LoadState) obj;
        if (status != null) {
            // Branching on ordinal ties this code to the declaration order of the LoadState
            // constants; reordering them changes which screen state each value selects.
            int ordinal = status.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        activity.showContent();
                        String message = activity.getString(R.string.something_wrong);
                        ToastHelper.show(activity, message);
                    }
                } else {
                    activity.showContent();
                }
            } else {
                // The progress view replaces the content.
                activity.binding.profileEditProgress.setVisibility(View.VISIBLE);
                activity.binding.profileEditUpdate.setVisibility(View.GONE);
            }
        }
    }
}
