/*
 * Binds the payment-type screen, whose only stored controls are the bank-card and on-bill buttons.
 * inflate builds R.layout.fragment_select_payment_type and hands the root to bind. bind checks
 * five views in a fixed order and returns a binding only if all are present, otherwise it throws
 * naming the first one missing.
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

import com.google.android.material.button.MaterialButton;

import ru.pelralin.mitetix.individual.R;

/**
 * Holds the layout root and the two payment buttons. The guidelines and the title are verified
 * during bind but not kept.
 */
public final class FragmentSelectPaymentTypeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnPaymentByBankCard;

    @NonNull
    public final MaterialButton btnPaymentOnBill;

    public FragmentSelectPaymentTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnPaymentByBankCard,
            @NonNull MaterialButton btnPaymentOnBill) {
        this.rootView = rootView;
        this.btnPaymentByBankCard = btnPaymentByBankCard;
        this.btnPaymentOnBill = btnPaymentOnBill;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the returned root is the inflated layout itself.
        // Attaching, if asked for, is done separately, and then parent must not be null.
        View root = inflater.inflate(R.layout.fragment_select_payment_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectPaymentTypeBinding bind(@NonNull View rootView) {
        // Every required view is looked up in turn; the first one missing is reported by its ID.
        int id;
        missingId: {
            id = R.id.btnPaymentByBankCard;
            MaterialButton btnPaymentByBankCard = ViewBindings.findChildViewById(rootView, id);
            if (btnPaymentByBankCard == null) {
                break missingId;
            }

            id = R.id.btnPaymentOnBill;
            MaterialButton btnPaymentOnBill = ViewBindings.findChildViewById(rootView, id);
            if (btnPaymentOnBill == null) {
                break missingId;
            }

            // The guidelines and tvTitle must exist for bind to succeed. A layout without any of
            // them throws here, even though no field refers to them.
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

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded. The cast requires the layout root to
            // be a ConstraintLayout.
            return new FragmentSelectPaymentTypeBinding((ConstraintLayout) rootView,
                    btnPaymentByBankCard, btnPaymentOnBill);
        }
        // getResourceName converts the failing ID into its package:type/entry name, for example
        // one ending in id/btnPaymentOnBill, so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
