/*
 * Binds the views of the fragment_order_processed layout to typed final fields, so callers reach
 * them without repeated lookups. Both inflate methods inflate the layout without attaching it, add
 * the root to a parent only when asked, and then call bind. bind can also be given a root that was
 * inflated elsewhere. bind looks up each required child by id in a fixed order and wraps the
 * loading indicator and three included invoice-item views in their own bindings. It throws on the
 * first id it cannot find, so a binding object only exists when every lookup succeeded.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.pelralin.mitetix.individual.R;

/**
 * Exposes only some of the views that bind checks for: two containers and three title texts must
 * exist in the layout but are not kept as fields.
 */
public final class FragmentOrderProcessedBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout's top-level element must be
   * one, or a ClassCastException is thrown.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView bottomContainer;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final MaterialButton downloadButton;

  @NonNull
  public final LinearLayout deliveryContainer;

  @NonNull
  public final CenterLoadingIndicatorBinding centerLoadingIndicator;

  /**
   * The three invoice-item fields share one binding type. Each is built from a different included
   * root that bind finds by its own id.
   */
  @NonNull
  public final RecyclerItemOrderInvoiceItemBinding deliveryItem;

  @NonNull
  public final RecyclerItemOrderInvoiceItemBinding organizationDataItem;

  @NonNull
  public final RecyclerItemOrderInvoiceItemBinding paymentItem;

  @NonNull
  public final RecyclerView invoicesList;

  @NonNull
  public final RecyclerView orderCardsList;

  @NonNull
  public final NestedScrollView scrollContentContainer;

  @NonNull
  public final TextView deliveryTitle;

  @NonNull
  public final TextView totalPriceValue;

  /**
   * Stores the arguments as given, with no null checks. Only bind guarantees that every view was
   * found, so a direct caller must supply each view itself.
   */
  public FragmentOrderProcessedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView bottomContainer, @NonNull MaterialButton continueButton,
      @NonNull MaterialButton downloadButton, @NonNull LinearLayout deliveryContainer,
      @NonNull CenterLoadingIndicatorBinding centerLoadingIndicator,
      @NonNull RecyclerItemOrderInvoiceItemBinding deliveryItem,
      @NonNull RecyclerItemOrderInvoiceItemBinding organizationDataItem,
      @NonNull RecyclerItemOrderInvoiceItemBinding paymentItem,
      @NonNull RecyclerView invoicesList, @NonNull RecyclerView orderCardsList,
      @NonNull NestedScrollView scrollContentContainer, @NonNull TextView deliveryTitle,
      @NonNull TextView totalPriceValue) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.continueButton = continueButton;
    this.downloadButton = downloadButton;
    this.deliveryContainer = deliveryContainer;
    this.centerLoadingIndicator = centerLoadingIndicator;
    this.deliveryItem = deliveryItem;
    this.organizationDataItem = organizationDataItem;
    this.paymentItem = paymentItem;
    this.invoicesList = invoicesList;
    this.orderCardsList = orderCardsList;
    this.scrollContentContainer = scrollContentContainer;
    this.deliveryTitle = deliveryTitle;
    this.totalPriceValue = totalPriceValue;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderProcessedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root from a container; use
    // the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderProcessedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater create matching
    // layout params, and the addView below does the attaching. As a result the returned view is
    // always the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.fragment_order_processed, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderProcessedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the view that failed.
    // Example: if bottomContainer and btnContinue are found but btnDownload is not, the block
    // exits with id equal to R.id.btnDownload, and no later ids are checked.
    missingId: {
      id = R.id.bottomContainer;
      // findChildViewById returns null when no view with that id exists under rootView; that null
      // is the only failure the block tests for.
      MaterialCardView bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      MaterialButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.deliveryContainer;
      LinearLayout deliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContainer == null) {
        break missingId;
      }

      id = R.id.includedCenterLoading;
      // The include is found by the id it carries in this layout. The nested binding then resolves
      // its own children under that view, not under rootView.
      View includedCenterLoading = ViewBindings.findChildViewById(rootView, id);
      if (includedCenterLoading == null) {
        break missingId;
      }
      CenterLoadingIndicatorBinding centerLoadingIndicator = CenterLoadingIndicatorBinding.bind(includedCenterLoading);

      id = R.id.includedDelivery;
      View includedDelivery = ViewBindings.findChildViewById(rootView, id);
      if (includedDelivery == null) {
        break missingId;
      }
      RecyclerItemOrderInvoiceItemBinding deliveryItem = RecyclerItemOrderInvoiceItemBinding.bind(includedDelivery);

      id = R.id.includedOrganizationData;
      View includedOrganizationData = ViewBindings.findChildViewById(rootView, id);
      if (includedOrganizationData == null) {
        break missingId;
      }
      RecyclerItemOrderInvoiceItemBinding organizationDataItem = RecyclerItemOrderInvoiceItemBinding.bind(includedOrganizationData);

      id = R.id.includedPayment;
      View includedPayment = ViewBindings.findChildViewById(rootView, id);
      if (includedPayment == null) {
        break missingId;
      }
      RecyclerItemOrderInvoiceItemBinding paymentItem = RecyclerItemOrderInvoiceItemBinding.bind(includedPayment);

      // This container and paymentContainer must be present for bind to succeed but are not passed
      // to the constructor.
      id = R.id.organizationDataContainer;
      LinearLayout organizationDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (organizationDataContainer == null) {
        break missingId;
      }

      id = R.id.paymentContainer;
      LinearLayout paymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainer == null) {
        break missingId;
      }

      id = R.id.rvInvoices;
      RecyclerView invoicesList = ViewBindings.findChildViewById(rootView, id);
      if (invoicesList == null) {
        break missingId;
      }

      id = R.id.rvOrderCards;
      RecyclerView orderCardsList = ViewBindings.findChildViewById(rootView, id);
      if (orderCardsList == null) {
        break missingId;
      }

      id = R.id.scrollContentContainer;
      NestedScrollView scrollContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContentContainer == null) {
        break missingId;
      }

      id = R.id.tvTitleDelivery;
      TextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      // This title, tvTitlePayment and tvTitleTotal are checked for presence only.
      id = R.id.tvTitleOrganizationData;
      TextView tvTitleOrganizationData = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOrganizationData == null) {
        break missingId;
      }

      id = R.id.tvTitlePayment;
      TextView tvTitlePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePayment == null) {
        break missingId;
      }

      id = R.id.tvTitleTotal;
      TextView tvTitleTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalPriceValue;
      TextView totalPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceValue == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast happens after all checks, so a
      // wrong root type fails here, not with a missing-view message.
      return new FragmentOrderProcessedBinding((ConstraintLayout) rootView, bottomContainer,
          continueButton, downloadButton, deliveryContainer, centerLoadingIndicator, deliveryItem,
          organizationDataItem, paymentItem, invoicesList, orderCardsList, scrollContentContainer,
          deliveryTitle, totalPriceValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable. Throwing means no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
