/*
 * Produces a binding for recycler_item_pickup_point after checking that its ConstraintLayout root
 * contains imageView, tvOpeningHours, tvPickPointAddress and tvPickPointName. inflate creates the
 * tree and bind validates it. Only the root is kept, so code that fills in the text views must
 * look them up again from getRoot.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelralin.mitetix.individual.R;

public final class RecyclerItemPickupPointBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public RecyclerItemPickupPointBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerItemPickupPointBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the caller decides where the
        // view goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerItemPickupPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the view is added at the end of parent's children by the
        // plain addView call.
        View root = inflater.inflate(R.layout.recycler_item_pickup_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerItemPickupPointBinding bind(@NonNull View rootView) {
        int id;
        // The four children are checked in a fixed order, and id always holds the one being
        // checked, so if both tvOpeningHours and tvPickPointName are absent, tvOpeningHours is
        // named.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.tvOpeningHours;
            TextView tvOpeningHours = ViewBindings.findChildViewById(rootView, id);
            if (tvOpeningHours == null) {
                break missingId;
            }

            id = R.id.tvPickPointAddress;
            TextView tvPickPointAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvPickPointAddress == null) {
                break missingId;
            }

            id = R.id.tvPickPointName;
            TextView tvPickPointName = ViewBindings.findChildViewById(rootView, id);
            if (tvPickPointName == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new RecyclerItemPickupPointBinding((ConstraintLayout) rootView);
        }
        // Runs only after a break, because the block's sole normal exit is the return above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
