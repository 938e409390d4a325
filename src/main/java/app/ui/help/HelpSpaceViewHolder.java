/*
 * A RecyclerView holder for a help spacing row that keeps its binding and the Context of that
 * binding's root view.
 */
package app.ui.help;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import ru.pelralin.mitetix.databinding.RecyclerItemHelpSpaceBinding;

public final class HelpSpaceViewHolder extends RecyclerView.ViewHolder {
   public final RecyclerItemHelpSpaceBinding binding;
   public final Context context;

   public HelpSpaceViewHolder(RecyclerItemHelpSpaceBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      // The Context is read from the root view once, at construction, so later code can use it
      // without asking the view again.
      this.context = binding.getRoot().getContext();
   }
}
