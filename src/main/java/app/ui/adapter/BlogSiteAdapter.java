/*
 * Shows a list of ItemRss entries as blog-site tiles, each with a title and an image fetched
 * through ImageLoader. onCreateViewHolder inflates the tile layout and wraps its image and title
 * views in an ItemBlogSiteBinding. onBindViewHolder fills those views from the item at that
 * position and attaches an RssItemClickListener. A tap goes from that click listener to the
 * holder's OnSiteClickListener, which receives the item's link; an item whose link is null
 * produces no callback.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.ItemBlogSiteBinding;

import com.c2d.lattsaung.R;
import com.c2d.lattsaung.model.data.ItemRss;
import com.google.android.material.imageview.ShapeableImageView;

import app.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BlogSiteAdapter extends RecyclerView.Adapter<BlogSiteAdapter.BlogSiteViewHolder> {
    
    /**
     * Stored by reference rather than copied, and read directly by getItemCount and
     * onBindViewHolder.
     */
    public final List<ItemRss> items;
    public final Context context;
    public final OnSiteClickListener listener;
    
    public BlogSiteAdapter(ArrayList<ItemRss> items, Context context, OnSiteClickListener itemRssListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(itemRssListener, "itemRssListener");
        this.items = items;
        this.context = context;
        this.listener = itemRssListener;
    }
    
    @Override
    public BlogSiteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with a null parent, so the root gets no layout params from a parent, which is
        // why wrap-content params are set on it before returning.
        View view = LayoutInflater.from(context).inflate(R.layout.view_holder_blog_site, null, false);
        // i always holds the id currently being looked up, so the exception below names the first
        // missing child; e.g. a missing image view means the title is never searched and the
        // message names item_blog_site_img.
        int i = R.id.item_blog_site_img;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
        if (shapeableImageView != null) {
            i = R.id.item_blog_site_title;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (appCompatTextView != null) {
                ItemBlogSiteBinding binding = new ItemBlogSiteBinding((ConstraintLayout) view, shapeableImageView, appCompatTextView);
                Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                // -2 is WRAP_CONTENT, so the tile is sized to its content in both directions.
                view.setLayoutParams(new RecyclerView.LayoutParams(-2, -2));
                return new BlogSiteViewHolder(binding, listener);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public void onBindViewHolder(BlogSiteViewHolder holder, int position) {
        ItemRss item = items.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        ((AppCompatTextView) holder.binding.itemBlogSiteTitle).setText(item.getTitle());
        ((ShapeableImageView) holder.binding.itemBlogSiteImg).setClipToOutline(true);
        
        // No separator is added between the parts, so an image value of "x.png" gives baseUrl()
        // immediately followed by "images/ranks/x.png".
        String url = ImageLoader.baseUrl() + "images/ranks/" + item.getImage();
        ShapeableImageView shapeableImageView = (ShapeableImageView) holder.binding.itemBlogSiteImg;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "binding.itemBlogSiteImg");
        ImageLoader.load(context, url, shapeableImageView);
        
        ((ConstraintLayout) holder.binding.rootView).setOnClickListener(new RssItemClickListener(item, holder));
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    /**
     * Receives the tapped item's link, and is called only when that link is non-null.
     */
    public interface OnSiteClickListener {
        void onSiteSelected(String url);
    }
    
    /**
     * Carries the listener so that RssItemClickListener can reach it through the holder.
     */
    public final class BlogSiteViewHolder extends RecyclerView.ViewHolder {
        public final ItemBlogSiteBinding binding;
        public final OnSiteClickListener listener;
        
        public BlogSiteViewHolder(ItemBlogSiteBinding binding, OnSiteClickListener itemClickListener) {
            super((ConstraintLayout) binding.rootView);
            Intrinsics.checkNotNullParameter(itemClickListener, "listener");
            this.binding = binding;
            this.listener = itemClickListener;
        }
    }
}
