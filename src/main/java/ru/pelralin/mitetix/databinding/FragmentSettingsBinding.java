/*
 * Gives the settings screen typed access to its three switches, five text rows and three included
 * sub-layouts, which are the loading indicator, location notifications and NFC module. inflate
 * builds the layout and forwards it to bind. bind looks each required child up by ID in a fixed
 * order and stops at the first one that is absent, throwing with that ID's resource name. The
 * constructor only stores references and checks nothing, so any instance built through bind holds
 * non-null views from a single tree.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.pelralin.mitetix.individual.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding of the included centre-loading layout, built from the included view's root rather than
   * from this screen's root.
   */
  @NonNull
  public final CenterLoadingIndicatorBinding includeCenterLoading;

  @NonNull
  public final LayoutLocationNotificationsContentBinding includeLocationNotificationContent;

  @NonNull
  public final LayoutNfcModuleBinding includeNfcModule;

  @NonNull
  public final SwitchMaterial switchExperimentalFeatures;

  @NonNull
  public final SwitchMaterial switchMultipleRecord;

  @NonNull
  public final SwitchMaterial switchNotifications;

  @NonNull
  public final TextView tvAboutApp;

  @NonNull
  public final TextView tvCommonSettings;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMultipleRecordDescription;

  @NonNull
  public final TextView tvRequestDebugInformation;

  /**
   * Takes views that are already found and stores them as they are. Callers other than bind must
   * pass views from one tree, because getRoot and the child fields are assumed to belong together.
   */
  public FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CenterLoadingIndicatorBinding includeCenterLoading,
      @NonNull LayoutLocationNotificationsContentBinding includeLocationNotificationContent,
      @NonNull LayoutNfcModuleBinding includeNfcModule,
      @NonNull SwitchMaterial switchExperimentalFeatures,
      @NonNull SwitchMaterial switchMultipleRecord,
      @NonNull SwitchMaterial switchNotifications, @NonNull TextView tvAboutApp,
      @NonNull TextView tvCommonSettings, @NonNull TextView tvLogout,
      @NonNull TextView tvMultipleRecordDescription,
      @NonNull TextView tvRequestDebugInformation) {
    this.rootView = rootView;
    this.includeCenterLoading = includeCenterLoading;
    this.includeLocationNotificationContent = includeLocationNotificationContent;
    this.includeNfcModule = includeNfcModule;
    this.switchExperimentalFeatures = switchExperimentalFeatures;
    this.switchMultipleRecord = switchMultipleRecord;
    this.switchNotifications = switchNotifications;
    this.tvAboutApp = tvAboutApp;
    this.tvCommonSettings = tvCommonSettings;
    this.tvLogout = tvLogout;
    this.tvMultipleRecordDescription = tvMultipleRecordDescription;
    this.tvRequestDebugInformation = tvRequestDebugInformation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout as the returned view; when attachToParent is true it
    // is added to parent only afterwards, through addView.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order, and the first null jumps past the return. Because id is
    // overwritten before each lookup, the exception below reports exactly the view that failed.
    // For example, if includeNfcModule is absent, the two earlier sub-bindings are created and
    // then dropped, and the message names includeNfcModule.
    missingId: {
      id = R.id.includeCenterLoading;
      View includeCenterLoading = ViewBindings.findChildViewById(rootView, id);
      if (includeCenterLoading == null) {
        break missingId;
      }
      // The sub-binding is created as soon as its root is found. A later missing view still makes
      // bind throw, and any sub-bindings made so far are discarded with it.
      CenterLoadingIndicatorBinding binding_includeCenterLoading = CenterLoadingIndicatorBinding.bind(includeCenterLoading);

      id = R.id.includeLocationNotificationContent;
      View includeLocationNotificationContent = ViewBindings.findChildViewById(rootView, id);
      if (includeLocationNotificationContent == null) {
        break missingId;
      }
      LayoutLocationNotificationsContentBinding binding_includeLocationNotificationContent = LayoutLocationNotificationsContentBinding.bind(includeLocationNotificationContent);

      id = R.id.includeNfcModule;
      View includeNfcModule = ViewBindings.findChildViewById(rootView, id);
      if (includeNfcModule == null) {
        break missingId;
      }
      LayoutNfcModuleBinding binding_includeNfcModule = LayoutNfcModuleBinding.bind(includeNfcModule);

      // Every ID in this chain must resolve for bind to succeed, whether or not its view is stored
      // in a field.
      id = R.id.switchBluetooth;
      SwitchMaterial switchBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (switchBluetooth == null) {
        break missingId;
      }

      id = R.id.switchExperimentalFeatures;
      SwitchMaterial switchExperimentalFeatures = ViewBindings.findChildViewById(rootView, id);
      if (switchExperimentalFeatures == null) {
        break missingId;
      }

      id = R.id.switchMultipleRecord;
      SwitchMaterial switchMultipleRecord = ViewBindings.findChildViewById(rootView, id);
      if (switchMultipleRecord == null) {
        break missingId;
      }

      id = R.id.switchNotifications;
      SwitchMaterial switchNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchNotifications == null) {
        break missingId;
      }

      id = R.id.tvAboutApp;
      TextView tvAboutApp = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutApp == null) {
        break missingId;
      }

      id = R.id.tvCommonSettings;
      TextView tvCommonSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonSettings == null) {
        break missingId;
      }

      id = R.id.tvLoginToOrganization;
      TextView tvLoginToOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginToOrganization == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvMultipleRecordDescription;
      TextView tvMultipleRecordDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleRecordDescription == null) {
        break missingId;
      }

      id = R.id.tvRequestDebugInformation;
      TextView tvRequestDebugInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDebugInformation == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter order. Several parameters share
      // a type (three SwitchMaterial and five TextView), so a swap would still compile while
      // wiring the wrong views.
      return new FragmentSettingsBinding((ConstraintLayout) rootView,
          binding_includeCenterLoading, binding_includeLocationNotificationContent,
          binding_includeNfcModule, switchExperimentalFeatures, switchMultipleRecord,
          switchNotifications, tvAboutApp, tvCommonSettings, tvLogout,
          tvMultipleRecordDescription, tvRequestDebugInformation);
    }
    // getResourceName turns the numeric ID into its full resource name, in the package:id/entry
    // form, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
