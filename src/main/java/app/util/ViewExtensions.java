/*
 * Small view helpers: inflating a layout for a parent, and reducing HTML to plain text.
 */
package app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.HtmlFormatter;

public final class ViewExtensions {
    public static View inflate(Context context, int layout, ViewGroup parent) {
        // The parent only supplies layout params; the returned view is not added to it.
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    /** The text of an HTML string. */
    public static String formatText(String html) {
        // toString drops any markup spans from the parsed result.
        return HtmlFormatter.parseHtml(html).toString();
    }
}
