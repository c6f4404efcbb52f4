/*
 * Forwards a tap on an RSS blog row to the holder's OnBlogClickListener as onBlogClick, passing
 * the position that was captured when the row was bound.
 */
package app.ui.adapter;

import android.view.View;

public final class BlogPositionClickListener implements View.OnClickListener {
    public final RssBlogAdapter.RssBlogViewHolder holder;
    public final int position;

    public BlogPositionClickListener(RssBlogAdapter.RssBlogViewHolder rssBlogViewHolder, int position) {
        this.holder = rssBlogViewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        holder.listener.onBlogClick(position);
    }
}
