/*
 * Tells DiffUtil that two payment methods are the same row when their names match. Their contents
 * count as unchanged only when both are the very same instance.
 */
package app.paymentmethod

import androidx.recyclerview.widget.DiffUtil

/**
 * Helper for the [RecyclerView] DiffUtil.
 */
class OrderProcessedDiffCallback : DiffUtil.ItemCallback<PaymentMethod>() {

    override fun areItemsTheSame(oldItem: PaymentMethod, newItem: PaymentMethod): Boolean =
        oldItem.name == newItem.name

    override fun areContentsTheSame(oldItem: PaymentMethod, newItem: PaymentMethod): Boolean =
        oldItem === newItem

}
