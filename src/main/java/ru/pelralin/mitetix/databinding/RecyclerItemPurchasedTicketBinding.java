/*
 * Binds recycler_item_purchased_ticket, a MaterialCardView item, and keeps references to its
 * action button and four text views so they can be filled without repeated lookups. inflate
 * produces the tree, and bind resolves each child once, in the same order the constructor takes
 * them, throwing if any is absent. The constructor only stores them. All fields are final, so a
 * binding always points into the one tree it was built from.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.pelralin.mitetix.individual.R;

public final class RecyclerItemPurchasedTicketBinding implements ViewBinding {
  /**
   * Same object getRoot returns, cast from the inflated root in bind.
   */
  @NonNull
  public final MaterialCardView rootView;

  /**
   * The NonNull annotations on these fields hold because bind constructs the binding only after
   * every lookup has returned non-null.
   */
  @NonNull
  public final MaterialButton btnActionWithPurchasedTicket;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvTariffName;

  @NonNull
  public final TextView tvTitleBalance;

  @NonNull
  public final TextView tvWaitRecordOnTransport;

  /**
   * Stores references without checking them; the non-null guarantee comes from bind, so callers
   * who construct directly must supply views from the same tree themselves.
   */
  public RecyclerItemPurchasedTicketBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnActionWithPurchasedTicket, @NonNull TextView tvBalance,
      @NonNull TextView tvTariffName, @NonNull TextView tvTitleBalance,
      @NonNull TextView tvWaitRecordOnTransport) {
    this.rootView = rootView;
    this.btnActionWithPurchasedTicket = btnActionWithPurchasedTicket;
    this.tvBalance = tvBalance;
    this.tvTariffName = tvTariffName;
    this.tvTitleBalance = tvTitleBalance;
    this.tvWaitRecordOnTransport = tvWaitRecordOnTransport;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPurchasedTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the card gets no parent layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPurchasedTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false and adding afterwards means bind always receives
    // the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.recycler_item_purchased_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPurchasedTicketBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups in constructor order; the first null skips construction and leaves id pointing
    // at that view for the error message.
    missingId: {
      id = R.id.btnActionWithPurchasedTicket;
      MaterialButton btnActionWithPurchasedTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnActionWithPurchasedTicket == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvTariffName;
      TextView tvTariffName = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffName == null) {
        break missingId;
      }

      id = R.id.tvTitleBalance;
      TextView tvTitleBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBalance == null) {
        break missingId;
      }

      id = R.id.tvWaitRecordOnTransport;
      TextView tvWaitRecordOnTransport = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitRecordOnTransport == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView, or ClassCastException is
      // thrown.
      return new RecyclerItemPurchasedTicketBinding((MaterialCardView) rootView,
          btnActionWithPurchasedTicket, tvBalance, tvTariffName, tvTitleBalance,
          tvWaitRecordOnTransport);
    }
    // Resolves the int id to its resource name, such as one ending in id/tvBalance, so the
    // exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
