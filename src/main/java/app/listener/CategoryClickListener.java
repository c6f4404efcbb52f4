/*
 * Callback for a tap on a category, passing that item.
 */
package app.listener;

import com.c2d.lattsaung.model.data.ItemDuty;

public interface CategoryClickListener {
    void onCategoryClick(ItemDuty item);
}
