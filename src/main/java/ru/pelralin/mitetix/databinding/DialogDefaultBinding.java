/*
 * Gives typed access to the views of the dialog_default layout, so callers do not have to look
 * each one up by id. Both inflate variants build the view tree and pass its root to bind. bind
 * finds every required child by id and builds the binding only when all of them are present.
 * Otherwise it throws and names the first id it could not find.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.pelralin.mitetix.individual.R;

public final class DialogDefaultBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView tariffNameText;

  @NonNull
  public final TextView tariffTitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views without checking them; bind is the path that ensures each one was found under
   * rootView.
   */
  public DialogDefaultBinding(@NonNull MaterialCardView rootView, @NonNull TextView cancelText,
      @NonNull TextView messageText, @NonNull TextView okText, @NonNull TextView tariffNameText,
      @NonNull TextView tariffTitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.messageText = messageText;
    this.okText = okText;
    this.tariffNameText = tariffNameText;
    this.tariffTitleText = tariffTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater returns the parent instead of the
    // inflated root, and bind must receive the root. A non-null parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.dialog_default, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefaultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the earliest is
      // reported. For example, with tvMessage and tvTitle both missing, the message names
      // tvMessage.
      id = R.id.tvCancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.tvTariffName;
      TextView tariffNameText = ViewBindings.findChildViewById(rootView, id);
      if (tariffNameText == null) {
        break missingId;
      }

      id = R.id.tvTariffTitle;
      TextView tariffTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tariffTitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The layout root must be a MaterialCardView; any other root type makes this cast throw
      // ClassCastException.
      return new DialogDefaultBinding((MaterialCardView) rootView, cancelText, messageText, okText,
          tariffNameText, tariffTitleText, titleText);
    }
    // getResourceName expands the numeric id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
