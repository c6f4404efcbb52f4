/*
 * Validates the profile edit form and, when both fields have text, builds an ItemProfileRequest
 * from the typed values plus fields of the loaded ItemProfile. It then submits the request through
 * ProfileCreateFetch on the view model's scope. An empty field instead gets the required error on
 * its input layout; the name is checked first, so at most one error is set per click.
 */
package app.ui;

import android.os.Build;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import app.viewmodel.ProfileCreateFetch;
import app.viewmodel.ProfileViewModel;

import com.c2d.lattsaung.R;
import com.c2d.lattsaung.model.data.ItemProfile;
import com.c2d.lattsaung.model.data.ItemProfileRequest;
import com.c2d.lattsaung.view.activities.ProfileEditActivity;
import com.google.android.material.textfield.TextInputLayout;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SaveProfileClickListener implements View.OnClickListener {
    public final ProfileEditActivity activity;
    /**
     * The profile loaded on the edit screen; its secret key, points and certificate count are
     * copied into the request, with the points parsed to an Integer.
     */
    public final ItemProfile item;

    public SaveProfileClickListener(ProfileEditActivity activity, ItemProfile item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        String primaryText = String.valueOf(activity.binding.profileEditName.getText());
        String secondaryText = String.valueOf(activity.binding.profileEditEmail.getText());
        TextInputLayout errorLayout;
        // Only a zero-length string fails, so a whitespace-only name such as " " is accepted.
        if (primaryText.length() == 0) {
            errorLayout = activity.binding.profileEditNameLayout;
        } else {
            if (secondaryText.length() != 0) {
                String device = Build.DEVICE;
                String time = String.valueOf(System.currentTimeMillis());
                // A null points string becomes a null Integer. Any other value must parse as an
                // int, or parseInt throws NumberFormatException; for example, "42" gives 42.
                String numberText = item.getPoints();
                ItemProfileRequest request = new ItemProfileRequest(item.getSecretKey(), secondaryText, primaryText,
                        numberText != null ? Integer.valueOf(Integer.parseInt(numberText)) : null, "", item.getCertificateCount(), device, time);
                ProfileViewModel viewModel = activity.getViewModel();
                // The fetch runs on Dispatchers.IO inside viewModelScope, so it survives activity
                // recreation but is cancelled when the view model is cleared; the return skips the
                // error line below.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new ProfileCreateFetch(viewModel, request).fetch(continuation));
                return;
            }
            errorLayout = activity.binding.profileEditEmailLayout;
        }
        errorLayout.setError(activity.getString(R.string.required));
    }
}
