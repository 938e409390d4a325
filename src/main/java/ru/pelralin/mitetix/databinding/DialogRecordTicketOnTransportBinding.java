/*
 * Gives typed access to the four text views of the dialog_record_ticket_on_transport layout, whose
 * root is a MaterialCardView. Both inflate overloads inflate that layout and pass its root to
 * bind. bind looks up tvCancel, tvOk, tvTariffName and tvTariffPrice in that order, and either
 * constructs the binding or throws for the first id it cannot find.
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

import com.google.android.material.card.MaterialCardView;

import ru.pelralin.mitetix.individual.R;

public final class DialogRecordTicketOnTransportBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTariffName;

  @NonNull
  public final TextView tvTariffPrice;

  public DialogRecordTicketOnTransportBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvTariffName,
      @NonNull TextView tvTariffPrice) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTariffName = tvTariffName;
    this.tvTariffPrice = tvTariffPrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordTicketOnTransportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordTicketOnTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the card itself, which bind needs; attaching,
    // when asked for, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_record_ticket_on_transport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordTicketOnTransportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a break, id holds the missing one.
    int id;
    // With tvOk absent, for instance, tvCancel is found, the second check breaks, and the message
    // names tvOk, while tvTariffName and tvTariffPrice are never looked up.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTariffName;
      TextView tvTariffName = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffName == null) {
        break missingId;
      }

      id = R.id.tvTariffPrice;
      TextView tvTariffPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffPrice == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so binding a view of another type throws
      // ClassCastException even when all four children exist.
      return new DialogRecordTicketOnTransportBinding((MaterialCardView) rootView, tvCancel, tvOk,
          tvTariffName, tvTariffPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
