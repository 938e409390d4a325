/*
 * Binds the phone login layout and exposes the login button, phone number field, country group
 * with its flag and dial code, agreement text and the nested loading-indicator binding. Both
 * inflate overloads end in bind. bind checks sixteen ids in order below the root and throws with
 * the first absent id's resource name. Otherwise it wraps the include, casts the root to
 * CoordinatorLayout and passes seven views plus the root to the constructor.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import ru.pelralin.mitetix.individual.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnLoginByPhone;

  @NonNull
  public final EditText etPhoneNumber;

  /**
   * A ConstraintLayout Group, so its visibility applies to every view it references in the layout.
   */
  @NonNull
  public final Group groupCountry;

  @NonNull
  public final CenterLoadingIndicatorBinding includedCenterLoading;

  /**
   * Declared as ShapeableImageView, so the layout element with this id must be that class or a
   * subclass. A plain ImageView there would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivCountryFlag;

  @NonNull
  public final TextView tvPhoneCode;

  @NonNull
  public final TextView tvTitleConfirmYourAgreement;

  /**
   * Stores its arguments as given without checking them. tvPhoneCode and
   * tvTitleConfirmYourAgreement are both TextView, so swapping their positions compiles but
   * crosses the fields.
   */
  public FragmentLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnLoginByPhone, @NonNull EditText etPhoneNumber,
      @NonNull Group groupCountry, @NonNull CenterLoadingIndicatorBinding includedCenterLoading,
      @NonNull ShapeableImageView ivCountryFlag, @NonNull TextView tvPhoneCode,
      @NonNull TextView tvTitleConfirmYourAgreement) {
    this.rootView = rootView;
    this.btnLoginByPhone = btnLoginByPhone;
    this.etPhoneNumber = etPhoneNumber;
    this.groupCountry = groupCountry;
    this.includedCenterLoading = includedCenterLoading;
    this.ivCountryFlag = ivCountryFlag;
    this.tvPhoneCode = tvPhoneCode;
    this.tvTitleConfirmYourAgreement = tvTitleConfirmYourAgreement;
  }

  /**
   * Returns the same object bind received, typed as CoordinatorLayout instead of View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root itself, which bind
    // needs. parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // Attaching happens before bind. If a required view is missing, root is already in parent when
    // the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // A failed lookup breaks out to the throw below and skips the constructor. The block ends in a
    // return, so a successful pass never reaches the throw.
    missingId: {
      // id is updated before each lookup so a break leaves it naming the failure. For example,
      // with btnLoginByPhone present and etPhoneNumber absent, the block exits holding
      // R.id.etPhoneNumber.
      id = R.id.btnLoginByPhone;
      MaterialButton btnLoginByPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginByPhone == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.groupCountry;
      Group groupCountry = ViewBindings.findChildViewById(rootView, id);
      if (groupCountry == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      // Guidelines, the chevron, divider, logo, welcome image, phone container and two title texts
      // are required by bind but not passed to the constructor. The layout must keep them under
      // these ids.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.includedCenterLoading;
      // Found as a plain View because it is the root of an included layout. A missing include
      // breaks out before any nested binding is created.
      View includedCenterLoading = ViewBindings.findChildViewById(rootView, id);
      if (includedCenterLoading == null) {
        break missingId;
      }
      // The include's root is wrapped in its own binding, and that object becomes the
      // includedCenterLoading field.
      CenterLoadingIndicatorBinding binding_includedCenterLoading = CenterLoadingIndicatorBinding.bind(includedCenterLoading);

      id = R.id.ivChevronBottom;
      ImageView ivChevronBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronBottom == null) {
        break missingId;
      }

      id = R.id.ivCountryFlag;
      ShapeableImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.ivDividerVertical;
      ImageView ivDividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (ivDividerVertical == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivWelcome;
      ImageView ivWelcome = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcome == null) {
        break missingId;
      }

      id = R.id.phoneContainer;
      // Typed as ConstraintLayout, so a phoneContainer of another class throws ClassCastException
      // at this assignment instead of breaking out.
      ConstraintLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.tvPhoneCode;
      TextView tvPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCode == null) {
        break missingId;
      }

      id = R.id.tvTitleConfirmYourAgreement;
      TextView tvTitleConfirmYourAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleConfirmYourAgreement == null) {
        break missingId;
      }

      id = R.id.tvTitlePaymentForTravel;
      TextView tvTitlePaymentForTravel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePaymentForTravel == null) {
        break missingId;
      }

      id = R.id.tvTitlePurchaseAndReplenishment;
      TextView tvTitlePurchaseAndReplenishment = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePurchaseAndReplenishment == null) {
        break missingId;
      }

      // Reached only when all 16 lookups succeed. The cast throws ClassCastException if the root
      // is not a CoordinatorLayout.
      return new FragmentLoginBinding((CoordinatorLayout) rootView, btnLoginByPhone, etPhoneNumber,
          groupCountry, binding_includedCenterLoading, ivCountryFlag, tvPhoneCode,
          tvTitleConfirmYourAgreement);
    }
    // Resolves the failing id to its resource name, of the form package:id/entry, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
