package app.ui;

import android.os.Build;
import android.view.View;

import app.util.Extensions;
import app.viewmodel.ProfileUpdateCoroutine;
import app.viewmodel.ProfileViewModel;

import com.c2d.lattsaung.R;
import com.c2d.lattsaung.model.data.ItemProfile;
import com.c2d.lattsaung.model.data.ItemProfileRequest;
import com.c2d.lattsaung.view.activities.ProfileEditActivity;
import com.google.android.material.textfield.TextInputLayout;

public final class SaveProfileClickListener implements View.OnClickListener {
    public final ProfileEditActivity activity;
    public final ItemProfile item;

    public SaveProfileClickListener(ProfileEditActivity activity, ItemProfile item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ProfileEditActivity activity = this.activity;
        ItemProfile item = this.item;
        String primaryText = String.valueOf(activity.binding.primaryInput.getText());
        String secondaryText = String.valueOf(activity.binding.secondaryInput.getText());
        TextInputLayout errorLayout;
        // The primary field is checked first, so when both fields are empty only the primary
        // layout shows the error.
        if (primaryText.length() == 0) {
            errorLayout = activity.binding.primaryInputLayout;
        } else {
            if (secondaryText.length() != 0) {
                String device = Build.DEVICE;
                String time = String.valueOf(System.currentTimeMillis());
                String numberText = item.numberText;
                // The request takes the secondary text before the primary text. A null numberText
                // gives a null number, and a non-numeric one makes parseInt throw
                // NumberFormatException.
                ItemProfileRequest request = new ItemProfileRequest(item.id, secondaryText, primaryText,
                        numberText != null ? Integer.valueOf(Integer.parseInt(numberText)) : null, "", item.reference, device, time);
                ProfileViewModel viewModel = (ProfileViewModel) activity.profileViewModel.getValue();
                androidx.appcompat.widget.p_2.k(Extensions.scopeOf(viewModel), sc.j0_2.b, new ProfileUpdateCoroutine(viewModel, request, null), 2);
                // Returning here means no error is set once both fields hold text.
                return;
            }
            errorLayout = activity.binding.secondaryInputLayout;
        }
        errorLayout.setError(activity.getString(R.string.required));
    }
}
