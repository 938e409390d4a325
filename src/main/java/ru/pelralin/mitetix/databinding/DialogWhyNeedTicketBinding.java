/*
 * Binds the dialog_why_need_ticket layout, whose root is a NestedScrollView. bind checks that
 * eleven child views exist, three ImageViews and eight TextViews, yet the binding stores only the
 * root. Callers that need one of those children must find it from getRoot themselves. Both inflate
 * overloads end in bind, so a layout missing any of the eleven ids yields an exception rather than
 * a binding.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelralin.mitetix.individual.R;

public final class DialogWhyNeedTicketBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Only the root is stored, and nothing here checks that its children exist; bind does that
   * before calling this constructor.
   */
  public DialogWhyNeedTicketBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhyNeedTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhyNeedTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the NestedScrollView itself because attachToRoot is false; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_why_need_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhyNeedTicketBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a break, id holds the missing one.
    int id;
    // Each of the eleven lookups guards presence only: a found view is dropped after its null
    // check, but a missing one still breaks out and makes bind throw. For example, with
    // ivPayTicket absent, inPressButton passes, the second check breaks, and the message names
    // ivPayTicket.
    missingId: {
      id = R.id.inPressButton;
      ImageView inPressButton = ViewBindings.findChildViewById(rootView, id);
      if (inPressButton == null) {
        break missingId;
      }

      id = R.id.ivPayTicket;
      ImageView ivPayTicket = ViewBindings.findChildViewById(rootView, id);
      if (ivPayTicket == null) {
        break missingId;
      }

      id = R.id.ivWritePurchasedTicket;
      ImageView ivWritePurchasedTicket = ViewBindings.findChildViewById(rootView, id);
      if (ivWritePurchasedTicket == null) {
        break missingId;
      }

      id = R.id.tvChoiceTariff;
      TextView tvChoiceTariff = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceTariff == null) {
        break missingId;
      }

      id = R.id.tvPayTicketText;
      TextView tvPayTicketText = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTicketText == null) {
        break missingId;
      }

      id = R.id.tvPayTicketTitle;
      TextView tvPayTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTicketTitle == null) {
        break missingId;
      }

      id = R.id.tvPressRoundedButton;
      TextView tvPressRoundedButton = ViewBindings.findChildViewById(rootView, id);
      if (tvPressRoundedButton == null) {
        break missingId;
      }

      id = R.id.tvTextWhyNeedTicket;
      TextView tvTextWhyNeedTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTextWhyNeedTicket == null) {
        break missingId;
      }

      id = R.id.tvTitleInstructionForBuyingTicket;
      TextView tvTitleInstructionForBuyingTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInstructionForBuyingTicket == null) {
        break missingId;
      }

      id = R.id.tvTitleWhyNeedTicket;
      TextView tvTitleWhyNeedTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWhyNeedTicket == null) {
        break missingId;
      }

      id = R.id.tvWritePurchasedTicketTitle;
      TextView tvWritePurchasedTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWritePurchasedTicketTitle == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass; the root must be a NestedScrollView, or the
      // cast throws ClassCastException.
      return new DialogWhyNeedTicketBinding((NestedScrollView) rootView);
    }
    // getResourceName converts the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
