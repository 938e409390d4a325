/*
 * Binds the support-service layout, which holds a WebView and an included centre-loading indicator
 * inside a ConstraintLayout. inflate creates the tree, and bind resolves the two children in
 * order, stopping at the first missing one with an exception naming its ID. The resulting fields
 * stay fixed for the object's life.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelralin.mitetix.individual.R;

public final class FragmentSupportServiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CenterLoadingIndicatorBinding includedCenterLoading;

  @NonNull
  public final WebView webView;

  public FragmentSupportServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CenterLoadingIndicatorBinding includedCenterLoading, @NonNull WebView webView) {
    this.rootView = rootView;
    this.includedCenterLoading = includedCenterLoading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated layout as the result; attaching, when requested, is done separately
    // through addView.
    View root = inflater.inflate(R.layout.fragment_support_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includedCenterLoading;
      View includedCenterLoading = ViewBindings.findChildViewById(rootView, id);
      if (includedCenterLoading == null) {
        break missingId;
      }
      // The included layout's root is bound into its own binding before the WebView lookup. If the
      // WebView is then missing, this sub-binding is discarded and the exception names webView.
      CenterLoadingIndicatorBinding binding_includedCenterLoading = CenterLoadingIndicatorBinding.bind(includedCenterLoading);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws if the bound root has another type.
      return new FragmentSupportServiceBinding((ConstraintLayout) rootView,
          binding_includedCenterLoading, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
