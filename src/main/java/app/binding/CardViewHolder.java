/*
 * Plain holder of a card's view references: the card, its shaped image, its title and its
 * subtitle, so callers can fill them without repeated lookups.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class CardViewHolder {
    public final MaterialCardView card;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView title;
    public final ShapeableImageView image;

    public CardViewHolder(MaterialCardView card, ShapeableImageView image, AppCompatTextView title, AppCompatTextView subtitle) {
        this.card = card;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }
}
