/*
 * Binds the views of the fragment_login_confirm layout into one object with a typed final field
 * for each exposed view. Both inflate methods build the view tree and pass its root to bind, which
 * finds each required child by id and only then calls the constructor; bind can also be called
 * directly on a tree inflated elsewhere. The binding is built only if every looked-up view exists;
 * otherwise bind throws a NullPointerException and no object is returned. The nested loading
 * indicator is bound by CenterLoadingIndicatorBinding during the same pass.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelralin.mitetix.individual.R;

/**
 * Holds direct references so callers avoid repeated findViewById calls; all fields are final and
 * set once in the constructor, so a binding always reflects the single view tree it was made from.
 */
public final class FragmentLoginConfirmBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to ConstraintLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Six FrameLayout containers, numbered 1 to 6 in the same order as the six EditText fields
   * below.
   */
  @NonNull
  public final FrameLayout containerCode1;

  @NonNull
  public final FrameLayout containerCode2;

  @NonNull
  public final FrameLayout containerCode3;

  @NonNull
  public final FrameLayout containerCode4;

  @NonNull
  public final FrameLayout containerCode5;

  @NonNull
  public final FrameLayout containerCode6;

  /**
   * Six separate EditText fields, one per numbered position, rather than one input; callers that
   * read or clear them must handle all six.
   */
  @NonNull
  public final EditText etCode1;

  @NonNull
  public final EditText etCode2;

  @NonNull
  public final EditText etCode3;

  @NonNull
  public final EditText etCode4;

  @NonNull
  public final EditText etCode5;

  @NonNull
  public final EditText etCode6;

  /**
   * Not a View but the binding of an included layout, so its own views are reached through this
   * object's fields.
   */
  @NonNull
  public final CenterLoadingIndicatorBinding includedCenterLoading;

  @NonNull
  public final TextView tvAuthCodeSent;

  @NonNull
  public final TextView tvIncorrectCode;

  @NonNull
  public final TextView tvResendTimer;

  public FragmentLoginConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerCode1, @NonNull FrameLayout containerCode2,
      @NonNull FrameLayout containerCode3, @NonNull FrameLayout containerCode4,
      @NonNull FrameLayout containerCode5, @NonNull FrameLayout containerCode6,
      @NonNull EditText etCode1, @NonNull EditText etCode2, @NonNull EditText etCode3,
      @NonNull EditText etCode4, @NonNull EditText etCode5, @NonNull EditText etCode6,
      @NonNull CenterLoadingIndicatorBinding includedCenterLoading,
      @NonNull TextView tvAuthCodeSent, @NonNull TextView tvIncorrectCode,
      @NonNull TextView tvResendTimer) {
    this.rootView = rootView;
    this.containerCode1 = containerCode1;
    this.containerCode2 = containerCode2;
    this.containerCode3 = containerCode3;
    this.containerCode4 = containerCode4;
    this.containerCode5 = containerCode5;
    this.containerCode6 = containerCode6;
    this.etCode1 = etCode1;
    this.etCode2 = etCode2;
    this.etCode3 = etCode3;
    this.etCode4 = etCode4;
    this.etCode5 = etCode5;
    this.etCode6 = etCode6;
    this.includedCenterLoading = includedCenterLoading;
    this.tvAuthCodeSent = tvAuthCodeSent;
    this.tvIncorrectCode = tvIncorrectCode;
    this.tvResendTimer = tvResendTimer;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout parameters from any parent and is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentLoginConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it
   * directly; with false, parent only supplies layout parameters for the root.
   */
  @NonNull
  public static FragmentLoginConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches separately, so the returned root is always the
    // layout's own root view and never the parent, which bind requires.
    View root = inflater.inflate(R.layout.fragment_login_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it; reaching
    // the end of the block normally means all lookups succeeded.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed; findChildViewById searches only the views beneath rootView, not rootView itself.
      id = R.id.containerCode1;
      FrameLayout containerCode1 = ViewBindings.findChildViewById(rootView, id);
      if (containerCode1 == null) {
        break missingId;
      }

      id = R.id.containerCode2;
      FrameLayout containerCode2 = ViewBindings.findChildViewById(rootView, id);
      if (containerCode2 == null) {
        break missingId;
      }

      id = R.id.containerCode3;
      FrameLayout containerCode3 = ViewBindings.findChildViewById(rootView, id);
      if (containerCode3 == null) {
        break missingId;
      }

      id = R.id.containerCode4;
      FrameLayout containerCode4 = ViewBindings.findChildViewById(rootView, id);
      if (containerCode4 == null) {
        break missingId;
      }

      id = R.id.containerCode5;
      FrameLayout containerCode5 = ViewBindings.findChildViewById(rootView, id);
      if (containerCode5 == null) {
        break missingId;
      }

      id = R.id.containerCode6;
      FrameLayout containerCode6 = ViewBindings.findChildViewById(rootView, id);
      if (containerCode6 == null) {
        break missingId;
      }

      id = R.id.etCode1;
      EditText etCode1 = ViewBindings.findChildViewById(rootView, id);
      if (etCode1 == null) {
        break missingId;
      }

      id = R.id.etCode2;
      EditText etCode2 = ViewBindings.findChildViewById(rootView, id);
      if (etCode2 == null) {
        break missingId;
      }

      id = R.id.etCode3;
      EditText etCode3 = ViewBindings.findChildViewById(rootView, id);
      if (etCode3 == null) {
        break missingId;
      }

      id = R.id.etCode4;
      EditText etCode4 = ViewBindings.findChildViewById(rootView, id);
      if (etCode4 == null) {
        break missingId;
      }

      id = R.id.etCode5;
      EditText etCode5 = ViewBindings.findChildViewById(rootView, id);
      if (etCode5 == null) {
        break missingId;
      }

      id = R.id.etCode6;
      EditText etCode6 = ViewBindings.findChildViewById(rootView, id);
      if (etCode6 == null) {
        break missingId;
      }

      // The included layout's root is found as a plain View and then handed to
      // CenterLoadingIndicatorBinding.bind, which can throw its own exception if one of that
      // layout's views is missing.
      id = R.id.includedCenterLoading;
      View includedCenterLoading = ViewBindings.findChildViewById(rootView, id);
      if (includedCenterLoading == null) {
        break missingId;
      }
      CenterLoadingIndicatorBinding binding_includedCenterLoading = CenterLoadingIndicatorBinding.bind(includedCenterLoading);

      // smsCodeContainer has to exist for bind to succeed, yet it is not passed to the
      // constructor, so the binding keeps no field for it.
      id = R.id.smsCodeContainer;
      LinearLayout smsCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeContainer == null) {
        break missingId;
      }

      id = R.id.tvAuthCodeSent;
      TextView tvAuthCodeSent = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthCodeSent == null) {
        break missingId;
      }

      id = R.id.tvIncorrectCode;
      TextView tvIncorrectCode = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrectCode == null) {
        break missingId;
      }

      id = R.id.tvResendTimer;
      TextView tvResendTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvResendTimer == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so each argument here is non-null.
      return new FragmentLoginConfirmBinding((ConstraintLayout) rootView, containerCode1,
          containerCode2, containerCode3, containerCode4, containerCode5, containerCode6, etCode1,
          etCode2, etCode3, etCode4, etCode5, etCode6, binding_includedCenterLoading,
          tvAuthCodeSent, tvIncorrectCode, tvResendTimer);
    }
    // getResourceName turns the failed id into a name of the form package:id/etCode3; for example,
    // if etCode3 alone is missing, the six containers and the first two inputs are found and the
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
