package com.c2d.lattsaung.view.activities

import app.ui.adapter.BlogSiteAdapter
import app.ui.adapter.CategoryAdapter
import app.ui.adapter.PostAdapter
import alerts.AlertBuilder
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import base.BaseActivity
import app.binding.HomeBinding
import com.c2d.lattsaung.R
import com.c2d.lattsaung.model.data.ItemDuty
import com.c2d.lattsaung.model.data.PostItemWithoutAd
import com.c2d.lattsaung.view.viewpods.AdsViewPod
import dialogs.Dialogs
import handlers.CategoryDialogAction
import handlers.CategoryDialogCallback
import app.ui.HomeDialogClickListener
import app.ui.HomeRefreshListener
import app.ui.IpCheckClickListener
import app.ui.OpenProfileClickListener
import handlers.PostDialogAction
import handlers.PostDialogCallback
import handlers.PremiumDialogAction
import handlers.PremiumDialogCallback
import handlers.SearchClickListener
import handlers.SyncProfileClickListener
import app.model.PostItem
import json.JsonMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.CategoryClickListener
import listeners.PostClickListener
import observers.StoreObserver
import splash.SplashController
import splash.SplashControllerV31
import startup.LoadingObserver
import startup.SplashKeepCondition
import util.LinkCopier
import util.PostJson
import app.viewmodel.ContentViewModel
import app.viewmodel.MainCategoriesFetch
import app.viewmodel.MainRssFetch
import app.viewmodel.MainTrendingFetch
import app.viewmodel.ProfileViewModel

/**
 * Home screen. It wires the category, post and blog-site lists, starts the three content loads,
 * and on back asks before leaving if the locally recorded points exceed the profile's.
 */
class HomeActivity : BaseActivity(), BlogSiteAdapter.OnSiteClickListener, CategoryClickListener,
    PostClickListener {
    private val viewModel: ContentViewModel by viewModels()
    private val profileViewModel: ProfileViewModel by viewModels()

    companion object{
        const val DEFAULT_INDEX = 0
    }
    private lateinit var binding: HomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // On API 31 and above a separate controller class is used. Both are installed and given
        // their keep condition before super.onCreate.
        val splashScreen: SplashController =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                SplashControllerV31(this)
            } else {
                SplashController(this)
            }
        splashScreen.install()
        splashScreen.setKeepOnScreenCondition(SplashKeepCondition(this))

        viewModel.categoriesState.observe(this, StoreObserver(this))

        binding = HomeBinding.inflate(layoutInflater)

        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        val home: AdsViewPod = binding.adsInclude.root as AdsViewPod
        home.setUpAds(this)

        // All three adapters start with empty lists and receive their items later. This activity
        // is passed as the click listener.
        val categoriesAdapter = CategoryAdapter(
            this, ArrayList(),
            this
        )
        binding.rvCategories.setAdapter(categoriesAdapter)

        val postsAdapter = PostAdapter(ArrayList(), this, this)
        binding.rvPosts.setAdapter(postsAdapter)

        val blogSiteAdapter = BlogSiteAdapter(ArrayList(), this, this)
        binding.rvBlogSites.setAdapter(blogSiteAdapter)
        binding.setViewModel(viewModel)
        // A lifecycle owner is set so values bound from the view model follow this activity's
        // lifecycle.
        binding.lifecycleOwner = this

        viewModel.loadingFeed.observe(this, LoadingObserver(this))

        binding.searchLayout.setStartIconOnClickListener(SearchClickListener(this))

        binding.btnOpenProfile.setOnClickListener(OpenProfileClickListener(this))

        binding.swipeRefresh
            .setOnRefreshListener(HomeRefreshListener(binding, this))

        binding.ivHomeSyncProfile
            .setOnClickListener(SyncProfileClickListener(this))

        binding.btnIpCheck.setOnClickListener(IpCheckClickListener(this))

        // Load categories, trending posts and RSS feeds in the background
        viewModel.viewModelScope
            .launch(Dispatchers.IO, block = MainCategoriesFetch(viewModel, null))

        viewModel.viewModelScope
            .launch(Dispatchers.IO, block = MainTrendingFetch(viewModel, null))

        viewModel.viewModelScope
            .launch(Dispatchers.IO, block = MainRssFetch(viewModel, null))

    }

    override fun onResume() {
        super.onResume()
        // The check runs on every resume, so the sync button appears or hides after the profile is
        // created or removed on another screen.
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
            JsonMapper(JsonMapper.Builder()).adapter(ItemDuty::class.java).toJson(categoryItem)
        )
        startActivity(intent)
        Dialogs.show(this, CategoryDialogAction.INSTANCE, CategoryDialogCallback(this))
    }

    override fun onSiteSelected(siteName: String) {
        val intent = Intent(this, RssDetailActivity::class.java)
        intent.putExtra("rss_link", siteName)
        startActivity(intent)

        Dialogs.show(this, {}, { LinkCopier.copy(this, it) })
    }

    override fun onPostClick(postItem: PostItem) {
        // Types 1 and 4 open the post screen and type 3 opens the video screen. Any other type
        // opens nothing but still reaches the dialog below.
        if (postItem.postType == 4 || postItem.postType == 1) {
            // Fields are passed by position, so this order must match the PostItemWithoutAd
            // constructor.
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
                PostJson.toJson(postItemWithoutAd)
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
                PostJson.toJson(videoItemWithoutAd)
            )
            startActivity(intent)
        }

        // Only an exact, case-sensitive "premium" gets the premium dialog. Every other value gets
        // the regular one.
        if (postItem.pricing.equals("premium")) {
            Dialogs.showPremium(
                this,
                viewModel.getLocalStore(),
                PremiumDialogAction.INSTANCE,
                PremiumDialogCallback(this)
            )
        } else {
            Dialogs.show(this, PostDialogAction.INSTANCE, PostDialogCallback(this))
        }
    }

    override fun onBackPressed() {
        //check if there is points gain
        val recordedPoint = viewModel.getLocalStore().getInt(
            DEFAULT_INDEX,
            "user_point"
        )
        val profile = viewModel.getLocalStore().getProfile()
        // A missing points value counts as 0. With profile points 120 and a recorded 150, the
        // prompt is shown. With no profile, back always proceeds normally.
        val hasUnsavedPoints =
            profile != null && (profile.points?.toInt() ?: 0) < recordedPoint

        if (hasUnsavedPoints) {
            // Deferred until the positive button is pressed. It sends the device name and the
            // current epoch milliseconds as a string.
            val saveOnServer: (() -> Unit) = {
                profileViewModel.updateProfile(
                    this@HomeActivity,
                    Build.DEVICE,
                    System.currentTimeMillis().toString()
                )
            }
            // On this path super.onBackPressed is not called, so the activity stays open while the
            // prompt is up.
            AlertBuilder(this)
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
