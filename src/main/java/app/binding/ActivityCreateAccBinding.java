/*
 * Holds the create-account screen's views, found once by bind from an already inflated root. bind
 * checks each required child in a fixed order and builds the holder only when all seven are
 * present; otherwise it throws naming the first missing view. Every field is final, so a holder
 * never changes after bind returns.
 */
package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c2d.lattsaung.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of activity_create_acc. The "username" field takes the e-mail and the "password" field the
 * name.
 */
public final class ActivityCreateAccBinding implements ViewBinding {
    public final CoordinatorLayout root;

    public final MaterialButton back;

    public final MaterialButton createBtn;

    public final CircularProgressIndicator progress;

    public final TextInputEditText usernameField;

    public final TextInputLayout usernameLayout;

    public final TextInputEditText passwordField;

    public final TextInputLayout passwordLayout;

    /**
     * Private, so bind is the only way to get an instance, and every child field is then non-null.
     */
    private ActivityCreateAccBinding(CoordinatorLayout root, MaterialButton back, MaterialButton createBtn,
                                     CircularProgressIndicator progress, TextInputEditText usernameField,
                                     TextInputLayout usernameLayout, TextInputEditText passwordField,
                                     TextInputLayout passwordLayout) {
        this.root = root;
        this.back = back;
        this.createBtn = createBtn;
        this.progress = progress;
        this.usernameField = usernameField;
        this.usernameLayout = usernameLayout;
        this.passwordField = passwordField;
        this.passwordLayout = passwordLayout;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * One nested null check per lookup. The first miss falls through to the throw below, and the
     * ids after it are never looked up.
     */
    public static ActivityCreateAccBinding bind(View rootView) {
        // i always holds the id of the latest lookup, so after a miss it names the view that was
        // not found.
        int i = R.id.create_acc_back;
        MaterialButton back = ViewBindings.findChildViewById(rootView, i);
        if (back != null) {
            i = R.id.create_acc_btn;
            MaterialButton createBtn = ViewBindings.findChildViewById(rootView, i);
            if (createBtn != null) {
                i = R.id.create_acc_progress;
                CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, i);
                if (progress != null) {
                    i = R.id.create_acc_email;
                    TextInputEditText usernameField = ViewBindings.findChildViewById(rootView, i);
                    if (usernameField != null) {
                        i = R.id.create_acc_email_outline;
                        TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, i);
                        if (usernameLayout != null) {
                            i = R.id.create_acc_name;
                            TextInputEditText passwordField = ViewBindings.findChildViewById(rootView, i);
                            if (passwordField != null) {
                                i = R.id.create_acc_name_outline;
                                TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, i);
                                if (passwordLayout != null) {
                                    // The root itself must be a CoordinatorLayout, or this cast
                                    // throws ClassCastException.
                                    return new ActivityCreateAccBinding((CoordinatorLayout) rootView, back, createBtn, progress,
                                            usernameField, usernameLayout, passwordField, passwordLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a miss. For example, if create_acc_btn is absent, i still holds that id
        // and the message ends with its full resource name.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
