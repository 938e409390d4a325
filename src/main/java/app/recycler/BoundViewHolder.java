package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A {@link RecyclerView.ViewHolder} that holds an {@link ItemBinding}. */
public final class BoundViewHolder extends RecyclerView.ViewHolder {

  /**
   * Final, so a recycled holder keeps this same binding across every rebind.
   */
  public final ItemBinding binding;

  public BoundViewHolder(ItemBinding binding, View itemView) {
    super(itemView);
    this.binding = binding;
  }
}
