/*
 * Binds the add-organisation list item, a frame layout that must contain a material button with id
 * btnAddOrganization. bind confirms the button exists and throws with its resource name if it does
 * not. The binding keeps only the root. The inflate overloads create the item and pass it to bind.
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

import com.google.android.material.button.MaterialButton;

import ru.pelralin.mitetix.individual.R;

public final class RecyclerItemAddOrganizationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public RecyclerItemAddOrganizationBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemAddOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemAddOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching. When attachToParent is true the item is
    // added manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_add_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemAddOrganizationBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAddOrganization;
      MaterialButton btnAddOrganization = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOrganization == null) {
        break missingId;
      }

      // This line is reached only when the button exists. Casting throws ClassCastException if the
      // root is not a FrameLayout.
      return new RecyclerItemAddOrganizationBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
