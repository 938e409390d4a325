/*
 * Binds the terminal instruction layout, a constraint layout with two guidelines, two images and
 * four text views. bind checks all eight children in a set order and throws on the first missing
 * one, naming its resource. The result exposes only the root. Both inflate overloads end in bind,
 * so a view tree built any other way must meet the same checks.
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

import ru.pelralin.mitetix.individual.R;

public final class LayoutTerminalInstructionContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutTerminalInstructionContainerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTerminalInstructionContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTerminalInstructionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent is still used for layout
    // params. The manual addView below runs only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_terminal_instruction_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTerminalInstructionContainerBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Guidelines are checked first, then images, then text views. This order decides which id
      // the error names when several are absent.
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

      id = R.id.ivTerminalValidator;
      ImageView ivTerminalValidator = ViewBindings.findChildViewById(rootView, id);
      if (ivTerminalValidator == null) {
        break missingId;
      }

      id = R.id.ivTurnstile;
      ImageView ivTurnstile = ViewBindings.findChildViewById(rootView, id);
      if (ivTurnstile == null) {
        break missingId;
      }

      id = R.id.tvTerminalValidatorTitle;
      TextView tvTerminalValidatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalValidatorTitle == null) {
        break missingId;
      }

      id = R.id.tvTerminalValidatorValue;
      TextView tvTerminalValidatorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalValidatorValue == null) {
        break missingId;
      }

      id = R.id.tvTurnstileTitle;
      TextView tvTurnstileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnstileTitle == null) {
        break missingId;
      }

      id = R.id.tvTurnstileValue;
      TextView tvTurnstileValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnstileValue == null) {
        break missingId;
      }

      // All eight lookups must pass to get here. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutTerminalInstructionContainerBinding((ConstraintLayout) rootView);
    }
    // id still holds the last id tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
