/*
 * Wraps the ticket-selection list item layout in a typed handle. inflate loads
 * R.layout.recycler_item_select_ticket, attaches it to the parent only on request, and passes the
 * root to bind. bind confirms ten children before wrapping the ConstraintLayout root: the buy
 * button, five transport icons, their container and three tariff text views. Any absence ends in
 * an unchecked exception naming the id, so a layout edit that drops or renames one of these views
 * fails at bind time rather than later.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.pelralin.mitetix.individual.R;

public final class RecyclerItemSelectTicketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public RecyclerItemSelectTicketBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemSelectTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container, which matters
    // when it is later placed in a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemSelectTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when not attaching so the root's layout_ attributes are resolved for
    // that parent type. false defers attaching to the addView call below.
    View root = inflater.inflate(R.layout.recycler_item_select_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemSelectTicketBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by its id.
    int id;
    // Checks run in alphabetical order of id name. If several views are missing, only the first is
    // reported, for example btnBuyTicket before ivBus.
    missingId: {
      id = R.id.btnBuyTicket;
      MaterialButton btnBuyTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyTicket == null) {
        break missingId;
      }

      id = R.id.ivBus;
      ImageView ivBus = ViewBindings.findChildViewById(rootView, id);
      if (ivBus == null) {
        break missingId;
      }

      id = R.id.ivMetro;
      ImageView ivMetro = ViewBindings.findChildViewById(rootView, id);
      if (ivMetro == null) {
        break missingId;
      }

      id = R.id.ivMonorail;
      ImageView ivMonorail = ViewBindings.findChildViewById(rootView, id);
      if (ivMonorail == null) {
        break missingId;
      }

      id = R.id.ivTram;
      ImageView ivTram = ViewBindings.findChildViewById(rootView, id);
      if (ivTram == null) {
        break missingId;
      }

      id = R.id.ivTrolleybus;
      ImageView ivTrolleybus = ViewBindings.findChildViewById(rootView, id);
      if (ivTrolleybus == null) {
        break missingId;
      }

      id = R.id.transportTypesContainer;
      LinearLayout transportTypesContainer = ViewBindings.findChildViewById(rootView, id);
      if (transportTypesContainer == null) {
        break missingId;
      }

      id = R.id.tvTariffDuration;
      TextView tvTariffDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffDuration == null) {
        break missingId;
      }

      id = R.id.tvTariffPrice;
      TextView tvTariffPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffPrice == null) {
        break missingId;
      }

      id = R.id.tvTariffTypeName;
      TextView tvTariffTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffTypeName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // after every child was found.
      return new RecyclerItemSelectTicketBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
