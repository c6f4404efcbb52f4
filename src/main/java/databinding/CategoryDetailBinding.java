/*
 * Inflates the category detail layout, collects its views into a data binding and keeps the
 * loading image in step with the view model's load state. inflate looks up every required view and
 * builds the card holder from children found inside the card rather than the root. The constructor
 * tags the root and schedules a first full pass. After that, setVm or a change of the observed
 * LiveData sets bits in dirtyFlags and asks for a rebind, and executeBindings later takes and
 * clears those bits under the lock and does the work.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.AdsIncludeBinding;
import app.binding.CardViewHolder;
import app.binding.adapter.RecyclerBindingAdapters;
import app.state.LoadState;
import app.viewmodel.CommunityViewModel;

import com.c2d.lattsaung.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of the category screen. The view model's load state drives the loading image; the post
 * list is filled by CategoryStateObserver.
 */
public final class CategoryDetailBinding extends ViewDataBinding {
    public final MaterialButton backButton;
    public final CardViewHolder categoryDetailItem;
    public final RecyclerView postRecycler;
    public final AppCompatImageView loadingImage;
    public final AdsIncludeBinding adsInclude;

    /**
     * Read only in executeBindings; while it is null no LiveData is observed and the loading image
     * is handed a null state.
     */
    private CommunityViewModel vm;
    /** Bit 1 means loadingState changed, bit 2 a new view model, bit 4 a full rebind. */
    private long dirtyFlags = -1;

    private CategoryDetailBinding(View root, MaterialButton backButton, CardViewHolder categoryDetailItem,
                                  RecyclerView postRecycler, AppCompatImageView loadingImage, AdsIncludeBinding adsInclude) {
        // The last argument gives the base class one observed-field slot; slot 0 is the one
        // executeBindings registers loadingState in and onFieldChange checks.
        super(null, root, 1);
        this.backButton = backButton;
        this.categoryDetailItem = categoryDetailItem;
        this.postRecycler = postRecycler;
        this.loadingImage = loadingImage;
        this.adsInclude = adsInclude;
        // Tagging the root with this binding lets the data binding library find this object again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 4, so the first executeBindings runs its whole block even before any
        // view model is set.
        invalidateAll();
    }

    public CommunityViewModel getVm() {
        return vm;
    }

    public void setVm(CommunityViewModel vm) {
        this.vm = vm;
        synchronized (this) {
            // Flag 2 is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change made while a pass runs is kept for the next pass.
            dirtyFlags |= 2;
        }
        // Uses the same id 2 that setVariable accepts for the view model.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 2 is handled; any other id returns false, which tells the caller this
        // layout has no such variable.
        if (variableId == 2) {
            setVm((CommunityViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loadingState LiveData and field id 0 is what a LiveData change reports;
        // the method sets flag 1 and returns true, and the base class then schedules a rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means a flag set after this point
            // triggers a later pass instead of being wiped here.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Mask 7 covers all three flags, so a new load state, a new view model or a full rebind
        // each re-read the LiveData; with no flags set, the views are left alone.
        if ((flags & 7) != 0) {
            LiveData<LoadState> loadingState = vm != null ? vm.getLoadingState() : null;
            // Re-registering slot 0 moves the observation to the current view model's LiveData, or
            // drops it when loadingState is null, so onFieldChange only hears from the LiveData
            // shown now.
            updateLiveDataRegistration(0, loadingState);
            RecyclerBindingAdapters.bindUiState(loadingImage, loadingState != null ? loadingState.getValue() : null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing, because flag 4 alone already makes executeBindings redo
            // everything.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Inflates without a parent, so the caller must attach getRoot itself. id always holds the
     * lookup being tried, so the exception names the first missing view. logo, title and name are
     * searched only inside the category_detail_item view, so matching ids elsewhere in the layout
     * do not count.
     */
    public static CategoryDetailBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_category_detail, null, false);
        int id = R.id.back_button;
        MaterialButton backButton = ViewBindings.findChildViewById(root, id);
        if (backButton != null) {
            id = R.id.category_detail_item;
            View card = ViewBindings.findChildViewById(root, id);
            if (card != null) {
                id = R.id.logo;
                ShapeableImageView logo = ViewBindings.findChildViewById(card, id);
                if (logo != null) {
                    id = R.id.title;
                    AppCompatTextView title = ViewBindings.findChildViewById(card, id);
                    if (title != null) {
                        id = R.id.name;
                        AppCompatTextView name = ViewBindings.findChildViewById(card, id);
                        if (name != null) {
                            // The holder groups the card with the three children found inside it,
                            // and the card is cast to MaterialCardView.
                            CardViewHolder categoryDetailItem = new CardViewHolder((MaterialCardView) card, logo, title, name);
                            id = R.id.post_recycler;
                            RecyclerView postRecycler = ViewBindings.findChildViewById(root, id);
                            if (postRecycler != null) {
                                id = R.id.loading_image;
                                AppCompatImageView loadingImage = ViewBindings.findChildViewById(root, id);
                                if (loadingImage != null) {
                                    id = R.id.ads_include;
                                    View ads = ViewBindings.findChildViewById(root, id);
                                    if (ads != null) {
                                        // The included ads layout gets its own binding, built from
                                        // the view found by ads_include.
                                        return new CategoryDetailBinding(root, backButton, categoryDetailItem,
                                                postRecycler, loadingImage, AdsIncludeBinding.bind(ads));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
