/*
 * Holds typed references to the views of the payment result screen. inflate loads
 * R.layout.fragment_payment_completed and passes the root to bind, which looks up each required
 * child by id in a fixed order. Many looked-up views, such as the dividers, guidelines, titles and
 * rounded images, are only required to exist and are not kept. The rest become public final
 * fields, and the included loading layout is wrapped in its own binding. The first missing id
 * stops the lookups and is reported through a NullPointerException. The root is kept as a
 * NestedScrollView.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.pelralin.mitetix.individual.R;

/**
 * Unlike the payment binding, the root here is a NestedScrollView, so getRoot and the final cast
 * in bind use that type.
 */
public final class FragmentPaymentCompletedBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * A ConstraintLayout Group, looked up by an id equal to the field name. The same holds for
   * groupPaymentDate.
   */
  @NonNull
  public final Group groupNotAvailableNfc;

  @NonNull
  public final Group groupPaymentDate;

  /**
   * Binding of the layout included under includeCenterLoading. Note the id differs in spelling
   * from includedCenterLoading on the payment screen.
   */
  @NonNull
  public final CenterLoadingIndicatorBinding includeCenterLoading;

  /**
   * Typed as TextView rather than a button class, while the positive action is a MaterialButton.
   * Changing its view class in the layout requires changing this type and the lookup together.
   */
  @NonNull
  public final TextView negativeActionButton;

  @NonNull
  public final MaterialButton positiveActionButton;

  @NonNull
  public final TextView tvDatePaymentValue;

  @NonNull
  public final TextView tvOrderValue;

  @NonNull
  public final TextView tvPaymentFailedTitle;

  @NonNull
  public final TextView tvPaymentTypeValue;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRecipientValue;

  @NonNull
  public final TextView tvTariffName;

  @NonNull
  public final TextView tvWriteDownPurchasedTicket;

  /**
   * Stores the references unchecked. The argument order must match the call at the end of bind.
   */
  public FragmentPaymentCompletedBinding(@NonNull NestedScrollView rootView,
      @NonNull Group groupNotAvailableNfc, @NonNull Group groupPaymentDate,
      @NonNull CenterLoadingIndicatorBinding includeCenterLoading,
      @NonNull TextView negativeActionButton, @NonNull MaterialButton positiveActionButton,
      @NonNull TextView tvDatePaymentValue, @NonNull TextView tvOrderValue,
      @NonNull TextView tvPaymentFailedTitle, @NonNull TextView tvPaymentTypeValue,
      @NonNull TextView tvPrice, @NonNull TextView tvRecipientValue, @NonNull TextView tvTariffName,
      @NonNull TextView tvWriteDownPurchasedTicket) {
    this.rootView = rootView;
    this.groupNotAvailableNfc = groupNotAvailableNfc;
    this.groupPaymentDate = groupPaymentDate;
    this.includeCenterLoading = includeCenterLoading;
    this.negativeActionButton = negativeActionButton;
    this.positiveActionButton = positiveActionButton;
    this.tvDatePaymentValue = tvDatePaymentValue;
    this.tvOrderValue = tvOrderValue;
    this.tvPaymentFailedTitle = tvPaymentFailedTitle;
    this.tvPaymentTypeValue = tvPaymentTypeValue;
    this.tvPrice = tvPrice;
    this.tvRecipientValue = tvRecipientValue;
    this.tvTariffName = tvTariffName;
    this.tvWriteDownPurchasedTicket = tvWriteDownPurchasedTicket;
  }

  /**
   * Returns the view given to bind, typed as NestedScrollView because bind casts it.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens through addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing view throws with root already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentCompletedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // constraintLayout is fetched only to require that the id exists. Its result is dropped
      // after the check, as are the results for the dividers, dotLine, guidelines, rounded images
      // and title texts below.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Dividers are fetched as plain View, so any view class under these ids passes the check.
      id = R.id.dividerOrder;
      View dividerOrder = ViewBindings.findChildViewById(rootView, id);
      if (dividerOrder == null) {
        break missingId;
      }

      id = R.id.dividerPaymentType;
      View dividerPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (dividerPaymentType == null) {
        break missingId;
      }

      id = R.id.dividerRecipient;
      View dividerRecipient = ViewBindings.findChildViewById(rootView, id);
      if (dividerRecipient == null) {
        break missingId;
      }

      id = R.id.dotLine;
      ImageView dotLine = ViewBindings.findChildViewById(rootView, id);
      if (dotLine == null) {
        break missingId;
      }

      id = R.id.groupNotAvailableNfc;
      Group groupNotAvailableNfc = ViewBindings.findChildViewById(rootView, id);
      if (groupNotAvailableNfc == null) {
        break missingId;
      }

      id = R.id.groupPaymentDate;
      Group groupPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (groupPaymentDate == null) {
        break missingId;
      }

      // If a view with this id exists but is not a Guideline, the typed assignment throws
      // ClassCastException instead of reaching the missing-view exception.
      id = R.id.guidelineCardEnd;
      Guideline guidelineCardEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCardEnd == null) {
        break missingId;
      }

      id = R.id.guidelineCardStart;
      Guideline guidelineCardStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCardStart == null) {
        break missingId;
      }

      id = R.id.includeCenterLoading;
      View includeCenterLoading = ViewBindings.findChildViewById(rootView, id);
      if (includeCenterLoading == null) {
        break missingId;
      }
      // The included layout's own bind runs at once, so anything it throws propagates before later
      // ids are checked.
      CenterLoadingIndicatorBinding binding_includeCenterLoading = CenterLoadingIndicatorBinding.bind(includeCenterLoading);

      id = R.id.ivRoundedLeft;
      ImageView ivRoundedLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivRoundedLeft == null) {
        break missingId;
      }

      id = R.id.ivRoundedRight;
      ImageView ivRoundedRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRoundedRight == null) {
        break missingId;
      }

      id = R.id.negativeActionButton;
      TextView negativeActionButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeActionButton == null) {
        break missingId;
      }

      id = R.id.positiveActionButton;
      MaterialButton positiveActionButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveActionButton == null) {
        break missingId;
      }

      // Title texts are required but not stored; only the matching value texts are kept as fields.
      id = R.id.tvDatePaymentTitle;
      TextView tvDatePaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePaymentTitle == null) {
        break missingId;
      }

      id = R.id.tvDatePaymentValue;
      TextView tvDatePaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePaymentValue == null) {
        break missingId;
      }

      id = R.id.tvOrderTitle;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderValue;
      TextView tvOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderValue == null) {
        break missingId;
      }

      id = R.id.tvPaymentFailedTitle;
      TextView tvPaymentFailedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentFailedTitle == null) {
        break missingId;
      }

      id = R.id.tvPaymentTypeTitle;
      TextView tvPaymentTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvPaymentTypeValue;
      TextView tvPaymentTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTypeValue == null) {
        break missingId;
      }

      // tvPhoneDoesNotHaveNfcModule and tvYouCanRecordTicketCardTerminals are also checked for
      // presence only and not stored.
      id = R.id.tvPhoneDoesNotHaveNfcModule;
      TextView tvPhoneDoesNotHaveNfcModule = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneDoesNotHaveNfcModule == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRecipientTitle;
      TextView tvRecipientTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientTitle == null) {
        break missingId;
      }

      id = R.id.tvRecipientValue;
      TextView tvRecipientValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientValue == null) {
        break missingId;
      }

      id = R.id.tvTariffName;
      TextView tvTariffName = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffName == null) {
        break missingId;
      }

      id = R.id.tvWriteDownPurchasedTicket;
      TextView tvWriteDownPurchasedTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteDownPurchasedTicket == null) {
        break missingId;
      }

      id = R.id.tvYouCanRecordTicketCardTerminals;
      TextView tvYouCanRecordTicketCardTerminals = ViewBindings.findChildViewById(rootView, id);
      if (tvYouCanRecordTicketCardTerminals == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; any other root type fails with
      // ClassCastException after every lookup has passed.
      return new FragmentPaymentCompletedBinding((NestedScrollView) rootView,
          groupNotAvailableNfc, groupPaymentDate, binding_includeCenterLoading,
          negativeActionButton, positiveActionButton, tvDatePaymentValue, tvOrderValue,
          tvPaymentFailedTitle, tvPaymentTypeValue, tvPrice, tvRecipientValue, tvTariffName,
          tvWriteDownPurchasedTicket);
    }
    // id holds the last id assigned before the break, and getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
