package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A {@link RecyclerView.ViewHolder} with just a {@link View}. */
public final class SimpleViewHolder extends RecyclerView.ViewHolder {

  /**
   * Adds no state of its own; adapters reach the row only through itemView.
   */
  public SimpleViewHolder(View itemView) {
    super(itemView);
  }
}
