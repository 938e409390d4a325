/*
 * Binds the layout_error layout, exposing only the close button and the error-message text to
 * callers. inflate builds the tree and passes its root to bind. bind verifies six ids in order
 * (btnClose, guidelineEnd, guidelineStart, image, tvErrorMessage, tvErrorTitle) and builds the
 * binding only when all are found. The first absent id stops the search and is reported in a
 * NullPointerException.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.pelralin.mitetix.individual.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * One of only two children kept. The guidelines, image and title are verified in bind but have
   * no fields here.
   */
  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final TextView tvErrorMessage;

  public LayoutErrorBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnClose,
      @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The two Guideline children, image and tvErrorTitle are required but not kept. A layout
      // change that drops any of them makes bind throw, while callers still cannot reach them
      // through this binding.
      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      // Only btnClose and tvErrorMessage are passed on, matching the two fields. The root must be
      // a ConstraintLayout or this cast throws ClassCastException.
      return new LayoutErrorBinding((ConstraintLayout) rootView, btnClose, tvErrorMessage);
    }
    // For example, a layout that has btnClose and guidelineEnd but lacks guidelineStart produces a
    // message ending in id/guidelineStart, and image is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
