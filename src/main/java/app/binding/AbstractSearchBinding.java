/*
 * Base binding for a search screen with a back button, a search field and its layout, a results
 * list and an included ad binding; the ContentViewModel variable supplies the list, and inflate
 * builds the concrete binding from the activity_search_treading layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ContentViewModel;

import com.c2d.lattsaung.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AbstractSearchBinding extends ViewDataBinding {
    public static final int NONE = 0;

    public ContentViewModel viewModel;

    public final MaterialButton searchBack;

    public final RecyclerView rcv;

    public final TextInputEditText searchEdt;

    public final TextInputLayout searchLayout;

    public final AdsIncludeBinding vpSearchAds;

    public AbstractSearchBinding(Object obj, View view, MaterialButton searchBack, RecyclerView rcv,
                                 TextInputEditText searchEdt, TextInputLayout searchLayout, AdsIncludeBinding vpSearchAds) {
        // One observable slot, which the implementation uses to follow the view model's LiveData
        // of results.
        super(obj, view, 1);
        this.searchBack = searchBack;
        this.rcv = rcv;
        this.searchEdt = searchEdt;
        this.searchLayout = searchLayout;
        this.vpSearchAds = vpSearchAds;
    }

    public abstract void setViewModel(ContentViewModel contentViewModel);

    public static AbstractSearchBinding inflate(LayoutInflater inflater) {
        // Inflates detached, with no parent and no DataBindingComponent, so the caller must attach
        // the root view itself.
        return new SearchBindingImpl(null, inflater.inflate(R.layout.activity_search_treading, null, false));
    }
}
