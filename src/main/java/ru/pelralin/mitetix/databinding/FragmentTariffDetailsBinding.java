/*
 * Gives the tariff details screen typed access to its action buttons, zone buttons, transport
 * icons, price and description texts, constraint groups and scrolling bottom sheet, all inside a
 * CoordinatorLayout root. Both inflate methods create the layout and delegate to bind. bind
 * resolves more than two dozen children by ID in a fixed order and aborts at the first absent one,
 * throwing with that ID's resource name. Only fully resolved trees produce an instance, and its
 * fields never change.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.pelralin.mitetix.individual.R;

public final class FragmentTariffDetailsBinding implements ViewBinding {
  /**
   * The root type is CoordinatorLayout here, unlike the ConstraintLayout roots of sibling
   * bindings. Both getRoot and the cast in bind depend on this type.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Card that holds the bottom actions; it must exist in the layout for bind to succeed.
   */
  @NonNull
  public final MaterialCardView bottomActionContainer;

  @NonNull
  public final MaterialButton btnBuyTicket;

  @NonNull
  public final MaterialButton btnRecordTicketNow;

  @NonNull
  public final MaterialButton btnSelectTerminalForRecord;

  @NonNull
  public final MaterialButton btnZoneA;

  @NonNull
  public final MaterialButton btnZoneB;

  /**
   * A ConstraintLayout Group is a helper that refers to other views by ID. Changing its visibility
   * applies to every view it references, so one call can show or hide the whole buy-ticket block.
   */
  @NonNull
  public final Group buyTicketContainer;

  /**
   * Scroll container for the sheet content. It is typed as NestedScrollView, so the layout element
   * with this ID must be one, or the typed lookup fails with ClassCastException.
   */
  @NonNull
  public final NestedScrollView contentBottomSheet;

  @NonNull
  public final Group groupContentTariffOutdated;

  @NonNull
  public final Group groupContentTariffZone;

  @NonNull
  public final ImageView ivBus;

  @NonNull
  public final ImageView ivMapZone;

  @NonNull
  public final ImageView ivMetro;

  @NonNull
  public final ImageView ivMonorail;

  @NonNull
  public final ImageView ivTram;

  @NonNull
  public final ImageView ivTrolleybus;

  @NonNull
  public final TextView tvActiveTicket;

  @NonNull
  public final TextView tvInActiveTicket;

  @NonNull
  public final TextView tvInstructionForRecordOnTerminal;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvReturnTicket;

  @NonNull
  public final TextView tvTariffDescription;

  @NonNull
  public final TextView tvTariffName;

  /**
   * Stores the 24 child references and the root without checks. Many parameters share a type (five
   * MaterialButton, six ImageView, eight TextView), so the call order in bind is the only thing
   * keeping each field tied to the right view.
   */
  public FragmentTariffDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView bottomActionContainer, @NonNull MaterialButton btnBuyTicket,
      @NonNull MaterialButton btnRecordTicketNow,
      @NonNull MaterialButton btnSelectTerminalForRecord, @NonNull MaterialButton btnZoneA,
      @NonNull MaterialButton btnZoneB, @NonNull Group buyTicketContainer,
      @NonNull NestedScrollView contentBottomSheet, @NonNull Group groupContentTariffOutdated,
      @NonNull Group groupContentTariffZone, @NonNull ImageView ivBus,
      @NonNull ImageView ivMapZone, @NonNull ImageView ivMetro, @NonNull ImageView ivMonorail,
      @NonNull ImageView ivTram, @NonNull ImageView ivTrolleybus, @NonNull TextView tvActiveTicket,
      @NonNull TextView tvInActiveTicket,
      @NonNull TextView tvInstructionForRecordOnTerminal, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceTitle, @NonNull TextView tvReturnTicket,
      @NonNull TextView tvTariffDescription, @NonNull TextView tvTariffName) {
    this.rootView = rootView;
    this.bottomActionContainer = bottomActionContainer;
    this.btnBuyTicket = btnBuyTicket;
    this.btnRecordTicketNow = btnRecordTicketNow;
    this.btnSelectTerminalForRecord = btnSelectTerminalForRecord;
    this.btnZoneA = btnZoneA;
    this.btnZoneB = btnZoneB;
    this.buyTicketContainer = buyTicketContainer;
    this.contentBottomSheet = contentBottomSheet;
    this.groupContentTariffOutdated = groupContentTariffOutdated;
    this.groupContentTariffZone = groupContentTariffZone;
    this.ivBus = ivBus;
    this.ivMapZone = ivMapZone;
    this.ivMetro = ivMetro;
    this.ivMonorail = ivMonorail;
    this.ivTram = ivTram;
    this.ivTrolleybus = ivTrolleybus;
    this.tvActiveTicket = tvActiveTicket;
    this.tvInActiveTicket = tvInActiveTicket;
    this.tvInstructionForRecordOnTerminal = tvInstructionForRecordOnTerminal;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvReturnTicket = tvReturnTicket;
    this.tvTariffDescription = tvTariffDescription;
    this.tvTariffName = tvTariffName;
  }

  /**
   * Covariant return: callers get the CoordinatorLayout type directly, with no cast, while the
   * ViewBinding contract only asks for a View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTariffDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTariffDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root instead of parent. Attaching is then done
    // explicitly, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tariff_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTariffDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The block ends in a return, so control reaches the code after it only through a break. At
    // that point id holds the ID of the first child that was not found.
    missingId: {
      id = R.id.bottomActionContainer;
      MaterialCardView bottomActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionContainer == null) {
        break missingId;
      }

      id = R.id.btnBuyTicket;
      MaterialButton btnBuyTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyTicket == null) {
        break missingId;
      }

      id = R.id.btnRecordTicketNow;
      MaterialButton btnRecordTicketNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordTicketNow == null) {
        break missingId;
      }

      id = R.id.btnSelectTerminalForRecord;
      MaterialButton btnSelectTerminalForRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectTerminalForRecord == null) {
        break missingId;
      }

      id = R.id.btnZoneA;
      MaterialButton btnZoneA = ViewBindings.findChildViewById(rootView, id);
      if (btnZoneA == null) {
        break missingId;
      }

      id = R.id.btnZoneB;
      MaterialButton btnZoneB = ViewBindings.findChildViewById(rootView, id);
      if (btnZoneB == null) {
        break missingId;
      }

      id = R.id.buyTicketContainer;
      // Group is looked up like any child view. A layout lacking the group's ID fails here even
      // when every view the group refers to is present.
      Group buyTicketContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyTicketContainer == null) {
        break missingId;
      }

      id = R.id.contentBottomSheet;
      NestedScrollView contentBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (contentBottomSheet == null) {
        break missingId;
      }

      id = R.id.groupContentTariffOutdated;
      Group groupContentTariffOutdated = ViewBindings.findChildViewById(rootView, id);
      if (groupContentTariffOutdated == null) {
        break missingId;
      }

      id = R.id.groupContentTariffZone;
      Group groupContentTariffZone = ViewBindings.findChildViewById(rootView, id);
      if (groupContentTariffZone == null) {
        break missingId;
      }

      // A Guideline is a zero-size helper view in ConstraintLayout, but its ID is still checked as
      // a required child, so removing it from the layout makes bind throw.
      id = R.id.guidelineMiddle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = R.id.ivBus;
      ImageView ivBus = ViewBindings.findChildViewById(rootView, id);
      if (ivBus == null) {
        break missingId;
      }

      id = R.id.ivMapZone;
      ImageView ivMapZone = ViewBindings.findChildViewById(rootView, id);
      if (ivMapZone == null) {
        break missingId;
      }

      id = R.id.ivMetro;
      ImageView ivMetro = ViewBindings.findChildViewById(rootView, id);
      if (ivMetro == null) {
        break missingId;
      }

      id = R.id.ivMonorail;
      ImageView ivMonorail = ViewBindings.findChildViewById(rootView, id);
      if (ivMonorail == null) {
        break missingId;
      }

      id = R.id.ivTram;
      ImageView ivTram = ViewBindings.findChildViewById(rootView, id);
      if (ivTram == null) {
        break missingId;
      }

      id = R.id.ivTrolleybus;
      ImageView ivTrolleybus = ViewBindings.findChildViewById(rootView, id);
      if (ivTrolleybus == null) {
        break missingId;
      }

      // The transport-icon container is checked after the six icon lookups. The icons are matched
      // by ID from the root rather than through this container, so their position in the tree does
      // not matter.
      id = R.id.transportTypesContainer;
      LinearLayout transportTypesContainer = ViewBindings.findChildViewById(rootView, id);
      if (transportTypesContainer == null) {
        break missingId;
      }

      id = R.id.tvActiveTicket;
      TextView tvActiveTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTicket == null) {
        break missingId;
      }

      id = R.id.tvInActiveTicket;
      TextView tvInActiveTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvInActiveTicket == null) {
        break missingId;
      }

      id = R.id.tvInstructionForRecordOnTerminal;
      TextView tvInstructionForRecordOnTerminal = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionForRecordOnTerminal == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceTitle;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvReturnTicket;
      TextView tvReturnTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnTicket == null) {
        break missingId;
      }

      id = R.id.tvTariffDescription;
      TextView tvTariffDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffDescription == null) {
        break missingId;
      }

      id = R.id.tvTariffName;
      TextView tvTariffName = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffName == null) {
        break missingId;
      }

      // The four title texts from here to the end of the chain are required for bind to succeed,
      // and the order of lookups decides which missing ID is reported first.
      id = R.id.tvTitleDescription;
      TextView tvTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDescription == null) {
        break missingId;
      }

      id = R.id.tvTitleTicket;
      TextView tvTitleTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTicket == null) {
        break missingId;
      }

      id = R.id.tvTitleTransportTypes;
      TextView tvTitleTransportTypes = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTransportTypes == null) {
        break missingId;
      }

      id = R.id.tvTitleWhereUsed;
      TextView tvTitleWhereUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWhereUsed == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after every lookup has passed. A root of another
      // type therefore surfaces as ClassCastException rather than as the missing-view exception.
      return new FragmentTariffDetailsBinding((CoordinatorLayout) rootView, bottomActionContainer,
          btnBuyTicket, btnRecordTicketNow, btnSelectTerminalForRecord, btnZoneA, btnZoneB,
          buyTicketContainer, contentBottomSheet, groupContentTariffOutdated, groupContentTariffZone,
          ivBus, ivMapZone, ivMetro, ivMonorail, ivTram, ivTrolleybus, tvActiveTicket,
          tvInActiveTicket, tvInstructionForRecordOnTerminal, tvPrice, tvPriceTitle, tvReturnTicket,
          tvTariffDescription, tvTariffName);
    }
    // Reached only through a break. For example, a layout lacking tvTitleWhereUsed passes all
    // earlier checks, then ends here with id set to R.id.tvTitleWhereUsed, and the thrown
    // NullPointerException message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
