/*
 * Observes a list and hands each new value, with the activity's post recycler, to
 * RecyclerBindingAdapters.bindList.
 */
package observer;

import androidx.lifecycle.Observer;

import app.binding.adapter.RecyclerBindingAdapters;

import com.c2d.lattsaung.view.activities.CategoryDetailActivity;

import java.util.List;

/**
 * Puts the category's community posts into the post list.
 */
public final class CategoryStateObserver implements Observer<List<?>> {
    public final CategoryDetailActivity activity;

    public CategoryStateObserver(CategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<?> posts) {
        // Reads the binding from the activity on every call, so the activity's binding must be set
        // before the first value arrives.
        RecyclerBindingAdapters.bindList(activity.binding.postRecycler, posts);
    }
}
