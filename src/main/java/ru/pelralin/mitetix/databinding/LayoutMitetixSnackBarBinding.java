/*
 * Wraps the inflated snack bar layout so callers get its root as a typed view. Both inflate
 * overloads end in bind, which only checks for null and casts; no child views are looked up.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelralin.mitetix.individual.R;
import ru.pelralin.mitetix.ui.custom.MitetixSnackBarView;

/**
 * Binding for layout_mitetix_snack_bar, whose root must itself be a MitetixSnackBarView.
 */
public final class LayoutMitetixSnackBarBinding implements ViewBinding {
  @NonNull
  public final MitetixSnackBarView rootView;

  public LayoutMitetixSnackBarBinding(@NonNull MitetixSnackBarView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MitetixSnackBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMitetixSnackBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMitetixSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view, and attaching is
    // done on the next lines only when asked. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_mitetix_snack_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMitetixSnackBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check of the root type, and it throws ClassCastException for any other
    // view.
    return new LayoutMitetixSnackBarBinding((MitetixSnackBarView) rootView);
  }
}
