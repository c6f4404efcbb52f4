/*
 * Keeps a base post row's binding next to the shared post tap listener.
 */
package app.ui.holder;

import app.binding.BasePostBinding;
import app.listener.PostClickListener;

/**
 * A base post row (view type 4) of PostAdapter.
 */
public final class BasePostViewHolder extends PostViewHolder {
    public final BasePostBinding binding;

    public BasePostViewHolder(BasePostBinding binding, PostClickListener listener) {
        // The binding's root becomes the row's itemView.
        super(binding.root, listener);
        this.binding = binding;
    }
}
