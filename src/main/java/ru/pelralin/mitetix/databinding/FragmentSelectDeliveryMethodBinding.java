/*
 * Holds direct, typed references to the views of the delivery-method screen, so callers never
 * search the tree themselves. Both inflate overloads build the tree from
 * R.layout.fragment_select_delivery_method and pass its root to bind. bind looks up each required
 * child by ID, wraps the included loading indicator in its own CenterLoadingIndicatorBinding, and
 * passes the results to the constructor. Every field is final and assigned once, so the object
 * does not change after it is built. If any required view is absent, bind throws instead of
 * returning a partial binding, so callers can use each field without a null check.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import ru.pelralin.mitetix.individual.R;
import ru.pelralin.mitetix.views.DelayAutoCompleteTextView;

import ui.map.MapViewImpl;

public final class FragmentSelectDeliveryMethodBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts whatever root it receives to ConstraintLayout, so
     * the layout's top element must be one.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnContinueCourierDelivery;

    @NonNull
    public final MaterialButton btnPickUpHere;

    @NonNull
    public final TextView btnShowList;

    @NonNull
    public final MaterialCheckBox checkboxSaveOrganizationAddress;

    @NonNull
    public final ConstraintLayout deliveryCourierContainer;

    @NonNull
    public final EditText etDeliveryAddress;

    /**
     * Declared as the project's own view class, so the layout element with ID etDeliveryCity must
     * be that class or a subclass for bind to succeed.
     */
    @NonNull
    public final DelayAutoCompleteTextView etDeliveryCity;

    @NonNull
    public final EditText etDeliveryHouse;

    @NonNull
    public final EditText etDeliveryZip;

    @NonNull
    public final EditText etFirstName;

    @NonNull
    public final EditText etLastName;

    @NonNull
    public final EditText etSearch;

    /**
     * A ConstraintLayout Group draws nothing itself. Changing its visibility applies to every view
     * it references, so a whole block can be shown or hidden with one call.
     */
    @NonNull
    public final Group groupPickup;

    @NonNull
    public final Group groupSelectedPickupPoint;

    @NonNull
    public final ImageButton ibClosePickupPoint;

    /**
     * Not a View but the binding of the included loading-indicator layout, built in bind from the
     * view with ID includeCenterLoading. The indicator's own views are reached through this
     * object.
     */
    @NonNull
    public final CenterLoadingIndicatorBinding includeCenterLoading;

    @NonNull
    public final MapViewImpl mapView;

    @NonNull
    public final CircularProgressBar pbDeliveryCity;

    @NonNull
    public final FrameLayout pickupListContainer;

    @NonNull
    public final RadioGroup radioGroupDeliveryType;

    @NonNull
    public final RecyclerView rvSavedOrganizationAddress;

    @NonNull
    public final TextView tvPickupPointAddress;

    @NonNull
    public final TextView tvPickupPointName;

    @NonNull
    public final TextView tvPickupPointOpeningHours;

    public FragmentSelectDeliveryMethodBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnContinueCourierDelivery,
            @NonNull MaterialButton btnPickUpHere, @NonNull TextView btnShowList,
            @NonNull MaterialCheckBox checkboxSaveOrganizationAddress,
            @NonNull ConstraintLayout deliveryCourierContainer, @NonNull EditText etDeliveryAddress,
            @NonNull DelayAutoCompleteTextView etDeliveryCity, @NonNull EditText etDeliveryHouse,
            @NonNull EditText etDeliveryZip, @NonNull EditText etFirstName,
            @NonNull EditText etLastName, @NonNull EditText etSearch, @NonNull Group groupPickup,
            @NonNull Group groupSelectedPickupPoint, @NonNull ImageButton ibClosePickupPoint,
            @NonNull CenterLoadingIndicatorBinding includeCenterLoading,
            @NonNull MapViewImpl mapView, @NonNull CircularProgressBar pbDeliveryCity,
            @NonNull FrameLayout pickupListContainer, @NonNull RadioGroup radioGroupDeliveryType,
            @NonNull RecyclerView rvSavedOrganizationAddress,
            @NonNull TextView tvPickupPointAddress, @NonNull TextView tvPickupPointName,
            @NonNull TextView tvPickupPointOpeningHours) {
        this.rootView = rootView;
        this.btnContinueCourierDelivery = btnContinueCourierDelivery;
        this.btnPickUpHere = btnPickUpHere;
        this.btnShowList = btnShowList;
        this.checkboxSaveOrganizationAddress = checkboxSaveOrganizationAddress;
        this.deliveryCourierContainer = deliveryCourierContainer;
        this.etDeliveryAddress = etDeliveryAddress;
        this.etDeliveryCity = etDeliveryCity;
        this.etDeliveryHouse = etDeliveryHouse;
        this.etDeliveryZip = etDeliveryZip;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etSearch = etSearch;
        this.groupPickup = groupPickup;
        this.groupSelectedPickupPoint = groupSelectedPickupPoint;
        this.ibClosePickupPoint = ibClosePickupPoint;
        this.includeCenterLoading = includeCenterLoading;
        this.mapView = mapView;
        this.pbDeliveryCity = pbDeliveryCity;
        this.pickupListContainer = pickupListContainer;
        this.radioGroupDeliveryType = radioGroupDeliveryType;
        this.rvSavedOrganizationAddress = rvSavedOrganizationAddress;
        this.tvPickupPointAddress = tvPickupPointAddress;
        this.tvPickupPointName = tvPickupPointName;
        this.tvPickupPointOpeningHours = tvPickupPointOpeningHours;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
     * class without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the inflater does not resolve the
     * root's layout_ attributes against a container, and the result is attached nowhere.
     */
    @NonNull
    public static FragmentSelectDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies LayoutParams for the root.
        // With true, the inflater would return parent instead of the layout's own root, and bind
        // would then search the wrong view.
        View root = inflater.inflate(R.layout.fragment_select_delivery_method, parent, false);
        // parent must be non-null when attachToParent is true, otherwise parent.addView throws
        // NullPointerException. The one-argument overload avoids this by passing false.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before bind. If a required view is missing, the exception is thrown
        // while the root is already a child of parent.
        return bind(root);
    }

    /**
     * Accepts any already-inflated root, not only one from inflate. The preconditions are that
     * rootView is a ConstraintLayout and that each required ID resolves beneath it to a view of
     * the declared class.
     */
    @NonNull
    public static FragmentSelectDeliveryMethodBinding bind(@NonNull View rootView) {
        // Every required view is looked up in turn; the first one missing is reported by its ID.
        int id;
        // The labelled block gives every failure one exit. Each null check breaks out with id
        // still holding the ID just searched for, and only a run in which every lookup succeeds
        // reaches the return inside the block.
        missingId: {
            id = R.id.btnContinueCourierDelivery;
            // The generic result of findChildViewById is cast to the declared type on assignment.
            // A view of the wrong class under this ID therefore throws ClassCastException here,
            // rather than being reported as missing.
            MaterialButton btnContinueCourierDelivery = ViewBindings.findChildViewById(rootView, id);
            if (btnContinueCourierDelivery == null) {
                break missingId;
            }

            id = R.id.btnPickUpHere;
            MaterialButton btnPickUpHere = ViewBindings.findChildViewById(rootView, id);
            if (btnPickUpHere == null) {
                break missingId;
            }

            id = R.id.btnShowList;
            TextView btnShowList = ViewBindings.findChildViewById(rootView, id);
            if (btnShowList == null) {
                break missingId;
            }

            id = R.id.checkboxSaveOrganizationAddress;
            MaterialCheckBox checkboxSaveOrganizationAddress = ViewBindings.findChildViewById(rootView, id);
            if (checkboxSaveOrganizationAddress == null) {
                break missingId;
            }

            id = R.id.deliveryCourierContainer;
            ConstraintLayout deliveryCourierContainer = ViewBindings.findChildViewById(rootView, id);
            if (deliveryCourierContainer == null) {
                break missingId;
            }

            id = R.id.etDeliveryAddress;
            EditText etDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
            if (etDeliveryAddress == null) {
                break missingId;
            }

            id = R.id.etDeliveryCity;
            DelayAutoCompleteTextView etDeliveryCity = ViewBindings.findChildViewById(rootView, id);
            if (etDeliveryCity == null) {
                break missingId;
            }

            id = R.id.etDeliveryHouse;
            EditText etDeliveryHouse = ViewBindings.findChildViewById(rootView, id);
            if (etDeliveryHouse == null) {
                break missingId;
            }

            id = R.id.etDeliveryZip;
            EditText etDeliveryZip = ViewBindings.findChildViewById(rootView, id);
            if (etDeliveryZip == null) {
                break missingId;
            }

            id = R.id.etFirstName;
            EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
            if (etFirstName == null) {
                break missingId;
            }

            id = R.id.etLastName;
            EditText etLastName = ViewBindings.findChildViewById(rootView, id);
            if (etLastName == null) {
                break missingId;
            }

            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.groupPickup;
            Group groupPickup = ViewBindings.findChildViewById(rootView, id);
            if (groupPickup == null) {
                break missingId;
            }

            id = R.id.groupSelectedPickupPoint;
            Group groupSelectedPickupPoint = ViewBindings.findChildViewById(rootView, id);
            if (groupSelectedPickupPoint == null) {
                break missingId;
            }

            // The six guidelines are required just like the field views, and a missing one breaks
            // out with its ID. The same holds for rbCourier, rbPickup, searchContainer,
            // selectedPickupPointContainer and tvTitleWhereDeliverOrder, even though the finished
            // binding keeps no reference to them.
            id = R.id.guidelineCourierEnd;
            Guideline guidelineCourierEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineCourierEnd == null) {
                break missingId;
            }

            id = R.id.guidelineCourierMiddle;
            Guideline guidelineCourierMiddle = ViewBindings.findChildViewById(rootView, id);
            if (guidelineCourierMiddle == null) {
                break missingId;
            }

            id = R.id.guidelineCourierStart;
            Guideline guidelineCourierStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineCourierStart == null) {
                break missingId;
            }

            id = R.id.guidelineEnd;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guidelineMiddle;
            Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
            if (guidelineMiddle == null) {
                break missingId;
            }

            id = R.id.guidelineStart;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.ibClosePickupPoint;
            ImageButton ibClosePickupPoint = ViewBindings.findChildViewById(rootView, id);
            if (ibClosePickupPoint == null) {
                break missingId;
            }

            id = R.id.includeCenterLoading;
            // Looked up as a plain View because it is the root of an included layout, and then
            // wrapped on the next step.
            View includeCenterLoading = ViewBindings.findChildViewById(rootView, id);
            if (includeCenterLoading == null) {
                break missingId;
            }
            // Runs only after includeCenterLoading is known to exist. Any exception thrown inside
            // CenterLoadingIndicatorBinding.bind propagates out of this bind unchanged.
            CenterLoadingIndicatorBinding binding_includeCenterLoading = CenterLoadingIndicatorBinding.bind(includeCenterLoading);

            id = R.id.mapView;
            MapViewImpl mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.pbDeliveryCity;
            CircularProgressBar pbDeliveryCity = ViewBindings.findChildViewById(rootView, id);
            if (pbDeliveryCity == null) {
                break missingId;
            }

            id = R.id.pickupListContainer;
            FrameLayout pickupListContainer = ViewBindings.findChildViewById(rootView, id);
            if (pickupListContainer == null) {
                break missingId;
            }

            id = R.id.radioGroupDeliveryType;
            RadioGroup radioGroupDeliveryType = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupDeliveryType == null) {
                break missingId;
            }

            id = R.id.rbCourier;
            MaterialRadioButton rbCourier = ViewBindings.findChildViewById(rootView, id);
            if (rbCourier == null) {
                break missingId;
            }

            id = R.id.rbPickup;
            MaterialRadioButton rbPickup = ViewBindings.findChildViewById(rootView, id);
            if (rbPickup == null) {
                break missingId;
            }

            id = R.id.rvSavedOrganizationAddress;
            RecyclerView rvSavedOrganizationAddress = ViewBindings.findChildViewById(rootView, id);
            if (rvSavedOrganizationAddress == null) {
                break missingId;
            }

            id = R.id.searchContainer;
            LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchContainer == null) {
                break missingId;
            }

            id = R.id.selectedPickupPointContainer;
            LinearLayout selectedPickupPointContainer = ViewBindings.findChildViewById(rootView, id);
            if (selectedPickupPointContainer == null) {
                break missingId;
            }

            id = R.id.tvPickupPointAddress;
            TextView tvPickupPointAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvPickupPointAddress == null) {
                break missingId;
            }

            id = R.id.tvPickupPointName;
            TextView tvPickupPointName = ViewBindings.findChildViewById(rootView, id);
            if (tvPickupPointName == null) {
                break missingId;
            }

            id = R.id.tvPickupPointOpeningHours;
            TextView tvPickupPointOpeningHours = ViewBindings.findChildViewById(rootView, id);
            if (tvPickupPointOpeningHours == null) {
                break missingId;
            }

            id = R.id.tvTitleWhereDeliverOrder;
            TextView tvTitleWhereDeliverOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleWhereDeliverOrder == null) {
                break missingId;
            }

            // The cast to ConstraintLayout comes only after every lookup succeeds, so a root of
            // another class fails here with ClassCastException. Several neighbouring parameters
            // share a type (EditText, TextView), so the arguments must keep the constructor's
            // order; a swap would still compile.
            return new FragmentSelectDeliveryMethodBinding((ConstraintLayout) rootView,
                    btnContinueCourierDelivery, btnPickUpHere, btnShowList,
                    checkboxSaveOrganizationAddress, deliveryCourierContainer, etDeliveryAddress,
                    etDeliveryCity, etDeliveryHouse, etDeliveryZip, etFirstName, etLastName, etSearch,
                    groupPickup, groupSelectedPickupPoint, ibClosePickupPoint,
                    binding_includeCenterLoading, mapView, pbDeliveryCity, pickupListContainer,
                    radioGroupDeliveryType, rvSavedOrganizationAddress, tvPickupPointAddress,
                    tvPickupPointName, tvPickupPointOpeningHours);
        }
        // Reached only through a break, with id holding the ID that was not found. getResourceName
        // returns the package:type/entry form, ending for example in id/etDeliveryZip.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as an unchecked NullPointerException, so callers need no
        // throws clause. The message names only the first missing view in lookup order, even if
        // several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
