/*
 * Binds the RSS detail layout to a ListViewModel held in item: its loadingState drives the noads
 * image and its emptyState list refills the RssBlogAdapter. Changes only set bits in dirtyFlags
 * and request a rebind, and executeBindings takes and clears those bits under the lock before
 * updating just the affected view. LiveData slots 0 and 1 connect loadingState and emptyState to
 * onFieldChange. The constructor ends with invalidateAll so that the first pass updates both
 * views.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapter.RecyclerBindingAdapters
import app.state.LoadState
import app.ui.adapter.RssBlogAdapter
import app.viewmodel.ListViewModel
import com.c2d.lattsaung.R
import com.google.android.gms.ads.AdView
import com.google.android.material.button.MaterialButton

class RssDetailBindingImpl : AbstractAdListBinding {

    /**
     * Bits are 0x1 loadingState, 0x2 emptyState, 0x4 item replaced and 0x8 full refresh. The field
     * starts all ones until the constructor's invalidateAll leaves only 0x8.
     */
    @JvmField
    var dirtyFlags: Long = -0x1L


    /**
     * Five slots: 0 is the root, 1 and 2 are found by binding tag, and 3 and 4, the back button
     * and the ad view, are found by id through sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds)
    )

    /**
     * Gives slots 3, 4, 1 and 2 to the base class, in that order.
     */
    private constructor(
        bindingComponent: DataBindingComponent?, root: View?,
        bindings: Array<Any?>?
    ) : super(
        bindingComponent,
        root,
        bindings!![3] as MaterialButton,
        bindings[4] as AdView,
        bindings[1] as RecyclerView,
        bindings[2] as AppCompatImageView
    ) {
        (bindings[0] as CoordinatorLayout).setTag(null)
        recyclerView.setTag(null)
        noads.setTag(null)
        // Lets the data binding library find this binding again from the root view.
        root!!.setTag(R.id.dataBinding, this)
        // Must stay last: it swaps the all-ones starting flags for 0x8 and schedules the first
        // pass.
        invalidateAll()
    }

       
    /**
     * Slot 0 is loadingState and slot 1 is emptyState, matching the registrations in
     * executeBindings; any other slot returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                onChangeViewModelLoadingState(`object` as LiveData<*>?, fieldId)
            }

            1 -> {
                onChangeViewModelEmptyState(`object` as LiveData<*>?, fieldId)
            }

            else -> false
        }
    }

    /**
     * Only fieldId 0 sets 0x2, which mask 14 reads to refill the blog list.
     */
    private fun onChangeViewModelEmptyState(
        viewModelEmptyState: LiveData<*>?,
        fieldId: Int
    ): Boolean {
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
     * Only fieldId 0 sets 0x1, which mask 13 reads to update noads.
     */
    private fun onChangeViewModelLoadingState(
        viewModelLoadingState: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Mask 13 is 0x1 | 0x4 | 0x8 and mask 14 is 0x2 | 0x4 | 0x8, so a new item or invalidateAll
     * refreshes both views. Example: loadingState alone sets 0x1; 1 & 13 is 1 and 1 & 14 is 0, so
     * only noads is updated.
     */
    override fun executeBindings() {
        var viewModelLoadingStateValue: LoadState? = null
        var dirtyFlags: Long
        // Copying and clearing together under the lock keeps a change that arrives mid-pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel: ListViewModel? = item
        var viewModelEmptyState: LiveData<*>? = null
        var viewModelEmptyStateValue: List<*>? = null
        var viewModelLoadingState: LiveData<*>? = null
        if ((dirtyFlags and 15L) != 0L) {
            if ((dirtyFlags and 13L) != 0L) {
                viewModelLoadingState = if (viewModel != null) viewModel.loadingState else null
                updateLiveDataRegistration(0, viewModelLoadingState)
                viewModelLoadingStateValue = viewModelLoadingState?.getValue() as LoadState?
            }
            if ((dirtyFlags and 14L) != 0L) {
                viewModelEmptyState = if (viewModel != null) viewModel.emptyState else null
                updateLiveDataRegistration(1, viewModelEmptyState)
                viewModelEmptyStateValue = viewModelEmptyState?.getValue() as List<*>?
            }
        }
        // recyclerView must already hold an RssBlogAdapter, or the cast throws. A null list keeps
        // the current blogs, and any other list replaces them and redraws once.
        if ((dirtyFlags and 14L) != 0L) {

            ((recyclerView).adapter as RssBlogAdapter).also { adapter ->
                viewModelEmptyStateValue?.also { list ->
                    (if (!list.isEmpty()) list else emptyList<Any?>()).also { new ->
                        adapter.blogs.clear()      // old list removed
                        adapter.blogs.addAll(new as List<Nothing>)
                        adapter.notifyDataSetChanged()             // tell RecyclerView everything changed once
                    }
                }
            }
        }
        if ((dirtyFlags and 13L) != 0L) {
            RecyclerBindingAdapters.bindUiState(noads,viewModelLoadingStateValue)
        }
    }

    /**
     * 0x8 is in both masks, so assigning it alone forces a full pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * 0x4 is in both masks, so both LiveData are re-registered against the new item.
     */
    override fun setItem(item: ListViewModel?) {
        this.item = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(2)
        requestRebind()
    }

    /**
     * Variable id 2 is the only one accepted; any other id returns false to report that nothing
     * was set.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId == 2) {
            setItem(value as ListViewModel?)
            return true
        }
        return false
    }

    /**
     * Only the back button and the ad view are located by id; the other views come from binding
     * tags.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.btnRssDetailBack,3)
            put(R.id.rss_detail_banner_ads1,4)
        }
    }
}
