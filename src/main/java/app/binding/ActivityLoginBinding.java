/*
 * Keeps the login screen's views in final fields filled straight from the constructor, with no
 * bind method and no lookups. The caller chooses every view, and nothing is checked, so a null
 * passed in stays null.
 */
package app.binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of activity_login. LoginActivity looks them up itself and passes them in.
 */
public final class ActivityLoginBinding implements ViewBinding {
    public final CoordinatorLayout root;

    public final MaterialButton loginBtnBack;

    public final MaterialButton loginButton;

    public final MaterialButton createAccount;

    public final CircularProgressIndicator submitProgress;

    public final TextInputEditText inputField;

    public final TextInputLayout inputLayout;

    /**
     * Stores each argument as given. Any missing view shows up only when a field is used, not
     * here.
     */
    public ActivityLoginBinding(CoordinatorLayout root, MaterialButton loginBtnBack, MaterialButton loginButton,
                                MaterialButton createAccount, CircularProgressIndicator submitProgress,
                                TextInputEditText inputField, TextInputLayout inputLayout) {
        this.root = root;
        this.loginBtnBack = loginBtnBack;
        this.loginButton = loginButton;
        this.createAccount = createAccount;
        this.submitProgress = submitProgress;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
    }

    /**
     * Typed as CoordinatorLayout, so callers get the layout root without a cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
