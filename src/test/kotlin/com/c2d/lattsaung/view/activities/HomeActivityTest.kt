/*
 * Tests the launcher screen against the backend. It covers what the three lists show once loaded,
 * pull-to-refresh, error toasts, the buttons that open other screens, post taps including the ad
 * and reward path, rebinding of recycled rows, and the back button's save prompt. Every test
 * begins with startHome, which waits for feed, RSS and posts to reach DATA, so counts and taps
 * work on loaded lists. MobileAds.loadFailure and MobileAds.reward are static and are cleared
 * after each test by resetAds. Local points are read from store under "user_point".
 */
package com.c2d.lattsaung.view.activities

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.model.PostItem
import app.state.LoadState
import app.ui.HomeRefreshListener
import app.ui.adapter.PostAdapter
import app.ui.holder.AdsPostViewHolder
import app.ui.holder.BasePostViewHolder
import app.ui.holder.TextPostViewHolder
import app.ui.holder.VideoPostViewHolder
import backend.BackendStandIn
import com.c2d.lattsaung.model.data.ItemDuty
import com.c2d.lattsaung.model.data.PostItemWithoutAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardItem
import com.squareup.moshi.Moshi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import startup.SplashKeepCondition

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { BackendStandIn.start() }
    }

    /**
     * Decodes the JSON that list taps put into intent extras, to check which item was sent.
     */
    private val moshi = Moshi.Builder().build()

    @Test
    fun showsCategoriesTrendingAndBlogSitesFromBackend() {
        val home = startHome()
        val b = home.binding
        // These counts must match the data BackendStandIn serves: three categories, four latest
        // posts and two blog sites.
        assertEquals(3, b.categoriesRecyclerView.adapter!!.itemCount)
        assertEquals(4, b.latestPostsRecyclerView.adapter!!.itemCount)
        assertEquals(2, b.blogSitesRecyclerView.adapter!!.itemCount)
        // The cast reaches views that the declared binding type does not offer. All three images
        // must be GONE once loading is done.
        val impl = b as app.binding.HomeBindingImpl
        listOf(impl.topImage, impl.middleImage, impl.bottomImage).forEach { assertEquals(View.GONE, it.visibility) }
        // With all loads finished, the splash condition must no longer keep the splash on screen.
        assertFalse(SplashKeepCondition(home).shouldKeepOnScreen())
        // No profile is saved in this test, so the sync icon stays hidden.
        assertEquals(View.GONE, b.ivHomeSyncProfile.visibility)
    }

    @Test
    fun pullToRefreshReloadsAndStopsSpinner() {
        val home = startHome()
        // Nulling both values first makes the wait below prove that the refresh delivered new
        // results rather than the ones from startup.
        home.viewModel.emptyFeed.value = null
        home.viewModel.emptyRss.value = null
        home.binding.swipeRefresh.isRefreshing = true
        HomeRefreshListener(home.binding, home).onRefresh()
        waitUntil { home.viewModel.emptyFeed.value != null && home.viewModel.emptyRss.value != null && !home.binding.swipeRefresh.isRefreshing }
    }

    @Test
    fun tokenErrorFromStartIsToasted() {
        val home = startHome()
        app.errorState.value = "token refused"
        // The toast is read at once after setting app.errorState, so the activity must observe the
        // value and show it synchronously.
        assertEquals("token refused", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun storedProfileShowsSyncIconWhichSendsUpdate() {
        store.saveProfile(backendProfile(points = 2))
        val home = startHome()
        assertEquals(View.VISIBLE, home.binding.ivHomeSyncProfile.visibility)
        // Cleared so the wait below can only be satisfied by the update this click sends.
        home.profileViewModel.getUpdateStatus().value = null
        home.binding.ivHomeSyncProfile.performClick()
        waitUntil { home.profileViewModel.getUpdateStatus().value == LoadState.DATA }
    }

    @Test
    fun searchProfileAndIpButtonsOpenTheirScreens() {
        val home = startHome()
        home.binding.searchLayout.findViewById<View>(com.google.android.material.R.id.text_input_start_icon).performClick()
        assertEquals(SearchTreadingActivity::class.java.name, home.started().component!!.className)
        home.binding.profileImage.performClick()
        assertEquals(ProfileActivity::class.java.name, home.started().component!!.className)
        home.binding.btnIpCheck.performClick()
        val web = home.started()
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://www.showmyip.com/", web.getStringExtra("website_link"))
    }

    @Test
    fun categoryAndBlogSiteTapsOpenDetailScreens() {
        val home = startHome()
        tapRow(home.binding.categoriesRecyclerView, 1)
        val category = home.started()
        assertEquals(CategoryDetailActivity::class.java.name, category.component!!.className)
        // Row 1 of the categories sends CAREER, which proves the extra carries the tapped row's
        // duty and not the first one.
        assertEquals("CAREER", moshi.adapter(ItemDuty::class.java).fromJson(category.getStringExtra("category_detail_item")!!)!!.code)
        tapRow(home.binding.blogSitesRecyclerView, 0)
        val rss = home.started()
        assertEquals(RssDetailActivity::class.java.name, rss.component!!.className)
        // start() returns the backend's base address, which is joined with the feed path to form
        // the expected "rss_link".
        assertEquals(BackendStandIn.start() + "feeds/study.xml", rss.getStringExtra("rss_link"))
    }

    @After
    fun resetAds() {
        MobileAds.loadFailure = null
        MobileAds.reward = null
    }

    @Test
    fun postTapsOpenPostOrVideoAndPremiumEarnsOnlyAGrantedReward() {
        val home = startHome()
        val posts = home.binding.latestPostsRecyclerView
        tapRow(posts, 0)
        val post = home.started()
        assertEquals(PostDetailActivity::class.java.name, post.component!!.className)
        // Row 0 is post 101 and opens PostDetailActivity with "post_item". Row 3 is post 104 and
        // opens VideoPostActivity with "video_item". The ids show that each extra carries the
        // tapped row.
        assertEquals(101, moshi.adapter(PostItemWithoutAd::class.java).fromJson(post.getStringExtra("post_item")!!)!!.postId)
        tapRow(posts, 3)
        val video = home.started()
        assertEquals(VideoPostActivity::class.java.name, video.component!!.className)
        assertEquals(104, moshi.adapter(PostItemWithoutAd::class.java).fromJson(video.getStringExtra("video_item")!!)!!.postId)
        // After draining the main looper with no reward set, points are still 0, so the premium
        // tap earned nothing. Only after a reward is set does a second tap raise points to 1.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, store.getInt(0, "user_point"))
        MobileAds.reward = RewardItem(1)
        tapRow(posts, 3)
        waitUntil { store.getInt(0, "user_point") == 1 }
    }

    @Test
    fun failedAdStepShowsItsMessage() {
        val home = startHome()
        // Both pricing kinds go through an ad step. Each failure message must appear somewhere in
        // the window's text, and neither kind adds points.
        for (pricing in listOf("premium", "free")) {
            MobileAds.loadFailure = LoadAdError("No $pricing ad")
            home.onItemClick(PostItem(7, "tag", "", "user", pricing, "text", "", "", "", "", "", "", 2))
            shadowOf(Looper.getMainLooper()).idle()
            // texts walks the whole view tree under the activity's decor view, so the message is
            // found wherever it is shown in that window.
            assertTrue(texts(home.window.decorView).contains("No $pricing ad"))
        }
        assertEquals(0, store.getInt(0, "user_point"))
    }

    @Test
    fun reboundRowsShowTheirOwnPost() {
        val home = startHome()
        val list = home.binding.latestPostsRecyclerView
        val adapter = list.adapter as PostAdapter
        fun post(title: String, type: Int) = PostItem(9, "tag", "", title, "free", "text", null, null, null, null, "", null, type)
        // Appends two posts of type 4 and two of type 5 after the four loaded rows, making eight
        // rows in all.
        adapter.posts += listOf(post("Base one", 4), post("Base two", 4), post("", 5), post("", 5))
        // Announces rows 4 to 7 so that the layout pass in tapRow creates and binds their holders.
        adapter.notifyItemRangeInserted(4, 4)
        tapRow(list, 0)
        // The last-made holder of each kind is row 2, 3, 5 or 7; binding an earlier row again must write to that row only.
        listOf(0, 1, 4, 6).forEach { adapter.bindViewHolder(list.findViewHolderForAdapterPosition(it)!!, it) }
        // Each holder class keeps its title in a different view, so the title is read according to
        // the holder's class.
        fun title(row: Int) = when (val holder = list.findViewHolderForAdapterPosition(row)) {
            is TextPostViewHolder -> holder.binding.subtitle
            is VideoPostViewHolder -> holder.binding.title
            else -> (holder as BasePostViewHolder).binding.txtVhBasePostTitle
        }.text.toString()
        // Rows 0 to 5 must show their own posts' userTitle after the rebinding. Rows 6 and 7 are
        // ad rows and are checked separately.
        assertEquals(adapter.posts.take(6).map { it.userTitle }, (0 until 6).map(::title))
        for (row in 6..7) {
            // Rebinding row 6 must not add a second child to its ad frame, so each ad row's frame
            // holds exactly one.
            assertEquals(1, ((list.findViewHolderForAdapterPosition(row) as AdsPostViewHolder).binding.frame as ViewGroup).childCount)
        }
    }

    /**
     * Collects the text of every TextView under view, depth first. Views that are neither text nor
     * groups add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun backWithUnsavedPointsAsksAndSaves() {
        // The stored profile has 1 point while the local counter holds 5, so there are unsaved
        // points and back must ask before leaving.
        store.saveProfile(backendProfile(points = 1))
        store.putInt(5, "user_point")
        val home = startHome()
        home.onBackPressed()
        assertFalse(home.isFinishing)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The positive button sends the update. Afterwards the stored profile's points equal the
        // local 5 and a sync toast is shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { home.profileViewModel.getUpdateStatus().value == LoadState.DATA }
        assertEquals(5, store.profile!!.points!!.toInt())
        assertEquals("Profile synced", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backWithoutUnsavedPointsLeaves() {
        val home = startHome()
        home.onBackPressed()
        // No profile or points are saved in this test, so back finishes at once without a prompt.
        assertTrue(home.isFinishing)
    }
}
