/*
 * Search screen over trending posts. onCreate binds a post list, an ad view pod, a back button and
 * a text watcher on the search field, then starts loading the trending posts in the background.
 * Tapping a post copies its fields into a PostItemWithoutAd and serializes that to JSON. The JSON
 * goes to the detail or the video screen, chosen by post type. An access check through AdHelper
 * then runs, and which kind of check depends on the post's pricing.
 */
package com.c2d.lattsaung.view.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.ui.adapter.PostAdapter
import ads.AdHelper
import com.c2d.lattsaung.model.data.PostItemWithoutAd
import com.c2d.lattsaung.view.viewpods.AdsViewPod
import app.binding.AbstractSearchBinding
import app.listener.PostClickListener
import app.model.PostItem
import app.ui.BackPressClickListener
import app.ui.SearchPostMessageLambda
import app.ui.SearchPremiumMessageLambda
import app.ui.SearchTextWatcher
import utils.JsonUtils
import app.viewmodel.ContentViewModel
import app.viewmodel.MainTrendingFetch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchTreadingActivity : AppCompatActivity(), PostClickListener {

    lateinit var binding: AbstractSearchBinding
    val viewModel: ContentViewModel by viewModels()

    public override fun onCreate(savedInstanceState: Bundle?) {
        binding = AbstractSearchBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val adapter = PostAdapter(ArrayList(), this, this)
        binding.run {
            rcv.adapter = adapter
            (vpSearchAds.root as AdsViewPod).setUpAds(this@SearchTreadingActivity)
            setViewModel(this@SearchTreadingActivity.viewModel)
            lifecycleOwner = this@SearchTreadingActivity
            searchBack.setOnClickListener(BackPressClickListener(this@SearchTreadingActivity))
            searchEdt.addTextChangedListener(SearchTextWatcher(this@SearchTreadingActivity))
        }
        // The search filters the trending posts, so this screen's view model loads them too.
        viewModel.viewModelScope.launch(Dispatchers.IO) { MainTrendingFetch(viewModel).fetch() }
    }

    override fun onItemClick(postItem: PostItem) {
        when (postItem.postType) {
            // Types 4 and 1 open PostDetailActivity under the "post_item" extra; a type other than
            // 4, 1 or 3 opens no screen but still reaches the access check below.
            4, 1 -> {
                // The 13 fields are passed by position in constructor order, so a change to
                // PostItemWithoutAd's parameters has to be made in both branches.
                val postItemDetail = PostItemWithoutAd(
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
                intent.putExtra("post_item", JsonUtils.toJson(postItemDetail))

                startActivity(intent)

            }
            // Video posts carry the same JSON to VideoPostActivity, under the "video_item" key
            // instead.
            3 -> {
                val postItemDetail = PostItemWithoutAd(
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
                intent.putExtra("video_item", JsonUtils.toJson(postItemDetail))

                startActivity(intent)
            }
        }

        // Only the exact string "premium" takes the check with the session store and the premium
        // message; any other pricing value takes the check without a store.
        if (postItem.pricing == "premium") {
            AdHelper.checkAccess(
                this, viewModel.localStore,
                { }, SearchPremiumMessageLambda(this)
            )
        } else {
            AdHelper.checkAccessNoStore(
                this,
                { },
                SearchPostMessageLambda(this)
            )
        }
    }
}
