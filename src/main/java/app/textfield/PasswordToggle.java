/*
 * Keeps a checkable icon in step with whether a password field's text is masked.
 */
package app.textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.Checkable;
import android.widget.EditText;

/**
 * The show/hide toggle of a password field. ProfileClickListener swaps the field's mask on a
 * click and then calls refresh().
 */
public final class PasswordToggle {
    /** Null while no field is attached; a click then does nothing. */
    public final EditText passwordView;
    public final Checkable icon;

    public PasswordToggle(EditText passwordView, Checkable icon) {
        this.passwordView = passwordView;
        this.icon = icon;
    }

    /** The icon is checked while the password shows as plain text. */
    public void refresh() {
        // Any transformation other than PasswordTransformationMethod counts as shown, including
        // none at all (null). Once the mask is cleared, the icon becomes checked.
        icon.setChecked(!(passwordView.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
