/*
 * A per-row click handler that carries the category bound to a row until that row is tapped.
 */
package app.ui.holder;

import android.view.View;

import com.c2d.lattsaung.model.data.ItemDuty;

/**
 * A tap on a category row hands its category to the holder's listener.
 */
public final class CategoryOnClick implements View.OnClickListener {
    public final CategoryViewHolder holder;
    public final int position;
    public final ItemDuty duty;

    public CategoryOnClick(CategoryViewHolder holder, int position, ItemDuty duty) {
        this.holder = holder;
        this.position = position;
        this.duty = duty;
    }

    @Override
    public void onClick(View view) {
        // The listener is read from the holder at tap time. The duty passed is the one captured
        // when the handler was made.
        holder.listener.onCategoryClick(duty);
    }
}
