package app.address

import androidx.recyclerview.widget.DiffUtil
import storage.OrganizationAddress

class AddressDiffCallback : DiffUtil.ItemCallback<OrganizationAddress>() {

  override fun areItemsTheSame(oldItem: OrganizationAddress, newItem: OrganizationAddress): Boolean {
    return oldItem.id == newItem.id
  }

  override fun areContentsTheSame(oldItem: OrganizationAddress, newItem: OrganizationAddress): Boolean {
    // The whole address is compared, so a change to any field rebinds the row.
    return oldItem == newItem
  }

}
