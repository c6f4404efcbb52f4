/*
 * Handles a tap on a blog-site tile by reading the item's link and passing it to the holder's
 * OnSiteClickListener; it does nothing when the link is null.
 */
package app.ui.adapter;

import android.view.View;

import com.c2d.lattsaung.model.data.ItemRss;

public final class RssItemClickListener implements View.OnClickListener {
    public final ItemRss item;
    public final BlogSiteAdapter.BlogSiteViewHolder holder;

    public RssItemClickListener(ItemRss itemRss, BlogSiteAdapter.BlogSiteViewHolder blogSiteViewHolder) {
        this.item = itemRss;
        this.holder = blogSiteViewHolder;
    }

    @Override
    public final void onClick(View view) {
        String link = item.getLink();
        if (link != null) {
            holder.listener.onSiteSelected(link);
        }
    }
}
