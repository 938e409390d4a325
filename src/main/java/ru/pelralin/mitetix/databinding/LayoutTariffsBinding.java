/*
 * Binds the tariff chooser layout, a horizontal scroll view holding a radio group and five
 * material radio buttons. bind looks each one up under the root in a fixed order and fails on the
 * first absent id. On success the binding holds only the root. The inflate overloads create the
 * tree and hand it to bind.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import ru.pelralin.mitetix.individual.R;

public final class LayoutTariffsBinding implements ViewBinding {
  @NonNull
  public final HorizontalScrollView rootView;

  public LayoutTariffsBinding(@NonNull HorizontalScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTariffsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTariffsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params. When attachToParent is true
    // the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tariffs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTariffsBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Example: a layout lacking rbSingle and rbTat passes the first three lookups and breaks at
      // rbSingle, so the exception names rbSingle.
      id = R.id.radioGroupTariffs;
      RadioGroup radioGroupTariffs = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTariffs == null) {
        break missingId;
      }

      id = R.id.rbBus;
      MaterialRadioButton rbBus = ViewBindings.findChildViewById(rootView, id);
      if (rbBus == null) {
        break missingId;
      }

      id = R.id.rbPurse;
      MaterialRadioButton rbPurse = ViewBindings.findChildViewById(rootView, id);
      if (rbPurse == null) {
        break missingId;
      }

      id = R.id.rbSingle;
      MaterialRadioButton rbSingle = ViewBindings.findChildViewById(rootView, id);
      if (rbSingle == null) {
        break missingId;
      }

      id = R.id.rbSingleMcd;
      MaterialRadioButton rbSingleMcd = ViewBindings.findChildViewById(rootView, id);
      if (rbSingleMcd == null) {
        break missingId;
      }

      id = R.id.rbTat;
      MaterialRadioButton rbTat = ViewBindings.findChildViewById(rootView, id);
      if (rbTat == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeed. The cast throws ClassCastException
      // if the root is not a HorizontalScrollView.
      return new LayoutTariffsBinding((HorizontalScrollView) rootView);
    }
    // getResourceName returns the package:type/entry form, so the message carries the full id
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
