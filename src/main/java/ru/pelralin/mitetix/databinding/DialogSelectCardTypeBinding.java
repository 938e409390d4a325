/*
 * Binds the dialog_select_card_type layout, exposing its RecyclerView of card types along with the
 * ConstraintLayout root. bind checks two children but keeps only the list, so the binding holds
 * two references in all.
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

import ru.pelralin.mitetix.individual.R;

public final class DialogSelectCardTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCardTypes;

  public DialogSelectCardTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCardTypes) {
    this.rootView = rootView;
    this.rvCardTypes = rvCardTypes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCardTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind expects; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_card_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCardTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a break, id holds the missing one.
    int id;
    missingId: {
      // rvCardTypes is checked first, so when it and textView are both absent, the exception names
      // rvCardTypes.
      id = R.id.rvCardTypes;
      RecyclerView rvCardTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvCardTypes == null) {
        break missingId;
      }

      // textView must be present or bind throws, but it is not passed to the constructor, so
      // callers can reach it only by searching from the root view.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogSelectCardTypeBinding((ConstraintLayout) rootView, rvCardTypes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
