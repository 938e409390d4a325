/*
 * Builds a binding for recycler_item_organization, a ConstraintLayout item that must contain
 * toggleButton, tvOrganizationInn and tvOrganizationName. inflate creates the view tree and hands
 * it to bind, which only checks that the three children exist and stores the root, so the binding
 * itself exposes nothing but getRoot.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelralin.mitetix.individual.R;

public final class RecyclerItemOrganizationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public RecyclerItemOrganizationBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerItemOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerItemOrganizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only informs inflation here; it is attached by hand afterwards
        // so that attaching and validation stay in one path.
        View root = inflater.inflate(R.layout.recycler_item_organization, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerItemOrganizationBinding bind(@NonNull View rootView) {
        int id;
        // Control reaches the return only when all three lookups succeed; any null jumps past it
        // to the exception code.
        missingId: {
            id = R.id.toggleButton;
            ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleButton == null) {
                break missingId;
            }

            id = R.id.tvOrganizationInn;
            TextView tvOrganizationInn = ViewBindings.findChildViewById(rootView, id);
            if (tvOrganizationInn == null) {
                break missingId;
            }

            id = R.id.tvOrganizationName;
            TextView tvOrganizationName = ViewBindings.findChildViewById(rootView, id);
            if (tvOrganizationName == null) {
                break missingId;
            }

            return new RecyclerItemOrganizationBinding((ConstraintLayout) rootView);
        }
        // getResourceName turns the int id into a readable name of the form package:id/entry, so a
        // missing tvOrganizationName shows up with id/tvOrganizationName in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException rather than a dedicated type, so
        // callers that want to recover must catch NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
