/*
 * Wraps the views of the amount-entry layout so callers can reach them as typed fields instead of
 * looking them up by id. Creation goes through inflate, which builds the view tree from
 * R.layout.layout_input_amount and hands its root to bind. bind can also be called on its own for
 * a tree that was inflated elsewhere. bind looks up each required child in a fixed order and
 * throws on the first one that is absent, so a binding that is returned has every field set. An
 * instance holds nothing beyond the view references set once in the constructor.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import ru.pelralin.mitetix.individual.R;

/**
 * Exposes eight child views plus the root, all final. bind also requires several other views to be
 * present but keeps no field for them.
 */
public final class LayoutInputAmountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnMinusPrice;

  @NonNull
  public final ImageButton btnPlusPrice;

  @NonNull
  public final ConstraintLayout editTextPriceContainer;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final HorizontalScrollView horizontalScrollSumContainer;

  @NonNull
  public final RadioGroup radioGroupPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSumRange;

  /**
   * Stores the references as given, without checking them. bind is the path that verifies each
   * view exists before calling this.
   */
  public LayoutInputAmountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnMinusPrice, @NonNull ImageButton btnPlusPrice,
      @NonNull ConstraintLayout editTextPriceContainer, @NonNull EditText etPrice,
      @NonNull HorizontalScrollView horizontalScrollSumContainer,
      @NonNull RadioGroup radioGroupPrice, @NonNull TextView tvPrice, @NonNull TextView tvSumRange) {
    this.rootView = rootView;
    this.btnMinusPrice = btnMinusPrice;
    this.btnPlusPrice = btnPlusPrice;
    this.editTextPriceContainer = editTextPriceContainer;
    this.etPrice = etPrice;
    this.horizontalScrollSumContainer = horizontalScrollSumContainer;
    this.radioGroupPrice = radioGroupPrice;
    this.tvPrice = tvPrice;
    this.tvSumRange = tvSumRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller has to add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout parameters
    // for the root from that parent. The actual attaching is left to the next step.
    View root = inflater.inflate(R.layout.layout_input_amount, parent, false);
    if (attachToParent) {
      // Attaching happens only when asked for, and this call needs a non-null parent.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing the exception is thrown while the
    // root may already sit in the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutInputAmountBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that the error names the missing view.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception below,
    // with id still holding the view that was not found. For example, if btnMinusPrice is found
    // but btnPlusPrice is not, the message names btnPlusPrice.
    missingId: {
      id = R.id.btnMinusPrice;
      ImageButton btnMinusPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnMinusPrice == null) {
        break missingId;
      }

      id = R.id.btnPlusPrice;
      ImageButton btnPlusPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusPrice == null) {
        break missingId;
      }

      id = R.id.editTextPriceContainer;
      ConstraintLayout editTextPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (editTextPriceContainer == null) {
        break missingId;
      }

      // enterSumContainer must exist for binding to succeed, although the binding keeps no field
      // for it.
      id = R.id.enterSumContainer;
      LinearLayout enterSumContainer = ViewBindings.findChildViewById(rootView, id);
      if (enterSumContainer == null) {
        break missingId;
      }

      id = R.id.etPrice;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.horizontalScrollSumContainer;
      HorizontalScrollView horizontalScrollSumContainer = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollSumContainer == null) {
        break missingId;
      }

      id = R.id.radioGroupPrice;
      RadioGroup radioGroupPrice = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPrice == null) {
        break missingId;
      }

      // The radio buttons are likewise required to be present, while callers reach them only
      // through radioGroupPrice.
      id = R.id.rb1000;
      MaterialRadioButton rb1000 = ViewBindings.findChildViewById(rootView, id);
      if (rb1000 == null) {
        break missingId;
      }

      id = R.id.rb1500;
      MaterialRadioButton rb1500 = ViewBindings.findChildViewById(rootView, id);
      if (rb1500 == null) {
        break missingId;
      }

      id = R.id.rb250;
      MaterialRadioButton rb250 = ViewBindings.findChildViewById(rootView, id);
      if (rb250 == null) {
        break missingId;
      }

      id = R.id.rb500;
      MaterialRadioButton rb500 = ViewBindings.findChildViewById(rootView, id);
      if (rb500 == null) {
        break missingId;
      }

      id = R.id.rb5000;
      MaterialRadioButton rb5000 = ViewBindings.findChildViewById(rootView, id);
      if (rb5000 == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSumRange;
      TextView tvSumRange = ViewBindings.findChildViewById(rootView, id);
      if (tvSumRange == null) {
        break missingId;
      }

      id = R.id.tvTitleEnterSum;
      TextView tvTitleEnterSum = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEnterSum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind expects the top view of the layout to be of that
      // type.
      return new LayoutInputAmountBinding((LinearLayout) rootView, btnMinusPrice, btnPlusPrice,
          editTextPriceContainer, etPrice, horizontalScrollSumContainer, radioGroupPrice, tvPrice,
          tvSumRange);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
