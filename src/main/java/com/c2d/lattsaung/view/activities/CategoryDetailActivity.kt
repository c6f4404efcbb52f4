/*
 * Shows one category and its community posts. The category arrives as Moshi JSON under
 * "category_detail_item". Once it parses, its code starts a background fetch on the view model and
 * its fields fill the header card. The view model is bound to the layout, and its emptyState is
 * watched by CategoryStateObserver. As the adapter's PostClickListener, the activity opens a
 * detail screen chosen by post type and then runs an access check chosen by pricing.
 */
package com.c2d.lattsaung.view.activities

import app.ui.adapter.PostAdapter
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import com.c2d.lattsaung.model.data.ItemDuty
import com.c2d.lattsaung.model.data.PostItemWithoutAd
import com.c2d.lattsaung.view.viewpods.AdsViewPod
import com.squareup.moshi.Moshi
import databinding.CategoryDetailBinding
import app.util.ImageLoader
import utils.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.listener.PostClickListener
import ads.AdHelper
import app.model.PostItem
import observer.CategoryStateObserver
import app.session.SessionStore
import app.ui.BackNavigationClickListener
import app.ui.CategoryErrorHandler
import app.ui.CategoryErrorSnackbarHandler
import app.ui.NoOpCallback
import app.ui.NoOpTask
import app.viewmodel.CategoryCommunityFetch
import app.viewmodel.CommunityViewModel

class CategoryDetailActivity :
    AppCompatActivity(), PostClickListener {
    companion object {
        const val INITIAL_INDEX = 0
    }

    lateinit var binding: CategoryDetailBinding
    private val viewModel: CommunityViewModel by viewModels()
    private lateinit var adapter: PostAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = CategoryDetailBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The adapter starts with an empty list and gets this activity for both remaining
        // arguments, which makes onItemClick below the handler for post clicks.
        adapter = PostAdapter(arrayListOf(), this@CategoryDetailActivity, this)
        binding.postRecycler.adapter = adapter
        // Zero stroke width removes the outline from the header card.
        binding.categoryDetailItem.card.strokeWidth = 0
        (binding.adsInclude.root as AdsViewPod).setUpAds(this)

        intent.getStringExtra("category_detail_item")?.let {
            // A missing extra skips this whole block, and a null parse result skips both the fetch
            // and the header.
            val data = Moshi.Builder().build().adapter(ItemDuty::class.java).fromJson(it)
            data?.apply {
                // Running in viewModelScope on Dispatchers.IO keeps network or disk work off the
                // main thread and cancels it when the view model is cleared.
                viewModel.viewModelScope.launch(Dispatchers.IO) { CategoryCommunityFetch(viewModel, code).fetch() }
                binding.categoryDetailItem.title.text = devision
                binding.categoryDetailItem.subtitle.text = code
                ImageLoader.loadCategory(binding.categoryDetailItem.image, image)
            }
        }

        viewModel.emptyState.observe(this, CategoryStateObserver(this))
        binding.backButton.setOnClickListener(BackNavigationClickListener(this, 0))
        // Setting vm and lifecycleOwner lets layout expressions read the view model's LiveData and
        // refresh them while this activity is active.
        binding.vm = viewModel
        binding.lifecycleOwner = this
    }

    /**
     * Post types 1 and 4 open PostDetailActivity with the JSON under "post_item". Type 3 opens
     * VideoPostActivity under "video_item". Any other type, or null, opens nothing.
     */
    override fun onItemClick(item: PostItem) {
        when {
            item.postType != null && (item.postType == 4 || item.postType == 1) -> {
                val intent = Intent(this, PostDetailActivity::class.java)
                // The item is copied field by field, in constructor order, into PostItemWithoutAd
                // before JSON conversion. A field added to PostItem is not carried over unless it
                // is added here too.
                val mlist: PostItemWithoutAd = PostItemWithoutAd(item.postId, item.tag, item.userImg, item.userTitle, item.pricing, item.content, item.contentImg, item.contentVideo, item.contentAudio, item.webLink, item.createdAt, item.lastModified, item.postType)
                val data = JsonUtils.toJson(mlist)
                intent.putExtra("post_item", data)
                startActivity(intent)
            }

            item.postType != null && item.postType == 3 -> {
                val intent = Intent(this, VideoPostActivity::class.java)
                val mlist: PostItemWithoutAd = PostItemWithoutAd(item.postId, item.tag, item.userImg, item.userTitle, item.pricing, item.content, item.contentImg, item.contentVideo, item.contentAudio, item.webLink, item.createdAt, item.lastModified, item.postType)
                val data = JsonUtils.toJson(mlist)
                intent.putExtra("video_item", data)
                startActivity(intent)
            }
        }
        // This runs after any navigation above, whatever the post type. "premium" goes through
        // checkAccess, and every other value, including null, goes through checkAccessNoStore.
        when (item.pricing) {
            "premium" -> {
                // The cast needs localStore to hold a SessionStore; a null value makes it throw.
                AdHelper.checkAccess(this, viewModel.localStore.value as SessionStore, NoOpCallback.INSTANCE, CategoryErrorHandler(this))
            }

            else -> {
                AdHelper.checkAccessNoStore(this, NoOpTask.INSTANCE, CategoryErrorSnackbarHandler(this))
            }
        }
    }
}
