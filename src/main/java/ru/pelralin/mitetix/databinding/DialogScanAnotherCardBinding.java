/*
 * Binds the dialog_scan_another_card layout: a LinearLayout root holding btnNo, a TextView, and
 * btnScanAnotherCard, a MaterialButton. Inflation always ends in bind, which requires both
 * children and throws, naming the first one it cannot find.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.pelralin.mitetix.individual.R;

public final class DialogScanAnotherCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as a TextView, so only TextView members are available on it through this binding.
   */
  @NonNull
  public final TextView btnNo;

  @NonNull
  public final MaterialButton btnScanAnotherCard;

  public DialogScanAnotherCardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNo,
      @NonNull MaterialButton btnScanAnotherCard) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnScanAnotherCard = btnScanAnotherCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanAnotherCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanAnotherCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the LinearLayout root itself; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_scan_another_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanAnotherCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a break, id holds the missing one.
    int id;
    // Lookup order is btnNo, then btnScanAnotherCard; if both are missing, only btnNo is reported,
    // because the first break skips the second check.
    missingId: {
      id = R.id.btnNo;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnScanAnotherCard;
      MaterialButton btnScanAnotherCard = ViewBindings.findChildViewById(rootView, id);
      if (btnScanAnotherCard == null) {
        break missingId;
      }

      // The cast makes a root that is not a LinearLayout fail with ClassCastException.
      return new DialogScanAnotherCardBinding((LinearLayout) rootView, btnNo, btnScanAnotherCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
