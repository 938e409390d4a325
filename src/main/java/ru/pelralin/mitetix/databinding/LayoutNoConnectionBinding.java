/*
 * Binds the no-connection screen, whose root is a NestedScrollView, exposing the repeat button and
 * the view that navigates to the main screen. inflate builds R.layout.layout_no_connection and
 * calls bind. bind checks eight children, including a barrier and two guidelines, and keeps only
 * two of them. If any lookup fails, the first missing id in the order shown is reported in a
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.pelralin.mitetix.individual.R;

public final class LayoutNoConnectionBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Typed as a TextView, so callers get only TextView methods on it despite the button-style name.
   */
  @NonNull
  public final TextView btnNavigateToMainScreen;

  @NonNull
  public final MaterialButton btnRepeat;

  /**
   * Stores the root and the two exposed views as given; presence is checked beforehand in bind.
   */
  public LayoutNoConnectionBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnNavigateToMainScreen, @NonNull MaterialButton btnRepeat) {
    this.rootView = rootView;
    this.btnNavigateToMainScreen = btnNavigateToMainScreen;
    this.btnRepeat = btnRepeat;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root layout parameters from that
    // parent; the explicit add below attaches it only when asked.
    View root = inflater.inflate(R.layout.layout_no_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoConnectionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that the error names the missing view.
    int id;
    // A null at any step breaks out of this labeled block, skipping the return and reaching the
    // throw with id still set to that view.
    missingId: {
      // Even layout helpers such as this barrier and the guidelines must be present, or binding
      // fails.
      id = R.id.barrierRepeat;
      Barrier barrierRepeat = ViewBindings.findChildViewById(rootView, id);
      if (barrierRepeat == null) {
        break missingId;
      }

      id = R.id.btnNavigateToMainScreen;
      TextView btnNavigateToMainScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigateToMainScreen == null) {
        break missingId;
      }

      id = R.id.btnRepeat;
      MaterialButton btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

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

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvNoInternetConnection;
      TextView tvNoInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternetConnection == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a NestedScrollView.
      return new LayoutNoConnectionBinding((NestedScrollView) rootView, btnNavigateToMainScreen,
          btnRepeat);
    }
    // The id is resolved to its resource name so the message states which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
