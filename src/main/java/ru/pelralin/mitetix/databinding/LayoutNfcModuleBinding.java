/*
 * Binds the NFC status layout, exposing a card view, a status icon and two status texts under a
 * LinearLayout root. inflate builds R.layout.layout_nfc_module and calls bind. bind looks up the
 * children by id in a fixed order and throws, naming the first one it cannot find. The fields are
 * set once and never change.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.pelralin.mitetix.individual.R;

public final class LayoutNfcModuleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardViewNfcStatus;

  @NonNull
  public final ImageView ivNfcStatusIcon;

  @NonNull
  public final TextView tvCompatibilityStatus;

  @NonNull
  public final TextView tvNfcStatus;

  /**
   * The constructor trusts its arguments; bind is where presence is verified.
   */
  public LayoutNfcModuleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardViewNfcStatus, @NonNull ImageView ivNfcStatusIcon,
      @NonNull TextView tvCompatibilityStatus, @NonNull TextView tvNfcStatus) {
    this.rootView = rootView;
    this.cardViewNfcStatus = cardViewNfcStatus;
    this.ivNfcStatusIcon = ivNfcStatusIcon;
    this.tvCompatibilityStatus = tvCompatibilityStatus;
    this.tvNfcStatus = tvNfcStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNfcModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNfcModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters; attaching is done
    // explicitly when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_nfc_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNfcModuleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that the error names the missing view.
    int id;
    // Each null lookup breaks out of this block to the exception below, with id naming the view
    // that failed.
    missingId: {
      id = R.id.cardViewNfcStatus;
      MaterialCardView cardViewNfcStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNfcStatus == null) {
        break missingId;
      }

      id = R.id.ivNfcStatusIcon;
      ImageView ivNfcStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNfcStatusIcon == null) {
        break missingId;
      }

      id = R.id.tvCompatibilityStatus;
      TextView tvCompatibilityStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCompatibilityStatus == null) {
        break missingId;
      }

      // tvConnectExternalViaBluetooth has to exist for bind to succeed, though the binding exposes
      // no field for it.
      id = R.id.tvConnectExternalViaBluetooth;
      TextView tvConnectExternalViaBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectExternalViaBluetooth == null) {
        break missingId;
      }

      id = R.id.tvNfcStatus;
      TextView tvNfcStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNfcStatus == null) {
        break missingId;
      }

      // Four of the five children checked are passed on. The cast requires the root to be a
      // LinearLayout.
      return new LayoutNfcModuleBinding((LinearLayout) rootView, cardViewNfcStatus, ivNfcStatusIcon,
          tvCompatibilityStatus, tvNfcStatus);
    }
    // The numeric id is converted to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
