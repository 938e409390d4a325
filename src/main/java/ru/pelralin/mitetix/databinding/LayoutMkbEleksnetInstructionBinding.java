/*
 * Binds the instruction layout whose root is a ConstraintLayout, and exposes only that root.
 * inflate builds R.layout.layout_mkb_eleksnet_instruction and passes it to bind. bind still
 * insists that two image views and three instruction text views exist before it returns. Callers
 * that need those children have to find them through getRoot().
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelralin.mitetix.individual.R;

public final class LayoutMkbEleksnetInstructionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Takes only the root, since no child view is kept as a field.
   */
  public LayoutMkbEleksnetInstructionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMkbEleksnetInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMkbEleksnetInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout parameters; adding the root to it happens in the next
    // step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_mkb_eleksnet_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMkbEleksnetInstructionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that the error names the missing view.
    int id;
    // The five lookups act as a presence check. The first one that is missing, in the order shown,
    // ends the block, and its id is the one reported.
    missingId: {
      id = R.id.ivEleksnet;
      ImageView ivEleksnet = ViewBindings.findChildViewById(rootView, id);
      if (ivEleksnet == null) {
        break missingId;
      }

      id = R.id.ivMkb;
      ImageView ivMkb = ViewBindings.findChildViewById(rootView, id);
      if (ivMkb == null) {
        break missingId;
      }

      id = R.id.tvInstructionOne;
      TextView tvInstructionOne = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionOne == null) {
        break missingId;
      }

      id = R.id.tvInstructionThree;
      TextView tvInstructionThree = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionThree == null) {
        break missingId;
      }

      id = R.id.tvInstructionTwo;
      TextView tvInstructionTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionTwo == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a ConstraintLayout.
      return new LayoutMkbEleksnetInstructionBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
