/*
 * Binds the home screen layout to a ContentViewModel, turning six LiveData sources and the stored
 * profile into one profile image, three state images and three lists. Observers and setViewModel
 * only set bits in dirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock, then refreshes just the views whose mask overlaps them. Each LiveData is
 * registered under a local id from 0 to 5, and onFieldChange uses that id to pick the handler that
 * sets the matching bit. The constructor must end with invalidateAll so that the first pass
 * touches every view.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.adapter.BlogSiteAdapter
import app.ui.adapter.CategoryAdapter
import app.binding.adapter.RecyclerBindingAdapters
import app.state.LoadState
import app.util.ImageLoader
import app.viewmodel.ContentViewModel
import com.c2d.lattsaung.R
import com.c2d.lattsaung.model.data.ItemProfile
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputLayout

class HomeBindingImpl : HomeBinding {
    
    /**
     * Pending-change bits are 0x1 emptyRss, 0x2 loadingRss, 0x4 emptyPosts, 0x8 loadingFeed, 0x10
     * loadingPosts, 0x20 emptyFeed, 0x40 view model replaced and 0x80 full refresh. The field
     * starts with every bit set, and the constructor's invalidateAll narrows it to 0x80; each
     * method here reads or writes it only inside synchronized(this).
     */
    @JvmField
    var dirtyFlags = -0x1L
    
    /**
     * Collects the 20 views of the layout into one array: views carrying binding tags land at
     * their tag index, and the views listed in sViewsWithIds land at the index given there.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds))
    /**
     * Passes indices 2, 13, 12, 5, 3, 7, 10 and 15 to the base class in that order. Index 9 holds
     * the included ad layout, which is bound through AdsIncludeBinding only when that view exists;
     * otherwise null is passed.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View?, bindings: Array<Any?>?) : super(bindingComponent, root, (bindings!!.get(2) as ShapeableImageView), (bindings.get(13) as MaterialButton),
        (bindings.get(12) as MaterialButton), (bindings.get(5) as RecyclerView), (bindings.get(3)
            as RecyclerView), (bindings.get(7) as RecyclerView),
        (bindings.get(10) as
                SwipeRefreshLayout), (bindings.get(15) as TextInputLayout), (if (bindings[9] != null) AdsIncludeBinding.bind((bindings[9] as View)) else null)) {
        // Clears the tags that mapBindings used to find these views.
        this.profileImage.setTag(null)
        (bindings[0] as CoordinatorLayout).setTag(null)
        (bindings[1] as ConstraintLayout).setTag(null)
        // The three state images are declared in this class rather than the base, so they are
        // assigned here, before any executeBindings pass can use them.
        this.topImage = (bindings[4] as AppCompatImageView)
        this.topImage.setTag(null)
        this.middleImage = (bindings[6] as AppCompatImageView)
        this.middleImage.setTag(null)
        this.bottomImage = (bindings[8] as AppCompatImageView)
        this.bottomImage.setTag(null)
        this.blogSitesRecyclerView.setTag(null)
        this.categoriesRecyclerView.setTag(null)
        this.latestPostsRecyclerView.setTag(null)
        // Lets the data binding library find this binding again from the root view.
        root!!.setTag(R.id.dataBinding, this)
        // Must stay last: it replaces the all-ones starting flags with 0x80 and schedules the
        // first full pass.
        invalidateAll()
    }

    /**
     * Images at binding indices 4, 6 and 8, each driven by one LoadState in executeBindings:
     * topImage by loadingRss, middleImage by loadingPosts and bottomImage by loadingFeed.
     */
    @JvmField
    val topImage: AppCompatImageView
    @JvmField
    val middleImage: AppCompatImageView
    @JvmField
    val bottomImage: AppCompatImageView

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration: 0 emptyRss, 1 loadingRss, 2
     * emptyPosts, 3 loadingFeed, 4 loadingPosts and 5 emptyFeed. A true result reports that the
     * change marked something dirty; unknown slots give false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                onChangeViewModelEmptyRss(`object` as LiveData<*>?, fieldId)
            }
            1 -> {
                onChangeViewModelLoadingRss(`object` as LiveData<*>?, fieldId)
            }
            2 -> {
                onChangeViewModelEmptyPosts(`object` as LiveData<*>?, fieldId)
            }
            3 -> {
                onChangeViewModelLoadingFeed(`object` as LiveData<*>?, fieldId)
            }
            4 -> {
                onChangeViewModelLoadingPosts(`object` as LiveData<*>?, fieldId)
            }
            5 -> {
                onChangeViewModelEmptyFeed(`object` as LiveData<*>?, fieldId)
            }
            else -> false
        }
    }

    /**
     * Only fieldId 0 sets bit 0x1, and any other field id returns false; the five handlers below
     * follow the same pattern, each with its own bit.
     */
    private fun onChangeViewModelEmptyRss(viewModelEmptyRss: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                // The lock keeps this OR from interleaving with executeBindings copying and
                // clearing the flags, which would drop the bit.
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x2 is read by mask 194 to refresh topImage.
     */
    private fun onChangeViewModelLoadingRss(viewModelLoadingRss: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x4 is read by mask 196 to refill the BlogSiteAdapter.
     */
    private fun onChangeViewModelEmptyPosts(viewModelEmptyPosts: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x8 is read by mask 200 to refresh bottomImage.
     */
    private fun onChangeViewModelLoadingFeed(viewModelLoadingFeed: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x10 is read by mask 208 to refresh middleImage.
     */
    private fun onChangeViewModelLoadingPosts(viewModelLoadingPosts: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x20 is read by mask 224 to rebind latestPostsRecyclerView.
     */
    private fun onChangeViewModelEmptyFeed(viewModelEmptyFeed: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    /**
     * Each source's mask is its own bit plus 0x40 and 0x80, so a new view model or invalidateAll
     * refreshes everything. For example, 196 is 0x4 | 0x40 | 0x80.
     */
    override fun executeBindings() {
        var viewModelEmptyRssValue: List<*>? = null
        var viewModelLoadingRssValue: LoadState? = null
        var viewModelEmptyPostsValue: List<*>? = null
        var viewModelLoadingFeedValue: LoadState? = null
        var viewModelLoadingPostsValue: LoadState? = null
        var viewModelProfile: ItemProfile? = null
        var dirtyFlags: Long
        // Copying and clearing under the lock means a change that arrives during this pass sets a
        // fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel: ContentViewModel? = this.viewModel
        var viewModelEmptyRss: LiveData<*>? = null
        var viewModelLoadingRss: LiveData<*>? = null
        var viewModelEmptyPosts: LiveData<*>? = null
        var viewModelLoadingFeed: LiveData<*>? = null
        var viewModelLoadingPosts: LiveData<*>? = null
        var viewModelEmptyFeed: LiveData<*>? = null
        var viewModelEmptyFeedValue: List<*>? = null
        // 255 covers all eight bits; if none is set, no source is re-read.
        if ((dirtyFlags and 255L) != 0L) {
            // The profile is read from localStore but is not registered as an observable. It is
            // re-read only after setViewModel or invalidateAll, not when the stored profile
            // changes.
            if ((dirtyFlags and 192L) != 0L) {
                if (viewModel != null) {
                    viewModelProfile = viewModel.localStore.getProfile()
                }
            }
            if ((dirtyFlags and 193L) != 0L) {
                // With a null view model the LiveData is null, so slot 0 is registered to null and
                // the list value stays null.
                viewModelEmptyRss = if (viewModel != null) viewModel.emptyRss else null
                // Re-registering under slot 0 routes later changes of this LiveData to
                // onFieldChange with localFieldId 0. After setViewModel, it moves the observer to
                // the new model's LiveData.
                updateLiveDataRegistration(0, viewModelEmptyRss)
                viewModelEmptyRssValue = viewModelEmptyRss?.getValue() as List<*>?
            }
            if ((dirtyFlags and 194L) != 0L) {
                viewModelLoadingRss = if (viewModel != null) viewModel.loadingRss else null
                updateLiveDataRegistration(1, viewModelLoadingRss)
                viewModelLoadingRssValue = viewModelLoadingRss?.getValue() as LoadState?
            }
            // Example: emptyPosts emits and only 0x4 is set. 0x4 & 196 is nonzero, so it is
            // re-read here, while 0x4 & 193 and 0x4 & 192 are 0, so categories and the profile are
            // left alone.
            if ((dirtyFlags and 196L) != 0L) {
                viewModelEmptyPosts = if (viewModel != null) viewModel.emptyPosts else null
                updateLiveDataRegistration(2, viewModelEmptyPosts)
                viewModelEmptyPostsValue = viewModelEmptyPosts?.getValue() as List<*>?
            }
            if ((dirtyFlags and 200L) != 0L) {
                viewModelLoadingFeed = if (viewModel != null) viewModel.loadingFeed else null
                updateLiveDataRegistration(3, viewModelLoadingFeed)
                viewModelLoadingFeedValue = viewModelLoadingFeed?.getValue() as LoadState?
            }
            if ((dirtyFlags and 208L) != 0L) {
                viewModelLoadingPosts = if (viewModel != null) viewModel.loadingPosts else null
                updateLiveDataRegistration(4, viewModelLoadingPosts)
                viewModelLoadingPostsValue = viewModelLoadingPosts?.getValue() as LoadState?
            }
            if ((dirtyFlags and 224L) != 0L) {
                viewModelEmptyFeed = if (viewModel != null) viewModel.emptyFeed else null
                updateLiveDataRegistration(5, viewModelEmptyFeed)
                viewModelEmptyFeedValue = viewModelEmptyFeed?.getValue() as List<*>?
            }
        }
        // A null profile, which also happens with a null view model, shows the placeholder
        // drawable. A profile whose rankImageUrl is null leaves the image unchanged.
        if ((dirtyFlags and 192L) != 0L) {
            if (viewModelProfile == null) {
                this.profileImage.setImageResource(R.drawable.ic_baseline_person_pin_24)
            } else {
                val t = viewModelProfile.rankImageUrl
                if (t != null) {
                    ImageLoader.loadImage(this.profileImage, t, "images/ranks/")
                }
            }
        }
        if ((dirtyFlags and 194L) != 0L) {
            // When the view model or its value is missing, bindUiState receives null.
            RecyclerBindingAdapters.bindUiState(this.topImage, viewModelLoadingRssValue)
        }
        if ((dirtyFlags and 208L) != 0L) {
            RecyclerBindingAdapters.bindUiState((this.middleImage), viewModelLoadingPostsValue)
        }
        if ((dirtyFlags and 200L) != 0L) {
            RecyclerBindingAdapters.bindUiState((this.bottomImage), viewModelLoadingFeedValue)
        }
        // blogSitesRecyclerView must already hold a BlogSiteAdapter, or the cast throws. The list
        // comes from emptyPosts: a null value keeps the adapter's current items, while any list,
        // empty or not, replaces them in place before one full redraw.
        if ((dirtyFlags and 196L) != 0L) {
            (blogSitesRecyclerView.adapter as BlogSiteAdapter).also { adapter ->
                viewModelEmptyPostsValue?.also { list ->
                    (if (!list.isEmpty()) list else emptyList<Any?>()).also { new ->
                        adapter.items.clear()      // old list removed
                        adapter.items.addAll(new as List<Nothing>)
                        adapter.notifyDataSetChanged()             // tell RecyclerView everything changed once
                    }
                }
            }
        }
        // The same refill for categories, fed by emptyRss under mask 193; a CategoryAdapter must
        // already be attached.
        if ((dirtyFlags and 193L) != 0L) {
            (categoriesRecyclerView.adapter as CategoryAdapter).also { adapter ->
                viewModelEmptyRssValue?.also { list ->
                    (if (!list.isEmpty()) list else emptyList<Any?>()).also { new ->
                        adapter.categories.clear()      // old list removed
                        adapter.categories.addAll(new as List<Nothing>)
                        adapter.notifyDataSetChanged()             // tell RecyclerView everything changed once
                    }
                }
            }
         }

        // The latest-posts list goes through bindList instead of a direct adapter refill, and
        // receives null when emptyFeed or the view model is absent.
        if ((dirtyFlags and 224L) != 0L) {
            RecyclerBindingAdapters.bindList(latestPostsRecyclerView,viewModelEmptyFeedValue)
        }
         
    }

    /**
     * Assigns rather than ORs: 0x80 alone is enough, because every mask in executeBindings
     * includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 128L
        }
        requestRebind()
    }

    /**
     * Stays true while any change bit is waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x40 is part of every mask, so the next pass reloads the profile and re-registers all
     * six LiveData against the new model. Property id 2 is announced before the rebind is
     * requested.
     */
    override fun setViewModel(viewModel: ContentViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        notifyPropertyChanged(2)
        requestRebind()
    }

    

    companion object {
        /**
         * Maps the ids of views with no binding expressions to array indices 9 to 19 so that
         * mapBindings can place them; indices 0 to 8 come from binding tags.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.vpHomeAdView, 9)
            sViewsWithIds.put(R.id.srlMain, 10)
            sViewsWithIds.put(R.id.nsvHome, 11)
            sViewsWithIds.put(R.id.ivHomeSyncProfile, 12)
            sViewsWithIds.put(R.id.ivHomeShowIP, 13)
            sViewsWithIds.put(R.id.txtLetsReadBlogLabel, 14)
            sViewsWithIds.put(R.id.tilHomeSearch, 15)
            sViewsWithIds.put(R.id.tieHomeSearch, 16)
            sViewsWithIds.put(R.id.txtHomeCategoryLabel, 17)
            sViewsWithIds.put(R.id.txtHomeBlogSitesLabel, 18)
            sViewsWithIds.put(R.id.txtHomeTreadingLabel, 19)
        }
    }
}
