/*
 * Concrete holder for a plain item row that adds nothing to its base.
 */
package adapters;

import android.view.View;

public final class ItemViewHolder extends BaseViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
