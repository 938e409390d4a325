/*
 * Shows pickup points in a RecyclerView, filling each row's name, address and schedule, and passes
 * a row tap to the listener with the tapped point, 0f and false.
 */
package terminallist2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.PickupPointData
import ui.terminal.commands.CommandListener

class PickupPointAdapter(val listener: CommandListener) : androidx.recyclerview.widget.ListAdapter<PickupPointData, RecyclerView.ViewHolder>(PickupPointDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder always creates a TerminalViewHolder.
        holder as TerminalViewHolder
        // getItem!! throws if the list holds a null at this position.
        val pickupPointData = getItem(position)!!
        holder.nameView.text = pickupPointData.name
        holder.addressView.text = pickupPointData.address
        holder.scheduleView.text = pickupPointData.schedule
        holder.container.setOnClickListener { listener.invoke(pickupPointData, 0f, false) }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TerminalViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.recycler_item_terminal_point, viewGroup, false)
        )
    }
}
