/*
 * Declares the views of a list screen with a load button, a banner ad, a results list and a
 * placeholder image, plus the ListViewModel variable that subclasses rebind through setItem;
 * inflate builds the concrete binding from the activity_rss_detail layout in one call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ListViewModel;

import com.c2d.lattsaung.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

public abstract class AbstractAdListBinding extends ViewDataBinding {
    public static final int NONE = 0;

    public ListViewModel item;

    public final MaterialButton adListLoadbtn;

    public final AdView adListAds;

    public final RecyclerView recyclerView;

    public final AppCompatImageView noads;

    public AbstractAdListBinding(Object obj, View view, MaterialButton adListLoadbtn, AdView adListAds,
                                 RecyclerView adListRcv, AppCompatImageView noads) {
        // The third argument is how many observable fields the binding can track; this base
        // reserves two slots.
        super(obj, view, 2);
        this.adListLoadbtn = adListLoadbtn;
        this.adListAds = adListAds;
        this.recyclerView = adListRcv;
        this.noads = noads;
    }

    public abstract void setItem(ListViewModel listViewModel);

    public static AbstractAdListBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container; the binding gets no DataBindingComponent.
        return new RssDetailBindingImpl(null, inflater.inflate(R.layout.activity_rss_detail, null, false));
    }
}
