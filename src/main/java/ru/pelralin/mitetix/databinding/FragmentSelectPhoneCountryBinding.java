/*
 * Binds the phone-country selection screen: a search field, a RecyclerView and a text shown for an
 * empty list. inflate builds R.layout.fragment_select_phone_country and passes it to bind. bind
 * verifies six views in order, stores three of them together with the root, and throws a
 * NullPointerException naming the first absent view. A returned binding therefore has every field
 * non-null.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelralin.mitetix.individual.R;

public final class FragmentSelectPhoneCountryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText etSearch;

    /**
     * Declared as RecyclerView, so the layout element with ID rvOperators must be a RecyclerView
     * or a subclass, otherwise bind throws ClassCastException.
     */
    @NonNull
    public final RecyclerView rvOperators;

    @NonNull
    public final TextView tvEmptyList;

    public FragmentSelectPhoneCountryBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etSearch, @NonNull RecyclerView rvOperators,
            @NonNull TextView tvEmptyList) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.rvOperators = rvOperators;
        this.tvEmptyList = tvEmptyList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectPhoneCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectPhoneCountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here. If attachToParent is true, parent must be
        // non-null, and a missing view is reported only after the root has already been added to
        // it.
        View root = inflater.inflate(R.layout.fragment_select_phone_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectPhoneCountryBinding bind(@NonNull View rootView) {
        // Every required view is looked up in turn; the first one missing is reported by its ID.
        int id;
        missingId: {
            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.guidelineEnd;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guidelineStart;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.rvOperators;
            RecyclerView rvOperators = ViewBindings.findChildViewById(rootView, id);
            if (rvOperators == null) {
                break missingId;
            }

            // searchContainer and the two guidelines are required but not stored. Deleting one
            // from the layout makes bind break out with that view's ID.
            id = R.id.searchContainer;
            LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchContainer == null) {
                break missingId;
            }

            id = R.id.tvEmptyList;
            TextView tvEmptyList = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyList == null) {
                break missingId;
            }

            // The root cast runs after every lookup has passed. Argument order matches the
            // constructor: root, etSearch, rvOperators, tvEmptyList.
            return new FragmentSelectPhoneCountryBinding((ConstraintLayout) rootView, etSearch,
                    rvOperators, tvEmptyList);
        }
        // id holds the last ID that was searched for, which is the missing one. The message
        // reports only that first absent view, even if later ones are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
