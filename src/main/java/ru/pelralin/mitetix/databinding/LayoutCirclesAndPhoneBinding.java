/*
 * Binds the layout_circles_and_phone layout, exposing its WavesView to callers while still
 * requiring an ivMobile image to be present. inflate builds the tree and passes the root to bind.
 * bind checks ivMobile and then wavesView, and constructs the binding only when both exist.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelralin.mitetix.individual.R;
import ru.pelralin.mitetix.ui.custom.wavesView.WavesView;

public final class LayoutCirclesAndPhoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind assigns its lookup result to a WavesView variable, so the element with id wavesView must
   * be that type or a subclass.
   */
  @NonNull
  public final WavesView wavesView;

  public LayoutCirclesAndPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull WavesView wavesView) {
    this.rootView = rootView;
    this.wavesView = wavesView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCirclesAndPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCirclesAndPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_circles_and_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCirclesAndPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // ivMobile is checked but not stored. Removing it from the layout still makes bind throw,
      // even though no field depends on it.
      id = R.id.ivMobile;
      ImageView ivMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivMobile == null) {
        break missingId;
      }

      id = R.id.wavesView;
      WavesView wavesView = ViewBindings.findChildViewById(rootView, id);
      if (wavesView == null) {
        break missingId;
      }

      return new LayoutCirclesAndPhoneBinding((ConstraintLayout) rootView, wavesView);
    }
    // Reached only from a break, with id naming whichever of ivMobile or wavesView was searched
    // and not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
