package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelralin.mitetix.individual.R;

/**
 * Binding for fragment_notifications: the paged list under pull-to-refresh, its empty text and the
 * loading overlay.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CenterLoadingIndicatorBinding centerLoadingIndicator;

  @NonNull
  public final TextView emptyListText;

  @NonNull
  public final RecyclerView notificationsRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public FragmentNotificationsBinding(@NonNull FrameLayout rootView,
      @NonNull CenterLoadingIndicatorBinding centerLoadingIndicator,
      @NonNull TextView emptyListText, @NonNull RecyclerView notificationsRecycler,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.centerLoadingIndicator = centerLoadingIndicator;
    this.emptyListText = emptyListText;
    this.notificationsRecycler = notificationsRecycler;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.centerLoadingIndicator;
      View centerLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (centerLoadingIndicator == null) {
        break missingId;
      }
      CenterLoadingIndicatorBinding binding_centerLoadingIndicator = CenterLoadingIndicatorBinding.bind(centerLoadingIndicator);

      id = R.id.emptyListText;
      TextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      id = R.id.notificationsRecycler;
      RecyclerView notificationsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRecycler == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentNotificationsBinding((FrameLayout) rootView,
          binding_centerLoadingIndicator, emptyListText, notificationsRecycler, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
