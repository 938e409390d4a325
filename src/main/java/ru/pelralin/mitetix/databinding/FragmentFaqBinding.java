/*
 * Binds the FAQ screen's ConstraintLayout root and exposes only that root. bind still requires
 * five child views to exist below the root: a WebView, an error Group, an icon, a label and a
 * retry button. It throws with the first missing id's name, then casts the root. Both inflate
 * overloads finish in bind.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelralin.mitetix.individual.R;

public final class FragmentFaqBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Keeps the root alone. The child views that bind verifies are reachable only by searching from
   * this root.
   */
  public FragmentFaqBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root rather than parent, which bind
    // needs. parent only lends layout params.
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The order of checks decides which id is reported when several are absent. content is
      // checked first, so a layout missing both content and repeatErrorButton reports content.
      id = R.id.content;
      WebView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.errorGroup;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.pingErrorIcon;
      ImageView pingErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (pingErrorIcon == null) {
        break missingId;
      }

      id = R.id.pingErrorLabel;
      TextView pingErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (pingErrorLabel == null) {
        break missingId;
      }

      id = R.id.repeatErrorButton;
      Button repeatErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatErrorButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // five children were found.
      return new FragmentFaqBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
