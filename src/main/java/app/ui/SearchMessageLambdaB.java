package app.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.util.Extensions;

import com.c2d.lattsaung.view.activities.SearchTreadingActivity;

/**
 * Arity-1 function that shows its argument on the root view of the search binding. Any argument
 * that is not a String throws ClassCastException.
 */
public final class SearchMessageLambdaB extends da.j_2 implements ca.l_2 {
    public final SearchTreadingActivity activity;

    public SearchMessageLambdaB(SearchTreadingActivity activity) {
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
