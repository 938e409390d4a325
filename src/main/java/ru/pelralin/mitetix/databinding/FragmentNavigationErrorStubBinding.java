/*
 * Binds the fragment_navigation_error_stub layout, keeping only its RelativeLayout root. bind
 * still requires the sad_face image to exist, and inflate passes the new root to bind.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelralin.mitetix.individual.R;

public final class FragmentNavigationErrorStubBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public FragmentNavigationErrorStubBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationErrorStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationErrorStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_navigation_error_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationErrorStubBinding bind(@NonNull View rootView) {
    // sad_face is the only view checked; it is looked up but not stored, so the binding exposes
    // the root alone.
    int id = R.id.sad_face;
    ImageView sadFace = ViewBindings.findChildViewById(rootView, id);
    if (sadFace == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException if the passed root is not a RelativeLayout.
    return new FragmentNavigationErrorStubBinding((RelativeLayout) rootView);
  }
}
