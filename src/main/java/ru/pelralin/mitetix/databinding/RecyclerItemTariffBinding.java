/*
 * Wraps the tariff list item layout in a typed handle. The inflate overloads load
 * R.layout.recycler_item_tariff and pass its root to bind. bind requires nine children (the five
 * transport icons, their LinearLayout container and three tariff text views) and then keeps only
 * the ConstraintLayout root. A missing child stops bind with an unchecked exception naming its id.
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

import ru.pelralin.mitetix.individual.R;

public final class RecyclerItemTariffBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public RecyclerItemTariffBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemTariffBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is neither attached nor given
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here. Adding it to the
    // parent is left to the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemTariffBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by its id.
    int id;
    // The lookups are typed. If a view with one of these ids exists but has another class, the
    // assignment fails with ClassCastException rather than producing the missing-view message.
    missingId: {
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

      return new RecyclerItemTariffBinding((ConstraintLayout) rootView);
    }
    // getResourceName returns the package:type/entry form, e.g. "<package>:id/tvTariffPrice" when
    // that view was the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
