/*
 * Concrete binding for the profile screen: the constructor maps fifteen views into slots, builds
 * the ad banner's binding from its included view and passes everything to the base class.
 * setProfile stores the profile, sets a dirty bit and requests a rebind; executeBindings later
 * reads the flags, formats level, points and rank strings through string resources and writes them
 * to three text views, the only views here that depend on data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.c2d.lattsaung.R;
import com.c2d.lattsaung.model.data.ItemProfile;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

public final class ProfileBindingImpl extends AbstractProfileBinding {
    public long mDirtyFlags;
    public static final SparseIntArray viewIdMap;

    public ProfileBindingImpl(DataBindingComponent component, View view) {
        // Fifteen slots: 0 is the root scroll view, 1 to 4 are the content layout and the three
        // bound text views, and 5 to 14 come from viewIdMap.
        this(component, view, ViewDataBinding.mapBindings(component, view, 15, null, viewIdMap));
    }

    private ProfileBindingImpl(DataBindingComponent component, View view, Object[] os) {
        // The banner slot holds the included root view, so its binding is created here; if that
        // view is absent the banner field is null.
        super(component, view, (MaterialButton) os[6],
                (AdsIncludeBinding) (os[5] != null ? AdsIncludeBinding.bind((View) os[5]) : null),
                (RecyclerView) os[13], (MaterialButton) os[9], (MaterialButton) os[8],
                (AppCompatImageView) os[7], (AppCompatTextView) os[3],
                (AppCompatImageView) os[14], (AppCompatTextView) os[4],
                (AppCompatTextView) os[2], (MaterialButton) os[10]);
        // Views without a field are still cast to check the layout
        AppCompatTextView certificateText = (AppCompatTextView) os[11];
        MaterialDivider divider = (MaterialDivider) os[12];
        this.mDirtyFlags = -1;
        ((NestedScrollView) os[0]).setTag(null);
        ((ConstraintLayout) os[1]).setTag(null);
        // These three text views are located through their tags rather than viewIdMap, and their
        // tags are cleared once mapping is done.
        this.profileLevel.setTag(null);
        this.profilePoints.setTag(null);
        this.profileRank.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and resetting the flags under the lock means a change made during this pass
            // marks a new pass instead of being lost.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemProfile profile = this.profile;
        String text = null;
        // Bit 1 comes from setProfile and bit 2 from invalidateAll, and either one updates the
        // texts; after invalidateAll, flags is 2 and 2 & 3 is 2, so all three texts are rewritten.
        long changed = flags & 3;
        String levelText = null;
        String pointsText = null;
        if (changed != 0) {
            String position = null;
            // With a null profile the three values stay null and are still passed to the format
            // strings.
            if (profile != null) {
                text = profile.getPoints();
                levelText = profile.getRank();
                position = profile.getRankNameEn();
            }
            // text first holds the points value and is then overwritten with the formatted rank
            // line; levelText likewise holds getRank before it becomes the formatted level line.
            pointsText = profilePoints.getResources().getString(R.string.point_s_1_d, new Object[]{text});
            levelText = profileLevel.getResources().getString(R.string.level_1_s, new Object[]{levelText});
            text = profileRank.getResources().getString(R.string.position_1_s, new Object[]{position});
        }
        if (changed != 0) {
            // Views are written only when one of the two bits was set, so a pass with neither bit
            // leaves them untouched.
            TextViewBindingAdapter.setText(this.profileLevel, levelText);
            TextViewBindingAdapter.setText(this.profilePoints, pointsText);
            TextViewBindingAdapter.setText(this.profileRank, text);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full refresh whether or not a profile was ever set.
            this.mDirtyFlags = 2;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Property 1 is the profile, as setProfile notifies it.
        if (variableId == 1) {
            setProfile((ItemProfile) value);
            return true;
        }
        return false;
    }

    @Override
    public final void setProfile(ItemProfile profile) {
        this.profile = profile;
        synchronized (this) {
            // Bit 1 marks the profile as changed; the texts update in the next executeBindings,
            // not here.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Slots 5 to 14; slots 0 to 4 are filled without entries here, as the constructor's casts
        // show.
        sparseIntArray.put(R.id.profile_banner_ads1, 5);
        sparseIntArray.put(R.id.btnProfileBack, 6);
        sparseIntArray.put(R.id.profile_img, 7);
        sparseIntArray.put(R.id.profile_edit, 8);
        sparseIntArray.put(R.id.profile_copy_sk, 9);
        sparseIntArray.put(R.id.profile_sync, 10);
        sparseIntArray.put(R.id.profile_certificate_text, 11);
        sparseIntArray.put(R.id.profile_divider, 12);
        sparseIntArray.put(R.id.profile_certificates, 13);
        sparseIntArray.put(R.id.profile_no_certificate, 14);
    }
}
