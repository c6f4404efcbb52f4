/*
 * Maps each of the three data-bound layouts to its binding class. getDataBinder turns a layout id
 * into a new binding over the inflated root view, and getLayoutId turns a root view's tag back
 * into that id. The two lists must stay in step, so a layout added to one needs an entry in the
 * other.
 */
package androidx.databinding;

import android.view.View;

import app.binding.CertificateBindingImpl;
import app.binding.CertificateSectionBindingImpl;
import app.binding.ProfileBindingImpl;
import com.c2d.lattsaung.R;

/**
 * The mapper DataBindingUtil loads: the binding class of each layout inflated through it. Written
 * by hand, as no binding compiler runs; one entry a layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_profile) {
            return new ProfileBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_certificate) {
            return new CertificateSectionBindingImpl(component, view);
        }
        if (layoutId == R.layout.certificate) {
            return new CertificateBindingImpl(component, view);
        }
        // Any other layout id gets null, so no binding is built for it.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has several root views, so every such request gets null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Tags take the form layout/<name>_0, naming the layout whose root carries that tag.
        if ("layout/activity_profile_0".equals(tag)) {
            return R.layout.activity_profile;
        }
        if ("layout/item_certificate_0".equals(tag)) {
            return R.layout.item_certificate;
        }
        if ("layout/certificate_0".equals(tag)) {
            return R.layout.certificate;
        }
        // An unknown tag gives 0, which no layout resource uses.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No binding variable ids are named here, so every id gives null.
        return null;
    }
}
