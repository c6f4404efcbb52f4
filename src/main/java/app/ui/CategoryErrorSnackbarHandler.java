/*
 * Shows an error message from the category detail screen in a snackbar attached to the root view
 * of the activity's data binding.
 */
package app.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.util.SnackbarHelper;
import com.c2d.lattsaung.view.activities.CategoryDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryErrorSnackbarHandler extends Lambda implements Function1 {
	public final CategoryDetailActivity activity;

	public CategoryErrorSnackbarHandler(CategoryDetailActivity activity) {
		super(1);
		this.activity = activity;
	}

	@Override
	public Object invoke(Object it) {
        // A non-String argument fails this cast, and a null one fails the Kotlin null check.
        String message = (String) it;
        Intrinsics.checkNotNullParameter(message, "it");
        ViewDataBinding binding = activity.binding;
        // Calling this before the activity has assigned its binding throws an
        // uninitialized-property exception instead of a NullPointerException.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        SnackbarHelper.show(root, message);

        return Unit.INSTANCE;
	}
}
