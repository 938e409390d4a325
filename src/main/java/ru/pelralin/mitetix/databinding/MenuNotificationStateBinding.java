/*
 * Binds the notification menu state layout, a frame layout holding an image view with id
 * iconNotifications, and keeps both the root and that icon. bind performs the lookup and throws if
 * it fails. The inflate overloads build the tree and then call bind.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelralin.mitetix.individual.R;

public final class MenuNotificationStateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * When the binding is built through bind, this is the child found by the id iconNotifications.
   */
  @NonNull
  public final ImageView iconNotifications;

  public MenuNotificationStateBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView iconNotifications) {
    this.rootView = rootView;
    this.iconNotifications = iconNotifications;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuNotificationStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuNotificationStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is done below when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.menu_notification_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuNotificationStateBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iconNotifications;
      ImageView iconNotifications = ViewBindings.findChildViewById(rootView, id);
      if (iconNotifications == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a FrameLayout.
      return new MenuNotificationStateBinding((FrameLayout) rootView, iconNotifications);
    }
    // Whenever this line is reached, id holds iconNotifications, the only id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
