/*
 * Gives typed access to the views of the layout that holds the location and notification
 * containers and three text views. inflate builds R.layout.layout_location_notifications_content
 * and passes the root to bind. bind finds each child by id and constructs the binding only when
 * all five are present. Every view checked here is also exposed as a field, and the references
 * stay fixed after construction.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelralin.mitetix.individual.R;

public final class LayoutLocationNotificationsContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout locationContainer;

  @NonNull
  public final FrameLayout notificationsContainer;

  @NonNull
  public final TextView tvCardScanDate;

  @NonNull
  public final TextView tvNotificationCount;

  @NonNull
  public final TextView tvTopTextTextInfo;

  public LayoutLocationNotificationsContentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout locationContainer, @NonNull FrameLayout notificationsContainer,
      @NonNull TextView tvCardScanDate, @NonNull TextView tvNotificationCount,
      @NonNull TextView tvTopTextTextInfo) {
    this.rootView = rootView;
    this.locationContainer = locationContainer;
    this.notificationsContainer = notificationsContainer;
    this.tvCardScanDate = tvCardScanDate;
    this.tvNotificationCount = tvNotificationCount;
    this.tvTopTextTextInfo = tvTopTextTextInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationNotificationsContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationNotificationsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root get layout parameters suited
    // to that parent. Attaching is done explicitly below, only when asked for.
    View root = inflater.inflate(R.layout.layout_location_notifications_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationNotificationsContentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that the error names the missing view.
    int id;
    // Lookups run in the order listed, and the first null breaks out of the block, leaving id on
    // that view for the error message.
    missingId: {
      id = R.id.locationContainer;
      FrameLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.notificationsContainer;
      FrameLayout notificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsContainer == null) {
        break missingId;
      }

      id = R.id.tvCardScanDate;
      TextView tvCardScanDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCardScanDate == null) {
        break missingId;
      }

      id = R.id.tvNotificationCount;
      TextView tvNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCount == null) {
        break missingId;
      }

      id = R.id.tvTopTextTextInfo;
      TextView tvTopTextTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTextTextInfo == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new LayoutLocationNotificationsContentBinding((LinearLayout) rootView,
          locationContainer, notificationsContainer, tvCardScanDate, tvNotificationCount,
          tvTopTextTextInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A failure is reported as a NullPointerException carrying the full resource name. For
    // example, if only tvCardScanDate is missing, the message names tvCardScanDate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
