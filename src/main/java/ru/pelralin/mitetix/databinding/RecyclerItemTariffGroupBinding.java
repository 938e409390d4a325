/*
 * Binds the tariff group list item layout and, unlike the per-item bindings, exposes its two
 * children: a RecyclerView for the tariffs and a text view for the empty state. inflate loads
 * R.layout.recycler_item_tariff_group, and bind looks both up, then stores them with the
 * FrameLayout root. Callers reach the children through the public final fields.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelralin.mitetix.individual.R;

public final class RecyclerItemTariffGroupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Set once by the constructor from bind's lookup; bind never passes null here.
   */
  @NonNull
  public final RecyclerView rvTariffs;

  @NonNull
  public final TextView tvEmptyList;

  public RecyclerItemTariffGroupBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvTariffs, @NonNull TextView tvEmptyList) {
    this.rootView = rootView;
    this.rvTariffs = rvTariffs;
    this.tvEmptyList = tvEmptyList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemTariffGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemTariffGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only informs layout parameters, and
    // addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.recycler_item_tariff_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemTariffGroupBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.rvTariffs;
      RecyclerView rvTariffs = ViewBindings.findChildViewById(rootView, id);
      if (rvTariffs == null) {
        break missingId;
      }

      id = R.id.tvEmptyList;
      TextView tvEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      // Children are passed in the order the constructor declares them. The root cast throws
      // ClassCastException if the layout root is not a FrameLayout.
      return new RecyclerItemTariffGroupBinding((FrameLayout) rootView, rvTariffs, tvEmptyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
