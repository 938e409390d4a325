package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sofit.onlinechatsdk.ChatView;

import ru.pelralin.mitetix.individual.R;

/**
 * Binding for activity_support_chat: the chat view with the splash overlay on top of it.
 */
public final class ActivitySupportChatBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ChatView chatView;

  @NonNull
  public final FragmentSplashBinding splashLayout;

  public ActivitySupportChatBinding(@NonNull FrameLayout rootView, @NonNull ChatView chatView,
      @NonNull FragmentSplashBinding splashLayout) {
    this.rootView = rootView;
    this.chatView = chatView;
    this.splashLayout = splashLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_support_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chatView;
      ChatView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.splashLayout;
      View splashLayout = ViewBindings.findChildViewById(rootView, id);
      if (splashLayout == null) {
        break missingId;
      }
      FragmentSplashBinding binding_splashLayout = FragmentSplashBinding.bind(splashLayout);

      return new ActivitySupportChatBinding((FrameLayout) rootView, chatView, binding_splashLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
