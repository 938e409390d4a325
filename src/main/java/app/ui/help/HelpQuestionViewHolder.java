/*
 * A RecyclerView holder for a help question row. The binding's root becomes the item view, and the
 * binding is kept so the row's views can be reached later.
 */
package app.ui.help;

import androidx.recyclerview.widget.RecyclerView;

import ru.pelralin.mitetix.databinding.RecyclerItemHelpItemQuestionBinding;

public final class HelpQuestionViewHolder extends RecyclerView.ViewHolder {
   public final RecyclerItemHelpItemQuestionBinding binding;

   public HelpQuestionViewHolder(RecyclerItemHelpItemQuestionBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
