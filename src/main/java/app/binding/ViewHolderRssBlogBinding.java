/*
 * Pairs an RSS blog row's root layout with its title text and image. The views come in through the
 * public constructor unchecked, and since the class has no bind or getRoot, it does not implement
 * ViewBinding.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of one row, set once at construction.
 */
public final class ViewHolderRssBlogBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView itemRssBlogTitle;
    public final AppCompatImageView ivVhBlog;

    public ViewHolderRssBlogBinding(ConstraintLayout rootView, AppCompatTextView itemRssBlogTitle, AppCompatImageView ivVhBlog) {
        this.rootView = rootView;
        this.itemRssBlogTitle = itemRssBlogTitle;
        this.ivVhBlog = ivVhBlog;
    }
}
