package app.address

import androidx.recyclerview.widget.DiffUtil
import storage.OrganizationAddress

class AddressDiffCallback : DiffUtil.ItemCallback<OrganizationAddress>() {

  override fun areItemsTheSame(oldItem: OrganizationAddress, newItem: OrganizationAddress): Boolean {
    return oldItem.id == newItem.id
  }

  override fun areContentsTheSame(oldItem: OrganizationAddress, newItem: OrganizationAddress): Boolean {
    // Only id and isSelected are compared, so a change to other fields alone does not rebind the
    // row.
    return oldItem.id == newItem.id && oldItem.isSelected == newItem.isSelected
  }

}
