/*
 * Base binding for a section that embeds a certificate binding and adds a save button; its one
 * observable slot lets the implementation react when the nested certificate binding reports a
 * change.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractCertificateSectionBinding extends ViewDataBinding {
    public static final int NONE = 0;

    public final AbstractCertificateBinding userCertificate;

    public final MaterialButton btnSave;

    public AbstractCertificateSectionBinding(Object obj, View view, AbstractCertificateBinding certificate,
                                             MaterialButton saveBtn) {
        super(obj, view, 1);
        this.userCertificate = certificate;
        this.btnSave = saveBtn;
    }
}
