/*
 * Backs a filterable dropdown of delivery variants. items holds the current list, getView inflates
 * or reuses a row, shows the variant's name and toggles the row divider, and getFilter hands
 * filtering to a new SearchFilter built with this adapter.
 */
package app.delivery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import app.core.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import ru.pelralin.mitetix.core.schemas.models.DeliveryVariant;
import ru.pelralin.mitetix.individual.R;

public final class DeliveryCityAdapter extends BaseAdapter implements Filterable {

    public final Context context;
    /**
     * Raw list of DeliveryVariant objects; getItem and getView cast each entry, so any other type
     * fails at those casts.
     */
    public List items;

    public DeliveryCityAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Filterable
    public final Filter getFilter() {
        return new SearchFilter(this, 1);
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        return (DeliveryVariant) this.items.get(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        // Positions double as ids, so an id matches the same item only while the list is
        // unchanged.
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // A row is inflated only when no recycled view is given; passing false leaves
            // attaching it to the parent to the list widget.
            view = LayoutInflater.from(this.context).inflate(R.layout.delivery_city_dropdown_item, viewGroup, false);
        }
        DeliveryVariant deliveryVariant = (DeliveryVariant) this.items.get(position);
        if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.deliveryName);
            if (textView != null) {
                textView.setText(deliveryVariant.getName());
            }
        }
        if (view != null) {
            // Divider visibility is set on every bind, because recycled rows keep the state of
            // their previous position.
            View divider = view.findViewById(R.id.divider);
            if (divider != null) {
                // The divider is hidden under the last item only
                ViewUtils.setVisible(divider, position != CollectionsKt.getLastIndex(this.items));
            }
        }
        return view;
    }
}
