/*
 * Holds typed references to the views of an article detail layout that already exists. bind looks
 * up each required child of the given root by id and builds the binding only once every lookup has
 * succeeded; otherwise it throws. All fields are fixed at construction, and getRoot returns the
 * same view that was passed to bind, so the caller inflates the layout and then calls bind.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c2d.lattsaung.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

public final class ArticleDetailBinding implements ViewBinding {
    private final View rootView;
    public final MaterialButton back;
    public final AdView banner;
    public final AppCompatImageView img;
    public final AppCompatTextView title;
    public final AppCompatTextView description;
    public final MaterialButton readMore;

    private ArticleDetailBinding(View rootView, MaterialButton back, AdView banner, AppCompatImageView img,
                                 AppCompatTextView title, AppCompatTextView description, MaterialButton readMore) {
        this.rootView = rootView;
        this.back = back;
        this.banner = banner;
        this.img = img;
        this.title = title;
        this.description = description;
        this.readMore = readMore;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks the views up in a fixed order: back, banner, img, title, description, read_more. Each
     * lookup is nested in the success of the one before. id always holds the id being tried, so
     * when a lookup returns null the nesting unwinds with that id still set, and the exception
     * names the first missing view. For example, a layout without read_more passes five lookups
     * and then fails naming read_more.
     */
    public static ArticleDetailBinding bind(View rootView) {
        int id = R.id.back;
        MaterialButton back = ViewBindings.findChildViewById(rootView, id);
        if (back != null) {
            id = R.id.banner;
            AdView banner = ViewBindings.findChildViewById(rootView, id);
            if (banner != null) {
                id = R.id.img;
                AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
                if (img != null) {
                    id = R.id.title;
                    AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        id = R.id.description;
                        AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
                        if (description != null) {
                            id = R.id.read_more;
                            MaterialButton readMore = ViewBindings.findChildViewById(rootView, id);
                            if (readMore != null) {
                                return new ArticleDetailBinding(rootView, back, banner, img, title, description, readMore);
                            }
                        }
                    }
                }
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
