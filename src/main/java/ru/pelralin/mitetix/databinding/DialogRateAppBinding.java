/*
 * Provides typed access to the two actions of the dialog_rate_app layout. inflate creates the tree
 * and passes its root to bind. bind requires six child views by id but keeps only tvNotNow and
 * tvRate. The first id that is not found stops binding with a NullPointerException naming it.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.pelralin.mitetix.individual.R;

public final class DialogRateAppBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView tvNotNow;

  @NonNull
  public final TextView tvRate;

  /**
   * Stores only the two text views used as actions; the image, the star container and the
   * descriptive texts get no field.
   */
  public DialogRateAppBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvNotNow,
      @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.tvNotNow = tvNotNow;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated MaterialCardView root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // ivRateApp, starsContainer, tvRateApp and tvRateAppDescription are required for bind to
      // succeed but are never stored. Checks run top to bottom: if starsContainer and tvRate are
      // both missing, starsContainer is reported.
      id = R.id.ivRateApp;
      ImageView ivRateApp = ViewBindings.findChildViewById(rootView, id);
      if (ivRateApp == null) {
        break missingId;
      }

      id = R.id.starsContainer;
      LinearLayout starsContainer = ViewBindings.findChildViewById(rootView, id);
      if (starsContainer == null) {
        break missingId;
      }

      id = R.id.tvNotNow;
      TextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNow == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvRateApp;
      TextView tvRateApp = ViewBindings.findChildViewById(rootView, id);
      if (tvRateApp == null) {
        break missingId;
      }

      id = R.id.tvRateAppDescription;
      TextView tvRateAppDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRateAppDescription == null) {
        break missingId;
      }

      // The layout root must be a MaterialCardView; any other type throws ClassCastException here.
      return new DialogRateAppBinding((MaterialCardView) rootView, tvNotNow, tvRate);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
