/*
 * Base binding for the certificate layout; it exposes only the name text view and reserves no
 * observable slots.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractCertificateBinding extends ViewDataBinding {

    public final TextView userName;

    public AbstractCertificateBinding(Object obj, View view, TextView userName) {
        super(obj, view, 0);
        this.userName = userName;
    }
}
