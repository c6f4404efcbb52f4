/*
 * The shared base of PostAdapter's row holders. It keeps the tap listener and fills the header
 * that every post row includes.
 */
package app.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PromptIncludeBinding;
import app.listener.PostClickListener;
import app.model.PostItem;
import app.util.ImageLoader;

/**
 * Base of the post rows; a tap on a row goes to listener.
 */
public abstract class PostViewHolder extends RecyclerView.ViewHolder {
    /**
     * Read by TextPostOnClick when a row is tapped.
     */
    public final PostClickListener listener;

    protected PostViewHolder(View itemView, PostClickListener listener) {
        super(itemView);
        this.listener = listener;
    }

    /** The row header shows the squad image, the tag and the pricing of the post. */
    public static void bindHeader(PostItem item, PromptIncludeBinding header) {
        // The URL is ImageLoader.baseUrl() + "images/squad/" + userImg. For example, userImg
        // "a.png" loads base + "images/squad/a.png".
        ImageLoader.loadImage(header.image, item.userImg, "images/squad/");
        header.name.setText(item.tag);
        header.pricing.setText(item.pricing);
    }
}
