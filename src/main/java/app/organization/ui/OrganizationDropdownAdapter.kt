/*
 * Backs a dropdown of organizations. Each row shows the legal entity type name followed by the
 * organization name in one TextView and the VAT number in another, and the divider is hidden on
 * the last row. Filtering is handed to SearchFilter, which receives this adapter.
 */
package app.organization.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import app.delivery.ui.SearchFilter
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.sdk.features.organization.domain.models.OrganizationInfoData

class OrganizationDropdownAdapter(private val context: Context) : BaseAdapter(), Filterable {
    
    /**
     * Public and mutable. Callers edit it directly and the adapter only reads it, so they must
     * call notifyDataSetChanged themselves.
     */
    val items = mutableListOf<OrganizationInfoData>()

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    /**
     * Ids are positions, so an item's id changes whenever items are inserted or removed before it.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var itemView = convertView
        // Inflates only when no recycled row is offered. Reused rows are fully rebound below,
        // including divider visibility, so a recycled former last row does not keep its divider
        // hidden.
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.org_dropdown_item, parent, false)
        }

        val item = items[position]
        itemView?.findViewById<TextView>(R.id.orgName)?.text = "${item.legalEntityTypeName} ${item.name}"
        itemView?.findViewById<TextView>(R.id.tin)?.text = item.vatNumber
        
        // Hide divider for last item
        itemView?.findViewById<View>(R.id.divider)?.visibility = if (position == items.lastIndex) View.GONE else View.VISIBLE

        return itemView
    }

    override fun getFilter(): Filter {
        // A new SearchFilter is created on every call.
        return SearchFilter(this, 2)
    }
}
