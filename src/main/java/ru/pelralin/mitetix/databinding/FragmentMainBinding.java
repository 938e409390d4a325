/*
 * Binds the views of the fragment_main layout, whose root is a NestedScrollView, into one object
 * with a typed final field for each exposed view. inflate builds the tree and hands its root to
 * bind, which looks up every required child by id in a fixed order, binds three included layouts
 * through their own binding classes, and only then calls the constructor. Several views are
 * required to exist but are not kept, so the layout's structure is checked even where no reference
 * is exposed. If any lookup fails, bind throws a NullPointerException naming the first missing id
 * and returns nothing.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import ru.pelralin.mitetix.individual.R;

/**
 * Keeps final references to the screen's buttons, cards, ConstraintLayout groups, lists and
 * included layouts; each instance belongs to exactly one view tree, the one passed to bind or
 * created by inflate.
 */
public final class FragmentMainBinding implements ViewBinding {
  /**
   * Outer scrolling root; bind casts the passed view to NestedScrollView, so a layout whose root
   * has another type fails with ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * The button fields are typed as MaterialButton, and the lookup in bind casts to that type, so
   * the layout must declare these views as MaterialButton or a subclass.
   */
  @NonNull
  public final MaterialButton btnBuyTicket;

  @NonNull
  public final MaterialButton btnCancelRead;

  /**
   * Despite the btn prefix this field is a TextView, matching the type bind looks it up as.
   */
  @NonNull
  public final TextView btnContinueWithoutNumber;

  @NonNull
  public final MaterialButton btnEnterCardNumber;

  @NonNull
  public final MaterialButton btnEnterCardNumberNfcStates;

  @NonNull
  public final MaterialButton btnListOfTerminals;

  @NonNull
  public final MaterialButton btnRepeatRead;

  /**
   * Both card fields are MaterialCardView and are looked up with that exact type.
   */
  @NonNull
  public final MaterialCardView cardViewNoRecordedTickets;

  @NonNull
  public final MaterialCardView cardViewNotAvailableNfc;

  /**
   * Group fields are ConstraintLayout helpers that change the visibility of all the views they
   * reference at once, so one setVisibility call on a group shows or hides a whole section of the
   * screen.
   */
  @NonNull
  public final Group centerContentContainer;

  @NonNull
  public final Group disabledNfcContainer;

  /**
   * Dots indicator from the viewpagerdotsindicator library, kept next to viewPagerRecordedTickets
   * below.
   */
  @NonNull
  public final DotsIndicator dotsIndicatorRecordedTickets;

  @NonNull
  public final Group enabledNfcContainer;

  @NonNull
  public final Group errorReadContainer;

  /**
   * The three fields typed as ...Binding are bindings of included layouts, not views; their
   * children are reached through the nested binding's own fields.
   */
  @NonNull
  public final LayoutLocationNotificationsContentBinding includeLocationNotificationContent;

  @NonNull
  public final LayoutReadCardBinding includeScanCard;

  @NonNull
  public final CenterLoadingIndicatorBinding includedCenterLoading;

  @NonNull
  public final ShapeableImageView ivTopCardIcon;

  @NonNull
  public final LayoutCirclesAndPhoneBinding layoutCirclesAndPhone;

  @NonNull
  public final FrameLayout nfcDisabledContainer;

  @NonNull
  public final Group notFoundNfcContainer;

  @NonNull
  public final Group purchasedTicketsContainer;

  @NonNull
  public final LinearLayout purchasedTicketsEmptyContainer;

  @NonNull
  public final Group readCardContainer;

  @NonNull
  public final Group recordedTicketsContainer;

  /**
   * Inner ConstraintLayout beneath the NestedScrollView root; Group helpers act only on views
   * inside the ConstraintLayout that contains them.
   */
  @NonNull
  public final ConstraintLayout rootContent;

  /**
   * Purchased tickets are shown in a RecyclerView, while recorded tickets use the ViewPager2
   * below.
   */
  @NonNull
  public final RecyclerView rvPurchasedTickets;

  @NonNull
  public final TextView tvErrorCardMessage;

  @NonNull
  public final TextView tvNfcNotFoundEnterCardNumber;

  @NonNull
  public final TextView tvStatusPurchasedTickets;

  @NonNull
  public final TextView tvStatusRecordedTickets;

  /**
   * ViewPager2 for recorded tickets, exposed alongside dotsIndicatorRecordedTickets.
   */
  @NonNull
  public final ViewPager2 viewPagerRecordedTickets;

  /**
   * Stores every argument without checking it; the guarantee that nothing is null comes from bind,
   * which only reaches this constructor after all lookups succeed.
   */
  public FragmentMainBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnBuyTicket, @NonNull MaterialButton btnCancelRead,
      @NonNull TextView btnContinueWithoutNumber, @NonNull MaterialButton btnEnterCardNumber,
      @NonNull MaterialButton btnEnterCardNumberNfcStates, @NonNull MaterialButton btnListOfTerminals,
      @NonNull MaterialButton btnRepeatRead, @NonNull MaterialCardView cardViewNoRecordedTickets,
      @NonNull MaterialCardView cardViewNotAvailableNfc, @NonNull Group centerContentContainer,
      @NonNull Group disabledNfcContainer, @NonNull DotsIndicator dotsIndicatorRecordedTickets,
      @NonNull Group enabledNfcContainer, @NonNull Group errorReadContainer,
      @NonNull LayoutLocationNotificationsContentBinding includeLocationNotificationContent,
      @NonNull LayoutReadCardBinding includeScanCard,
      @NonNull CenterLoadingIndicatorBinding includedCenterLoading,
      @NonNull ShapeableImageView ivTopCardIcon,
      @NonNull LayoutCirclesAndPhoneBinding layoutCirclesAndPhone,
      @NonNull FrameLayout nfcDisabledContainer, @NonNull Group notFoundNfcContainer,
      @NonNull Group purchasedTicketsContainer,
      @NonNull LinearLayout purchasedTicketsEmptyContainer, @NonNull Group readCardContainer,
      @NonNull Group recordedTicketsContainer, @NonNull ConstraintLayout rootContent,
      @NonNull RecyclerView rvPurchasedTickets, @NonNull TextView tvErrorCardMessage,
      @NonNull TextView tvNfcNotFoundEnterCardNumber, @NonNull TextView tvStatusPurchasedTickets,
      @NonNull TextView tvStatusRecordedTickets, @NonNull ViewPager2 viewPagerRecordedTickets) {
    this.rootView = rootView;
    this.btnBuyTicket = btnBuyTicket;
    this.btnCancelRead = btnCancelRead;
    this.btnContinueWithoutNumber = btnContinueWithoutNumber;
    this.btnEnterCardNumber = btnEnterCardNumber;
    this.btnEnterCardNumberNfcStates = btnEnterCardNumberNfcStates;
    this.btnListOfTerminals = btnListOfTerminals;
    this.btnRepeatRead = btnRepeatRead;
    this.cardViewNoRecordedTickets = cardViewNoRecordedTickets;
    this.cardViewNotAvailableNfc = cardViewNotAvailableNfc;
    this.centerContentContainer = centerContentContainer;
    this.disabledNfcContainer = disabledNfcContainer;
    this.dotsIndicatorRecordedTickets = dotsIndicatorRecordedTickets;
    this.enabledNfcContainer = enabledNfcContainer;
    this.errorReadContainer = errorReadContainer;
    this.includeLocationNotificationContent = includeLocationNotificationContent;
    this.includeScanCard = includeScanCard;
    this.includedCenterLoading = includedCenterLoading;
    this.ivTopCardIcon = ivTopCardIcon;
    this.layoutCirclesAndPhone = layoutCirclesAndPhone;
    this.nfcDisabledContainer = nfcDisabledContainer;
    this.notFoundNfcContainer = notFoundNfcContainer;
    this.purchasedTicketsContainer = purchasedTicketsContainer;
    this.purchasedTicketsEmptyContainer = purchasedTicketsEmptyContainer;
    this.readCardContainer = readCardContainer;
    this.recordedTicketsContainer = recordedTicketsContainer;
    this.rootContent = rootContent;
    this.rvPurchasedTickets = rvPurchasedTickets;
    this.tvErrorCardMessage = tvErrorCardMessage;
    this.tvNfcNotFoundEnterCardNumber = tvNfcNotFoundEnterCardNumber;
    this.tvStatusPurchasedTickets = tvStatusPurchasedTickets;
    this.tvStatusRecordedTickets = tvStatusRecordedTickets;
    this.viewPagerRecordedTickets = viewPagerRecordedTickets;
  }

  /**
   * Returns the NestedScrollView root with its concrete type, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root is inflated without layout parameters from any
   * container.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because parent.addView is called on it
   * without a check.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent, which is what bind expects to receive.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same result as inflating with attachment, while the
      // local root keeps pointing at the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Every lookup below breaks out of this block on failure, so the code after the block runs
    // only on a missing view and the return inside the block runs only when all lookups succeeded.
    missingId: {
      // id is updated before each lookup so that a break leaves it holding the failing id;
      // findChildViewById searches the views beneath rootView, not rootView itself.
      id = R.id.btnBuyTicket;
      MaterialButton btnBuyTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyTicket == null) {
        break missingId;
      }

      id = R.id.btnCancelRead;
      MaterialButton btnCancelRead = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRead == null) {
        break missingId;
      }

      // Looked up as TextView, so any view type extending TextView satisfies this step.
      id = R.id.btnContinueWithoutNumber;
      TextView btnContinueWithoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueWithoutNumber == null) {
        break missingId;
      }

      id = R.id.btnEnterCardNumber;
      MaterialButton btnEnterCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterCardNumber == null) {
        break missingId;
      }

      id = R.id.btnEnterCardNumberNfcStates;
      MaterialButton btnEnterCardNumberNfcStates = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterCardNumberNfcStates == null) {
        break missingId;
      }

      id = R.id.btnListOfTerminals;
      MaterialButton btnListOfTerminals = ViewBindings.findChildViewById(rootView, id);
      if (btnListOfTerminals == null) {
        break missingId;
      }

      id = R.id.btnRepeatRead;
      MaterialButton btnRepeatRead = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeatRead == null) {
        break missingId;
      }

      id = R.id.cardViewNoRecordedTickets;
      MaterialCardView cardViewNoRecordedTickets = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNoRecordedTickets == null) {
        break missingId;
      }

      id = R.id.cardViewNotAvailableNfc;
      MaterialCardView cardViewNotAvailableNfc = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNotAvailableNfc == null) {
        break missingId;
      }

      id = R.id.centerContentContainer;
      Group centerContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContentContainer == null) {
        break missingId;
      }

      // containerErrorCardMessage is required but is not passed to the constructor, so the binding
      // has no field for it.
      id = R.id.containerErrorCardMessage;
      NestedScrollView containerErrorCardMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerErrorCardMessage == null) {
        break missingId;
      }

      id = R.id.disabledNfcContainer;
      Group disabledNfcContainer = ViewBindings.findChildViewById(rootView, id);
      if (disabledNfcContainer == null) {
        break missingId;
      }

      id = R.id.dotsIndicatorRecordedTickets;
      DotsIndicator dotsIndicatorRecordedTickets = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicatorRecordedTickets == null) {
        break missingId;
      }

      id = R.id.enabledNfcContainer;
      Group enabledNfcContainer = ViewBindings.findChildViewById(rootView, id);
      if (enabledNfcContainer == null) {
        break missingId;
      }

      id = R.id.errorReadContainer;
      Group errorReadContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorReadContainer == null) {
        break missingId;
      }

      // The four guidelines are required only as a layout check; none of them is kept in the
      // binding.
      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTopEnd;
      Guideline guidelineTopEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopEnd == null) {
        break missingId;
      }

      id = R.id.guidelineTopStart;
      Guideline guidelineTopStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopStart == null) {
        break missingId;
      }

      // An included layout is found by the id of its include root as a plain View and passed to
      // the nested binding's bind, which checks that layout's own views and may throw its own
      // missing-view exception before this method finishes.
      id = R.id.includeLocationNotificationContent;
      View includeLocationNotificationContent = ViewBindings.findChildViewById(rootView, id);
      if (includeLocationNotificationContent == null) {
        break missingId;
      }
      LayoutLocationNotificationsContentBinding binding_includeLocationNotificationContent = LayoutLocationNotificationsContentBinding.bind(includeLocationNotificationContent);

      // Same pattern as above: includeScanCard is checked for presence here and its contents by
      // LayoutReadCardBinding.bind.
      id = R.id.includeScanCard;
      View includeScanCard = ViewBindings.findChildViewById(rootView, id);
      if (includeScanCard == null) {
        break missingId;
      }
      LayoutReadCardBinding binding_includeScanCard = LayoutReadCardBinding.bind(includeScanCard);

      // The loading indicator include is bound by CenterLoadingIndicatorBinding, the class
      // FragmentLoginConfirmBinding also uses.
      id = R.id.includedCenterLoading;
      View includedCenterLoading = ViewBindings.findChildViewById(rootView, id);
      if (includedCenterLoading == null) {
        break missingId;
      }
      CenterLoadingIndicatorBinding binding_includedCenterLoading = CenterLoadingIndicatorBinding.bind(includedCenterLoading);

      // ivError must exist for the binding to be built, but only as a check; no field is kept.
      id = R.id.ivError;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ivTopCardIcon;
      ShapeableImageView ivTopCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopCardIcon == null) {
        break missingId;
      }

      // layoutCirclesAndPhone is exposed as LayoutCirclesAndPhoneBinding, not as the View found
      // here.
      id = R.id.layoutCirclesAndPhone;
      View layoutCirclesAndPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutCirclesAndPhone == null) {
        break missingId;
      }
      LayoutCirclesAndPhoneBinding binding_layoutCirclesAndPhone = LayoutCirclesAndPhoneBinding.bind(layoutCirclesAndPhone);

      id = R.id.nfcDisabledContainer;
      FrameLayout nfcDisabledContainer = ViewBindings.findChildViewById(rootView, id);
      if (nfcDisabledContainer == null) {
        break missingId;
      }

      // nfcEnableContainer is required but not stored, while nfcDisabledContainer just above is
      // both required and kept.
      id = R.id.nfcEnableContainer;
      FrameLayout nfcEnableContainer = ViewBindings.findChildViewById(rootView, id);
      if (nfcEnableContainer == null) {
        break missingId;
      }

      id = R.id.notFoundNfcContainer;
      Group notFoundNfcContainer = ViewBindings.findChildViewById(rootView, id);
      if (notFoundNfcContainer == null) {
        break missingId;
      }

      // purchasedTickets is a required FrameLayout with no field, unlike
      // purchasedTicketsContainer, which is kept.
      id = R.id.purchasedTickets;
      FrameLayout purchasedTickets = ViewBindings.findChildViewById(rootView, id);
      if (purchasedTickets == null) {
        break missingId;
      }

      id = R.id.purchasedTicketsContainer;
      Group purchasedTicketsContainer = ViewBindings.findChildViewById(rootView, id);
      if (purchasedTicketsContainer == null) {
        break missingId;
      }

      id = R.id.purchasedTicketsEmptyContainer;
      LinearLayout purchasedTicketsEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (purchasedTicketsEmptyContainer == null) {
        break missingId;
      }

      id = R.id.readCardContainer;
      Group readCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (readCardContainer == null) {
        break missingId;
      }

      id = R.id.recordedTicketsContainer;
      Group recordedTicketsContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordedTicketsContainer == null) {
        break missingId;
      }

      id = R.id.rootContent;
      ConstraintLayout rootContent = ViewBindings.findChildViewById(rootView, id);
      if (rootContent == null) {
        break missingId;
      }

      id = R.id.rvPurchasedTickets;
      RecyclerView rvPurchasedTickets = ViewBindings.findChildViewById(rootView, id);
      if (rvPurchasedTickets == null) {
        break missingId;
      }

      // topContent is required but not kept; rootContent just above is both checked and exposed.
      id = R.id.topContent;
      ConstraintLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      // The next five text views (tvActivateReadNfc, tvErrorCardRead, tvPlaceCardAgainstDevice,
      // tvReadCardData) alternate with kept ones; only the views passed to the constructor become
      // fields.
      id = R.id.tvActivateReadNfc;
      TextView tvActivateReadNfc = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateReadNfc == null) {
        break missingId;
      }

      id = R.id.tvErrorCardMessage;
      TextView tvErrorCardMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCardMessage == null) {
        break missingId;
      }

      id = R.id.tvErrorCardRead;
      TextView tvErrorCardRead = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCardRead == null) {
        break missingId;
      }

      id = R.id.tvNfcNotFoundEnterCardNumber;
      TextView tvNfcNotFoundEnterCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNfcNotFoundEnterCardNumber == null) {
        break missingId;
      }

      id = R.id.tvPlaceCardAgainstDevice;
      TextView tvPlaceCardAgainstDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceCardAgainstDevice == null) {
        break missingId;
      }

      id = R.id.tvReadCardData;
      TextView tvReadCardData = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCardData == null) {
        break missingId;
      }

      id = R.id.tvStatusPurchasedTickets;
      TextView tvStatusPurchasedTickets = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusPurchasedTickets == null) {
        break missingId;
      }

      id = R.id.tvStatusRecordedTickets;
      TextView tvStatusRecordedTickets = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusRecordedTickets == null) {
        break missingId;
      }

      // Last lookup; because ids are checked in this order, a missing view later in the list is
      // reported only if every earlier one was found.
      id = R.id.viewPagerRecordedTickets;
      ViewPager2 viewPagerRecordedTickets = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerRecordedTickets == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; several arguments share a
      // type, so swapping two Group or TextView arguments would still compile but bind the wrong
      // views.
      return new FragmentMainBinding((NestedScrollView) rootView, btnBuyTicket, btnCancelRead,
          btnContinueWithoutNumber, btnEnterCardNumber, btnEnterCardNumberNfcStates,
          btnListOfTerminals, btnRepeatRead, cardViewNoRecordedTickets, cardViewNotAvailableNfc,
          centerContentContainer, disabledNfcContainer, dotsIndicatorRecordedTickets,
          enabledNfcContainer, errorReadContainer, binding_includeLocationNotificationContent,
          binding_includeScanCard, binding_includedCenterLoading, ivTopCardIcon,
          binding_layoutCirclesAndPhone, nfcDisabledContainer, notFoundNfcContainer,
          purchasedTicketsContainer, purchasedTicketsEmptyContainer, readCardContainer,
          recordedTicketsContainer, rootContent, rvPurchasedTickets, tvErrorCardMessage,
          tvNfcNotFoundEnterCardNumber, tvStatusPurchasedTickets, tvStatusRecordedTickets,
          viewPagerRecordedTickets);
    }
    // getResourceName gives a name of the form package:id/rootContent; for example, if only
    // rootContent is missing, every lookup before it succeeds and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
