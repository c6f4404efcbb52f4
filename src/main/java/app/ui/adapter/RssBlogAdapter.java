/*
 * Shows RssArticle items as rows with a title and an optional image, inflating the row layout and
 * building the ViewHolderRssBlogBinding by hand. Each bind either loads the article image through
 * ImageLoader or clears the image view through Glide when the article has none. It then sets the
 * title and attaches a BlogPositionClickListener. A tap therefore reaches OnBlogClickListener as a
 * position index, not as an article.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.ViewHolderRssBlogBinding;
import com.bumptech.glide.Glide;

import com.c2d.lattsaung.R;
import com.google.android.material.divider.MaterialDivider;

import app.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import rss.RssArticle;

public final class RssBlogAdapter extends RecyclerView.Adapter<RssBlogAdapter.RssBlogViewHolder> {
    
    public final Context context;
    /**
     * Kept by reference; getItemCount and onBindViewHolder read it directly.
     */
    public final List<RssArticle> blogs;
    public final OnBlogClickListener listener;
    
    public RssBlogAdapter(Context context, ArrayList<RssArticle> blogs, OnBlogClickListener onItemClickListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.context = context;
        this.blogs = blogs;
        this.listener = onItemClickListener;
    }
    
    @Override
    public RssBlogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with no parent, so the row has no layout params until the
        // match-parent/wrap-content params are set on it below.
        View view = LayoutInflater.from(context).inflate(R.layout.view_holder_rss_blog, null, false);
        // The children are checked in the order divider, title, image, and i holds the id last
        // looked up, so the exception names the first missing view; the divider is only checked
        // for presence and is not passed to the binding.
        int i = R.id.item_rss_blog_divider;
        MaterialDivider materialDivider = (MaterialDivider) ViewBindings.findChildViewById(view, i);
        if (materialDivider != null) {
            i = R.id.item_rss_blog_title;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (appCompatTextView != null) {
                i = R.id.iv_vh_blog;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                if (appCompatImageView != null) {
                    ViewHolderRssBlogBinding binding = new ViewHolderRssBlogBinding((ConstraintLayout) view, appCompatTextView, appCompatImageView);
                    // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height, so
                    // each row spans the list's width.
                    view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                    return new RssBlogViewHolder(binding, listener);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public void onBindViewHolder(RssBlogViewHolder holder, int position) {
        if (!blogs.isEmpty()) {
            RssArticle article = blogs.get(position);
            Intrinsics.checkNotNullParameter(article, "article");
            
            String image = article.image;
            // No image load is started for articles without an image: the image view is cleared,
            // and the title is still set.
            if (image != null) {
                AppCompatImageView appCompatImageView = holder.binding.ivVhBlog;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.ivVhBlog");
                ImageLoader.load(context, image, appCompatImageView);
            } else {
                // The clear matters for recycled holders: otherwise an image-less row could keep
                // showing the previous article's picture or receive a load that finishes late.
                Glide.with(this.context).clear(holder.binding.ivVhBlog);
            }
            
            String title = article.title;
            holder.binding.itemRssBlogTitle.setText(title);
            
            // The position is fixed at bind time; if items move without a rebind, a tap reports
            // the old index.
            holder.binding.rootView.setOnClickListener(new BlogPositionClickListener(holder, position));
        }
    }
    
    @Override
    public int getItemCount() {
        return blogs.size();
    }
    
    /**
     * Receives the adapter position recorded at bind time, not the article itself.
     */
    public interface OnBlogClickListener {
        void onBlogClick(int position);
    }
    
    /**
     * Carries the listener so that BlogPositionClickListener can reach it through the holder.
     */
    public final class RssBlogViewHolder extends RecyclerView.ViewHolder {
        public final ViewHolderRssBlogBinding binding;
        public final OnBlogClickListener listener;
        
        public RssBlogViewHolder(ViewHolderRssBlogBinding binding, OnBlogClickListener itemClickListener) {
            super(binding.rootView);
            Intrinsics.checkNotNullParameter(itemClickListener, "listener");
            this.binding = binding;
            this.listener = itemClickListener;
        }
    }
}
