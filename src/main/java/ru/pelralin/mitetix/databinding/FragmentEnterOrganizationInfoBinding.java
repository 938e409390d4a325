/*
 * Inflates or wraps the organization-details form and exposes its input fields, buttons, INN
 * progress bar and nested loading indicator as final fields. Both inflate overloads end in bind.
 * bind looks up a fixed list of view ids below the root, stops at the first one that is absent and
 * throws with that id's resource name. Otherwise it builds the holder through the constructor. The
 * root must be a CoordinatorLayout because bind casts it. Once built, the holder only hands out
 * references; nothing here changes the views.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import ru.pelralin.mitetix.individual.R;
import ru.pelralin.mitetix.views.DelayAutoCompleteTextView;

/**
 * Each field is assigned once in the constructor and is final, so a holder stays tied to the views
 * of the single hierarchy it was bound to.
 */
public final class FragmentEnterOrganizationInfoBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialButton btnRecordOrganizationData;

  @NonNull
  public final MaterialCheckBox checkboxReceiveParcels;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  /**
   * The type is the project's DelayAutoCompleteTextView, so the layout's etInn element must be
   * that class or a subclass; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final DelayAutoCompleteTextView etInn;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etOrganizationName;

  /**
   * Holds the binding object for the included loading layout, not a View. Views inside the include
   * are reached through this object, and its getRoot gives the included view itself.
   */
  @NonNull
  public final CenterLoadingIndicatorBinding includedCenterLoading;

  @NonNull
  public final FrameLayout legalFormContainer;

  @NonNull
  public final CircularProgressBar progressBarInn;

  @NonNull
  public final TextView tvFillDataLater;

  @NonNull
  public final TextView tvLegalFormValue;

  @NonNull
  public final TextView tvReceiveParcels;

  public FragmentEnterOrganizationInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull MaterialButton btnRecordOrganizationData,
      @NonNull MaterialCheckBox checkboxReceiveParcels, @NonNull EditText etEmail,
      @NonNull EditText etFirstName, @NonNull DelayAutoCompleteTextView etInn,
      @NonNull EditText etLastName, @NonNull EditText etOrganizationName,
      @NonNull CenterLoadingIndicatorBinding includedCenterLoading,
      @NonNull FrameLayout legalFormContainer, @NonNull CircularProgressBar progressBarInn,
      @NonNull TextView tvFillDataLater, @NonNull TextView tvLegalFormValue,
      @NonNull TextView tvReceiveParcels) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnRecordOrganizationData = btnRecordOrganizationData;
    this.checkboxReceiveParcels = checkboxReceiveParcels;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etInn = etInn;
    this.etLastName = etLastName;
    this.etOrganizationName = etOrganizationName;
    this.includedCenterLoading = includedCenterLoading;
    this.legalFormContainer = legalFormContainer;
    this.progressBarInn = progressBarInn;
    this.tvFillDataLater = tvFillDataLater;
    this.tvLegalFormValue = tvLegalFormValue;
    this.tvReceiveParcels = tvReceiveParcels;
  }

  /**
   * Returns the same root that bind received, narrowed from ViewBinding's View return type to
   * CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The root gets no LayoutParams from a container and
   * stays detached.
   */
  @NonNull
  public static FragmentEnterOrganizationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterOrganizationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root rather than parent,
    // which is what bind needs. When parent is given, it still supplies layout params. Attaching
    // is done by hand below instead.
    View root = inflater.inflate(R.layout.fragment_enter_organization_info, parent, false);
    // The root is attached before bind runs. If a required view is missing, the exception comes
    // after root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as well as one from inflate. Lookups run in a fixed order
   * and the first absent id ends the search. After every lookup succeeds, the final cast throws
   * ClassCastException if the root is not a CoordinatorLayout.
   */
  @NonNull
  public static FragmentEnterOrganizationInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // A failed lookup breaks out of this labeled block straight to the throw after it, skipping
    // the constructor call. The block ends in a return, so normal completion never reaches the
    // throw.
    missingId: {
      // id is set before each lookup so that, at a break, it still holds the id that failed. For
      // example, if etEmail is absent but everything before it is found, the block exits with id
      // equal to R.id.etEmail.
      id = R.id.barrier;
      // Barrier, Space, Guideline, container and label views are checked for presence but are not
      // passed to the constructor. The layout must keep them under these ids even though the
      // holder has no field for them.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnRecordOrganizationData;
      MaterialButton btnRecordOrganizationData = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordOrganizationData == null) {
        break missingId;
      }

      id = R.id.checkboxReceiveParcels;
      MaterialCheckBox checkboxReceiveParcels = ViewBindings.findChildViewById(rootView, id);
      if (checkboxReceiveParcels == null) {
        break missingId;
      }

      id = R.id.emailContainer;
      FrameLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etInn;
      // The generic lookup casts to the declared type at this assignment. An etInn element of
      // another class fails here with ClassCastException rather than producing null.
      DelayAutoCompleteTextView etInn = ViewBindings.findChildViewById(rootView, id);
      if (etInn == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etOrganizationName;
      EditText etOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (etOrganizationName == null) {
        break missingId;
      }

      id = R.id.firstNameContainer;
      FrameLayout firstNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstNameContainer == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineMiddle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.includedCenterLoading;
      // Looked up as a plain View because it is the root of an included layout. A missing include
      // breaks out like any other view, before its own binding is built.
      View includedCenterLoading = ViewBindings.findChildViewById(rootView, id);
      if (includedCenterLoading == null) {
        break missingId;
      }
      // The include's root is wrapped in its own binding, and that binding is what the constructor
      // stores.
      CenterLoadingIndicatorBinding binding_includedCenterLoading = CenterLoadingIndicatorBinding.bind(includedCenterLoading);

      id = R.id.innContainer;
      FrameLayout innContainer = ViewBindings.findChildViewById(rootView, id);
      if (innContainer == null) {
        break missingId;
      }

      id = R.id.lastNameContainer;
      FrameLayout lastNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastNameContainer == null) {
        break missingId;
      }

      id = R.id.legalFormContainer;
      FrameLayout legalFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (legalFormContainer == null) {
        break missingId;
      }

      id = R.id.organizationNameContainer;
      FrameLayout organizationNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (organizationNameContainer == null) {
        break missingId;
      }

      id = R.id.progressBarInn;
      CircularProgressBar progressBarInn = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInn == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvFillDataLater;
      TextView tvFillDataLater = ViewBindings.findChildViewById(rootView, id);
      if (tvFillDataLater == null) {
        break missingId;
      }

      id = R.id.tvFirstName;
      TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tvInn;
      TextView tvInn = ViewBindings.findChildViewById(rootView, id);
      if (tvInn == null) {
        break missingId;
      }

      id = R.id.tvLastName;
      TextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tvLegalForm;
      TextView tvLegalForm = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalForm == null) {
        break missingId;
      }

      id = R.id.tvLegalFormValue;
      TextView tvLegalFormValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalFormValue == null) {
        break missingId;
      }

      id = R.id.tvOrganizationName;
      TextView tvOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizationName == null) {
        break missingId;
      }

      id = R.id.tvReceiveParcels;
      TextView tvReceiveParcels = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveParcels == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeed. Only 14 of them, plus the cast root, become
      // fields. Four arguments are EditText and three are TextView, so swapping same-typed
      // arguments would still compile but attach views to the wrong fields.
      return new FragmentEnterOrganizationInfoBinding((CoordinatorLayout) rootView, btnContinue,
          btnRecordOrganizationData, checkboxReceiveParcels, etEmail, etFirstName, etInn,
          etLastName, etOrganizationName, binding_includedCenterLoading, legalFormContainer,
          progressBarInn, tvFillDataLater, tvLegalFormValue, tvReceiveParcels);
    }
    // Turns the failing id into its resource name, of the form package:id/entry, so the message
    // names the missing view, for example one ending in id/etInn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
