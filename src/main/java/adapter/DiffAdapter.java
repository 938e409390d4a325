/*
 * Final adapter whose only code forwards its DiffUtil item callback to the BaseDiffAdapter
 * constructor.
 */
package adapter;

import androidx.recyclerview.widget.DiffUtil;

public final class DiffAdapter extends recycler.BaseDiffAdapter {

    public DiffAdapter(DiffUtil.ItemCallback diffUtil) {

        super(diffUtil);
    }
}
