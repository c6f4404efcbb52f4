/*
 * Plain holder pairing a blog-site row's root layout with its image and title views. Unlike
 * PromptIncludeBinding it has no bind method and does no lookup, so the caller must find the views
 * and pass them in, and the constructor does not check them for null.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of one row, set once at construction.
 */
public final class ItemBlogSiteBinding {
    public final ConstraintLayout rootView;
    public final ShapeableImageView itemBlogSiteImg;
    public final AppCompatTextView itemBlogSiteTitle;

    public ItemBlogSiteBinding(ConstraintLayout rootView, ShapeableImageView itemBlogSiteImg, AppCompatTextView itemBlogSiteTitle) {
        this.rootView = rootView;
        this.itemBlogSiteImg = itemBlogSiteImg;
        this.itemBlogSiteTitle = itemBlogSiteTitle;
    }
}
