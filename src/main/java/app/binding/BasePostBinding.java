/*
 * A post row's views, handed in by whoever inflates the row. The class has no lookup code and does
 * not implement ViewBinding, so root is the only way to reach the row's top view.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of one row, set once at construction.
 */
public final class BasePostBinding {
    public final ConstraintLayout root;
    public final FrameLayout flVhPost;
    public final ShapeableImageView ivVhBasePost;
    public final ShapeableImageView ivVhBasePostCategory;
    public final AppCompatTextView txtVhBasePostTitle;
    public final AppCompatTextView txtVhBasePostUserName;
    public final AppCompatTextView txtVhPostPricing;

    /**
     * Stores every argument unchecked, so a null passed in stays null. The final fields keep these
     * views for the holder's whole life, even when the row is reused for another post.
     */
    public BasePostBinding(ConstraintLayout root, FrameLayout flVhPost, ShapeableImageView ivVhBasePost, ShapeableImageView ivVhBasePostCategory, AppCompatTextView txtVhBasePostTitle, AppCompatTextView txtVhBasePostUserName, AppCompatTextView txtVhPostPricing) {
        this.root = root;
        this.flVhPost = flVhPost;
        this.ivVhBasePost = ivVhBasePost;
        this.ivVhBasePostCategory = ivVhBasePostCategory;
        this.txtVhBasePostTitle = txtVhBasePostTitle;
        this.txtVhBasePostUserName = txtVhBasePostUserName;
        this.txtVhPostPricing = txtVhPostPricing;
    }
}
