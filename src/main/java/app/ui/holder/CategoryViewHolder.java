/*
 * Holds a category row's binding and the listener that CategoryOnClick reads when the row is
 * tapped.
 */
package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CategoryBinding;
import app.listener.CategoryClickListener;

/**
 * A category row of CategoryAdapter; a tap goes to listener.
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final CategoryBinding binding;
    /**
     * Shared with CategoryOnClick, which reads it from the holder instead of keeping its own copy.
     */
    public final CategoryClickListener listener;

    public CategoryViewHolder(CategoryBinding binding, CategoryClickListener listener) {
        super(binding.root);
        this.binding = binding;
        this.listener = listener;
    }
}
