/*
 * Holds typed references to the confirm button, the card-number input and the progress bar of the
 * dialog_enter_card_number layout. Either inflate variant produces the layout root and hands it to
 * bind. bind requires eight child views by id but passes only three of them, plus the root, to the
 * constructor. The first id it cannot find ends binding with a NullPointerException that carries
 * that id's resource name.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import ru.pelralin.mitetix.individual.R;
import ru.pelralin.mitetix.views.DelayAutoCompleteTextView;

public final class DialogEnterCardNumberBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnConfirmCardNumber;

  @NonNull
  public final DelayAutoCompleteTextView etCardNumber;

  @NonNull
  public final CircularProgressBar pbCardNumber;

  /**
   * Keeps only the three interactive views; the other views that bind checks get no field here.
   */
  public DialogEnterCardNumberBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnConfirmCardNumber, @NonNull DelayAutoCompleteTextView etCardNumber,
      @NonNull CircularProgressBar pbCardNumber) {
    this.rootView = rootView;
    this.btnConfirmCardNumber = btnConfirmCardNumber;
    this.etCardNumber = etCardNumber;
    this.pbCardNumber = pbCardNumber;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterCardNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterCardNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToRoot is false so that the inflated
    // root, not the parent, comes back and reaches bind.
    View root = inflater.inflate(R.layout.dialog_enter_card_number, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; with attachToParent true and parent null, this
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterCardNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If btnConfirmCardNumber and space are both absent, the message names btnConfirmCardNumber,
      // because it is checked first.
      id = R.id.btnConfirmCardNumber;
      MaterialButton btnConfirmCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmCardNumber == null) {
        break missingId;
      }

      id = R.id.etCardNumber;
      DelayAutoCompleteTextView etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      // guidelineEnd and guidelineStart, like space, textView and tvTitleNumberCardInfo below,
      // must be present for bind to succeed. None of them is stored, so removing any one from the
      // layout makes bind throw even though the binding never exposes it.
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

      id = R.id.pbCardNumber;
      CircularProgressBar pbCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (pbCardNumber == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvTitleNumberCardInfo;
      TextView tvTitleNumberCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNumberCardInfo == null) {
        break missingId;
      }

      // The layout root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new DialogEnterCardNumberBinding((CoordinatorLayout) rootView, btnConfirmCardNumber,
          etCardNumber, pbCardNumber);
    }
    // The numeric id is resolved to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
