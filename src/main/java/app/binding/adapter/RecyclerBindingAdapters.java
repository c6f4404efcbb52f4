/*
 * Static binding helpers for the home screen. One shows or hides a section's status image from its
 * LoadState. The other refills a PostAdapter's list from the feed's posts, converting each item to
 * a PostItem.
 */
package app.binding.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.PostItem;
import app.state.LoadState;
import app.ui.adapter.PostAdapter;

import com.c2d.lattsaung.model.data.PostItemWithoutAd;

import java.util.List;

public final class RecyclerBindingAdapters {
    /** A section's loading/error image shows while the load runs or after it fails. */
    public static void bindUiState(ImageView view, LoadState state) {
        // A null state leaves the image's visibility untouched.
        if (state == null) {
            return;
        }
        // DATA hides the image; any other state shows it.
        view.setVisibility(state == LoadState.DATA ? View.GONE : View.VISIBLE);
    }

    /** Fills the post list of a PostAdapter from the feed's posts. */
    public static void bindList(RecyclerView recyclerView, List<?> items) {
        // A null list leaves the adapter's current posts in place.
        if (items == null) {
            return;
        }
        // The RecyclerView's adapter must be a PostAdapter, or this cast throws.
        PostAdapter adapter = (PostAdapter) recyclerView.getAdapter();
        adapter.posts.clear();
        for (Object item : items) {
            // Each element must be a PostItemWithoutAd, or the cast throws partway through,
            // leaving the list partly filled.
            adapter.posts.add(toPostItem((PostItemWithoutAd) item));
        }
        // The whole list is redrawn, since old and new contents are not compared.
        adapter.notifyDataSetChanged();
    }

    static PostItem toPostItem(PostItemWithoutAd w) {
        // Copies all thirteen values in order. The argument order must match PostItem's
        // constructor, because a swap of two String arguments would still compile.
        return new PostItem(w.getPostId(), w.getTag(), w.getUserImg(), w.getUserTitle(), w.getPricing(),
                w.getContent(), w.getContentImg(), w.getContentVideo(), w.getContentAudio(), w.getWebLink(),
                w.getCreatedAt(), w.getLastModified(), w.getPostType());
    }
}
