/*
 * Wraps the recycler_item_payment_method layout, whose LinearLayout root must contain an ImageView
 * ivPaymentMethodIcon and a TextView ivPaymentMethodName. inflate builds the tree and passes it to
 * bind. bind checks both children by id and type, then stores only the root.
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

import ru.pelralin.mitetix.individual.R;

public final class RecyclerItemPaymentMethodBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public RecyclerItemPaymentMethodBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no parent layout params, which suits callers that add the
        // view themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the code below, so passing true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.recycler_item_payment_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerItemPaymentMethodBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivPaymentMethodIcon;
            // The generic lookup is assigned to ImageView, so a view with this id but another type
            // throws ClassCastException here instead of producing the missing-view message.
            ImageView ivPaymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPaymentMethodIcon == null) {
                break missingId;
            }

            id = R.id.ivPaymentMethodName;
            // This id must resolve to a TextView; the assignment enforces that type.
            TextView ivPaymentMethodName = ViewBindings.findChildViewById(rootView, id);
            if (ivPaymentMethodName == null) {
                break missingId;
            }

            // The found children serve only as a presence check; none of them is stored in the
            // binding.
            return new RecyclerItemPaymentMethodBinding((LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
