/*
 * Binds the legal-form selection screen: inflate builds R.layout.fragment_select_legal_form, and
 * bind resolves its search field, list, empty-list text and included loading indicator into final
 * fields. bind also requires two guidelines and searchContainer to be present, but the returned
 * binding keeps no field for them. A missing required view makes bind throw NullPointerException
 * naming that view's resource, so a returned binding always has every field set.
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

public final class FragmentSelectLegalFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText etSearch;

    /**
     * Wraps the view with ID includedCenterLoading, which differs from the includeCenterLoading ID
     * used by the delivery-method layout.
     */
    @NonNull
    public final CenterLoadingIndicatorBinding includedCenterLoading;

    @NonNull
    public final RecyclerView rvLegalForm;

    @NonNull
    public final TextView tvEmptyList;

    public FragmentSelectLegalFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etSearch,
            @NonNull CenterLoadingIndicatorBinding includedCenterLoading,
            @NonNull RecyclerView rvLegalForm, @NonNull TextView tvEmptyList) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.includedCenterLoading = includedCenterLoading;
        this.rvLegalForm = rvLegalForm;
        this.tvEmptyList = tvEmptyList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectLegalFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectLegalFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned root is the layout's own ConstraintLayout.
        // When attachToParent is true, parent must be non-null for the addView step.
        View root = inflater.inflate(R.layout.fragment_select_legal_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectLegalFormBinding bind(@NonNull View rootView) {
        // Every required view is looked up in turn; the first one missing is reported by its ID.
        int id;
        missingId: {
            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            // guidelineEnd, guidelineStart and searchContainer are checked like every other view,
            // so removing any of them from the layout makes bind fail.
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

            id = R.id.includedCenterLoading;
            View includedCenterLoading = ViewBindings.findChildViewById(rootView, id);
            if (includedCenterLoading == null) {
                break missingId;
            }
            // Created only after the included root has been found. The nested binding then
            // resolves the indicator's own views from that root.
            CenterLoadingIndicatorBinding binding_includedCenterLoading = CenterLoadingIndicatorBinding.bind(includedCenterLoading);

            id = R.id.rvLegalForm;
            RecyclerView rvLegalForm = ViewBindings.findChildViewById(rootView, id);
            if (rvLegalForm == null) {
                break missingId;
            }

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

            // Only four views are passed on; the rest of the lookups served only to verify that
            // those views exist. The root cast fails with ClassCastException if the layout's top
            // element is not a ConstraintLayout.
            return new FragmentSelectLegalFormBinding((ConstraintLayout) rootView, etSearch,
                    binding_includedCenterLoading, rvLegalForm, tvEmptyList);
        }
        // id is whichever lookup broke out of the block. For example, if tvEmptyList is absent,
        // the message ends with that entry's package:id/tvEmptyList name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
