/*
 * Concrete binding for the certificate layout: the constructor maps the layout's eleven views into
 * slots by id, passes the name text to the base class and casts the rest to confirm their types.
 * With no variables or observables, binding reduces to one dirty flag: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.c2d.lattsaung.R;
import com.google.android.material.divider.MaterialDivider;

public final class CertificateBindingImpl extends AbstractCertificateBinding {
    public long mDirtyFlags;
    public static final SparseIntArray viewIdMap;

    public CertificateBindingImpl(DataBindingComponent component, View view) {
        // mapBindings fills 11 slots: slot 0 is the root and slots 1 to 10 come from viewIdMap
        // below, so the count must be one more than the highest index there.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, viewIdMap));
    }

    private CertificateBindingImpl(DataBindingComponent component, View view, Object[] os) {
        // Slot 4 is certificate_name in viewIdMap, which becomes the userName field.
        super(component, view, (TextView) os[4]);
        // Views without a field are still cast to check the layout
        TextView achievement = (TextView) os[2];
        AppCompatImageView badge = (AppCompatImageView) os[7];
        AppCompatImageView banner = (AppCompatImageView) os[1];
        AppCompatImageView clickToDonate = (AppCompatImageView) os[10];
        TextView completing = (TextView) os[6];
        MaterialDivider nameLine = (MaterialDivider) os[5];
        TextView proudly = (TextView) os[3];
        AppCompatImageView sign = (AppCompatImageView) os[8];
        MaterialDivider signLine = (MaterialDivider) os[9];
        this.mDirtyFlags = -1;
        ((ScrollView) os[0]).setTag(null);
        // Attaches this binding to the root view so it can later be retrieved from that view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view in this layout depends on data, so a binding pass only clears the pending
            // flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used; any nonzero value means a binding pass is pending.
            this.mDirtyFlags = 1;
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
        // No observables are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // The layout declares no variables; returning false tells the caller the id was not
        // handled.
        return false;
    }

    static {
        // Maps view ids to array slots for mapBindings; slot 0 is left for the root ScrollView.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.certificate_banner, 1);
        sparseIntArray.put(R.id.certificate_achievement, 2);
        sparseIntArray.put(R.id.certificate_proudly, 3);
        sparseIntArray.put(R.id.certificate_name, 4);
        sparseIntArray.put(R.id.certificate_name_line, 5);
        sparseIntArray.put(R.id.certificate_completing, 6);
        sparseIntArray.put(R.id.certificate_badge, 7);
        sparseIntArray.put(R.id.certificate_sign, 8);
        sparseIntArray.put(R.id.certificate_sign_line, 9);
        sparseIntArray.put(R.id.certificate_click2donate, 10);
    }
}
