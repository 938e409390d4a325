/*
 * Lists payment methods in a RecyclerView. onCreateViewHolder inflates each row into a
 * PaymentMethodViewHolder. onBindViewHolder fills the row's icon and localized name from the item
 * and sets its click handler.
 */
package app.paymentmethod

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import adapter.ClickAction
import app.mvp.binding.PresenterCallbackAdapter
import ru.pelralin.mitetix.individual.R

class PaymentMethodAdapter constructor(
    val listener: PresenterCallbackAdapter
) : ListAdapter<PaymentMethod, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PaymentMethodViewHolder).run {
            val model = getItem(position)
            icon.setImageResource(model.icon)
            name.text = holder.itemView.context.getString(model.nameValue)
            // Each click is wrapped as ClickAction code 1 with this adapter and the bound item,
            // and it is reattached whenever the holder is rebound.
            itemView.setOnClickListener(ClickAction(1, this@PaymentMethodAdapter, model))
        }
    }

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches holder views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LayoutInflater.from(parent.context)
            .inflate(R.layout.recycler_item_payment_method, parent, false).run {
                PaymentMethodViewHolder(this)
            }

    companion object {
        /**
         * One diff callback instance is shared by every adapter of this class.
         */
        val DIFF_CALLBACK = OrderProcessedDiffCallback()
    }

}
