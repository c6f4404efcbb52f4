/*
 * Robolectric test that ads_include inflates to an AdsViewPod whose setUpAds puts an AdView first
 * and loads it; with the stubbed AdView, loading means a kept request and an "Ad" label.
 */
package com.c2d.lattsaung.view.viewpods

import android.app.Activity
import android.widget.TextView
import com.c2d.lattsaung.R
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsViewPodTest {
    @Test
    fun setUpAdsPutsALoadedBannerInThePod() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pod = activity.layoutInflater.inflate(R.layout.ads_include, null) as AdsViewPod
        pod.setUpAds(activity)
        val banner = pod.getChildAt(0) as AdView
        assertNotNull(banner.request)
        assertEquals("Ad", (banner.getChildAt(0) as TextView).text)
    }
}
