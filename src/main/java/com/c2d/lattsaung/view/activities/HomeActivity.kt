/*
 * Builds the home screen, which shows categories, latest posts and blog sites, and sends each tap
 * to a detail activity followed by an ad or access check. onCreate installs the splash, wires the
 * adapters, data binding, observers and click listeners, then calls loadContent. loadContent
 * starts three background fetches on the shared ContentViewModel, and pull to refresh calls it
 * again. onResume and onBackPressed both read the view model's local store: the first to show the
 * sync icon, the second to compare stored points with the profile before leaving.
 */
package com.c2d.lattsaung.view.activities

import app.ui.adapter.BlogSiteAdapter
import app.ui.adapter.CategoryAdapter
import app.ui.adapter.PostAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.viewModelScope
import app.binding.HomeBinding
import com.c2d.lattsaung.R
import com.c2d.lattsaung.model.data.ItemDuty
import com.c2d.lattsaung.model.data.PostItemWithoutAd
import com.c2d.lattsaung.view.viewpods.AdsViewPod
import ads.AdHelper
import app.listener.CategoryClickListener
import app.listener.PostClickListener
import app.ui.DeviceInfoClickListener
import app.ui.HomeErrorHandler
import app.ui.HomeDialogClickListener
import app.ui.HomeMessageLambda
import app.ui.HomePostMessageLambda
import app.ui.HomePremiumMessageLambda
import app.ui.HomeRefreshListener
import app.ui.IpCheckClickListener
import app.ui.HomeSearchClickListener
import app.ui.NoOpAction
import app.ui.OpenProfileClickListener
import app.model.PostItem
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import startup.LoadingObserver
import startup.SplashKeepCondition
import utils.JsonUtils
import app.viewmodel.ContentViewModel
import app.viewmodel.MainCategoriesFetch
import app.viewmodel.MainRssFetch
import app.viewmodel.MainTrendingFetch
import app.viewmodel.ProfileViewModel

/**
 * The activity is itself the click listener for all three adapters, so the onCategoryClick,
 * onSiteSelected and onItemClick callbacks below receive their taps.
 */
class HomeActivity : AppCompatActivity(), BlogSiteAdapter.OnSiteClickListener, CategoryClickListener,
    PostClickListener {
    val viewModel: ContentViewModel by viewModels()
    val profileViewModel: ProfileViewModel by viewModels()

    companion object{
        const val DEFAULT_INDEX = 0
        const val INITIAL_INDEX = 0

        /**
         * Pull to refresh: the three loads run again, and LoadingObserver stops the spinner when
         * the trending load ends.
         */
        @JvmStatic
        fun onHomeRefresh(binding: HomeBinding, activity: HomeActivity) {
            activity.loadContent()
        }
    }
    lateinit var binding: HomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash is installed and given its keep condition before super.onCreate.
        val splashScreen = installSplashScreen()
        splashScreen.setKeepOnScreenCondition(SplashKeepCondition(this))

        // This observer is registered before the binding exists. It is still safe because LiveData
        // delivers values only once the activity is at least started, and by then setContentView
        // has run.
        viewModel.categoriesState.observe(this, HomeErrorHandler(this))

        binding = HomeBinding.inflate(layoutInflater)

        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        // The cast throws ClassCastException if the included layout's root is not an AdsViewPod.
        val home: AdsViewPod = binding.adsInclude.root as AdsViewPod
        home.setUpAds(this)

        // The adapters start with empty lists; the activity is passed to them as the click
        // listener.
        val categoriesAdapter = CategoryAdapter(
            this, ArrayList(),
            this
        )
        binding.categoriesRecyclerView.setAdapter(categoriesAdapter)

        val postsAdapter = PostAdapter(ArrayList(), this, this)
        binding.latestPostsRecyclerView.setAdapter(postsAdapter)

        val blogSiteAdapter = BlogSiteAdapter(ArrayList(), this, this)
        binding.blogSitesRecyclerView.setAdapter(blogSiteAdapter)
        // Setting the lifecycle owner lets LiveData expressions in the layout update the views
        // while the activity is active.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        viewModel.loadingFeed.observe(this, LoadingObserver(this))

        binding.searchLayout.setStartIconOnClickListener(HomeSearchClickListener(this))

        binding.profileImage.setOnClickListener(OpenProfileClickListener(this))

        binding.swipeRefresh
            .setOnRefreshListener(HomeRefreshListener(binding, this))

        binding.ivHomeSyncProfile
            .setOnClickListener(DeviceInfoClickListener(this))

        binding.btnIpCheck.setOnClickListener(IpCheckClickListener(this))

        loadContent()
    }

    fun loadContent() {
        // Load categories, trending posts and RSS feeds in the background
        viewModel.viewModelScope
            .launch(Dispatchers.IO) { MainCategoriesFetch(viewModel).fetch() }

        viewModel.viewModelScope
            .launch(Dispatchers.IO) { MainTrendingFetch(viewModel).fetch() }

        viewModel.viewModelScope
            .launch(Dispatchers.IO) { MainRssFetch(viewModel).fetch() }

    }

    override fun onResume() {
        super.onResume()
        // This is checked on every resume, not just in onCreate, so the icon follows a profile
        // saved or removed in another screen.
        if (viewModel.getLocalStore().getProfile() == null) {
            binding.ivHomeSyncProfile.setVisibility(View.GONE)
        } else {
            binding.ivHomeSyncProfile.setVisibility(View.VISIBLE)
        }
    }

    override fun onCategoryClick(categoryItem: ItemDuty) {
        val intent = Intent(this, CategoryDetailActivity::class.java)
        intent.putExtra(
            "category_detail_item",
            Moshi.Builder().build().adapter(ItemDuty::class.java).toJson(categoryItem)
        )
        startActivity(intent)
        // The access check runs after the detail activity has been started.
        AdHelper.checkAccessNoStore(this, NoOpAction.INSTANCE, HomeMessageLambda(this))
    }

    override fun onSiteSelected(siteName: String) {
        val intent = Intent(this, RssDetailActivity::class.java)
        intent.putExtra("rss_link", siteName)
        startActivity(intent)

        AdHelper.checkAccessNoStore(this, {}, HomeErrorHandler(this))
    }

    override fun onItemClick(postItem: PostItem) {
        // Types 1 and 4 open PostDetailActivity and type 3 opens VideoPostActivity. Any other
        // type, such as 2, opens nothing but still falls through to the access check below.
        if (postItem.postType == 4 || postItem.postType == 1) {
            val postItemWithoutAd = PostItemWithoutAd(
                postItem.postId,
                postItem.tag,
                postItem.userImg,
                postItem.userTitle,
                postItem.pricing,
                postItem.content,
                postItem.contentImg,
                postItem.contentVideo,
                postItem.contentAudio,
                postItem.webLink,
                postItem.createdAt,
                postItem.lastModified,
                postItem.postType
            )
            val intent = Intent(this, PostDetailActivity::class.java)
            intent.putExtra(
                "post_item",
                JsonUtils.toJson(postItemWithoutAd)
            )
            startActivity(intent)
        } else if (postItem.postType == 3) {
            val videoItemWithoutAd = PostItemWithoutAd(
                postItem.postId,
                postItem.tag,
                postItem.userImg,
                postItem.userTitle,
                postItem.pricing,
                postItem.content,
                postItem.contentImg,
                postItem.contentVideo,
                postItem.contentAudio,
                postItem.webLink,
                postItem.createdAt,
                postItem.lastModified,
                postItem.postType
            )
            val intent = Intent(this, VideoPostActivity::class.java)
            intent.putExtra(
                "video_item",
                JsonUtils.toJson(videoItemWithoutAd)
            )
            startActivity(intent)
        }

        // The match is exact and case-sensitive, so "Premium" takes the non-store branch. Only
        // premium posts pass the local store to checkAccess.
        if (postItem.pricing.equals("premium")) {
            AdHelper.checkAccess(
                this,
                viewModel.getLocalStore(),
                NoOpAction.INSTANCE,
                HomePremiumMessageLambda(this)
            )
        } else {
            AdHelper.checkAccessNoStore(this, NoOpAction.INSTANCE, HomePostMessageLambda(this))
        }
    }

    override fun onBackPressed() {
        //check if there is points gain
        val recordedPoint = viewModel.getLocalStore().getInt(
            DEFAULT_INDEX,
            "user_point"
        )
        val profile = viewModel.getLocalStore().getProfile()
        val hasUnsavedPoints =
            profile != null && (profile.points?.toInt() ?: 0) < recordedPoint

        if (hasUnsavedPoints) {
            // The device name and the current time in milliseconds, as text, go with the profile
            // update.
            val saveOnServer: (() -> Unit) = {
                profileViewModel.updateProfile(
                    this@HomeActivity,
                    Build.DEVICE,
                    System.currentTimeMillis().toString()
                )
            }
            // The dialog has only a positive button. Back is not performed while points are
            // unsaved, so the user stays on this screen.
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.wanna_save_point))
                .setIcon(R.drawable.ic_cloud_upload)
                .setMessage(
                    getString(R.string.save_point_message)
                )
                .setPositiveButton(
                    getString(R.string.request),
                    HomeDialogClickListener(
                        saveOnServer,
                        this
                    )
                )
                .create().show()
        } else {
            super.onBackPressed()
        }

    }
}
