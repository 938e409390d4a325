/*
 * Binds recycler_item_recorded_ticket, a ConstraintLayout item, after checking that eighteen views
 * exist under its root. Fifteen of them, plus the root, are kept as final fields. cardInfo,
 * containerBackground and containerTariffStatus are required for bind to succeed but are not
 * stored. inflate creates the tree and bind resolves every child once, in a fixed order, throwing
 * at the first absent one. After that, callers work directly with the stored image and text views.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import ru.pelralin.mitetix.individual.R;

public final class RecyclerItemRecordedTicketBinding implements ViewBinding {
    /**
     * Same object getRoot returns, cast from the inflated root in bind.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Non-null because bind returns a binding only after this view and every other looked-up view
     * were found.
     */
    @NonNull
    public final ImageView ivActiveCardStatusBackground;

    @NonNull
    public final ImageView ivBus;

    /**
     * ivCardBackground and ivQuariVex are ShapeableImageView, so bind rejects a plain ImageView
     * under these ids with ClassCastException.
     */
    @NonNull
    public final ShapeableImageView ivCardBackground;

    @NonNull
    public final ShapeableImageView ivQuariVex;

    /**
     * ivMetro, ivMonorail, ivTram and ivTrolleybus, like ivBus, are plain ImageView fields, each
     * resolved by its own id.
     */
    @NonNull
    public final ImageView ivMetro;

    @NonNull
    public final ImageView ivMonorail;

    @NonNull
    public final ImageView ivTram;

    @NonNull
    public final ImageView ivTrolleybus;

    /**
     * Stored as a LinearLayout, so the view under this id must be one.
     */
    @NonNull
    public final LinearLayout transportTypesContainer;

    /**
     * tvActiveStatus and tvInActiveStatus are separate fields resolved by separate ids, and both
     * must exist in the layout.
     */
    @NonNull
    public final TextView tvActiveStatus;

    @NonNull
    public final TextView tvInActiveStatus;

    @NonNull
    public final TextView tvTariffName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleValue;

    @NonNull
    public final TextView tvTypeOfTransportTitle;

    /**
     * The fifteen view parameters follow the field order, and the call in bind passes them in the
     * same order. Many share a type, such as the six TextViews and six ImageViews, so a swapped
     * argument still compiles but binds a view to the wrong field.
     */
    public RecyclerItemRecordedTicketBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivActiveCardStatusBackground, @NonNull ImageView ivBus,
            @NonNull ShapeableImageView ivCardBackground, @NonNull ShapeableImageView ivQuariVex,
            @NonNull ImageView ivMetro, @NonNull ImageView ivMonorail, @NonNull ImageView ivTram,
            @NonNull ImageView ivTrolleybus, @NonNull LinearLayout transportTypesContainer,
            @NonNull TextView tvActiveStatus, @NonNull TextView tvInActiveStatus,
            @NonNull TextView tvTariffName, @NonNull TextView tvTitle, @NonNull TextView tvTitleValue,
            @NonNull TextView tvTypeOfTransportTitle) {
        // Plain assignments with no checks; validity rests entirely on bind.
        this.rootView = rootView;
        this.ivActiveCardStatusBackground = ivActiveCardStatusBackground;
        this.ivBus = ivBus;
        this.ivCardBackground = ivCardBackground;
        this.ivQuariVex = ivQuariVex;
        this.ivMetro = ivMetro;
        this.ivMonorail = ivMonorail;
        this.ivTram = ivTram;
        this.ivTrolleybus = ivTrolleybus;
        this.transportTypesContainer = transportTypesContainer;
        this.tvActiveStatus = tvActiveStatus;
        this.tvInActiveStatus = tvInActiveStatus;
        this.tvTariffName = tvTariffName;
        this.tvTitle = tvTitle;
        this.tvTitleValue = tvTitleValue;
        this.tvTypeOfTransportTitle = tvTypeOfTransportTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerItemRecordedTicketBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerItemRecordedTicketBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the item's own root, which bind needs; attaching to
        // parent is done afterwards.
        View root = inflater.inflate(R.layout.recycler_item_recorded_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerItemRecordedTicketBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow a fixed order, and id always holds the one being tried, so the first gap
        // decides the reported name. For example, if containerBackground and tvTitle are both
        // missing, containerBackground is named, because it is checked earlier.
        missingId: {
            id = R.id.cardInfo;
            // cardInfo, containerBackground and containerTariffStatus are only checked for
            // presence with the stated types; none reaches the constructor.
            MaterialCardView cardInfo = ViewBindings.findChildViewById(rootView, id);
            if (cardInfo == null) {
                break missingId;
            }

            id = R.id.containerBackground;
            FrameLayout containerBackground = ViewBindings.findChildViewById(rootView, id);
            if (containerBackground == null) {
                break missingId;
            }

            id = R.id.containerTariffStatus;
            LinearLayout containerTariffStatus = ViewBindings.findChildViewById(rootView, id);
            if (containerTariffStatus == null) {
                break missingId;
            }

            id = R.id.ivActiveCardStatusBackground;
            ImageView ivActiveCardStatusBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivActiveCardStatusBackground == null) {
                break missingId;
            }

            id = R.id.ivBus;
            ImageView ivBus = ViewBindings.findChildViewById(rootView, id);
            if (ivBus == null) {
                break missingId;
            }

            id = R.id.ivCardBackground;
            // The target type here is ShapeableImageView, stricter than the ImageView used for the
            // transport icons.
            ShapeableImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBackground == null) {
                break missingId;
            }

            id = R.id.ivQuariVex;
            ShapeableImageView ivQuariVex = ViewBindings.findChildViewById(rootView, id);
            if (ivQuariVex == null) {
                break missingId;
            }

            id = R.id.ivMetro;
            ImageView ivMetro = ViewBindings.findChildViewById(rootView, id);
            if (ivMetro == null) {
                break missingId;
            }

            id = R.id.ivMonorail;
            ImageView ivMonorail = ViewBindings.findChildViewById(rootView, id);
            if (ivMonorail == null) {
                break missingId;
            }

            id = R.id.ivTram;
            ImageView ivTram = ViewBindings.findChildViewById(rootView, id);
            if (ivTram == null) {
                break missingId;
            }

            id = R.id.ivTrolleybus;
            ImageView ivTrolleybus = ViewBindings.findChildViewById(rootView, id);
            if (ivTrolleybus == null) {
                break missingId;
            }

            id = R.id.transportTypesContainer;
            // transportTypesContainer is both checked and stored, unlike the three containers
            // checked first.
            LinearLayout transportTypesContainer = ViewBindings.findChildViewById(rootView, id);
            if (transportTypesContainer == null) {
                break missingId;
            }

            id = R.id.tvActiveStatus;
            TextView tvActiveStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveStatus == null) {
                break missingId;
            }

            id = R.id.tvInActiveStatus;
            TextView tvInActiveStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvInActiveStatus == null) {
                break missingId;
            }

            id = R.id.tvTariffName;
            TextView tvTariffName = ViewBindings.findChildViewById(rootView, id);
            if (tvTariffName == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTitleValue;
            TextView tvTitleValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleValue == null) {
                break missingId;
            }

            id = R.id.tvTypeOfTransportTitle;
            TextView tvTypeOfTransportTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeOfTransportTitle == null) {
                break missingId;
            }

            // Reaching this return means all eighteen lookups succeeded. The cast still throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new RecyclerItemRecordedTicketBinding((ConstraintLayout) rootView,
                    ivActiveCardStatusBackground, ivBus, ivCardBackground, ivQuariVex, ivMetro,
                    ivMonorail, ivTram, ivTrolleybus, transportTypesContainer, tvActiveStatus,
                    tvInActiveStatus, tvTariffName, tvTitle, tvTitleValue, tvTypeOfTransportTitle);
        }
        // getResourceName yields a name of the form package:id/entry for the missing view, which
        // becomes part of the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
