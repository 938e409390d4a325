/*
 * Wraps the dialog_pickup_points_list layout, exposing its list and its empty-list text as typed
 * fields. inflate builds the tree and bind looks up the required children by id, including an
 * included loading-indicator subtree. When a lookup fails, bind throws a NullPointerException with
 * that id's resource name instead of returning a binding.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelralin.mitetix.individual.R;

public final class DialogPickupPointsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEmptyList;

  @NonNull
  public final RecyclerView rvPickupPoints;

  /**
   * The constructor takes rvPickupPoints before tvEmptyList, the reverse of the field declaration
   * order.
   */
  public DialogPickupPointsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPickupPoints, @NonNull TextView tvEmptyList) {
    this.rootView = rootView;
    this.tvEmptyList = tvEmptyList;
    this.rvPickupPoints = rvPickupPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickupPointsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickupPointsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_pickup_points_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickupPointsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.includeCenterLoading;
      View includeCenterLoading = ViewBindings.findChildViewById(rootView, id);
      if (includeCenterLoading == null) {
        break missingId;
      }
      // The included view is passed to CenterLoadingIndicatorBinding.bind and the returned binding
      // is dropped, so no field exposes the loading indicator.
      CenterLoadingIndicatorBinding.bind(includeCenterLoading);

      id = R.id.rvPickupPoints;
      RecyclerView rvPickupPoints = ViewBindings.findChildViewById(rootView, id);
      if (rvPickupPoints == null) {
        break missingId;
      }

      id = R.id.tvEmptyList;
      TextView tvEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      // tvTitle must be present for bind to succeed, but it is not stored in the binding.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogPickupPointsListBinding((ConstraintLayout) rootView, rvPickupPoints,
          tvEmptyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
