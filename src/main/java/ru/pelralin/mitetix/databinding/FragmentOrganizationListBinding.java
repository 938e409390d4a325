/*
 * Binds the views of the fragment_organization_list layout: a continue button, a RecyclerView and
 * a nested loading-indicator binding on a ConstraintLayout root. inflate inflates the layout
 * without attaching it, adds the root to a parent only on request, and calls bind. bind checks
 * four ids in order and throws naming the first one that is absent.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.pelralin.mitetix.individual.R;

public final class FragmentOrganizationListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final CenterLoadingIndicatorBinding centerLoadingIndicator;

  @NonNull
  public final RecyclerView organizationsList;

  /**
   * Stores the views without checks; bind is the path that ensures each one exists.
   */
  public FragmentOrganizationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueButton,
      @NonNull CenterLoadingIndicatorBinding centerLoadingIndicator,
      @NonNull RecyclerView organizationsList) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.centerLoadingIndicator = centerLoadingIndicator;
    this.organizationsList = organizationsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; the root is attached by addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_organization_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before every lookup, so a break leaves it on the first missing view.
    missingId: {
      id = R.id.btnContinue;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.includedCenterLoading;
      View includedCenterLoading = ViewBindings.findChildViewById(rootView, id);
      if (includedCenterLoading == null) {
        break missingId;
      }
      CenterLoadingIndicatorBinding centerLoadingIndicator = CenterLoadingIndicatorBinding.bind(includedCenterLoading);

      id = R.id.rvOrganizations;
      RecyclerView organizationsList = ViewBindings.findChildViewById(rootView, id);
      if (organizationsList == null) {
        break missingId;
      }

      // tvSelectOrganization must exist for bind to succeed but is not stored. A layout lacking
      // only this text still fails, with its name in the message.
      id = R.id.tvSelectOrganization;
      TextView tvSelectOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectOrganization == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and fails with ClassCastException for any other
      // root type.
      return new FragmentOrganizationListBinding((ConstraintLayout) rootView, continueButton,
          centerLoadingIndicator, organizationsList);
    }
    // getResourceName gives the readable id name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
