/*
 * Concrete binding for a scrollable section that includes the certificate layout and adds a save
 * button. The included layout gets its own binding, stored as userCertificate and registered as
 * contained, and the lifecycle calls here also reach it: invalidateAll invalidates both,
 * executeBindings runs the nested pass, and hasPendingBindings reports pending work in either.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.c2d.lattsaung.R;
import com.google.android.material.button.MaterialButton;

public final class CertificateSectionBindingImpl extends AbstractCertificateSectionBinding {
    public long mDirtyFlags = -1;
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public CertificateSectionBindingImpl(DataBindingComponent component, View view) {
        // Four slots: 0 is the root ScrollView, 1 the ConstraintLayout holding the include, 2 the
        // included certificate binding and 3 the save button from viewIdMap.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, INCLUDES, viewIdMap));
    }

    private CertificateSectionBindingImpl(DataBindingComponent component, View view, Object[] os) {
        super(component, view, (AbstractCertificateBinding) os[2], (MaterialButton) os[3]);
        ViewDataBinding certificateBinding = this.userCertificate;
        if (certificateBinding != null) {
            // Registering the nested binding as contained routes its rebind requests through this
            // binding.
            setContainedBinding(certificateBinding);
        }
        ((ScrollView) os[0]).setTag(null);
        ((ConstraintLayout) os[1]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Flushes any pending work of the nested binding in the same pass, after this binding's
        // own flags are cleared.
        executeBindingsOn(userCertificate);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation; bit 1 is reserved for changes reported by the
            // nested binding.
            mDirtyFlags = 2;
        }
        userCertificate.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // Pending work in the nested binding counts too, even when this binding's own flags are
        // zero.
        return userCertificate.hasPendingBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int what) {
        // Slot 0 is the nested certificate binding; a fieldId of 0 means all of its properties
        // changed, which sets bit 1 and returns true so a rebind is scheduled.
        if (localFieldId != 0) return false;
        AbstractCertificateBinding certificate = (AbstractCertificateBinding) object;
        if (what != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }

    static {
        // Index 1 holds an include of the certificate layout whose binding goes to slot 2; the
        // save button takes slot 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(1, new String[]{"certificate"}, new int[]{2}, new int[]{R.layout.certificate});
        viewIdMap.put(R.id.item_certificate_save, 3);
    }
}
