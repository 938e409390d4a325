/*
 * Binds the card-reading layout, whose root is a MotionLayout, and exposes only that root. inflate
 * builds R.layout.layout_read_card and calls bind. bind requires three children to be present
 * before it returns the binding.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelralin.mitetix.individual.R;

public final class LayoutReadCardBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  /**
   * Only the root is kept, so callers reach any child through getRoot().
   */
  public LayoutReadCardBinding(@NonNull MotionLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_read_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadCardBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that the error names the missing view.
    int id;
    // The three lookups serve only as a presence check; the first one missing ends the block, and
    // its id is reported.
    missingId: {
      id = R.id.barrierView;
      View barrierView = ViewBindings.findChildViewById(rootView, id);
      if (barrierView == null) {
        break missingId;
      }

      // The result is assigned to an ImageView, so the view with this id has to be one.
      id = R.id.includeScanCard;
      ImageView includeScanCard = ViewBindings.findChildViewById(rootView, id);
      if (includeScanCard == null) {
        break missingId;
      }

      id = R.id.processView;
      View processView = ViewBindings.findChildViewById(rootView, id);
      if (processView == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a MotionLayout.
      return new LayoutReadCardBinding((MotionLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
