/*
 * Holds typed references to the views of the dialog_record_ticket layout, so callers can reach its
 * buttons, containers and text views without doing their own id lookups. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each required child by id in a fixed
 * order, wraps the included scan-card view in its own binding, and only then calls the
 * constructor, which just stores what bind found. If any required id is absent under the root,
 * bind throws instead of returning a binding, so a binding obtained from bind has every field set.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.pelralin.mitetix.individual.R;

public final class DialogRecordTicketBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the given root to FrameLayout, so a
   * root of any other type fails there with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnCancelRecordTicket;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialButton btnRepeat;

  @NonNull
  public final MaterialButton btnSelectTerminalForRecord;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ConstraintLayout errorContainer;

  /**
   * This field holds the nested binding for the included scan-card layout rather than a raw view,
   * so that layout's children are reached through this object.
   */
  @NonNull
  public final LayoutWriteCardBinding includeScanCard;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivProcessRecord;

  @NonNull
  public final TextView tvCompleteRecordedTicket;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvErrorValue;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProcessRecordTicket;

  @NonNull
  public final TextView tvReturnTicket;

  @NonNull
  public final TextView tvTariffName;

  @NonNull
  public final TextView tvYouCanContactSupport;

  /**
   * Stores the given views as they are and checks nothing itself; bind is the path that confirms
   * each view exists before calling it.
   */
  public DialogRecordTicketBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnCancelRecordTicket, @NonNull MaterialButton btnDone,
      @NonNull MaterialButton btnRepeat, @NonNull MaterialButton btnSelectTerminalForRecord,
      @NonNull ConstraintLayout contentContainer, @NonNull ConstraintLayout errorContainer,
      @NonNull LayoutWriteCardBinding includeScanCard, @NonNull ImageView ivError,
      @NonNull ImageView ivProcessRecord, @NonNull TextView tvCompleteRecordedTicket,
      @NonNull TextView tvErrorTitle, @NonNull TextView tvErrorValue, @NonNull TextView tvPrice,
      @NonNull TextView tvProcessRecordTicket, @NonNull TextView tvReturnTicket,
      @NonNull TextView tvTariffName, @NonNull TextView tvYouCanContactSupport) {
    this.rootView = rootView;
    this.btnCancelRecordTicket = btnCancelRecordTicket;
    this.btnDone = btnDone;
    this.btnRepeat = btnRepeat;
    this.btnSelectTerminalForRecord = btnSelectTerminalForRecord;
    this.contentContainer = contentContainer;
    this.errorContainer = errorContainer;
    this.includeScanCard = includeScanCard;
    this.ivError = ivError;
    this.ivProcessRecord = ivProcessRecord;
    this.tvCompleteRecordedTicket = tvCompleteRecordedTicket;
    this.tvErrorTitle = tvErrorTitle;
    this.tvErrorValue = tvErrorValue;
    this.tvPrice = tvPrice;
    this.tvProcessRecordTicket = tvProcessRecordTicket;
    this.tvReturnTicket = tvReturnTicket;
    this.tvTariffName = tvTariffName;
    this.tvYouCanContactSupport = tvYouCanContactSupport;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because the inflater then returns the layout's
    // own root rather than the parent, and bind needs that root; a given parent still supplies
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_record_ticket, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordTicketBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a break, id holds the missing one.
    int id;
    // Lookups stop at the first failure, so only one id is ever reported. For example, if
    // btnCancelRecordTicket and btnDone exist but btnRepeat does not, the third check breaks with
    // id set to R.id.btnRepeat, and no later view is looked up.
    missingId: {
      id = R.id.btnCancelRecordTicket;
      MaterialButton btnCancelRecordTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRecordTicket == null) {
        break missingId;
      }

      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnRepeat;
      MaterialButton btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.btnSelectTerminalForRecord;
      MaterialButton btnSelectTerminalForRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectTerminalForRecord == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.includeScanCard;
      View includeScanCard = ViewBindings.findChildViewById(rootView, id);
      if (includeScanCard == null) {
        break missingId;
      }
      // The include is bound right after its null check, so the nested binding's own lookups run
      // before the remaining children here are checked.
      LayoutWriteCardBinding binding_includeScanCard = LayoutWriteCardBinding.bind(includeScanCard);

      id = R.id.ivError;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ivProcessRecord;
      ImageView ivProcessRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessRecord == null) {
        break missingId;
      }

      // recordTextStateContainer is required, so its absence makes bind throw, yet it is not
      // passed to the constructor and has no field.
      id = R.id.recordTextStateContainer;
      FrameLayout recordTextStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordTextStateContainer == null) {
        break missingId;
      }

      id = R.id.tvCompleteRecordedTicket;
      TextView tvCompleteRecordedTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteRecordedTicket == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.tvErrorValue;
      TextView tvErrorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorValue == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProcessRecordTicket;
      TextView tvProcessRecordTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessRecordTicket == null) {
        break missingId;
      }

      id = R.id.tvReturnTicket;
      TextView tvReturnTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnTicket == null) {
        break missingId;
      }

      id = R.id.tvTariffName;
      TextView tvTariffName = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffName == null) {
        break missingId;
      }

      id = R.id.tvYouCanContactSupport;
      TextView tvYouCanContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvYouCanContactSupport == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeed; the cast requires the root to be a FrameLayout
      // and throws ClassCastException otherwise.
      return new DialogRecordTicketBinding((FrameLayout) rootView, btnCancelRecordTicket, btnDone,
          btnRepeat, btnSelectTerminalForRecord, contentContainer, errorContainer,
          binding_includeScanCard, ivError, ivProcessRecord, tvCompleteRecordedTicket, tvErrorTitle,
          tvErrorValue, tvPrice, tvProcessRecordTicket, tvReturnTicket, tvTariffName,
          tvYouCanContactSupport);
    }
    // getResourceName turns the failing numeric id into its full resource name, so the message
    // identifies the view, for example one ending in btnRepeat in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
