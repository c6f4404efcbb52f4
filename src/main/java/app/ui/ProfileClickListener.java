/*
 * Click handler shared by the profile screen's back button and a password visibility toggle. The
 * kind code says whether the target is the profile activity or the toggle.
 */
package app.ui;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import app.textfield.PasswordToggle;
import com.c2d.lattsaung.view.activities.ProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ProfileClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** @noinspection deprecation*/
	@Override
	public final void onClick(final View view) {
        // Kind 0 treats the target as the profile activity and goes back. Any other value treats
        // it as the toggle, and a mismatched target throws ClassCastException.
        switch (kind) {
            case 0:
                ProfileActivity activity = (ProfileActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                break;
            default:
                PasswordToggle toggle = (PasswordToggle) target;
                TextView passwordView = toggle.passwordView;
                if (passwordView != null) {
                    // The cursor position is saved first so it can be put back after the
                    // transformation changes.
                    int selectionEnd = passwordView.getSelectionEnd();
                    TextView currentView = toggle.passwordView;
                    boolean masked;
                    // The text counts as masked only when the current transformation is a password
                    // transformation.
                    if (currentView != null && currentView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        masked = true;
                    } else {
                        masked = false;
                    }

                    PasswordTransformationMethod method;
                    TextView textView;
                    // Masked text is revealed by clearing the method, and plain text is masked
                    // again with the shared password transformation instance.
                    if (masked) {
                        textView = toggle.passwordView;
                        method = null;
                    } else {
                        textView = toggle.passwordView;
                        method = PasswordTransformationMethod.getInstance();
                    }

                    textView.setTransformationMethod(method);
                    // A negative end means there was no selection, so the cursor is left where it
                    // is.
                    if (selectionEnd >= 0) {
                        toggle.passwordView.setSelection(selectionEnd);
                    }

                    toggle.refresh();
                }
                break;
        }
	}
}
