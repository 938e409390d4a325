package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelralin.mitetix.individual.R;

/**
 * Binding for recycler_item_order_invoice_item: a title and a subtitle line, each with its value.
 * The card type rows of the same layout are read by OrderInvoiceViewHolder.
 */
public final class RecyclerItemOrderInvoiceItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView subTitleValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleValue;

  public RecyclerItemOrderInvoiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subTitle, @NonNull TextView subTitleValue, @NonNull TextView title,
      @NonNull TextView titleValue) {
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.subTitleValue = subTitleValue;
    this.title = title;
    this.titleValue = titleValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemOrderInvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemOrderInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_order_invoice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemOrderInvoiceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvSubTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitleValue;
      TextView subTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (subTitleValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvTitleValue;
      TextView titleValue = ViewBindings.findChildViewById(rootView, id);
      if (titleValue == null) {
        break missingId;
      }

      return new RecyclerItemOrderInvoiceItemBinding((ConstraintLayout) rootView, subTitle,
          subTitleValue, title, titleValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
