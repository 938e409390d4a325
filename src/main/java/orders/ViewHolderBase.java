/*
 * Abstract RecyclerView view holder that only passes its item view to the superclass.
 */
package orders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewHolderBase extends RecyclerView.ViewHolder {
    public ViewHolderBase(View view) {
        super(view);
    }
}
