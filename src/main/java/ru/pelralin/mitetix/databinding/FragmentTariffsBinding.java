/*
 * Wraps the views of the fragment_tariffs layout in typed fields so callers can reach them without
 * their own id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds five required children in a fixed order and wraps the three included layouts in their own
 * binding classes. Only after that does it call the constructor. The result is either a complete
 * binding with every field set or no binding at all, because the first id that cannot be found
 * ends bind with a NullPointerException naming that resource.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.pelralin.mitetix.individual.R;

public final class FragmentTariffsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, and the view getRoot returns. bind casts the view it receives to
   * FrameLayout, so the layout's root element must be a FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the binding of the included region layout, not a View. bind passes the raw included root
   * to LayoutRegionSelectorBinding.bind and keeps only the result. includedCenterLoading and
   * includedTitle are built the same way.
   */
  @NonNull
  public final LayoutRegionSelectorBinding includeRegion;

  @NonNull
  public final CenterLoadingIndicatorBinding includedCenterLoading;

  @NonNull
  public final LayoutLocationNotificationsContentBinding includedTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentTariffsBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutRegionSelectorBinding includeRegion,
      @NonNull CenterLoadingIndicatorBinding includedCenterLoading,
      @NonNull LayoutLocationNotificationsContentBinding includedTitle,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.includeRegion = includeRegion;
    this.includedCenterLoading = includedCenterLoading;
    this.includedTitle = includedTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTariffsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTariffsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means parent only supplies layout parameters here.
    // Attaching is done separately by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tariffs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTariffsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the failing
    // resource, which skips the constructor and falls through to the throw. For example, if
    // includeRegion and includedCenterLoading are found but includedTitle is not, tabLayout and
    // viewPager are never searched and the message names includedTitle.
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

      id = R.id.includedTitle;
      View includedTitle = ViewBindings.findChildViewById(rootView, id);
      if (includedTitle == null) {
        break missingId;
      }
      LayoutLocationNotificationsContentBinding binding_includedTitle = LayoutLocationNotificationsContentBinding.bind(includedTitle);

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

      return new FragmentTariffsBinding((FrameLayout) rootView, binding_includeRegion,
          binding_includedCenterLoading, binding_includedTitle, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
