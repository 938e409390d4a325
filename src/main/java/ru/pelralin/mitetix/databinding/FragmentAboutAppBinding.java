/*
 * Binds the fragment_about_app layout and exposes three text views: currentAccount, tvAboutApp and
 * tvAppVersion. bind also requires a Guideline and two ImageViews, checked between those text
 * views, that are not kept as fields. Inflation always ends in bind, so if any of the six required
 * ids is missing, construction stops with an exception naming it.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelralin.mitetix.individual.R;

public final class FragmentAboutAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView currentAccount;

  @NonNull
  public final TextView tvAboutApp;

  @NonNull
  public final TextView tvAppVersion;

  public FragmentAboutAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentAccount, @NonNull TextView tvAboutApp,
      @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.currentAccount = currentAccount;
    this.tvAboutApp = tvAboutApp;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the ConstraintLayout root itself; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutAppBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a break, id holds the missing one.
    int id;
    missingId: {
      id = R.id.currentAccount;
      TextView currentAccount = ViewBindings.findChildViewById(rootView, id);
      if (currentAccount == null) {
        break missingId;
      }

      // guidelineMiddle is a ConstraintLayout Guideline; it is required here even though the
      // binding does not store it.
      id = R.id.guidelineMiddle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      // ivPelraLin and the following ivLogo are presence checks only: a missing image makes bind
      // throw, even though callers never get a field for it.
      id = R.id.ivPelraLin;
      ImageView ivPelraLin = ViewBindings.findChildViewById(rootView, id);
      if (ivPelraLin == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvAboutApp;
      TextView tvAboutApp = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutApp == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // Only the three text views go to the constructor, and the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentAboutAppBinding((ConstraintLayout) rootView, currentAccount, tvAboutApp,
          tvAppVersion);
    }
    // id still holds the first failing lookup, for example R.id.ivLogo when only that image is
    // absent, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
