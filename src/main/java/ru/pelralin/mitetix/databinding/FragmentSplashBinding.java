/*
 * Binds the splash layout and exposes only its ConstraintLayout root. The layout's shape is still
 * verified before any instance exists: bind requires three oval images and four helper views to be
 * present. It throws, naming the first absent ID, when one is missing. The checked children are
 * not kept, so callers must find them by ID themselves if needed.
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

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentSplashBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always goes through bind, so the same seven presence checks run whether the view
    // is created here or bound from an existing tree.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in this order. The first missing one breaks out with id still set to its
    // ID, so the message after the block names that view.
    missingId: {
      id = R.id.ivOvalFirst;
      ImageView ivOvalFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivOvalFirst == null) {
        break missingId;
      }

      id = R.id.ivOvalSecond;
      ImageView ivOvalSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivOvalSecond == null) {
        break missingId;
      }

      id = R.id.ivOvalThird;
      ImageView ivOvalThird = ViewBindings.findChildViewById(rootView, id);
      if (ivOvalThird == null) {
        break missingId;
      }

      id = R.id.viewHelperBottom;
      View viewHelperBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewHelperBottom == null) {
        break missingId;
      }

      id = R.id.viewHelperLeft;
      View viewHelperLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewHelperLeft == null) {
        break missingId;
      }

      id = R.id.viewHelperRight;
      View viewHelperRight = ViewBindings.findChildViewById(rootView, id);
      if (viewHelperRight == null) {
        break missingId;
      }

      id = R.id.viewHelperTop;
      View viewHelperTop = ViewBindings.findChildViewById(rootView, id);
      if (viewHelperTop == null) {
        break missingId;
      }

      // The instance is built only after all seven checks pass. The cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSplashBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
