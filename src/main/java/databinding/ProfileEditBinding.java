/*
 * Collects the twelve required views of the profile edit screen into final fields. inflate
 * inflates the layout itself; bind works on a root that already exists. inflate does nothing but
 * inflate with no parent and hand the result to bind, so both paths share the same checks. bind
 * either returns a full binding or throws, so callers never see a binding with a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c2d.lattsaung.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of activity_profile_edit.
 */
public final class ProfileEditBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root to it, so getRoot returns the layout
     * without a further cast.
     */
    public final LinearLayout root;

    /**
     * Two separate banner slots, found by the ids ending in ads1 and ads2; both must be present.
     */
    public final AdView profileEditBannerAds1;

    public final AdView profileEditBannerAds2;

    public final AppCompatImageView profileEditImg;

    public final TextView profileEditPosition;

    public final TextView profileEditLevel;

    public final TextInputEditText profileEditName;

    /**
     * Found by id profile_edit_name_outline; profileEditEmailLayout comes the same way from
     * profile_edit_email_outline.
     */
    public final TextInputLayout profileEditNameLayout;

    public final TextInputEditText profileEditEmail;

    public final TextInputLayout profileEditEmailLayout;

    public final CircularProgressIndicator profileEditProgress;

    public final MaterialButton profileEditUpdate;

    /**
     * Called only from bind, after every lookup has succeeded.
     */
    private ProfileEditBinding(LinearLayout root, AdView profileEditBannerAds1, AdView profileEditBannerAds2,
                               AppCompatImageView profileEditImg, TextView profileEditPosition,
                               TextView profileEditLevel, TextInputEditText profileEditName,
                               TextInputLayout profileEditNameLayout, TextInputEditText profileEditEmail,
                               TextInputLayout profileEditEmailLayout, CircularProgressIndicator profileEditProgress,
                               MaterialButton profileEditUpdate) {
        this.root = root;
        this.profileEditBannerAds1 = profileEditBannerAds1;
        this.profileEditBannerAds2 = profileEditBannerAds2;
        this.profileEditImg = profileEditImg;
        this.profileEditPosition = profileEditPosition;
        this.profileEditLevel = profileEditLevel;
        this.profileEditName = profileEditName;
        this.profileEditNameLayout = profileEditNameLayout;
        this.profileEditEmail = profileEditEmail;
        this.profileEditEmailLayout = profileEditEmailLayout;
        this.profileEditProgress = profileEditProgress;
        this.profileEditUpdate = profileEditUpdate;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ProfileEditBinding inflate(LayoutInflater inflater) {
        // A null parent with false attaches the view nowhere and gives it no parent layout params;
        // the caller attaches the root.
        return bind(inflater.inflate(R.layout.activity_profile_edit, null, false));
    }

    /**
     * rootView must be a LinearLayout, because it is cast only after all eleven child lookups have
     * succeeded.
     */
    public static ProfileEditBinding bind(View rootView) {
        // i tracks the id of the lookup being tried. On any null the nesting unwinds with i
        // unchanged, so the message names that view; for example, a layout lacking
        // profile_edit_level fails on the fifth lookup with that name.
        int i = R.id.profile_edit_banner_ads1;
        AdView ads1 = ViewBindings.findChildViewById(rootView, i);
        if (ads1 != null) {
            i = R.id.profile_edit_banner_ads2;
            AdView ads2 = ViewBindings.findChildViewById(rootView, i);
            if (ads2 != null) {
                i = R.id.profile_edit_img;
                AppCompatImageView img = ViewBindings.findChildViewById(rootView, i);
                if (img != null) {
                    i = R.id.profile_edit_position;
                    TextView position = ViewBindings.findChildViewById(rootView, i);
                    if (position != null) {
                        i = R.id.profile_edit_level;
                        TextView level = ViewBindings.findChildViewById(rootView, i);
                        if (level != null) {
                            i = R.id.profile_edit_name;
                            TextInputEditText name = ViewBindings.findChildViewById(rootView, i);
                            if (name != null) {
                                i = R.id.profile_edit_name_outline;
                                TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, i);
                                if (nameLayout != null) {
                                    i = R.id.profile_edit_email;
                                    TextInputEditText email = ViewBindings.findChildViewById(rootView, i);
                                    if (email != null) {
                                        i = R.id.profile_edit_email_outline;
                                        TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, i);
                                        if (emailLayout != null) {
                                            i = R.id.profile_edit_progress;
                                            CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, i);
                                            if (progress != null) {
                                                i = R.id.profile_edit_update;
                                                MaterialButton update = ViewBindings.findChildViewById(rootView, i);
                                                if (update != null) {
                                                    return new ProfileEditBinding((LinearLayout) rootView, ads1, ads2, img, position, level, name,
                                                            nameLayout, email, emailLayout, progress, update);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id, and the
        // exception message carries it.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
