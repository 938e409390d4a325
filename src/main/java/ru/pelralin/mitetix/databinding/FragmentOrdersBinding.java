/*
 * Binds the views of the fragment_orders layout to typed final fields. Both inflate methods
 * inflate the layout without attaching it, add the root to a parent only on request, and end in
 * bind; bind also accepts a root inflated elsewhere. bind checks thirty-three ids in a fixed order
 * and builds nested bindings for the loading indicator and the amount-input include. It throws on
 * the first id it cannot find. Seven of the checked views are verified but not stored, so the
 * class has fewer fields than lookups.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;

import ru.pelralin.mitetix.individual.R;

/**
 * The barrier, the four guidelines and two title texts are required by bind but not exposed as
 * fields.
 */
public final class FragmentOrdersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final ImageButton readCardButton;

  @NonNull
  public final ImageButton searchCardsButton;

  @NonNull
  public final ScrollView cardsListContainer;

  @NonNull
  public final EditText cardNumberInput;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final FlexboxLayout cardsFlexBox;

  /**
   * These two fields are nested bindings. Views inside the included layouts are reached through
   * them, not as fields of this class.
   */
  @NonNull
  public final CenterLoadingIndicatorBinding centerLoadingIndicator;

  @NonNull
  public final LayoutInputAmountBinding inputAmountContainer;

  @NonNull
  public final ShapeableImageView tariffImage;

  /**
   * The two radio buttons are looked up from rootView like every other view, not from this group.
   * bind does not check that they sit inside it.
   */
  @NonNull
  public final RadioGroup orderTypeGroup;

  @NonNull
  public final MaterialRadioButton orderCardsRadio;

  @NonNull
  public final MaterialRadioButton topUpCardsRadio;

  @NonNull
  public final RecyclerView cardsSearchList;

  @NonNull
  public final RecyclerView orderCardsList;

  /**
   * Holds the view found under R.id.scrollTopUpCardsContainer. The field name differs from the id,
   * so trace it in the layout by the id.
   */
  @NonNull
  public final NestedScrollView topUpCardsScroll;

  @NonNull
  public final LinearLayout searchCardContainer;

  @NonNull
  public final LinearLayout ticketContainer;

  /**
   * A ConstraintLayout Group, found under R.id.topUpCardsContainer. It applies its visibility to
   * the views it references rather than holding them as children.
   */
  @NonNull
  public final Group topUpCardsGroup;

  @NonNull
  public final TextView deleteAllCardsText;

  @NonNull
  public final TextView hideSearchCardsText;

  @NonNull
  public final TextView cardNumberHintText;

  @NonNull
  public final TextView inabilityInfoText;

  @NonNull
  public final TextView cardsListTitle;

  @NonNull
  public final TextView ticketValueText;

  @NonNull
  public final TextView totalValueText;

  /**
   * Takes the views in the order bind passes them. Several parameters share a type, such as seven
   * TextViews and two RecyclerViews, so swapping two of them still compiles but wires the wrong
   * view into a field.
   */
  public FragmentOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueButton, @NonNull ImageButton readCardButton,
      @NonNull ImageButton searchCardsButton, @NonNull ScrollView cardsListContainer,
      @NonNull EditText cardNumberInput, @NonNull EditText searchInput,
      @NonNull FlexboxLayout cardsFlexBox,
      @NonNull CenterLoadingIndicatorBinding centerLoadingIndicator,
      @NonNull LayoutInputAmountBinding inputAmountContainer, @NonNull ShapeableImageView tariffImage,
      @NonNull RadioGroup orderTypeGroup, @NonNull MaterialRadioButton orderCardsRadio,
      @NonNull MaterialRadioButton topUpCardsRadio, @NonNull RecyclerView cardsSearchList,
      @NonNull RecyclerView orderCardsList, @NonNull NestedScrollView topUpCardsScroll,
      @NonNull LinearLayout searchCardContainer, @NonNull LinearLayout ticketContainer,
      @NonNull Group topUpCardsGroup, @NonNull TextView deleteAllCardsText,
      @NonNull TextView hideSearchCardsText, @NonNull TextView cardNumberHintText,
      @NonNull TextView inabilityInfoText, @NonNull TextView cardsListTitle,
      @NonNull TextView ticketValueText, @NonNull TextView totalValueText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.readCardButton = readCardButton;
    this.searchCardsButton = searchCardsButton;
    this.cardsListContainer = cardsListContainer;
    this.cardNumberInput = cardNumberInput;
    this.searchInput = searchInput;
    this.cardsFlexBox = cardsFlexBox;
    this.centerLoadingIndicator = centerLoadingIndicator;
    this.inputAmountContainer = inputAmountContainer;
    this.tariffImage = tariffImage;
    this.orderTypeGroup = orderTypeGroup;
    this.orderCardsRadio = orderCardsRadio;
    this.topUpCardsRadio = topUpCardsRadio;
    this.cardsSearchList = cardsSearchList;
    this.orderCardsList = orderCardsList;
    this.topUpCardsScroll = topUpCardsScroll;
    this.searchCardContainer = searchCardContainer;
    this.ticketContainer = ticketContainer;
    this.topUpCardsGroup = topUpCardsGroup;
    this.deleteAllCardsText = deleteAllCardsText;
    this.hideSearchCardsText = hideSearchCardsText;
    this.cardNumberHintText = cardNumberHintText;
    this.inabilityInfoText = inabilityInfoText;
    this.cardsListTitle = cardsListTitle;
    this.ticketValueText = ticketValueText;
    this.totalValueText = totalValueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to the constructor, typed so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params; attaching is left to the addView below. As
    // a result the result of inflate is always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    // A true attachToParent with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so at a break it holds the id that failed. Example: if
    // everything up to guidelineBaseEnd is found but that guideline is missing, the block exits
    // with id equal to R.id.guidelineBaseEnd, and later missing ids go unreported until it is
    // fixed.
    missingId: {
      id = R.id.barrierBottomCardsInput;
      // The barrier is required for the binding to succeed but is dropped after this check.
      Barrier barrierBottomCardsInput = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottomCardsInput == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.btnReadCard;
      ImageButton readCardButton = ViewBindings.findChildViewById(rootView, id);
      if (readCardButton == null) {
        break missingId;
      }

      id = R.id.btnSearchCards;
      ImageButton searchCardsButton = ViewBindings.findChildViewById(rootView, id);
      if (searchCardsButton == null) {
        break missingId;
      }

      id = R.id.cardsListContainer;
      ScrollView cardsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardsListContainer == null) {
        break missingId;
      }

      id = R.id.etCardNumber;
      EditText cardNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInput == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.flexBoxCards;
      FlexboxLayout cardsFlexBox = ViewBindings.findChildViewById(rootView, id);
      if (cardsFlexBox == null) {
        break missingId;
      }

      id = R.id.guidelineBaseEnd;
      // The four guidelines, like the barrier, are checked for presence and then discarded.
      Guideline guidelineBaseEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBaseEnd == null) {
        break missingId;
      }

      id = R.id.guidelineBaseStart;
      Guideline guidelineBaseStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBaseStart == null) {
        break missingId;
      }

      id = R.id.guidelineCardsEnd;
      Guideline guidelineCardsEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCardsEnd == null) {
        break missingId;
      }

      id = R.id.guidelineCardsStart;
      Guideline guidelineCardsStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCardsStart == null) {
        break missingId;
      }

      id = R.id.includeCenterLoading;
      // The included view is found by the id it carries in this layout.
      // CenterLoadingIndicatorBinding then resolves its children under that view.
      View includeCenterLoading = ViewBindings.findChildViewById(rootView, id);
      if (includeCenterLoading == null) {
        break missingId;
      }
      CenterLoadingIndicatorBinding centerLoadingIndicator = CenterLoadingIndicatorBinding.bind(includeCenterLoading);

      id = R.id.includedInputAmountContainer;
      View includedInputAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (includedInputAmountContainer == null) {
        break missingId;
      }
      // The amount-input include is bound the same way, so its children are looked up under
      // includedInputAmountContainer and not under rootView.
      LayoutInputAmountBinding inputAmountContainer = LayoutInputAmountBinding.bind(includedInputAmountContainer);

      id = R.id.ivTariffImage;
      ShapeableImageView tariffImage = ViewBindings.findChildViewById(rootView, id);
      if (tariffImage == null) {
        break missingId;
      }

      id = R.id.radioGroupOrderType;
      RadioGroup orderTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeGroup == null) {
        break missingId;
      }

      id = R.id.rbOrderCards;
      MaterialRadioButton orderCardsRadio = ViewBindings.findChildViewById(rootView, id);
      if (orderCardsRadio == null) {
        break missingId;
      }

      id = R.id.rbTopUpCards;
      MaterialRadioButton topUpCardsRadio = ViewBindings.findChildViewById(rootView, id);
      if (topUpCardsRadio == null) {
        break missingId;
      }

      id = R.id.rvCardsSearchList;
      RecyclerView cardsSearchList = ViewBindings.findChildViewById(rootView, id);
      if (cardsSearchList == null) {
        break missingId;
      }

      id = R.id.rvOrderCards;
      RecyclerView orderCardsList = ViewBindings.findChildViewById(rootView, id);
      if (orderCardsList == null) {
        break missingId;
      }

      id = R.id.scrollTopUpCardsContainer;
      NestedScrollView scrollTopUpCardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollTopUpCardsContainer == null) {
        break missingId;
      }

      id = R.id.searchCardContainer;
      LinearLayout searchCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchCardContainer == null) {
        break missingId;
      }

      id = R.id.ticketContainer;
      LinearLayout ticketContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketContainer == null) {
        break missingId;
      }

      id = R.id.topUpCardsContainer;
      // A Group is a View, so findChildViewById locates it like any other child even though it
      // draws nothing.
      Group topUpCardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (topUpCardsContainer == null) {
        break missingId;
      }

      id = R.id.tvDeleteAllCards;
      TextView deleteAllCardsText = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllCardsText == null) {
        break missingId;
      }

      id = R.id.tvHideSearchCards;
      TextView hideSearchCardsText = ViewBindings.findChildViewById(rootView, id);
      if (hideSearchCardsText == null) {
        break missingId;
      }

      id = R.id.tvHintEnterCardNumberOrScan;
      TextView cardNumberHintText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberHintText == null) {
        break missingId;
      }

      // This id keeps underscores, unlike the camel-case ids around it; search for it with that
      // spelling.
      id = R.id.tv_inability_info;
      TextView inabilityInfoText = ViewBindings.findChildViewById(rootView, id);
      if (inabilityInfoText == null) {
        break missingId;
      }

      id = R.id.tvListOfCards;
      TextView cardsListTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardsListTitle == null) {
        break missingId;
      }

      id = R.id.tvTicketValue;
      TextView ticketValueText = ViewBindings.findChildViewById(rootView, id);
      if (ticketValueText == null) {
        break missingId;
      }

      // tvTitleTickets and tvTotalTitle are required but, like the layout helpers, are not passed
      // to the constructor.
      id = R.id.tvTitleTickets;
      TextView tvTitleTickets = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTickets == null) {
        break missingId;
      }

      id = R.id.tvTotalTitle;
      TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextView totalValueText = ViewBindings.findChildViewById(rootView, id);
      if (totalValueText == null) {
        break missingId;
      }

      // Reached only after all thirty-three lookups succeed. scrollTopUpCardsContainer and
      // topUpCardsContainer are stored under the field names topUpCardsScroll and topUpCardsGroup.
      // A root that is not a ConstraintLayout fails on the cast here.
      return new FragmentOrdersBinding((ConstraintLayout) rootView, continueButton, readCardButton,
          searchCardsButton, cardsListContainer, cardNumberInput, searchInput, cardsFlexBox,
          centerLoadingIndicator, inputAmountContainer, tariffImage, orderTypeGroup, orderCardsRadio,
          topUpCardsRadio, cardsSearchList, orderCardsList, scrollTopUpCardsContainer,
          searchCardContainer, ticketContainer, topUpCardsContainer, deleteAllCardsText,
          hideSearchCardsText, cardNumberHintText, inabilityInfoText, cardsListTitle,
          ticketValueText, totalValueText);
    }
    // Converts the failing id to its resource name for the message and throws rather than return a
    // binding with gaps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
