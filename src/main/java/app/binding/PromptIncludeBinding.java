/*
 * Finds a header's image and two text views by resource id inside a given root and wraps them,
 * failing at once when one is absent. bind is the only way to build one because the constructor is
 * private, and getRoot returns the layout to callers of the ViewBinding interface.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c2d.lattsaung.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The header included at the top of the text and video post rows.
 */
public final class PromptIncludeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView image;
    public final AppCompatTextView name;
    public final AppCompatTextView pricing;

    private PromptIncludeBinding(ConstraintLayout root, ShapeableImageView image, AppCompatTextView name,
                                 AppCompatTextView pricing) {
        this.root = root;
        this.image = image;
        this.name = name;
        this.pricing = pricing;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * rootView must itself be a ConstraintLayout. If all three children are found but the root is
     * another kind of view, the cast below throws ClassCastException.
     */
    public static PromptIncludeBinding bind(View rootView) {
        // id is overwritten before each lookup, so when a lookup returns null it still holds the
        // id that failed. For example, a missing txtPromptTag leaves id at that view's id, and the
        // exception message names it rather than ivPromptSquad.
        int id = R.id.ivPromptSquad;
        ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.txtPromptTag;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name != null) {
                id = R.id.txtPromptPricing;
                AppCompatTextView pricing = ViewBindings.findChildViewById(rootView, id);
                if (pricing != null) {
                    return new PromptIncludeBinding((ConstraintLayout) rootView, image, name, pricing);
                }
            }
        }
        // Reached only when some lookup returned null. The nesting stops at the first missing
        // view, so only that one is reported even if later ones are also absent.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
