/*
 * Keeps a text post row's binding beside the shared post tap listener.
 */
package app.ui.holder;

import app.binding.HeaderViewHolder;
import app.listener.PostClickListener;

/**
 * A text post row (view type 1) of PostAdapter.
 */
public final class TextPostViewHolder extends PostViewHolder {
    public final HeaderViewHolder binding;

    public TextPostViewHolder(HeaderViewHolder binding, PostClickListener listener) {
        // The binding's root is passed up as itemView.
        super(binding.root, listener);
        this.binding = binding;
    }
}
