/*
 * Keeps the post-detail screen's views in final fields set once by the constructor. There is no
 * lookup or null check, so the caller must pass views that belong to that layout.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of activity_post_detail. PostDetailActivity looks them up itself and passes them in.
 */
public final class ActivityPostDetailBinding implements ViewBinding {
    public final NestedScrollView root;

    public final MaterialButton btnPostDetailBack;

    public final AppCompatTextView postDetailContent;

    public final ShapeableImageView postDetailImg;

    /**
     * A nested holder for the included ad view rather than a view itself; the ad view is
     * adsBanner.root.
     */
    public final AdsIncludeBinding adsBanner;

    public final AppCompatTextView postDetailTitle;

    public final MaterialButton postDetailWebLink;

    public final AppCompatTextView countdownView;

    /**
     * Stores the arguments unchanged. adsBanner must already be wrapped by AdsIncludeBinding.bind
     * or built by the caller.
     */
    public ActivityPostDetailBinding(NestedScrollView root, MaterialButton btnPostDetailBack,
                                     AppCompatTextView postDetailContent, ShapeableImageView postDetailImg,
                                     AdsIncludeBinding adsBanner, AppCompatTextView postDetailTitle,
                                     MaterialButton postDetailWebLink, AppCompatTextView countdownView) {
        this.root = root;
        this.btnPostDetailBack = btnPostDetailBack;
        this.postDetailContent = postDetailContent;
        this.postDetailImg = postDetailImg;
        this.adsBanner = adsBanner;
        this.postDetailTitle = postDetailTitle;
        this.postDetailWebLink = postDetailWebLink;
        this.countdownView = countdownView;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
