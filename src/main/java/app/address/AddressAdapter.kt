/*
 * Lists organization addresses, each row showing a joined address line and a selected or
 * unselected look taken from the address's isSelected flag. One AddressDiffCallback in the
 * companion is shared by all instances.
 */
package app.address

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import adapter.ClickAction
import ru.pelralin.mitetix.individual.R
import storage.OrganizationAddress

class AddressAdapter constructor(
    val onAddressSelected: (OrganizationAddress) -> Unit
) : ListAdapter<OrganizationAddress, RecyclerView.ViewHolder>(diffCallback) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val view = inflater.inflate(R.layout.recycler_item_organization_address, parent, false)
    return AddressViewHolder(view)
  }

  override fun onBindViewHolder(
      holder: RecyclerView.ViewHolder,
      position: Int
  ) {
    val viewHolder = holder as AddressViewHolder
    // The !! throws if the list holds null at this position.
    val address = getItem(position)!!

    holder.itemView.background = if (address.isSelected) {
      viewHolder.selectedBackground
    } else {
      viewHolder.unselectedBackground
    }

    // Fields are joined with ", "; a null deliveryVariant appears as the word null in the text.
    viewHolder.addressText.text = "${address.zip}, ${address.deliveryVariant?.name}, ${address.address}, ${address.house}"

    viewHolder.toggleButton.isChecked = address.isSelected

    holder.itemView.setOnClickListener(ClickAction(7, this, address))
  }

  companion object {
    val diffCallback = AddressDiffCallback()
  }
}
