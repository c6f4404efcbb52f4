/*
 * A Kotlin callback that shows a message from the home flow as a short snackbar on the home
 * screen's root view.
 */
package app.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.util.SnackbarHelper;

import com.c2d.lattsaung.view.activities.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Arity-1 function that shows its argument on the root view of the home binding. Any argument that
 * is not a String throws ClassCastException.
 */
public final class HomePostMessageLambda extends Lambda implements Function1 {
    public final HomeActivity activity;

    public HomePostMessageLambda(HomeActivity activity) {
        // super(1) declares the arity to Kotlin's Lambda base.
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        String message = (String) obj;
        // The binding is read on every call rather than captured at construction, so the
        // activity's current binding is the one used.
        ViewDataBinding binding = activity.binding;
        View root = binding.getRoot();
        SnackbarHelper.show(root, message);
        // Function1.invoke must return an Object, so Unit stands for "no result".
        return Unit.INSTANCE;
    }
}
