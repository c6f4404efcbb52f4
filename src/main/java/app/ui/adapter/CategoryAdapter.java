/*
 * Shows ItemDuty categories in a RecyclerView, each row with an image, a name and a "#"-prefixed
 * tag. onCreateViewHolder() inflates the row layout, looks up its three views by id and wraps them
 * in a CategoryBinding, throwing if any is missing. The CategoryViewHolder built from it carries
 * that binding and the listener given to the constructor. onBindViewHolder() then fills the
 * holder's views from the item at its position and attaches a CategoryOnClick with the holder,
 * position and item.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.CategoryBinding;
import app.listener.CategoryClickListener;
import app.ui.holder.CategoryOnClick;
import app.ui.holder.CategoryViewHolder;
import app.util.ImageLoader;
import app.util.ViewExtensions;

import com.c2d.lattsaung.R;
import com.c2d.lattsaung.model.data.ItemDuty;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list given to the constructor is kept as the same object, so getItemCount() and
     * onBindViewHolder() read its current contents.
     */
    public final List<ItemDuty> categories;
    public final CategoryClickListener categoryClickListener;

    public CategoryAdapter(Activity activity, ArrayList<ItemDuty> categories, CategoryClickListener categoryClickListener) {
        this.categories = categories;
        this.categoryClickListener = categoryClickListener;
    }

    public CategoryBinding categoryBinding;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent argument is null here, and the root then receives explicit WRAP_CONTENT
        // params before the holder is built.
        View view = ViewExtensions.inflate(parent.getContext(),
                R.layout.view_holder_category,
                null);
        // id always holds the last id looked up, so when a view is missing the exception below
        // names that view, for example the resource name of txtVhCategoryTag when only that lookup
        // fails.
        int id = R.id.ivVhCategory;
        ShapeableImageView ivVhCategory = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
        if (ivVhCategory != null) {
            id = R.id.txtVhCategoryName;
            AppCompatTextView txtVhCategoryName = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (txtVhCategoryName != null) {
                id = R.id.txtVhCategoryTag;
                AppCompatTextView txtVhCategoryTag = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (txtVhCategoryTag != null) {
                    // categoryBinding is overwritten by every onCreateViewHolder() call.
                    // onBindViewHolder() reads views from holder.binding instead.
                    this.categoryBinding = new CategoryBinding((FrameLayout) view,
                            ivVhCategory,
                            txtVhCategoryName,
                            txtVhCategoryTag);
                    categoryBinding.root.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    Intrinsics.checkNotNull(categoryBinding);
                    return new CategoryViewHolder(categoryBinding, categoryClickListener);
                }
            }
        }

        String name = view.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
        throw exception;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        if (!categories.isEmpty()) {
            // The image goes through ImageLoader.loadCategory, the name comes from getDevision(),
            // and a code of 12 shows as the tag #12.
            ItemDuty duty = categories.get(position);
            ShapeableImageView image = (ShapeableImageView) holder.binding.image;
            ImageLoader.loadCategory(image, duty.getImage());
            ((AppCompatTextView) holder.binding.name).setText(duty.getDevision());
            ((AppCompatTextView) holder.binding.tag).setText("#" + duty.getCode());
            ((FrameLayout) holder.binding.root).setOnClickListener(new CategoryOnClick(holder, position, duty));
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
