/*
 * Binds the help screen layout and exposes its search field, help list, refresh and support
 * buttons, empty-list text, error group and tips text. It also exposes two nested bindings for the
 * title and loading areas. bind looks up twelve ids in a fixed order below the root and throws
 * with the first absent id's resource name. When all are found, it wraps the two include roots in
 * their own bindings and casts the root to FrameLayout.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.pelralin.mitetix.individual.R;

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final MaterialButton btnSupportService;

  @NonNull
  public final MaterialButton btnSupportTelegram;

  @NonNull
  public final EditText etSearch;

  /**
   * A ConstraintLayout Group, so changing its visibility changes the views it references in the
   * layout rather than a container of its own.
   */
  @NonNull
  public final Group groupErrorLoadingHelpState;

  /**
   * The binding built from the included view with id includedTitle. Views inside that include are
   * reached through this object.
   */
  @NonNull
  public final LayoutLocationNotificationsContentBinding includedTitle;

  /**
   * Despite the id it was found under, this field holds the CenterLoadingIndicatorBinding made
   * from that view, not the view itself. Use getRoot for the view.
   */
  @NonNull
  public final CenterLoadingIndicatorBinding loadingContainer;

  @NonNull
  public final RecyclerView rvHelp;

  @NonNull
  public final TextView tvEmptyList;

  @NonNull
  public final TextView tvSeeBasicTips;

  /**
   * Does no lookups and trusts its arguments. The three MaterialButtons share a type, as do the
   * two TextViews, so swapping them compiles but mislabels fields.
   */
  public FragmentHelpBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnRefresh,
      @NonNull MaterialButton btnSupportService, @NonNull MaterialButton btnSupportTelegram,
      @NonNull EditText etSearch, @NonNull Group groupErrorLoadingHelpState,
      @NonNull LayoutLocationNotificationsContentBinding includedTitle,
      @NonNull CenterLoadingIndicatorBinding loadingContainer, @NonNull RecyclerView rvHelp,
      @NonNull TextView tvEmptyList, @NonNull TextView tvSeeBasicTips) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.btnSupportService = btnSupportService;
    this.btnSupportTelegram = btnSupportTelegram;
    this.etSearch = etSearch;
    this.groupErrorLoadingHelpState = groupErrorLoadingHelpState;
    this.includedTitle = includedTitle;
    this.loadingContainer = loadingContainer;
    this.rvHelp = rvHelp;
    this.tvEmptyList = tvEmptyList;
    this.tvSeeBasicTips = tvSeeBasicTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root, not parent, for bind. parent,
    // when present, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    // Attaching happens before bind. A missing view therefore throws after root has already been
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Any failed lookup breaks out of this block to the throw below, and id still names the view
    // that was not found. For example, if rvHelp is absent, the message names rvHelp even if later
    // views are absent too.
    missingId: {
      id = R.id.btnRefresh;
      MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnSupportService;
      MaterialButton btnSupportService = ViewBindings.findChildViewById(rootView, id);
      if (btnSupportService == null) {
        break missingId;
      }

      id = R.id.btnSupportTelegram;
      MaterialButton btnSupportTelegram = ViewBindings.findChildViewById(rootView, id);
      if (btnSupportTelegram == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.groupErrorLoadingHelpState;
      Group groupErrorLoadingHelpState = ViewBindings.findChildViewById(rootView, id);
      if (groupErrorLoadingHelpState == null) {
        break missingId;
      }

      id = R.id.includedTitle;
      // An include's root is looked up as a plain View and required like any other id, before its
      // binding is created.
      View includedTitle = ViewBindings.findChildViewById(rootView, id);
      if (includedTitle == null) {
        break missingId;
      }
      // Wraps the include's root in its own binding, and the constructor stores that binding
      // instead of the View.
      LayoutLocationNotificationsContentBinding binding_includedTitle = LayoutLocationNotificationsContentBinding.bind(includedTitle);

      id = R.id.loadingContainer;
      View loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }
      CenterLoadingIndicatorBinding binding_loadingContainer = CenterLoadingIndicatorBinding.bind(loadingContainer);

      id = R.id.rvHelp;
      RecyclerView rvHelp = ViewBindings.findChildViewById(rootView, id);
      if (rvHelp == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      // searchContainer and tvErrorLoadingHelp are required here but are not handed to the
      // constructor. Removing either from the layout still makes bind throw.
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.tvEmptyList;
      TextView tvEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      id = R.id.tvErrorLoadingHelp;
      TextView tvErrorLoadingHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorLoadingHelp == null) {
        break missingId;
      }

      id = R.id.tvSeeBasicTips;
      TextView tvSeeBasicTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeBasicTips == null) {
        break missingId;
      }

      // Reached only after all 12 lookups succeed, 10 of which become fields. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new FragmentHelpBinding((FrameLayout) rootView, btnRefresh, btnSupportService,
          btnSupportTelegram, etSearch, groupErrorLoadingHelpState, binding_includedTitle,
          binding_loadingContainer, rvHelp, tvEmptyList, tvSeeBasicTips);
    }
    // Converts the stored id into its resource name, of the form package:id/entry, so the
    // exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
