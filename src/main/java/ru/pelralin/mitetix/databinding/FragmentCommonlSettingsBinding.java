/*
 * Binds the fragment_commonl_settings layout: a locale container, three included sub-layouts each
 * wrapped in its own binding, and the text view that shows the selected locale. bind walks the
 * children in a fixed order and binds each include as soon as its root view is found. It passes
 * everything except tvLocale to the constructor. Any missing id, including the root of an include,
 * ends in an exception naming that id, so no binding is returned with a gap.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelralin.mitetix.individual.R;

public final class FragmentCommonlSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerLocale;

  /**
   * These three fields are nested bindings for included layouts; their inner views are reached
   * through these objects, not through fields of this class.
   */
  @NonNull
  public final CenterLoadingIndicatorBinding includeCenterLoading;

  @NonNull
  public final LayoutNfcModuleBinding includeNfcModule;

  @NonNull
  public final LayoutRegionSelectorBinding includeRegion;

  @NonNull
  public final TextView tvSelectedLocale;

  public FragmentCommonlSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerLocale,
      @NonNull CenterLoadingIndicatorBinding includeCenterLoading,
      @NonNull LayoutNfcModuleBinding includeNfcModule,
      @NonNull LayoutRegionSelectorBinding includeRegion, @NonNull TextView tvSelectedLocale) {
    this.rootView = rootView;
    this.containerLocale = containerLocale;
    this.includeCenterLoading = includeCenterLoading;
    this.includeNfcModule = includeNfcModule;
    this.includeRegion = includeRegion;
    this.tvSelectedLocale = tvSelectedLocale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonlSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonlSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_commonl_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonlSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a break, id holds the missing one.
    int id;
    missingId: {
      id = R.id.containerLocale;
      LinearLayout containerLocale = ViewBindings.findChildViewById(rootView, id);
      if (containerLocale == null) {
        break missingId;
      }

      id = R.id.includeCenterLoading;
      // An include is found by the id it carries in this layout, as a plain View, then handed to
      // that layout's bind; the null check comes first, so the nested bind is never given null.
      View includeCenterLoading = ViewBindings.findChildViewById(rootView, id);
      if (includeCenterLoading == null) {
        break missingId;
      }
      CenterLoadingIndicatorBinding binding_includeCenterLoading = CenterLoadingIndicatorBinding.bind(includeCenterLoading);

      id = R.id.includeNfcModule;
      View includeNfcModule = ViewBindings.findChildViewById(rootView, id);
      if (includeNfcModule == null) {
        break missingId;
      }
      LayoutNfcModuleBinding binding_includeNfcModule = LayoutNfcModuleBinding.bind(includeNfcModule);

      id = R.id.includeRegion;
      View includeRegion = ViewBindings.findChildViewById(rootView, id);
      if (includeRegion == null) {
        break missingId;
      }
      LayoutRegionSelectorBinding binding_includeRegion = LayoutRegionSelectorBinding.bind(includeRegion);

      // tvLocale is required but is dropped after its check, so its absence still throws while
      // callers get no field for it.
      id = R.id.tvLocale;
      TextView tvLocale = ViewBindings.findChildViewById(rootView, id);
      if (tvLocale == null) {
        break missingId;
      }

      id = R.id.tvSelectedLocale;
      TextView tvSelectedLocale = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedLocale == null) {
        break missingId;
      }

      // Six of the seven looked-up ids reach the constructor, three of them as nested bindings;
      // the root must be a ConstraintLayout, or the cast throws.
      return new FragmentCommonlSettingsBinding((ConstraintLayout) rootView, containerLocale,
          binding_includeCenterLoading, binding_includeNfcModule, binding_includeRegion,
          tvSelectedLocale);
    }
    // id names whichever check failed first; for example, it is includeNfcModule if the loading
    // include exists but that one does not, and includeRegion is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
