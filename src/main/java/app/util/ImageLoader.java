/*
 * Builds image URLs for the app's folders and hands loading to Glide. baseUrl, loadImage and
 * loadCategory all end in load, which targets the view's own context.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads the app's images into image views with Glide.
 */
public final class ImageLoader {
    /**
     * Base of the app's image folders: the shipped one, or the backend's while the backend.baseUrl
     * setting points the app elsewhere (runs and tests), so no fixed host is called then.
     */
    public static String baseUrl() {
        String backend = System.getProperty("backend.baseUrl");
        return backend != null ? backend : "https://cdn.example/app/";
    }

    public static void load(Context context, String url, ImageView view) {
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(url).into(view);
    }

    /** Loads the image called name from one of the app's image folders (e.g. "images/ranks/"). */
    public static void loadImage(ImageView view, String name, String folder) {
        // This is plain concatenation, so both the base and the folder must end with a slash. For
        // example, "a.png" in "images/ranks/" appends "images/ranks/a.png".
        load(view.getContext(), baseUrl() + folder + name, view);
    }

    public static void loadCategory(ImageView view, String image) {
        // Category images come as full URLs and are not joined with baseUrl().
        load(view.getContext(), image, view);
    }
}
