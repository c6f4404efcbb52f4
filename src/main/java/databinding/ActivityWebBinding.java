/*
 * Holds typed references to the views of the web screen's layout, filled once by bind. bind looks
 * up each required id in a fixed order and stops at the first one missing, so the thrown message
 * names exactly that view. The ads include is found as a plain View and then wrapped by
 * AdsIncludeBinding.bind.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.AdsIncludeBinding;

import com.c2d.lattsaung.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Views of activity_web.
 */
public final class ActivityWebBinding implements ViewBinding {
    /**
     * getRoot returns this same field, typed as CoordinatorLayout.
     */
    public final CoordinatorLayout root;

    public final MaterialButton btnWebBack;

    public final AdsIncludeBinding webBannerAds1;

    public final CircularProgressIndicator webProgress;

    public final WebView webView;

    /**
     * Private, so instances come only from bind.
     */
    private ActivityWebBinding(CoordinatorLayout root, MaterialButton btnWebBack, AdsIncludeBinding webBannerAds1,
                               CircularProgressIndicator webProgress, WebView webView) {
        this.root = root;
        this.btnWebBack = btnWebBack;
        this.webBannerAds1 = webBannerAds1;
        this.webProgress = webProgress;
        this.webView = webView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static ActivityWebBinding bind(View rootView) {
        // i always holds the id currently being searched, so after a failed lookup it names the
        // view that is missing.
        int i = R.id.btnWebBack;
        MaterialButton btnWebBack = ViewBindings.findChildViewById(rootView, i);
        if (btnWebBack != null) {
            i = R.id.webBannerAds1;
            // The include is fetched untyped and bound only after all four views are found.
            View webBannerAds1 = ViewBindings.findChildViewById(rootView, i);
            if (webBannerAds1 != null) {
                i = R.id.webProgress;
                CircularProgressIndicator webProgress = ViewBindings.findChildViewById(rootView, i);
                if (webProgress != null) {
                    i = R.id.webView;
                    WebView webView = ViewBindings.findChildViewById(rootView, i);
                    if (webView != null) {
                        // The root view is cast to CoordinatorLayout; a layout with any other root
                        // type throws ClassCastException here.
                        return new ActivityWebBinding((CoordinatorLayout) rootView, btnWebBack,
                                AdsIncludeBinding.bind(webBannerAds1), webProgress, webView);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if webProgress is absent, the
        // message carries R.id.webProgress's resource name.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
