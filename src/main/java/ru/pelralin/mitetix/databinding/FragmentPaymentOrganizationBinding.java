/*
 * Wraps the payment-organization fragment layout, exposing its root ConstraintLayout, the included
 * loading-indicator binding and the WebView; inflate delegates to bind, which looks up each child
 * by id and fails if one is missing.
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

public final class FragmentPaymentOrganizationBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final CenterLoadingIndicatorBinding centerLoadingIndicator;
   @NonNull
   public final WebView webView;

   public FragmentPaymentOrganizationBinding(@NonNull ConstraintLayout rootLayout, @NonNull CenterLoadingIndicatorBinding centerLoadingIndicator, @NonNull WebView webView) {
      this.rootLayout = rootLayout;
      this.centerLoadingIndicator = centerLoadingIndicator;
      this.webView = webView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }

   @NonNull
   public static FragmentPaymentOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
      // Without a parent, the inflated root gets no layout params from a container and is never
      // attached.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static FragmentPaymentOrganizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflation never attaches directly; attaching is done by addView, so parent must be
      // non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_payment_organization, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static FragmentPaymentOrganizationBinding bind(@NonNull View rootView) {
      // id is updated before each lookup so the exception names the first view that was not found;
      // if the loading include exists but the WebView does not, it reports R.id.webView.
      int id = R.id.includedCenterLoading;
      View includedCenterLoading = ViewBindings.findChildViewById(rootView, R.id.includedCenterLoading);
      if (includedCenterLoading != null) {
         CenterLoadingIndicatorBinding centerLoadingIndicatorBinding = CenterLoadingIndicatorBinding.bind(includedCenterLoading);
         id = R.id.webView;
         WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
         if (webView != null) {
            // The root view is assumed to be a ConstraintLayout; any other root type fails this
            // cast.
            return new FragmentPaymentOrganizationBinding((ConstraintLayout)rootView, centerLoadingIndicatorBinding, webView);
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
