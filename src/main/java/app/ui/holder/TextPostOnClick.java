/*
 * A per-row click handler that carries the post bound to a row until that row is tapped.
 */
package app.ui.holder;

import android.view.View;

import app.model.PostItem;

/**
 * A tap on a post row (or its play button) hands the row's post to the holder's listener.
 */
public final class TextPostOnClick implements View.OnClickListener {
    public final PostViewHolder holder;
    public final int position;
    public final PostItem item;

    public TextPostOnClick(PostViewHolder holder, int position, PostItem item) {
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The holder's listener is looked up at tap time and receives the post captured at bind
        // time.
        holder.listener.onItemClick(item);
    }
}
