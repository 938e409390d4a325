/*
 * Binds the dialog_read_card layout: a cancel button and an included card-reading layout, which is
 * exposed as its own nested binding. inflate builds the tree and bind resolves each child by id in
 * a fixed order. The include is bound through LayoutReadCardBinding as soon as it is found. Any
 * missing id makes bind throw a NullPointerException instead of returning.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.pelralin.mitetix.individual.R;

public final class DialogReadCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancelReadCard;

  /**
   * A nested binding for the included subtree, so its children are reached through this field
   * rather than directly.
   */
  @NonNull
  public final LayoutReadCardBinding includeScanCard;

  public DialogReadCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancelReadCard, @NonNull LayoutReadCardBinding includeScanCard) {
    this.rootView = rootView;
    this.btnCancelReadCard = btnCancelReadCard;
    this.includeScanCard = includeScanCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because bind needs the inflated root; true would return the parent.
    View root = inflater.inflate(R.layout.dialog_read_card, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnCancelReadCard;
      MaterialButton btnCancelReadCard = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelReadCard == null) {
        break missingId;
      }

      id = R.id.includeScanCard;
      View includeScanCard = ViewBindings.findChildViewById(rootView, id);
      if (includeScanCard == null) {
        break missingId;
      }
      // The nested binding is built before tvReadCardText and tvTitle are checked, so if either of
      // those is missing, it is discarded when bind throws.
      LayoutReadCardBinding binding_includeScanCard = LayoutReadCardBinding.bind(includeScanCard);

      id = R.id.tvReadCardText;
      TextView tvReadCardText = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCardText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogReadCardBinding((ConstraintLayout) rootView, btnCancelReadCard,
          binding_includeScanCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
