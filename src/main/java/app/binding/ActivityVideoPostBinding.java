/*
 * Holds the video post screen's views, found once by bind from the inflated root. bind looks up
 * the player, title, content and link, then the two ad slots, and wraps each slot in its own
 * AdsIncludeBinding. If any required view is missing it throws naming that view, so a returned
 * holder always has every field filled.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c2d.lattsaung.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of activity_video_post.
 */
public final class ActivityVideoPostBinding implements ViewBinding {
    public final CoordinatorLayout root;

    public final PlayerView postVideoItem;

    public final TextView postVideoTitle;

    public final TextView postVideoContent;

    public final MaterialButton postVideoWebLink;

    public final AdsIncludeBinding vpVdPostAd1;

    public final AdsIncludeBinding vpVdPostAd2;

    /**
     * Private, so instances come only from bind.
     */
    private ActivityVideoPostBinding(CoordinatorLayout root, PlayerView postVideoItem, TextView postVideoTitle,
                                     TextView postVideoContent, MaterialButton postVideoWebLink,
                                     AdsIncludeBinding vpVdPostAd1, AdsIncludeBinding vpVdPostAd2) {
        this.root = root;
        this.postVideoItem = postVideoItem;
        this.postVideoTitle = postVideoTitle;
        this.postVideoContent = postVideoContent;
        this.postVideoWebLink = postVideoWebLink;
        this.vpVdPostAd1 = vpVdPostAd1;
        this.vpVdPostAd2 = vpVdPostAd2;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Checks each id in order and stops at the first null. The ids after a miss are never looked
     * up.
     */
    public static ActivityVideoPostBinding bind(View rootView) {
        // i tracks the id of the latest lookup so the error below can name it.
        int i = R.id.postVideoItem;
        PlayerView postVideoItem = ViewBindings.findChildViewById(rootView, i);
        if (postVideoItem != null) {
            i = R.id.postVideoTitle;
            TextView postVideoTitle = ViewBindings.findChildViewById(rootView, i);
            if (postVideoTitle != null) {
                i = R.id.postVideoContent;
                TextView postVideoContent = ViewBindings.findChildViewById(rootView, i);
                if (postVideoContent != null) {
                    i = R.id.postVideoWebLink;
                    MaterialButton postVideoWebLink = ViewBindings.findChildViewById(rootView, i);
                    if (postVideoWebLink != null) {
                        i = R.id.vpVdPostAd1;
                        // The ad slots are fetched as plain Views and only turned into holders at
                        // the end, where AdsIncludeBinding.bind casts each one to AdsViewPod.
                        View vpVdPostAd1 = ViewBindings.findChildViewById(rootView, i);
                        if (vpVdPostAd1 != null) {
                            i = R.id.vpVdPostAd2;
                            View vpVdPostAd2 = ViewBindings.findChildViewById(rootView, i);
                            if (vpVdPostAd2 != null) {
                                // A root that is not a CoordinatorLayout, or an ad slot that is
                                // not an AdsViewPod, throws ClassCastException here rather than
                                // the missing-view error.
                                return new ActivityVideoPostBinding((CoordinatorLayout) rootView, postVideoItem, postVideoTitle,
                                        postVideoContent, postVideoWebLink, AdsIncludeBinding.bind(vpVdPostAd1),
                                        AdsIncludeBinding.bind(vpVdPostAd2));
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a miss. If vpVdPostAd2 is absent, for example, the message ends with
        // that id's resource name.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
