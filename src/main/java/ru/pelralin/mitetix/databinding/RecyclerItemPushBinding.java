/*
 * Validates and wraps the recycler_item_push layout, requiring six children under its
 * ConstraintLayout root: divider, guideline, message, readStatus, time and title. inflate creates
 * the tree and bind checks each child in turn, throwing at the first one missing. Only the root is
 * stored, so code that sets message, time or title looks them up from getRoot.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelralin.mitetix.individual.R;

public final class RecyclerItemPushBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public RecyclerItemPushBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerItemPushBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerItemPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Adding to the parent is done here rather than by the inflater, so bind always gets the
        // item root.
        View root = inflater.inflate(R.layout.recycler_item_push, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerItemPushBinding bind(@NonNull View rootView) {
        int id;
        // Checks run in a fixed order, so when several views are missing, the earliest one named
        // below is reported.
        missingId: {
            id = R.id.divider;
            // divider and readStatus are typed as plain View, so only their presence is checked,
            // not their class.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.guideline;
            // A view with the guideline id must be a ConstraintLayout Guideline, or the assignment
            // throws ClassCastException.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.readStatus;
            View readStatus = ViewBindings.findChildViewById(rootView, id);
            if (readStatus == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new RecyclerItemPushBinding((ConstraintLayout) rootView);
        }
        // Builds the error text from the resource name of the last id tried, which is the one that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
