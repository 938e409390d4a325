/*
 * Holds typed references to the payment screen's views. inflate loads R.layout.fragment_payment
 * and hands the root to bind, which looks up each required child by id in a fixed order and stops
 * at the first one that is absent. Most found views become public final fields, the two included
 * layouts are wrapped in their own binding objects, and one container is only checked for
 * presence. If any lookup fails, bind throws a NullPointerException naming the missing resource,
 * so a binding returned by bind has no null field. getRoot returns the ConstraintLayout that bind
 * was given.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import ru.pelralin.mitetix.individual.R;
import ru.pelralin.mitetix.views.DelayAutoCompleteTextView;

/**
 * Each field is set once in the constructor. bind is the path that checks every view before
 * calling the constructor; calling the public constructor directly skips those checks.
 */
public final class FragmentPaymentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the id btnPay, not payButton. Several field names here differ from their layout
   * ids, so search the layout by the id used in bind.
   */
  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final ImageButton readCardButton;

  @NonNull
  public final DelayAutoCompleteTextView cardNumberInput;

  /**
   * Found under the id checkboxSendCheckToEmail.
   */
  @NonNull
  public final MaterialCheckBox sendCheckToEmailCheckBox;

  @NonNull
  public final NestedScrollView controlsSection;

  /**
   * Found under the id etEmail.
   */
  @NonNull
  public final EditText emailEditText;

  /**
   * Binding of the layout included under includedCenterLoading, built by
   * CenterLoadingIndicatorBinding.bind on that included root, so its views are reached through
   * this object rather than through fields here.
   */
  @NonNull
  public final CenterLoadingIndicatorBinding center;

  /**
   * Binding of the layout included under includedInputAmountContainer, built the same way as
   * center.
   */
  @NonNull
  public final LayoutInputAmountBinding inputAmountContainer;

  @NonNull
  public final ShapeableImageView ivTariff;

  @NonNull
  public final LinearLayout paymentMethodContainer;

  @NonNull
  public final CircularProgressBar progressBarCardNumber;

  @NonNull
  public final LinearLayout tariffContainer;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvHintEnterCardNumberOrScan;

  /**
   * Its id is tv_inability_info, with underscores, unlike the camel-case ids around it.
   */
  @NonNull
  public final TextView tvInabilityInfo;

  @NonNull
  public final TextView tvSendCheckToEmail;

  @NonNull
  public final TextView tvTariffName;

  @NonNull
  public final TextView tvTitleTotal;

  @NonNull
  public final TextView tvTotalPriceValue;

  /**
   * Stores the references as given without any checks. The argument order must match the call at
   * the end of bind.
   */
  public FragmentPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton payButton,
      @NonNull ImageButton readCardButton, @NonNull DelayAutoCompleteTextView cardNumberInput,
      @NonNull MaterialCheckBox sendCheckToEmailCheckBox, @NonNull NestedScrollView controlsSection,
      @NonNull EditText emailEditText, @NonNull CenterLoadingIndicatorBinding center,
      @NonNull LayoutInputAmountBinding inputAmountContainer, @NonNull ShapeableImageView ivTariff,
      @NonNull LinearLayout paymentMethodContainer, @NonNull CircularProgressBar progressBarCardNumber,
      @NonNull LinearLayout tariffContainer, @NonNull TextView tvEmailTitle,
      @NonNull TextView tvHintEnterCardNumberOrScan, @NonNull TextView tvInabilityInfo,
      @NonNull TextView tvSendCheckToEmail, @NonNull TextView tvTariffName, @NonNull TextView tvTitleTotal,
      @NonNull TextView tvTotalPriceValue) {
    this.rootView = rootView;
    this.payButton = payButton;
    this.readCardButton = readCardButton;
    this.cardNumberInput = cardNumberInput;
    this.sendCheckToEmailCheckBox = sendCheckToEmailCheckBox;
    this.controlsSection = controlsSection;
    this.emailEditText = emailEditText;
    this.center = center;
    this.inputAmountContainer = inputAmountContainer;
    this.ivTariff = ivTariff;
    this.paymentMethodContainer = paymentMethodContainer;
    this.progressBarCardNumber = progressBarCardNumber;
    this.tariffContainer = tariffContainer;
    this.tvEmailTitle = tvEmailTitle;
    this.tvHintEnterCardNumberOrScan = tvHintEnterCardNumberOrScan;
    this.tvInabilityInfo = tvInabilityInfo;
    this.tvSendCheckToEmail = tvSendCheckToEmail;
    this.tvTariffName = tvTariffName;
    this.tvTitleTotal = tvTitleTotal;
    this.tvTotalPriceValue = tvTotalPriceValue;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout because bind casts
   * it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it. Passing false
    // keeps the inflater from attaching, so attaching is done below only on request and happens
    // once.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view still throws even though root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on a break, it still holds the id that failed.
      // For example, if btnPay is found but btnReadCard is not, the exception names btnReadCard
      // and no later id is checked.
      id = R.id.btnPay;
      MaterialButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.btnReadCard;
      ImageButton readCardButton = ViewBindings.findChildViewById(rootView, id);
      if (readCardButton == null) {
        break missingId;
      }

      // cardNumberContainer is looked up only to require its presence. It is not passed to the
      // constructor.
      id = R.id.cardNumberContainer;
      ConstraintLayout cardNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberContainer == null) {
        break missingId;
      }

      id = R.id.cardNumberInput;
      DelayAutoCompleteTextView cardNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInput == null) {
        break missingId;
      }

      id = R.id.checkboxSendCheckToEmail;
      MaterialCheckBox sendCheckToEmailCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sendCheckToEmailCheckBox == null) {
        break missingId;
      }

      id = R.id.controlsSection;
      NestedScrollView controlsSection = ViewBindings.findChildViewById(rootView, id);
      if (controlsSection == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.includedCenterLoading;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }
      // The included layout's own bind runs at once, so anything it throws propagates before the
      // remaining ids here are checked.
      CenterLoadingIndicatorBinding centerBinding = CenterLoadingIndicatorBinding.bind(center);

      id = R.id.includedInputAmountContainer;
      View inputAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputAmountContainer == null) {
        break missingId;
      }
      // Same as center: the included root is wrapped immediately after its presence check.
      LayoutInputAmountBinding inputAmountContainerBinding = LayoutInputAmountBinding.bind(inputAmountContainer);

      id = R.id.ivTariff;
      ShapeableImageView ivTariff = ViewBindings.findChildViewById(rootView, id);
      if (ivTariff == null) {
        break missingId;
      }

      id = R.id.paymentMethodContainer;
      LinearLayout paymentMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodContainer == null) {
        break missingId;
      }

      id = R.id.progressBarCardNumber;
      CircularProgressBar progressBarCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCardNumber == null) {
        break missingId;
      }

      id = R.id.tariffContainer;
      LinearLayout tariffContainer = ViewBindings.findChildViewById(rootView, id);
      if (tariffContainer == null) {
        break missingId;
      }

      id = R.id.tvEmailTitle;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvHintEnterCardNumberOrScan;
      TextView tvHintEnterCardNumberOrScan = ViewBindings.findChildViewById(rootView, id);
      if (tvHintEnterCardNumberOrScan == null) {
        break missingId;
      }

      id = R.id.tv_inability_info;
      TextView tvInabilityInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInabilityInfo == null) {
        break missingId;
      }

      id = R.id.tvSendCheckToEmail;
      TextView tvSendCheckToEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCheckToEmail == null) {
        break missingId;
      }

      id = R.id.tvTariffName;
      TextView tvTariffName = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffName == null) {
        break missingId;
      }

      id = R.id.tvTitleTotal;
      TextView tvTitleTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalPriceValue;
      TextView tvTotalPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceValue == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other root type fails
      // with ClassCastException, and only after all lookups have succeeded.
      return new FragmentPaymentBinding((ConstraintLayout) rootView, payButton, readCardButton,
          cardNumberInput, sendCheckToEmailCheckBox, controlsSection, emailEditText, centerBinding,
          inputAmountContainerBinding, ivTariff, paymentMethodContainer, progressBarCardNumber,
          tariffContainer, tvEmailTitle, tvHintEnterCardNumberOrScan, tvInabilityInfo,
          tvSendCheckToEmail, tvTariffName, tvTitleTotal, tvTotalPriceValue);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
