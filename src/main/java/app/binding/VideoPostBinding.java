/*
 * Holds a video post row's views. Its header is a nested PromptIncludeBinding, so the header's
 * image, name and pricing are reached through header rather than as fields of their own. The
 * public constructor does no lookup or null check, so whatever views the caller passes are kept as
 * given.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of one row, set once at construction.
 */
public final class VideoPostBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView content;
    public final ShapeableImageView image;
    public final AppCompatImageView play;
    public final AppCompatTextView title;
    public final PromptIncludeBinding header;

    public VideoPostBinding(ConstraintLayout root, AppCompatTextView content, ShapeableImageView image, AppCompatImageView play, AppCompatTextView title, PromptIncludeBinding header) {
        this.root = root;
        this.content = content;
        this.image = image;
        this.play = play;
        this.title = title;
        this.header = header;
    }
}
