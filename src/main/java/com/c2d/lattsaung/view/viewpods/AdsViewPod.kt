/*
 * A FrameLayout that fills itself with one adaptive banner sized to its width.
 */
package com.c2d.lattsaung.view.viewpods

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.widget.FrameLayout
import ads.AdHelper
import com.c2d.lattsaung.R
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/**
 * Root of the ads include layout; setUpAds puts an adaptive banner, as wide as the pod, in it.
 */
class AdsViewPod @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun setUpAds(activity: Activity) {
        val adView = AdView(activity)
        // The ad unit and size are both set on the view before loadAd is called.
        adView.setAdUnitId(activity.getString(R.string.banner_ads_id))
        addView(adView)

        val outMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(outMetrics)
        // Before layout the pod has no width, so the screen width is used.
        val adWidthPixels = if (width == 0) outMetrics.widthPixels.toFloat() else width.toFloat()
        // AdSize works in dp, so pixels are divided by density and truncated. For example, 1080 px
        // at density 2.75 gives 392 dp.
        val adWidth = (adWidthPixels / outMetrics.density).toInt()
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth))
        // Each call adds a further AdView and loads it.
        adView.loadAd(AdHelper.buildRequest())
    }
}
