/*
 * The abstract base of the home screen's data binding. It keeps the screen's views, lists and
 * refresh control in final fields and routes binding variable 2 to setViewModel. Subclasses
 * implement setViewModel, and inflate always builds a HomeBindingImpl over a freshly inflated
 * activity_home.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel.ContentViewModel;

import com.c2d.lattsaung.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base for the home layout. adsInclude is null when the ad include is absent.
 */
public abstract class HomeBinding extends ViewDataBinding {
    /**
     * The only mutable field. It stays null until setViewModel or setVariable gives it a value.
     */
    public ContentViewModel viewModel;

    public final ShapeableImageView profileImage;

    public final MaterialButton btnIpCheck;

    public final MaterialButton ivHomeSyncProfile;

    public final RecyclerView blogSitesRecyclerView;

    public final RecyclerView categoriesRecyclerView;

    public final RecyclerView latestPostsRecyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    public final TextInputLayout searchLayout;

    /**
     * Unlike the other view fields, this is a nested holder for an included layout.
     */
    public final AdsIncludeBinding adsInclude;

    protected HomeBinding(Object component, View root, ShapeableImageView profileImage, MaterialButton btnIpCheck,
                          MaterialButton ivHomeSyncProfile, RecyclerView blogSitesRecyclerView,
                          RecyclerView categoriesRecyclerView, RecyclerView latestPostsRecyclerView,
                          SwipeRefreshLayout swipeRefresh, TextInputLayout searchLayout, AdsIncludeBinding adsInclude) {
        // Six observed local fields: the view model's three lists and three load states.
        super(component, root, 6);
        this.profileImage = profileImage;
        this.btnIpCheck = btnIpCheck;
        this.ivHomeSyncProfile = ivHomeSyncProfile;
        this.blogSitesRecyclerView = blogSitesRecyclerView;
        this.categoriesRecyclerView = categoriesRecyclerView;
        this.latestPostsRecyclerView = latestPostsRecyclerView;
        this.swipeRefresh = swipeRefresh;
        this.searchLayout = searchLayout;
        this.adsInclude = adsInclude;
    }

    /**
     * The subclass decides how a new view model is stored and observed.
     */
    public abstract void setViewModel(ContentViewModel contentViewModel);

    /** Variable 2 is the view model. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 2) {
            // A value that is not a ContentViewModel throws ClassCastException. A null passes the
            // cast and reaches setViewModel.
            setViewModel((ContentViewModel) value);
            return true;
        }
        // Any other id gives false, telling the caller this binding has no such variable.
        return false;
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root's own layout_ attributes
        // are not turned into layout params here. The component passed on is null.
        return new HomeBindingImpl(null, inflater.inflate(R.layout.activity_home, null, false));
    }
}
