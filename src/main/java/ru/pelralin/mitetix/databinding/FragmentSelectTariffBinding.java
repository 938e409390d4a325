/*
 * Wraps the view tree of the tariff-selection layout so callers reach its tab strip, pager and two
 * included sub-layouts through typed fields instead of ID lookups. Both inflate methods build the
 * tree and pass it to bind. bind checks each required child in turn and either returns a filled
 * instance or throws naming the first absent ID. Every field refers to a view inside the same root
 * and is final.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.pelralin.mitetix.individual.R;

public final class FragmentSelectTariffBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the binding of the included region-selector sub-layout, not a raw view, so its inner
   * views are reached through that binding.
   */
  @NonNull
  public final LayoutRegionSelectorBinding includeRegion;

  @NonNull
  public final CenterLoadingIndicatorBinding includedCenterLoading;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentSelectTariffBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutRegionSelectorBinding includeRegion,
      @NonNull CenterLoadingIndicatorBinding includedCenterLoading, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.includeRegion = includeRegion;
    this.includedCenterLoading = includedCenterLoading;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, so parent only supplies layout parameters and
    // the returned view is always the inflated layout itself; attaching happens through addView
    // below.
    View root = inflater.inflate(R.layout.fragment_select_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTariffBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below. id keeps the last ID tried,
    // so it names the first missing view: a layout lacking tabLayout ends with id equal to
    // R.id.tabLayout.
    missingId: {
      id = R.id.includeRegion;
      View includeRegion = ViewBindings.findChildViewById(rootView, id);
      if (includeRegion == null) {
        break missingId;
      }
      LayoutRegionSelectorBinding binding_includeRegion = LayoutRegionSelectorBinding.bind(includeRegion);

      id = R.id.includedCenterLoading;
      View includedCenterLoading = ViewBindings.findChildViewById(rootView, id);
      if (includedCenterLoading == null) {
        break missingId;
      }
      CenterLoadingIndicatorBinding binding_includedCenterLoading = CenterLoadingIndicatorBinding.bind(includedCenterLoading);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a
      // ConstraintLayout, even when every child was found.
      return new FragmentSelectTariffBinding((ConstraintLayout) rootView, binding_includeRegion,
          binding_includedCenterLoading, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
