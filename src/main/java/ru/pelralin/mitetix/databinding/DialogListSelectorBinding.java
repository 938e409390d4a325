/*
 * Binds the dialog_list_selector layout to typed fields for its list, its empty-list text and its
 * title. inflate builds the tree and bind resolves each required child by id, in order. bind
 * returns a binding only when every lookup succeeds; the first missing id is reported in a
 * NullPointerException.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.pelralin.mitetix.individual.R;

public final class DialogListSelectorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSelector;

  @NonNull
  public final TextView tvEmptyList;

  @NonNull
  public final TextView tvSelectorTitle;

  /**
   * Stores exactly the three views passed in, with no validation of its own.
   */
  public DialogListSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSelector, @NonNull TextView tvEmptyList,
      @NonNull TextView tvSelectorTitle) {
    this.rootView = rootView;
    this.rvSelector = rvSelector;
    this.tvEmptyList = tvEmptyList;
    this.tvSelectorTitle = tvSelectorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself is returned for bind; passing true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.dialog_list_selector, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // ivDragHandler has to exist for bind to succeed, but it is not kept in any field.
      id = R.id.ivDragHandler;
      ShapeableImageView ivDragHandler = ViewBindings.findChildViewById(rootView, id);
      if (ivDragHandler == null) {
        break missingId;
      }

      id = R.id.rvSelector;
      RecyclerView rvSelector = ViewBindings.findChildViewById(rootView, id);
      if (rvSelector == null) {
        break missingId;
      }

      id = R.id.tvEmptyList;
      TextView tvEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      id = R.id.tvSelectorTitle;
      TextView tvSelectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectorTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new DialogListSelectorBinding((ConstraintLayout) rootView, rvSelector, tvEmptyList,
          tvSelectorTitle);
    }
    // The id recorded by the last lookup is the one that failed, and it is turned into its
    // resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
