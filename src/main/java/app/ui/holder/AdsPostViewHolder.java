/*
 * Pairs an ad row's binding with the post tap listener shared by every PostAdapter row.
 */
package app.ui.holder;

import android.view.View;

import app.binding.ActionHandler;
import app.listener.PostClickListener;

/**
 * An ad row (view type 5) of PostAdapter.
 */
public final class AdsPostViewHolder extends PostViewHolder {
    public final ActionHandler binding;

    public AdsPostViewHolder(ActionHandler binding, PostClickListener listener) {
        // The root is taken from the binding's root field and cast to View for the base
        // constructor.
        super((View) binding.root, listener);
        this.binding = binding;
    }
}
