/*
 * Holds the icon and name views of one payment-method row. They are looked up once when the holder
 * is created, so each bind does not search the view tree again.
 */
package app.paymentmethod

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.pelralin.mitetix.individual.R

class PaymentMethodViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val icon: ImageView = view.findViewById(R.id.ivPaymentMethodIcon)
    val name: TextView = view.findViewById(R.id.ivPaymentMethodName)

}
