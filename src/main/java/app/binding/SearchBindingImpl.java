/*
 * Concrete binding for the search screen: it maps six views, builds the ad banner binding from its
 * included view, and keeps the results list in step with the view model's emptyLatest LiveData.
 * setViewModel or invalidateAll marks it dirty; executeBindings then registers slot 0 on the
 * current LiveData and passes its value to RecyclerBindingAdapters.bindList. When that LiveData
 * later changes, onFieldChange sets a dirty bit so the next pass rebinds the list.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ContentViewModel;

import com.c2d.lattsaung.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.adapter.RecyclerBindingAdapters;

import java.util.List;

public final class SearchBindingImpl extends AbstractSearchBinding {
    public long mDirtyFlags;
    public static final SparseIntArray viewIdMap;

    public SearchBindingImpl(DataBindingComponent component, View view) {
        // Six slots: 0 is the root, 1 the results list, 2 the included ad view, and 3 to 5 come
        // from viewIdMap.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewIdMap));
    }

    private SearchBindingImpl(DataBindingComponent component, View view, Object[] os) {
        super(component, view, (MaterialButton) os[3],
                (RecyclerView) os[1], (TextInputEditText) os[5], (TextInputLayout) os[4],
                (AdsIncludeBinding) (os[2] != null ? AdsIncludeBinding.bind((View) os[2]) : null));
        this.mDirtyFlags = -1;
        ((ConstraintLayout) os[0]).setTag(null);
        this.rcv.setTag(null);
        // Has the same effect as setRootTag: the root view carries this binding under
        // R.id.dataBinding so it can be found from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and resetting under the lock lets a change made during this pass schedule a
            // new pass instead of being lost.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ContentViewModel viewModel = this.viewModel;
        List list = null;
        // Bits are 1 from the LiveData, 2 from setViewModel and 4 from invalidateAll; a new
        // LiveData value gives 1 & 7 = 1, which is enough to reread the list.
        long changed = flags & 7;
        if (changed != 0) {
            MutableLiveData emptyLatest;
            if (viewModel != null) {
                emptyLatest = viewModel.emptyLatest;
            } else {
                emptyLatest = null;
            }
            // Points slot 0 at the current LiveData and drops any earlier one, so after a view
            // model is replaced the old one's updates no longer trigger rebinds; LiveData is
            // observed only while a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, emptyLatest);
            if (emptyLatest != null) {
                // With no view model or no LiveData, list stays null and bindList still receives
                // it.
                list = (List) emptyLatest.getValue();
            }
        }
        if (changed != 0) {
            // Runs on every pass with a relevant bit, even if the list itself has not changed.
            RecyclerBindingAdapters.bindList(this.rcv, list);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 forces a full refresh whether or not a view model was ever set.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the emptyLatest LiveData registered in
        // executeBindings.
        if (localFieldId != 0) {
            return false;
        }
        LiveData liveData = (LiveData) object;
        // fieldId 0 means the LiveData value changed; setting bit 1 and returning true schedules a
        // pass that rereads the list.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ContentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 marks the view model as replaced, so the next pass re-registers on its
            // LiveData.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable id 2 is the view model, the same id setViewModel notifies.
        if (variableId == 2) {
            setViewModel((ContentViewModel) value);
            return true;
        }
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Slots 2 to 5; the root and the results list in slots 0 and 1 are filled without entries
        // here.
        sparseIntArray.put(R.id.vpSearchAd1, 2);
        sparseIntArray.put(R.id.btnSearchBack, 3);
        sparseIntArray.put(R.id.tilSearch, 4);
        sparseIntArray.put(R.id.tieSearch, 5);
    }
}
