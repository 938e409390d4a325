/*
 * Binds the card writing layout, a motion layout that must contain a barrier view, a scan card
 * image and a process view. bind checks the three ids in order and fails on the first missing one.
 * Only the root and the scan card image are kept. The inflate overloads create the tree and pass
 * it to bind.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.pelralin.mitetix.individual.R;

public final class LayoutWriteCardBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  /**
   * This view is looked up by the id includeScanCard, not by a scanCard id.
   */
  @NonNull
  public final ShapeableImageView scanCard;

  public LayoutWriteCardBinding(@NonNull MotionLayout rootView,
      @NonNull ShapeableImageView scanCard) {
    this.rootView = rootView;
    this.scanCard = scanCard;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWriteCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWriteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. attachToParent true adds the view by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_write_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWriteCardBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.barrierView;
      View barrierView = ViewBindings.findChildViewById(rootView, id);
      if (barrierView == null) {
        break missingId;
      }

      id = R.id.includeScanCard;
      // The lookup is typed as ShapeableImageView, so a child with this id of another type throws
      // ClassCastException instead of taking the missing-id path.
      ShapeableImageView scanCard = ViewBindings.findChildViewById(rootView, id);
      if (scanCard == null) {
        break missingId;
      }

      id = R.id.processView;
      View processView = ViewBindings.findChildViewById(rootView, id);
      if (processView == null) {
        break missingId;
      }

      return new LayoutWriteCardBinding((MotionLayout) rootView, scanCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
