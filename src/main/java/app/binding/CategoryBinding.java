/*
 * A category row's root, image and two text views, handed in ready-made. No view is looked up or
 * checked here.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of one row, set once at construction.
 */
public final class CategoryBinding {
    public final FrameLayout root;
    public final ShapeableImageView image;
    public final AppCompatTextView name;
    public final AppCompatTextView tag;

    /**
     * Nothing is validated, so any null passed in stays null.
     */
    public CategoryBinding(FrameLayout root, ShapeableImageView image, AppCompatTextView name, AppCompatTextView tag) {
        this.root = root;
        this.image = image;
        this.name = name;
        this.tag = tag;
    }
}
