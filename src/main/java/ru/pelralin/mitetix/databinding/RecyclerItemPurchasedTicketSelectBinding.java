/*
 * Builds a binding for recycler_item_purchased_ticket_select, a MaterialCardView item holding
 * ivSelected, tvCostValue and tvTariffName. inflate creates the tree and passes it to bind, which
 * looks up each of the three children and stops with an exception at the first one missing. On
 * success, all three and the card root are handed to the constructor and kept as final fields for
 * direct access.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.pelralin.mitetix.individual.R;

public final class RecyclerItemPurchasedTicketSelectBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Typed as ImageView, so bind rejects a view of a different type under this id with
   * ClassCastException.
   */
  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvCostValue;

  @NonNull
  public final TextView tvTariffName;

  /**
   * Argument order must match the field order, since the two TextView parameters could be swapped
   * without a compile error.
   */
  public RecyclerItemPurchasedTicketSelectBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivSelected, @NonNull TextView tvCostValue, @NonNull TextView tvTariffName) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvCostValue = tvCostValue;
    this.tvTariffName = tvTariffName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPurchasedTicketSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated card is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPurchasedTicketSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.recycler_item_purchased_ticket_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPurchasedTicketSelectBinding bind(@NonNull View rootView) {
    int id;
    // Control leaves the block through the return only when ivSelected, tvCostValue and
    // tvTariffName are all present; otherwise id holds the first absent one.
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvCostValue;
      TextView tvCostValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCostValue == null) {
        break missingId;
      }

      id = R.id.tvTariffName;
      TextView tvTariffName = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffName == null) {
        break missingId;
      }

      // Passes the found views in constructor order; tvCostValue goes before tvTariffName,
      // matching the parameters.
      return new RecyclerItemPurchasedTicketSelectBinding((MaterialCardView) rootView, ivSelected,
          tvCostValue, tvTariffName);
    }
    // The message carries the resource name rather than the raw int, so the failing view is
    // identifiable from logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
