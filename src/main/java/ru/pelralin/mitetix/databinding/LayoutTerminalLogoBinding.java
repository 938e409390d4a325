/*
 * Wraps the terminal logo layout, whose only requirement is a ConstraintLayout root. inflate
 * builds the tree, and bind casts it without looking up any children.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.pelralin.mitetix.individual.R;

public final class LayoutTerminalLogoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutTerminalLogoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTerminalLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTerminalLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given it lends layout params only. Attaching is a separate step that needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_terminal_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTerminalLogoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any other root type.
    return new LayoutTerminalLogoBinding((ConstraintLayout) rootView);
  }
}
