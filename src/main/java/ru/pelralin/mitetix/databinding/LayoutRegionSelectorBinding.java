/*
 * Binds the region selector layout and exposes three views: the root, the same root again as
 * container, and the selected-region text view. bind first confirms that two text views exist
 * under the root. The inflate overloads build the view tree and pass it to bind, so every path
 * goes through the same checks.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelralin.mitetix.individual.R;

public final class LayoutRegionSelectorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts rootView and stores it under both
   * names.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvSelectedRegion;

  public LayoutRegionSelectorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView tvSelectedRegion) {
    this.rootView = rootView;
    this.container = container;
    this.tvSelectedRegion = tvSelectedRegion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. Attaching is a separate step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_region_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegionSelectorBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvRegion;
      // The checks run in order, so if both children are missing the message names tvRegion. Only
      // tvSelectedRegion is kept as a field.
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tvSelectedRegion;
      TextView tvSelectedRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedRegion == null) {
        break missingId;
      }

      return new LayoutRegionSelectorBinding((LinearLayout) rootView, container, tvSelectedRegion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
