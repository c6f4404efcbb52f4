/*
 * Plain holder of a header's root layout, title and subtitle, plus the binding of an included
 * prompt layout, so callers reach them without repeated view lookups.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeaderViewHolder {
    public final PromptIncludeBinding content;
    public final ConstraintLayout root;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView title;

    public HeaderViewHolder(ConstraintLayout root, AppCompatTextView title, AppCompatTextView subtitle, PromptIncludeBinding content) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
    }
}
