/*
 * Turns an HTML string into styled text using Android's legacy HTML parsing mode.
 */
package app.ui;

import android.text.Html;
import android.text.Spanned;

public final class HtmlFormatter {
   public static Spanned parseHtml(String html) {
      return Html.fromHtml(html, 0);
   }
}
