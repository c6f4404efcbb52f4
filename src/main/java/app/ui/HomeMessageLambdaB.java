package app.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.util.Extensions;

import com.c2d.lattsaung.view.activities.HomeActivity;

/**
 * Arity-1 function that shows its argument on the root view of the home binding. Any argument that
 * is not a String throws ClassCastException.
 */
public final class HomeMessageLambdaB extends da.j_2 implements ca.l_2 {
    public final HomeActivity activity;

    public HomeMessageLambdaB(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object a(Object obj) {
        String message = (String) obj;
        ViewDataBinding binding = activity.binding;
        View root = binding.getRoot();
        Extensions.showMessage(root, message);
        return r9.l_2.a;
    }
}
