/*
 * Base RecyclerView holder for card-type items that loads the selected and unselected rounded
 * backgrounds once per holder through the holder's context, so subclasses can switch an item's
 * background without loading drawables again.
 */
package app.cards;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewUtils;

import ru.pelralin.mitetix.individual.R;

public abstract class CardTypeViewHolder extends RecyclerView.ViewHolder {

    public final Drawable selectedCardBackground;
    public final Drawable unselectedCardBackground;

    public CardTypeViewHolder(View itemView) {
        super(itemView);
        this.selectedCardBackground = ContextCompat.getDrawable(ViewUtils.holderContext(this), R.drawable.bg_rounded_selected_card_type);
        this.unselectedCardBackground = ContextCompat.getDrawable(ViewUtils.holderContext(this), R.drawable.bg_rounded_unselected_card_type);
    }
}
