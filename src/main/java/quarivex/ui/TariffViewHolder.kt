/*
 * Looks up each row view once, when the holder is created, so binding in TariffAdapter only sets
 * text, visibility and listeners.
 */
package quarivex.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import ru.pelralin.mitetix.individual.R

class TariffViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val typeName: TextView = itemView.findViewById(R.id.tvTariffTypeName)
    val duration: TextView = itemView.findViewById(R.id.tvTariffDuration)
    val price: TextView = itemView.findViewById(R.id.tvTariffPrice)
    val metroIcon: ImageView = itemView.findViewById(R.id.ivMetro)
    val trainIcon: ImageView = itemView.findViewById(R.id.ivMonorail)
    val trolleybusIcon: ImageView = itemView.findViewById(R.id.ivTrolleybus)
    val tramIcon: ImageView = itemView.findViewById(R.id.ivTram)
    val busIcon: ImageView = itemView.findViewById(R.id.ivBus)
    /**
     * Nullable because findViewById returns null when the inflated layout has no btnBuyTicket; the
     * adapter then attaches no buy listener.
     */
    val buyButton: MaterialButton? = itemView.findViewById(R.id.btnBuyTicket)
}
