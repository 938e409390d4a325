/*
 * Checks that the terminal point list item layout carries its address, name and work-schedule text
 * views, and wraps its LinearLayout root in a typed handle. inflate loads
 * R.layout.recycler_item_terminal_point and hands the root to bind, which keeps only the root.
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

public final class RecyclerItemTerminalPointBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public RecyclerItemTerminalPointBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemTerminalPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemTerminalPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView only when asked, lets a null parent work
    // as long as attachToParent is false.
    View root = inflater.inflate(R.layout.recycler_item_terminal_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemTerminalPointBinding bind(@NonNull View rootView) {
    // Casting before the lookups means a root of another type fails with ClassCastException before
    // any missing child can be reported, unlike the bindings that cast at the end.
    LinearLayout layout = (LinearLayout) rootView;
    // Every required child must be present; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvWorkSchedule;
      TextView tvWorkSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkSchedule == null) {
        break missingId;
      }

      return new RecyclerItemTerminalPointBinding(layout);
    }
    // For example, if tvName is absent but tvAddress is present, id ends as R.id.tvName and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
