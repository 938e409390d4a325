package terminallist2

import androidx.recyclerview.widget.DiffUtil
import serviceitems.ServiceItem

/**
 * Rows are the same ticket when their orderTariffId matches; contents compare the whole item, so
 * a change of selection rebinds the row.
 */
class AvailableServiceDiffCallback : DiffUtil.ItemCallback<ServiceItem>() {
    override fun areItemsTheSame(oldItem: ServiceItem, newItem: ServiceItem): Boolean =
        oldItem.service?.orderTariffId == newItem.service?.orderTariffId

    override fun areContentsTheSame(oldItem: ServiceItem, newItem: ServiceItem): Boolean =
        oldItem == newItem
}
