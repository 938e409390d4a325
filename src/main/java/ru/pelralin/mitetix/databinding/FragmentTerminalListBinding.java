/*
 * Gives typed access to the fragment_terminal_list layout, so a fragment can reach its buttons,
 * radio groups, map, list and info texts without its own id lookups. Both inflate overloads build
 * the tree and delegate to bind. bind searches twenty-six ids in a fixed order and wraps the two
 * included layouts in their own binding classes along the way. Eighteen results become fields
 * through the constructor, and the other eight are only checked for presence. The first id that is
 * not found ends bind with a NullPointerException, so a binding object never exists with a field
 * unset.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;

import net.cachapa.expandablelayout.ExpandableLayout;

import ru.pelralin.mitetix.individual.R;

import ui.map.MapViewImpl;

public final class FragmentTerminalListBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout, and the view getRoot returns. Every field
   * below was searched for beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRegion;

  /**
   * Holds the binding of the included loading layout, not a View. bind hands the raw view with
   * this id to CenterLoadingIndicatorBinding.bind and stores only the returned binding.
   */
  @NonNull
  public final CenterLoadingIndicatorBinding centerLoadingContainer;

  @NonNull
  public final ConstraintLayout containerMap;

  @NonNull
  public final ExpandableLayout expandableInstructionLayout;

  /**
   * A ConstraintLayout Group draws nothing itself. Visibility set on it is applied to the views it
   * references, which is why it is kept alongside the loading views.
   */
  @NonNull
  public final Group groupLoading;

  /**
   * A second nested binding, built the same way as centerLoadingContainer from the view whose id
   * is includeRecordTransportTerminal.
   */
  @NonNull
  public final LayoutRecordTransportTerminalBinding includeRecordTransportTerminal;

  @NonNull
  public final MapViewImpl mapView;

  @NonNull
  public final PhotoView photoViewMetro;

  @NonNull
  public final RadioGroup radioGroupDisplayMode;

  @NonNull
  public final RadioGroup radioGroupPartners;

  /**
   * Typed as MaterialCheckBox, while rbMetroDisplayMode and the other rb ids that bind checks are
   * MaterialRadioButton. The element with this id must therefore be a checkbox or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCheckBox rbInstruction;

  @NonNull
  public final MaterialRadioButton rbMetroDisplayMode;

  @NonNull
  public final RecyclerView rvTerminals;

  @NonNull
  public final LinearLayout terminalPointInfoContainer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEmptyList;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWorkSchedule;

  /**
   * Takes the views bind has already resolved, in the same order as the fields. Calling it
   * directly skips every presence and type check that bind performs.
   */
  public FragmentTerminalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRegion, @NonNull CenterLoadingIndicatorBinding centerLoadingContainer,
      @NonNull ConstraintLayout containerMap,
      @NonNull ExpandableLayout expandableInstructionLayout, @NonNull Group groupLoading,
      @NonNull LayoutRecordTransportTerminalBinding includeRecordTransportTerminal,
      @NonNull MapViewImpl mapView, @NonNull PhotoView photoViewMetro,
      @NonNull RadioGroup radioGroupDisplayMode, @NonNull RadioGroup radioGroupPartners,
      @NonNull MaterialCheckBox rbInstruction, @NonNull MaterialRadioButton rbMetroDisplayMode,
      @NonNull RecyclerView rvTerminals, @NonNull LinearLayout terminalPointInfoContainer,
      @NonNull TextView tvAddress, @NonNull TextView tvEmptyList, @NonNull TextView tvName,
      @NonNull TextView tvWorkSchedule) {
    this.rootView = rootView;
    this.btnRegion = btnRegion;
    this.centerLoadingContainer = centerLoadingContainer;
    this.containerMap = containerMap;
    this.expandableInstructionLayout = expandableInstructionLayout;
    this.groupLoading = groupLoading;
    this.includeRecordTransportTerminal = includeRecordTransportTerminal;
    this.mapView = mapView;
    this.photoViewMetro = photoViewMetro;
    this.radioGroupDisplayMode = radioGroupDisplayMode;
    this.radioGroupPartners = radioGroupPartners;
    this.rbInstruction = rbInstruction;
    this.rbMetroDisplayMode = rbMetroDisplayMode;
    this.rvTerminals = rvTerminals;
    this.terminalPointInfoContainer = terminalPointInfoContainer;
    this.tvAddress = tvAddress;
    this.tvEmptyList = tvEmptyList;
    this.tvName = tvName;
    this.tvWorkSchedule = tvWorkSchedule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTerminalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTerminalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters at this point. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_terminal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTerminalListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every null lookup breaks out of this block, skipping the remaining searches and the
    // constructor, and id then holds the resource that failed. For instance, if btnRegion is found
    // but centerLoadingContainer is not, the twenty-four later ids are never searched.
    missingId: {
      id = R.id.btnRegion;
      MaterialButton btnRegion = ViewBindings.findChildViewById(rootView, id);
      if (btnRegion == null) {
        break missingId;
      }

      id = R.id.centerLoadingContainer;
      View centerLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerLoadingContainer == null) {
        break missingId;
      }
      // Only the nested binding survives past this point. The raw included View is not passed to
      // the constructor.
      CenterLoadingIndicatorBinding binding_centerLoadingContainer = CenterLoadingIndicatorBinding.bind(centerLoadingContainer);

      id = R.id.containerMap;
      ConstraintLayout containerMap = ViewBindings.findChildViewById(rootView, id);
      if (containerMap == null) {
        break missingId;
      }

      id = R.id.expandableInstructionLayout;
      ExpandableLayout expandableInstructionLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableInstructionLayout == null) {
        break missingId;
      }

      id = R.id.groupLoading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.includeRecordTransportTerminal;
      View includeRecordTransportTerminal = ViewBindings.findChildViewById(rootView, id);
      if (includeRecordTransportTerminal == null) {
        break missingId;
      }
      LayoutRecordTransportTerminalBinding binding_includeRecordTransportTerminal = LayoutRecordTransportTerminalBinding.bind(includeRecordTransportTerminal);

      // ivCircleAndPoints must exist for bind to succeed, but it is not handed to the constructor.
      // The same holds for rbListDisplayMode, rbMapDisplayMode, rbMkbAndElek, rbTransport,
      // topContent, tvPleaseWaitMinute and tvTitleSearchTerminals. Dropping any of them from the
      // layout makes bind throw, even though no field depends on them.
      id = R.id.ivCircleAndPoints;
      ImageView ivCircleAndPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleAndPoints == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapViewImpl mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.photoViewMetro;
      PhotoView photoViewMetro = ViewBindings.findChildViewById(rootView, id);
      if (photoViewMetro == null) {
        break missingId;
      }

      id = R.id.radioGroupDisplayMode;
      RadioGroup radioGroupDisplayMode = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDisplayMode == null) {
        break missingId;
      }

      id = R.id.radioGroupPartners;
      RadioGroup radioGroupPartners = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPartners == null) {
        break missingId;
      }

      id = R.id.rbInstruction;
      MaterialCheckBox rbInstruction = ViewBindings.findChildViewById(rootView, id);
      if (rbInstruction == null) {
        break missingId;
      }

      // The three display-mode radio buttons are searched in the order list, map, metro, and only
      // rbMetroDisplayMode reaches the constructor.
      id = R.id.rbListDisplayMode;
      MaterialRadioButton rbListDisplayMode = ViewBindings.findChildViewById(rootView, id);
      if (rbListDisplayMode == null) {
        break missingId;
      }

      id = R.id.rbMapDisplayMode;
      MaterialRadioButton rbMapDisplayMode = ViewBindings.findChildViewById(rootView, id);
      if (rbMapDisplayMode == null) {
        break missingId;
      }

      id = R.id.rbMetroDisplayMode;
      MaterialRadioButton rbMetroDisplayMode = ViewBindings.findChildViewById(rootView, id);
      if (rbMetroDisplayMode == null) {
        break missingId;
      }

      id = R.id.rbMkbAndElek;
      MaterialRadioButton rbMkbAndElek = ViewBindings.findChildViewById(rootView, id);
      if (rbMkbAndElek == null) {
        break missingId;
      }

      id = R.id.rbTransport;
      MaterialRadioButton rbTransport = ViewBindings.findChildViewById(rootView, id);
      if (rbTransport == null) {
        break missingId;
      }

      id = R.id.rvTerminals;
      RecyclerView rvTerminals = ViewBindings.findChildViewById(rootView, id);
      if (rvTerminals == null) {
        break missingId;
      }

      id = R.id.terminalPointInfoContainer;
      LinearLayout terminalPointInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (terminalPointInfoContainer == null) {
        break missingId;
      }

      id = R.id.topContent;
      NestedScrollView topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvEmptyList;
      TextView tvEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPleaseWaitMinute;
      TextView tvPleaseWaitMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseWaitMinute == null) {
        break missingId;
      }

      id = R.id.tvTitleSearchTerminals;
      TextView tvTitleSearchTerminals = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSearchTerminals == null) {
        break missingId;
      }

      id = R.id.tvWorkSchedule;
      TextView tvWorkSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkSchedule == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. If the layout root
      // is not a ConstraintLayout, the cast throws ClassCastException here instead of the
      // missing-view error.
      return new FragmentTerminalListBinding((ConstraintLayout) rootView, btnRegion,
          binding_centerLoadingContainer, containerMap, expandableInstructionLayout, groupLoading,
          binding_includeRecordTransportTerminal, mapView, photoViewMetro, radioGroupDisplayMode,
          radioGroupPartners, rbInstruction, rbMetroDisplayMode, rvTerminals,
          terminalPointInfoContainer, tvAddress, tvEmptyList, tvName, tvWorkSchedule);
    }
    // getResourceName returns the full package:type/entry form, so a missing tvName produces a
    // message ending in id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
