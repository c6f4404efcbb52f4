/*
 * Wraps an included ad view, whose root is itself the AdsViewPod, so the holder has a single
 * field.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.c2d.lattsaung.view.viewpods.AdsViewPod;

public final class AdsIncludeBinding implements ViewBinding {
    public final AdsViewPod root;

    private AdsIncludeBinding(AdsViewPod root) {
        this.root = root;
    }

    @Override
    public AdsViewPod getRoot() {
        return root;
    }

    /**
     * A null view throws NullPointerException with the message rootView; a view that is not an
     * AdsViewPod fails the cast.
     */
    public static AdsIncludeBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new AdsIncludeBinding((AdsViewPod) view);
    }
}
